/*
 * Wraps an optional Data whose only field, today, may also be null.
 */
package com.torrozo.app.entity

data class GetCalendarResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            val today: String?
    )

}
