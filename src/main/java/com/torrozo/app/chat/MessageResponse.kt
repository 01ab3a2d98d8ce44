/*
 * Models a chat message or conversation record, with nested payload, operator, stage and account
 * types, and turns it into display strings. Payload builds a preview or notification text: an
 * image hint when there is an image, otherwise the plain text. The outer type builds a
 * notification title from the cached conversation. It also formats the last message time relative
 * to the current date. The title relies on SessionState.conversationCache already holding the
 * conversation, or it falls back to an empty string.
 */
package com.torrozo.app.chat

import android.content.Context
import android.text.TextUtils
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.SteyDateUtil
import java.time.Instant

/**
 * 消息
 */
data class MessageResponse(
    val _type: String?,
    val messageId: String?,
    val businessDomain: String?,
    val conversationId: String?,
    val fromAccountId: String?,
    val referenceId: String?,
    val messagePayload: Payload?,
    var lastMessagePayload: Payload?,
    var responderAccountInfo: AccountInfo?,
    val sequenceNumber: Long?,
    val toAccountId: String?,
    val at: String?,
    val unreadMessageCount: Long?,
    val minimumSequenceNumber: Long?,
    val maximumSequenceNumber: Long?,
    val initiatorAccountId: String?,
    val responderAccountId: String?,
    var lastMessageAt: String?,
    val lastMessageId: String?,
    val messageStatus: String?,
    val reason: String?,
    var isMuted: Boolean,
    var isPinned: Boolean,
    var order: Int
) {

    data class Payload(
        val _type: String?,
        val content: String?,
        val directMessageContent: Content?,
        val helpdeskTicketId: String?,
        val projectId: String?,
        val operator: Operator?,
        val prompts: ArrayList<String>?,
        val currentStage: Stage?,
        val contentType: String?,
        val translatedContent: String?,
        val url: String?
    ) {
        /**
         * directMessageContent is checked first, so when it is present, only its url decides
         * between the image hint and its text, whatever contentType, _type or url say. A null
         * context gives an empty string in the image branches.
         */
        fun getContentString(context: Context?): String {
            return if (directMessageContent != null) {
                if (!TextUtils.isEmpty(directMessageContent.url))
                    context?.getString(R.string.Chat_ImageHint) ?: ""
                else
                    directMessageContent.content ?: ""
            } else if (contentType == "image" || _type == "image" || !TextUtils.isEmpty(url)) {
                context?.getString(R.string.Chat_ImageHint) ?: ""
            } else {
                content ?: ""
            }
        }

        /**
         * Uses the same branch order as getContentString, but the image notice is a fixed Chinese
         * or English sentence picked by LocalManageUtil.isAppZh, not a string resource. A null
         * context therefore still yields text here.
         */
        fun getNotificationContent(context: Context?): String {
            return if (directMessageContent != null) {
                if (!TextUtils.isEmpty(directMessageContent.url))
                    if (LocalManageUtil.isAppZh(context)) "你收到一条新的图片消息." else "You have received an image message."
                else
                    directMessageContent.content ?: ""
            } else if (contentType == "image" || _type == "image" || !TextUtils.isEmpty(url)) {
                if (LocalManageUtil.isAppZh(context)) "你收到一条新的图片消息." else "You have received an image message."
            } else {
                content ?: ""
            }
        }
    }

    data class Content(
        val _type: String?,
        val content: String?,
        val url: String?
    )

    data class Operator(
        val _type: String?,
        val avatar: String?,
        val displayName: String?,
        val userId: String?,
        val imAccountId: String?
    )

    data class Stage(
        val _type: String?,
        val helpdeskTicketId: String?,
        val helpdeskTicketStatus: String?
    )

    data class AccountInfo(
        val displayName: String?,
        val avatar: String?,
        val presenceStatus: String?,
        val residentTag: String?,
        val isServiceAccount: Boolean
    )

    /**
     * Begins with the responder's display name from the cached conversation, or an empty string if
     * there is none. Whenever the payload has an operator, a fixed support title in the app's
     * language replaces that name.
     */
    fun getNotificationTitle(context: Context?): String {
        var title = ""
        /**
         * The isEmpty check keeps a null or empty conversationId from being looked up in the
         * cache.
         */
        if (!TextUtils.isEmpty(conversationId) && SessionState.conversationCache.containsKey(conversationId)) {
            title = SessionState.conversationCache[conversationId]?.responderAccountInfo?.displayName ?: ""
        }
        if (LocalManageUtil.isAppZh(context)) {
            if (messagePayload?.operator != null) {
                title = "Acme 服务中心"
            }
        } else if (messagePayload?.operator != null) {
            title = "Acme Support"
        }
        return title
    }

    /**
     * For example, a lastMessageAt from today shows as a 24-hour minute time, and one from earlier
     * in the current year uses the month-day format. Any other year adds the year. If
     * formatInstantToDate gives null, the result is an empty string.
     */
    fun getConversationTime(): String {
        val date = SteyDateUtil.formatInstantToDate(lastMessageAt) ?: return ""
        return if (SteyDateUtil.isToday(date)) {
            SteyDateUtil.formatTimeMinute24(date.time)
        } else if (SteyDateUtil.isSameYear(date.time, Instant.now().toEpochMilli())) {
            SteyDateUtil.dateToString(date, DateFormatEnum.StrikeDateMD)
        } else {
            SteyDateUtil.dateToString(date, DateFormatEnum.StrikeDateYMD)
        }
    }
}
