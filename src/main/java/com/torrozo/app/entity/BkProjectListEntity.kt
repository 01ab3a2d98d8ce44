/*
 * Nested data classes model a response: a code and a Data holding an optional list of Project
 * records, each with an optional Address. Every field is nullable except projectId, so a Project
 * cannot be built without an id.
 */
package com.torrozo.app.entity

import android.text.TextUtils

data class BkProjectListEntity(val code: String?, val data: Data?) {
    data class Data(val projects: List<Project>?)
    data class Project(
        val isAvailable: Boolean?,
        val isResident: Boolean?,
        val isOpen: Boolean?,
        val defaultAverageRate: String?,
        val averageRate: String?,
        val highlights: String?,
        val address: Address?,
        val name: String?,
        val pictureUrls: List<String>?,
        val projectId: String,
        val isRoomCriteriaMatched: Boolean?,
        val projectTaxAndOtherFeesPolicy: String?,
        val isDisplayTaxAndOtherFees: Boolean?
    )

    data class Address(
        val description: String?,
        val city: String?,
        val cityName: String?,
        val distance: String?,
    ) {
        /**
         * Computed on each read: TextUtils.isEmpty treats null and "" alike and gives "-",
         * otherwise the unit is appended, so "3.2" becomes "3.2km".
         */
        val distanceString: String
            get() = if (TextUtils.isEmpty(
                    distance
                )
            ) "-" else distance + "km"
    }
}
