/*
 * Response whose nullable data holds a sensitive-words flag and a buzz comment id.
 */
package com.torrozo.app.entity

data class AddCommentBuzzResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val hasSensitiveWords: Boolean,
        val buzzCommentId: String
    )
}
