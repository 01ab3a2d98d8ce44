/*
 * Occurrences response whose non-null data holds an esg string and an optional Event.
 */
package com.torrozo.app.entity

data class MeOccurrencesResponse(
    val data: Data
) : DefaultEntity() {
    data class Data(
        val esg: String?,
        val event: Event?
    )

    /**
     * Start and end times are kept as raw strings.
     */
    data class Event(
        val title: String?,
        val startTime: String?,
        val endTime: String?,
        val imagePath: String?,
        val eventId: String?
    )
}
