/*
 * Wraps a single nullable message string; instances with equal text compare equal.
 */
package com.torrozo.app.chat

data class SearchConversationMessageEvent(
    val msg: String?,
)
