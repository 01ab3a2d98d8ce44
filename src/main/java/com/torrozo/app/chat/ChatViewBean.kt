package com.torrozo.app.chat

/**
 * One row of the support chat list: type 1 received message, 2 own message, 3 date header (at holds
 * the date text), 4 system notice; at is the formatted time of the row.
 */
data class ChatViewBean(
    val type: Int,
    val message: Message?,
    val at: String?
)
