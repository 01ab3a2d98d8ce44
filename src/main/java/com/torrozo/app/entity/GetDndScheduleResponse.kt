/*
 * Wraps an optional schedule Data for a space; isDndConfigured, startAt and endAt are var, so they
 * can change after construction.
 */
package com.torrozo.app.entity

data class GetDndScheduleResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            val spaceId: String,
            val projectId: String,
            val isDndActive: Boolean,
            var isDndConfigured: Boolean,
            var startAt: String?,
            var endAt: String?
    )

}
