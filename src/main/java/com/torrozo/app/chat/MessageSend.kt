/*
 * Nests a chat message's payload, operator and content data classes inside one envelope; every
 * field is nullable, so readers must handle absent values at each level.
 */
package com.torrozo.app.chat

data class MessageSend (
    val _type: String?,
    val messageId: String?,
    val businessDomain: String?,
    val fromAccountId: String?,
    val messagePayload: Payload?,
    val toAccountId: String?,
    val at: String?
) {
    /**
     * content is var, so it can be replaced after the payload is built while the other fields stay
     * fixed.
     */
    data class Payload(
        val _type: String?,
        val operator: Operator?,
        val projectId: String?,
        val selectedPrompt: String?,
        val helpdeskTicketId: String?,
        val helpdeskTicketStatus: String?,
        var content: String?,
        val directMessageContent: Content?,
        val contentType: String?
    )

    data class Operator(
        val _type: String?,
        val userId: String?,
        val avatar: String?,
        val displayName: String?
    )

    /**
     * Both text fields are var; reassigning them changes this object's equals and hashCode
     * results.
     */
    data class Content(
        val _type: String?,
        var content: String?,
        var url: String?
    )
}
