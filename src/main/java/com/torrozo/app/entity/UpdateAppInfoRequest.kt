/*
 * Holds one nullable device record whose string fields all start null and are assigned one by one.
 */
package com.torrozo.app.entity

class UpdateAppInfoRequest {

    var mobileDevice: MobileDeviceBean? = null

    class MobileDeviceBean {
        var token: String? = null
        var statusC: String? = null
        var platformC: String? = null
        var vendorC: String? = null
        var deviceUdid: String? = null
    }
}
