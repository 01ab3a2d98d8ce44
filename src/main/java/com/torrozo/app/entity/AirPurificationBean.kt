/*
 * Mutable holder of four string readings, each null until a caller sets it.
 */
package com.torrozo.app.entity

class AirPurificationBean {
    var pm25: String? = null
    var aqi: String? = null
    var indoor_temperature: String? = null
    var co2: String? = null
}
