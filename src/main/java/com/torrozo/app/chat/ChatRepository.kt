package com.torrozo.app.chat

import androidx.annotation.WorkerThread
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import kotlinx.coroutines.flow.Flow

class ChatRepository(val chatDao: ChatDao) {
    var allMessages: Flow<List<Message>>
    var latestPageMessages: Flow<List<Message>>

    // Room executes all queries on a separate thread.
    // Observed Flow will notify the observer when the data has changed.
    init {
        // Both queries are bound once, using the user id and SessionState.flagL current at
        // construction. Later changes to either need a new repository.
        allMessages = chatDao.getAllMessage(SessionAccessor.getUserId())
        // The latest 100 messages of that conversation, newest first.
        latestPageMessages =  chatDao.getLatestPageMessages(SessionState.flagL,100 ,0)
    }
    // By default Room runs suspend queries off the main thread, therefore, we don't need to
    // implement anything else to ensure we're not doing long running database work
    // off the main thread.
    @WorkerThread
    suspend fun delete(conversationId: String) {
        return chatDao.deleteMessageByConversationId(conversationId)
    }

    // 分页加载消息
    @WorkerThread
    suspend fun getMessagesByPage(conversationId: String?, limit: Int, offset: Int): List<Message> {
        return chatDao.getMessagesByPage(conversationId, limit, offset)
    }

    @WorkerThread
    suspend fun insert(message: Message) {
        chatDao.insert(message)
    }

    @WorkerThread
    suspend fun update(
        message: Message
    ) {
        chatDao.update(message)
    }
    @WorkerThread
    suspend fun updateMessageStatus(status: String, messageId: String) {
        chatDao.updateMessageStatus(status, messageId)
    }
    @WorkerThread
    suspend fun update(status: String, sequenceNumber: Long?, messageId: String) {
        chatDao.update(status, sequenceNumber, messageId)
    }

}
