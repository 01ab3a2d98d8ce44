package app.event

import com.torrozo.app.chat.Message

/**
 * Asks the support chat to send a failed message again.
 */
class ResendMessageEvent(val message: Message?)
