/*
 * Response model for a rerent listing, holding an optional payload with a calendar and upcoming,
 * active and past rerent lists.
 */
package com.torrozo.app.entity

import java.util.ArrayList

/**
 * Every field of Data is nullable, so readers must handle a missing payload or missing lists.
 */
data class ListRerentResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val totalSuccessfulRerentDaysCount: Int?,
        val calendar: CalendarBean?,
        val upComingRerents: ArrayList<RerentBean>?,
        val rerentingRerents: ArrayList<RerentBean>?,
        val pastRerents: ArrayList<RerentBean>?,
        val systemDate: String?
    )
    /**
     * Day fields are string lists, with the three period fields nested one level deeper.
     */
    data class CalendarBean(

            val contractStartOn: String,
            val contractEndOn: String,
            val pastDays: ArrayList<ArrayList<String>>,
            val rerentingDays: ArrayList<ArrayList<String>>,
            val upcomingDays: ArrayList<ArrayList<String>>,
            val successfulRerentDays: ArrayList<String>,
            val highProbabilityDays: ArrayList<String>
    )
    /**
     * successfulRerentDays here is a count, not the day list used in CalendarBean.
     */
    data class RerentBean(
            val rerentId: String,
            val startOn: String,
            val endOn: String,
            val successfulRerentDays: Int,
            val totalDaysCount: Int
    )
}
