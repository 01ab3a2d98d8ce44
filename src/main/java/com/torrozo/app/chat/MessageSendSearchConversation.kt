/*
 * Holds eight nullable fields for a conversation search message, including a minimum and a maximum
 * sequence number; as a data class it compares by value and supports copy.
 */
package com.torrozo.app.chat

data class MessageSendSearchConversation(
    val _type: String?,
    val initiatorAccountId: String?,
    val responderAccountId: String?,
    val conversationId: String?,
    val minimumSequenceNumber: Long?,
    val maximumSequenceNumber: Long?,
    val businessDomain: String?,
    val at: String?,
)
