/*
 * Holds the status, error and message fields shared by the response classes, which subclass it and
 * add their own data payload.
 */
package com.torrozo.app.entity

open class DefaultEntity {
    var status: Int = 0
    var trace: String? = null
    var code: String? = null
    var detail: String? = null
    var error: String? = null
    var result: String? = null
    var message: String? = null
    var timestamp: Long = 0
    var success: Boolean = false
    var subCode: String? = null
    var subMsg: String? = null

}
