/*
 * Holds three nullable strings: a type, an account id and an at value.
 */
package com.torrozo.app.chat

data class Connect(
    val _type: String?,
    val accountId: String?,
    val at: String?
)
