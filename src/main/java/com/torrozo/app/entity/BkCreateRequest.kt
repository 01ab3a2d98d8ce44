/*
 * Holds the fields sent to create a booking, reusing the Booker and Rate types from
 * BkPreviewEntity and RoomCriteria from BkPreviewRequest, with every field nullable.
 */
package com.torrozo.app.entity

data class BkCreateRequest(
        val booker: BkPreviewEntity.Booker?,
        val checkInOn: String?,
        val checkOutOn: String?,
        val note: String?,
        val projectId: String?,
        val dailyRates: ArrayList<BkPreviewEntity.Rate>?,
        val ratePlanId: String?,
        val roomTypeId: String?,
        val roomRateTotal: String?,
        val isBookingForOther: Boolean?,

        val travelPurpose: String?,
        val roomCriteria: BkPreviewRequest.RoomCriteria?
)
