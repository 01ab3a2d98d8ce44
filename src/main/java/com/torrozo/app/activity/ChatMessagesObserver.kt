/*
 * Observes chat message lists for SteySupportActivity in two modes: mode 0 prepends an older page
 * at the top of the adapter, and any other mode replaces the adapter's list with the latest
 * messages. Both reverse the incoming list, keep only messages of
 * SessionState.currentConversationId and pass them through convertToMessageList. The non-zero mode
 * also resets pageIndex to 1, marks the conversation as read over the web socket and scrolls to
 * the bottom.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.chat.Message
import com.torrozo.app.chat.MessageSendMarkConversationAsRead
import com.chad.library.adapter4.loadState.LoadState.NotLoading
import java.time.Instant

class ChatMessagesObserver(val activity: SteySupportActivity, val mode: Int) : Observer<Any> {
    override fun onChanged(messages: Any) {
        when (mode) {
            0 -> {
                // A null emission is skipped and leaves the adapter as it is.
                val list = messages as List<Message>?
                if (list != null) {
                    val filteredList = list.reversed().filter {
                        it.conversationId == SessionState.currentConversationId
                    }
                    // Fewer than 100 matching messages sets NotLoading(true), flagging that the
                    // end of older pages was reached. For example, 40 messages stop further
                    // leading loads, while exactly 100 keeps them open.
                    if (filteredList.size < 100) {
                        activity.concatHelper.leadingLoadState = NotLoading(true)
                    } else {
                        activity.concatHelper.leadingLoadState = NotLoading(false)
                    }
                    activity.chatAdapter.addAll(
                        0,
                        SteySupportActivity.convertToMessageList(ArrayList(filteredList))
                    )
                }
            }

            else -> {
                val list = messages as List<Message>?
                if (list != null) {
                    val filteredList = list.reversed().filter {
                        it.conversationId == SessionState.currentConversationId
                    }
                    // An empty filtered list leaves the adapter content, page index and read state
                    // untouched.
                    if (filteredList.isNotEmpty()) {
                        activity.chatAdapter.submitList(
                            SteySupportActivity.convertToMessageList(
                                ArrayList(filteredList)
                            )
                        )
                        activity.concatHelper.leadingLoadState = NotLoading(false)
                        activity.pageIndex = 1
                        // The read receipt goes out only when a conversation id is set, and the
                        // responder id is read from the launching intent.
                        if (TextUtils.isEmpty(SessionState.currentConversationId).not() == true) {
                            activity.webSocketBus.sendMessage(
                                MessageSendMarkConversationAsRead(
                                    "mark_conversation_message_as_read",
                                    SessionAccessor.getUserId(),
                                    activity.intent.getStringExtra("responderAccountId"),
                                    null,
                                    "im",
                                    Instant.now().toString()
                                )
                            )
                        }
                        activity.scrollToBottom()
                    }
                }
            }
        }

    }

}
