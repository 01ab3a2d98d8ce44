/*
 * Holds a message's type tag, sender, recipient, id and time, all nullable.
 */
package com.torrozo.app.chat

data class MessageGetStatus(
    val _type: String?,
    val fromAccountId: String?,
    val toAccountId: String?,
    val messageId: String?,
    val at: String?
)
