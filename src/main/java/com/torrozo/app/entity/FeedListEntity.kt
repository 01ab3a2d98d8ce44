/*
 * Feed list response: Data names a project and user and holds FeedBean entries, each pairing a
 * feedType string with one flat Payload.
 */
package com.torrozo.app.entity

data class FeedListEntity(
    val data: Data
) : DefaultEntity() {

    data class Data(
        val projectId: String,
        val userId: String,
        val feeds: ArrayList<FeedBean>?
    )

    data class FeedBean(
        val feedType: String,
        val payload: Payload
    )

    /**
     * Every field is a nullable String, so callers must null-check and parse values such as temp
     * or startOn themselves.
     */
    data class Payload(
        val typeC: String?,
        val projectId: String?,
        val rerentId: String?,
        val title: String?,
        val eventId: String?,
        val desc: String?,
        val imagePath: String?,
        val name: String?,
        val reservationId: String?,
        val waveType: String?,
        val detail: String?,
        val value: String?,
        val label: String?,
        val temp: String?,
        val aqi: String?,
        val startOn: String?,
        val endOn: String?,
    )
}
