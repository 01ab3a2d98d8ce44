/*
 * Groups the chat module's fixed string values into nested objects by kind: domains, message
 * actions, page size, reason types, payload types, message statuses, operator types, stage types,
 * content types and ticket statuses. The outer class has no members of its own. Callers read
 * values through the nested objects, for example ConstantChat.MessageStatus.SENT.
 */
package com.torrozo.app.chat

class ConstantChat {

    object Domain {
        const val IM = "im"
        const val SERVICE_CENTER = "service_center"
    }

    /**
     * Many actions come in request and acknowledgement pairs that share a prefix, such as
     * SEND_MESSAGE and SEND_MESSAGE_ACK, or HEARTBEAT and HEARTBEAT_ACK.
     */
    object MessageAction {
        const val GET_MESSAGE_STATUS = "get_message_status"
        const val GET_MESSAGE_STATUS_ACK = "get_message_status_ack"
        const val RECEIVE_MESSAGE = "receive_message"
        const val RECEIVE_MESSAGE_ACK = "receive_message_ack"
        const val SEND_MESSAGE = "send_message"
        const val SEND_MESSAGE_ACK = "send_message_ack"
        const val SET_CONVERSATION = "set_conversation"
        const val CONNECT = "connect"
        const val CONNECTED = "connected"
        const val DISCONNECTED = "disconnected"
        const val HEARTBEAT = "heartbeat"
        const val HEARTBEAT_ACK = "heartbeat_ack"
        const val MARK_CONVERSATION_MESSAGE_AS_READ = "mark_conversation_message_as_read"
        const val SYNC_SERVER_CONVERSATION_FINISH = "sync_server_conversation_finish"
        const val SEARCH_CONVERSATION_MESSAGE = "search_conversation_message"
    }

    object Page {
        /**
         * Number of messages in one page.
         */
        const val PAGE_SIZE = 100
    }
    object ReasonType {
        const val LOGGED_ON_OTHER_DEVICE = "logged_on_other_device"
    }
    object MessagePayloadType {
        const val TEXT = "text"
        const val ENTRANCE = "entrance"
        const val META = "meta"
        const val PROMPT = "prompt"
        const val FREETEXT = "freetext"
        const val PROMPT_TEXT = "prompt_text"
        const val BUSINESSEXCEPTION = "business_exception"
        const val DIRECTMESSAGE = "direct_message"
        const val CONVERSATION_NOTIFICATION = "conversation_notification"
    }
    /**
     * A message moves between these three values, for example from SENDING to SENT or to
     * SEND_FAILED.
     */
    object MessageStatus {
        const val SENT = "sent"
        const val SENDING = "sending"
        const val SEND_FAILED = "send_failed"
    }

    object OperatorType {
        const val AGENT = "agent"
        const val IM_ACCOUNT = "im_account"
        const val USER = "user"
    }

    object StageType {
        const val HELPDESK = "helpdesk"
    }

    /**
     * ContentType.TEXT and MessagePayloadType.TEXT both hold "text" but belong to separate groups,
     * so keep them separate when you change either one.
     */
    object ContentType {
        const val IMAGE = "image"
        const val TEXT = "text"
    }

    object TicketStatus {
        const val OPEN = "open"
        const val CLOSED = "closed"
        const val INPROGRESS = "in_progress"
        const val SOLVED = "solved"
    }
}
