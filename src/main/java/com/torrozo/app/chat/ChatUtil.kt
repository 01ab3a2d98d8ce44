/*
 * Builds the frames the chat socket sends and turns outgoing and received frames into stored
 * Message rows. Each frame is stamped with now(), and frames that name a sender take the user id
 * from SessionAccessor. generateMessageSend draws a fresh UUID and hands off to
 * generateMessageResend. covertToMessage turns that MessageSend into a local row marked SENDING,
 * and turns a received MessageResponse into a row marked SENT unless the frame gives its own
 * status. notifyUnread reads the shared SessionState.conversationMap and posts one
 * MessageUnreadEvent on the default EventBus per call.
 */
package com.torrozo.app.chat

import app.event.MessageUnreadEvent
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import org.greenrobot.eventbus.EventBus
import java.time.Instant
import java.util.UUID

/**
 * Builds the chat socket frames (connect, heartbeat and receipt acks, outgoing messages), turns
 * frames into stored messages, and announces unread conversations.
 */
object ChatUtil {

    fun generateConnect(type: String, accountId: String?): Connect =
        Connect(type, accountId, now())

    fun generateHeartbeatACK(type: String, accountId: String?): HeartbeatACK =
        HeartbeatACK(type, accountId, now())

    /**
     * messageId and the two account ids echo the message being acknowledged, and the current
     * session user id is added alongside them.
     */
    fun generateMessageSendACK(type: String, messageId: String?, fromAccountId: String?, toAccountId: String?): MessageSendACK =
        MessageSendACK(type, messageId, fromAccountId, toAccountId, SessionAccessor.getUserId(), now())

    /**
     * A new outgoing message. Direct messages to a user carry their text or image in
     * directMessageContent, messages to the service center in the payload content.
     */
    fun generateMessageSend(
        type: String,
        messagePayloadType: String,
        content: String?,
        helpdeskTicketId: String?,
        helpdeskTicketStatus: String?,
        contentType: String,
        toAccountId: String?,
        projectId: String?
    ): MessageSend = generateMessageResend(
        type, UUID.randomUUID().toString(), messagePayloadType, content,
        helpdeskTicketId, helpdeskTicketStatus, contentType, toAccountId, projectId
    )

    /** The same as generateMessageSend, keeping the id of the message sent before. */
    fun generateMessageResend(
        type: String,
        messageId: String?,
        messagePayloadType: String?,
        content: String?,
        helpdeskTicketId: String?,
        helpdeskTicketStatus: String?,
        contentType: String,
        toAccountId: String?,
        projectId: String?
    ): MessageSend {
        // A null messagePayloadType does not equal DIRECTMESSAGE, so it takes the service-center
        // route below.
        val userId = SessionAccessor.getUserId()
        val isDirect = messagePayloadType == ConstantChat.MessagePayloadType.DIRECTMESSAGE
        val isImage = contentType == ConstantChat.ContentType.IMAGE
        // Only direct messages get a Content, and it holds text or image, never both: with
        // contentType IMAGE and content "a.jpg" the third slot gets "a.jpg" and the second null,
        // while any other type puts the text in the second slot.
        val directContent = if (isDirect) {
            MessageSend.Content(contentType, if (isImage) null else content, if (isImage) content else null)
        } else {
            null
        }
        // The content travels in one place only: the payload content for service-center messages,
        // directContent for direct ones. The operator is the current user with type USER and no
        // display name.
        val payload = MessageSend.Payload(
            messagePayloadType,
            MessageSend.Operator(ConstantChat.OperatorType.USER, userId, SessionAccessor.getAvatar(), null),
            projectId,
            null,
            helpdeskTicketId,
            helpdeskTicketStatus,
            if (isDirect) null else content,
            directContent,
            contentType
        )
        // The domain follows the same test, so IM frames carry directContent and SERVICE_CENTER
        // frames do not.
        val domain = if (isDirect) ConstantChat.Domain.IM else ConstantChat.Domain.SERVICE_CENTER
        return MessageSend(type, messageId, domain, userId, payload, toAccountId, now())
    }

