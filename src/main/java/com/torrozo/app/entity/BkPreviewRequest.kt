/*
 * Holds a booking preview query with dates, project, promo and rate plan. RoomCriteria is
 * Serializable too, so the whole request can be serialized; ratePlanId and the counts can be
 * changed in place.
 */
package com.torrozo.app.entity

import android.content.Context
import com.torrozo.app.R
import java.io.Serializable

data class BkPreviewRequest(
    val checkInOn: String?,
    val checkOutOn: String?,
    val projectId: String,
    val promoCode: String?,
    val isExclusive: Boolean,
    var ratePlanId: String?,
    val roomTypeId: String?,
    val roomCriteria: RoomCriteria,
) : Serializable {
    data class RoomCriteria(
        var rooms: Int,
        var adults: Int,
        var children: Int,
    ) : Serializable {
        /**
         * Only counts above 1 get the plural label, so zero is singular: rooms=1, adults=2,
         * children=0 gives "1 RoomLabel, 2 AdultsLabel, 0 ChildLabel".
         */
        fun getRoomGuestNumText(ctx: Context) = buildString {
            val roomsText =
                ctx.getString(if (rooms > 1) R.string.Booking_RoomsLabel else R.string.Booking_RoomLabel)
            val adultsText =
                ctx.getString(if (adults > 1) R.string.Booking_AdultsLabel else R.string.Booking_AdultLabel)
            val childrenText =
                ctx.getString(if (children > 1) R.string.Booking_ChildrenLabel else R.string.Booking_ChildLabel)
            append("$rooms $roomsText, $adults $adultsText, $children $childrenText")
        }
    }
}
