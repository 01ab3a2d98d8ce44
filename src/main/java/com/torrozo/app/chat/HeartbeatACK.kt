/*
 * Holds a heartbeat acknowledgement's type tag, account id and time as nullable strings.
 */
package com.torrozo.app.chat

data class HeartbeatACK(
    val _type: String?,
    val accountId: String?,
    val at: String?
)