    /** The local copy of an outgoing message, stored as "sending" until the server confirms it. */
    fun covertToMessage(send: MessageSend): Message {
        val payload = send.messagePayload
        val direct = payload?.directMessageContent
        // For a direct message the image URL wins over the text, matching generateMessageResend
        // filling only one of them; otherwise the payload content is used.
        val content = if (direct != null) direct.url ?: direct.content else payload?.content
        // A null messageId gets a random UUID, so the row always has an id. The row is tied to the
        // conversation currently open in SessionState, not to one named in the frame.
        return Message(
            send.messageId ?: UUID.randomUUID().toString(),
            send._type,
            content,
            null,
            null,
            payload?.operator?.displayName,
            send.fromAccountId,
            send.toAccountId,
            payload?.operator?.userId,
            payload?.operator?._type,
            payload?._type,
            payload?.contentType,
            null,
            payload?.helpdeskTicketId,
            payload?.helpdeskTicketStatus,
            send.at,
            payload?.operator?.avatar,
            SessionState.currentConversationId,
            ConstantChat.MessageStatus.SENDING,
            null,
            payload?.projectId,
            SessionAccessor.getUserId()
        )
    }

    /** A received message as it is stored. */
    fun covertToMessage(response: MessageResponse): Message {
        val payload = response.messagePayload
        val direct = payload?.directMessageContent
        // The image URL comes from directContent first and the payload second; an empty string
        // counts as no image.
        val imageUrl = direct?.url ?: payload?.url
        val content = when {
            !imageUrl.isNullOrEmpty() -> imageUrl
            direct != null -> direct.content
            else -> payload?.content
        }
        // A missing contentType is inferred: payload url "p.png" with no directContent gives
        // content "p.png" and type IMAGE, while no URL gives TEXT with the direct or payload text.
        val contentType = payload?.contentType
            ?: if (!imageUrl.isNullOrEmpty()) ConstantChat.ContentType.IMAGE else ConstantChat.ContentType.TEXT
        val stage = payload?.currentStage
        // The ticket id prefers the current stage's and falls back to the payload's, but the
        // ticket status comes only from the stage; a missing message status is stored as SENT.
        return Message(
            response.messageId ?: UUID.randomUUID().toString(),
            response._type,
            content,
            payload?.translatedContent,
            payload?.prompts,
            payload?.operator?.displayName,
            response.fromAccountId,
            response.toAccountId,
            payload?.operator?.userId,
            payload?.operator?._type,
            payload?._type,
            contentType,
            stage?._type,
            stage?.helpdeskTicketId ?: payload?.helpdeskTicketId,
            stage?.helpdeskTicketStatus,
            response.at,
            payload?.operator?.avatar,
            response.conversationId,
            response.messageStatus ?: ConstantChat.MessageStatus.SENT,
            response.sequenceNumber,
            payload?.projectId,
            SessionAccessor.getUserId()
        )
    }

    /**
     * Posts whether the service-center conversation and whether any other unmuted conversation has
     * unread messages.
     */
    fun notifyUnread() {
        val conversations = SessionState.conversationMap.values
        // Service-account conversations count even when muted, and a null unread count counts as
        // zero.
        val serviceCenterUnread = conversations.any {
            it.responderAccountInfo?.isServiceAccount == true && (it.unreadMessageCount ?: 0L) > 0L
        }
        val messageUnread = conversations.any {
            // A conversation with no responderAccountInfo is treated as an ordinary one. An empty
            // map makes both flags false, and the event is still posted.
            it.responderAccountInfo?.isServiceAccount != true && !it.isMuted && (it.unreadMessageCount ?: 0L) > 0L
        }
        EventBus.getDefault().post(MessageUnreadEvent(serviceCenterUnread, messageUnread))
    }

    /**
     * Instant.toString gives an ISO-8601 UTC timestamp ending in Z.
     */
    private fun now(): String = Instant.now().toString()
}
