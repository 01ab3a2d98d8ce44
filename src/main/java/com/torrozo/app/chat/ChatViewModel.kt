/*
 * Exposes the repository's message flows to the UI as LiveData and forwards each write to the
 * repository inside a coroutine launched on viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared. Each write method returns the launched Job. Paged reads are one-shot: a
 * call to getMessagesByPage loads a page and then publishes it through messagesByPage.
 */
package com.torrozo.app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatViewModel(private val repository: ChatRepository) : ViewModel() {

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    var allMessages = repository.allMessages.asLiveData()

    var latestPageMessages = repository.latestPageMessages.asLiveData()

    fun insert(message: Message) = viewModelScope.launch {
        repository.insert(message)
    }

    fun update(message: Message) = viewModelScope.launch {
        repository.update(message)
    }

    fun deleteByConversationId(conversationId: String) = viewModelScope.launch {
        repository.delete(conversationId)
    }

    fun updateMessageStatus(status: String, messageId: String) = viewModelScope.launch {
        repository.updateMessageStatus(status, messageId)
    }

    /**
     * This overload sets the status and an optional sequence number together; a null
     * sequenceNumber is handed to the repository unchanged.
     */
    fun update(status: String, sequenceNumber: Long?, messageId: String) = viewModelScope.launch {
        repository.update(status, sequenceNumber, messageId)
    }

    private val _messagesByPage = MutableLiveData<List<Message>>()
    val messagesByPage: LiveData<List<Message>>
        get() = _messagesByPage

    /**
     * Each call replaces the previously published page instead of appending to it. If calls
     * overlap, whichever finishes last sets the value.
     */
    fun getMessagesByPage(conversationId: String, limit: Int, offset: Int) = viewModelScope.launch {
        val messages = repository.getMessagesByPage(conversationId, limit, offset)
        // Assigning value directly works here because viewModelScope runs on the main dispatcher.
        _messagesByPage.value = messages
    }

}
