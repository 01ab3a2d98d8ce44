/*
 * Mutable holder for the state of one zone device control. Every field is nullable and starts as
 * null.
 */
package com.torrozo.app.entity

class OperatingDeviceBean {
    var spaceId: String? = null
    var zoneDeviceId: String? = null
    var isOnline: Boolean? = null
    var zoneDeviceControlId: String? = null

    var error: String?  = null
    var value: String? = null
}
