/*
 * Post result with non-null data holding an eventId and a hasSensitiveWords flag.
 */
package com.torrozo.app.entity

data class EventPostResponse(val data: Data): DefaultEntity() {
    data class Data(val hasSensitiveWords: Boolean, val eventId: String)
}
