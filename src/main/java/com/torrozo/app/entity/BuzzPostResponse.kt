/*
 * Wraps a post reply whose data carries a sensitive-word flag and a buzzId.
 */
package com.torrozo.app.entity

data class BuzzPostResponse(val data: Data) : DefaultEntity() {
    data class Data(val hasSensitiveWords: Boolean, val buzzId: String)
}
