/*
 * Mutable message pairing a timestamp, zero by default, with an optional nested token holder.
 */
package com.torrozo.app.entity

class AuthWebSocket {
    var timestamp: Long = 0
    var data: DataBean? = null

    class DataBean {
        var token: String? = null
    }
}
