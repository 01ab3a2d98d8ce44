/*
 * Stores one chat message as a Room row in message_table, keyed by a non-null messageId with every
 * other column nullable. Its helpers compare fromAccountId to SessionAccessor.getUserId() to
 * separate the user's own messages from others'.
 */
package com.torrozo.app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.torrozo.app.SessionAccessor

/**
 * Room cannot store List<String> directly, so prompts needs a type converter registered with the
 * database.
 */
@Entity(tableName = "message_table")
class Message(
    @PrimaryKey @ColumnInfo(name = "messageId") val messageId: String,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "translatedContent") val translatedContent: String?,
    @ColumnInfo(name = "prompts") val prompts: List<String>?,
    @ColumnInfo(name = "displayName") val displayName: String?,
    @ColumnInfo(name = "fromAccountId") val fromAccountId: String?,
    @ColumnInfo(name = "toAccountId") val toAccountId: String?,
    @ColumnInfo(name = "operatorUserId") val operatorUserId: String?,
    @ColumnInfo(name = "operatorType") val operatorType: String?,
    @ColumnInfo(name = "messagePayloadType") val messagePayloadType: String?,
    @ColumnInfo(name = "messagePayloadContentType") val messagePayloadContentType: String?,
    @ColumnInfo(name = "currentStageType") val currentStageType: String?,
    @ColumnInfo(name = "helpdeskTicketId") val helpdeskTicketId: String?,
    @ColumnInfo(name = "helpdeskTicketStatus") val helpdeskTicketStatus: String?,
    @ColumnInfo(name = "at") val at: String?,
    @ColumnInfo(name = "avatar") val avatar: String?,
    @ColumnInfo(name = "conversationId") val conversationId: String?,
    @ColumnInfo(name = "messageStatus") val messageStatus: String?,
    @ColumnInfo(name = "sequenceNumber") val sequenceNumber: Long?,
    @ColumnInfo(name = "projectId") val projectId: String?,
    @ColumnInfo(name = "userId") val userId: String?
) {
    // Kotlin == treats two nulls as equal, so a null session id and null fromAccountId count as
    // from me.
    fun isFromMe(): Boolean = SessionAccessor.getUserId() == fromAccountId
    // Exact negation of isFromMe, so each message is one or the other.
    fun isFromOther(): Boolean = SessionAccessor.getUserId() != fromAccountId
}
