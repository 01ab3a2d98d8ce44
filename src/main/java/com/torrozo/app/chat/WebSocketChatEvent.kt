/*
 * Wraps a single nullable message string; instances with equal text compare equal.
 */
package com.torrozo.app.chat

data class WebSocketChatEvent(
    val msg: String?
)
