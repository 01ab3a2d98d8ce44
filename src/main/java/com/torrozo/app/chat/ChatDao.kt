/*
 * Room DAO for message_table with suspend writes, a one-shot paged read, and Flow queries that
 * Room re-emits whenever the table changes. Pages are ordered newest first by at.
 */
package com.torrozo.app.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    /**
     * IGNORE skips an insert whose primary key already exists and keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(message: Message)

    @Update
    suspend fun update(message: Message)

    /**
     * A row already marked 'sent' keeps that status.
     */
    @Query("UPDATE message_table SET messageStatus = :status WHERE messageId = :messageId and messageStatus != 'sent'")
    suspend fun updateMessageStatus(status: String, messageId: String)
    @Query("UPDATE message_table SET content = :content WHERE messageId = :messageId")

    suspend fun updateMessageContent(content: String, messageId: String)

    /**
     * Unlike updateMessageStatus, this overwrites any status, and a null sequenceNumber clears the
     * column.
     */
    @Query("UPDATE message_table SET messageStatus = :status, sequenceNumber = :sequenceNumber WHERE messageId = :messageId")
    suspend fun update(status: String, sequenceNumber: Long?, messageId: String)

    @Query("DELETE FROM message_table")
    suspend fun deleteAll()

    @Query("DELETE FROM MESSAGE_TABLE WHERE conversationId = :conversationId")
    suspend fun deleteMessageByConversationId(conversationId: String)

    @Query("SELECT * FROM message_table WHERE  userId= :userId")
    fun getAllMessage (userId: String?): Flow<List<Message>>

    /**
     * With limit 100 and offset 100, this yields the 101st to 200th newest messages of the
     * conversation.
     */
    @Query("SELECT * FROM message_table WHERE conversationId = :conversationId ORDER BY at DESC LIMIT :limit OFFSET :offset")
    fun getLatestPageMessages(conversationId: String?, limit: Int, offset: Int): Flow<List<Message>>

    // 用于获取分页消息
    @Query("SELECT * FROM message_table WHERE conversationId = :conversationId  ORDER BY at DESC LIMIT :limit OFFSET :offset")
    suspend  fun getMessagesByPage(conversationId: String?, limit: Int, offset: Int): List<Message>

}
