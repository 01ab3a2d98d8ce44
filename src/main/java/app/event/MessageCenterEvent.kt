/*
 * Event payload pairing an action string with a conversation ID.
 */
package app.event

data class MessageCenterEvent(
    val action: String,
    val conversationId: String
)
