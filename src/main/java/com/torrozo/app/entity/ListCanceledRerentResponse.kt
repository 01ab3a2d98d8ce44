/*
 * Holds canceled rerents as a nullable list, each entry with start and end strings and a total day
 * count.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class ListCanceledRerentResponse(val data: Data) : DefaultEntity() {

    data class Data(
        val rerents: ArrayList<RerentBean>?
    )

    data class RerentBean(
        val rerentId: String,
        val startOn: String,
        val endOn: String,
        val totalDaysCount: Int
    )
}
