/*
 * Models a rate-plan preview reply: an optional code plus Data with a default average rate and a
 * list of RatePlan entries, all nullable.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class BkPreviewRatePlanEntity(
    val code: String?,
    val data: Data?,
) {
    /**
     * Only the nested types are Parcelable; the outer class is not.
     */
    @Parcelize
    data class Data(
        val defaultAverageRate: String?,
        val ratePlans: ArrayList<RatePlan>?,
    ) : Parcelable

    @Parcelize
    data class RatePlan(
        val ratePlanId: String?,
        val title: String?,
        val subtitle: String?,
        val detail: String?,
        val averageRate: String?,
    ) : Parcelable
}
