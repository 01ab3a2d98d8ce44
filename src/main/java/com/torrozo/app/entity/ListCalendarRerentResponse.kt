/*
 * Carries rerent calendar days as strings, split into high-probability and unavailable lists.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class ListCalendarRerentResponse(val data: Data) : DefaultEntity() {

    data class Data(
        val highProbabilityDays: ArrayList<String>,
        val unavailableDays: ArrayList<String>
    )

}
