/*
 * Holds six nullable fields for a mark-as-read message, so any of them may be absent; equality
 * compares every field.
 */
package com.torrozo.app.chat

data class MessageSendMarkConversationAsRead(
    val _type: String?,
    val initiatorAccountId: String?,
    val responderAccountId: String?,
    val maximumSequenceNumber: Long?,
    val businessDomain: String?,
    val at: String?,
)
