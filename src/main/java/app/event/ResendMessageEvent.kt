package app.event

import com.torrozo.app.chat.Message

/**
 * Asks the chat page to send a failed message again.
 */
class ResendMessageEvent(val message: Message?)
