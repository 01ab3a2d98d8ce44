/*
 * Flat record of message and account IDs with no nested types; every field is nullable.
 */
package com.torrozo.app.chat

data class MessageSendACK (
    val _type: String?,
    val messageId: String?,
    val fromAccountId: String?,
    val toAccountId: String?,
    val accountId: String?,
    val at: String?,
)
