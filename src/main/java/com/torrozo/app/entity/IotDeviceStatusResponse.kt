/*
 * Response entity for device statuses, where data is required but its statuses list may be null.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class IotDeviceStatusResponse(
    val data: Data
) : DefaultEntity() {
    data class Data(
        val statuses: ArrayList<Status>?
    )

    data class Status(
        val id: String,
        val value: String,
        val code: String,
        val error: String
    )
}
