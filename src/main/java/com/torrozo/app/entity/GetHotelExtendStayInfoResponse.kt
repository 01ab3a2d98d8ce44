/*
 * Holds a reservation's extend-stay response and turns its status string into an icon, a label and
 * a background for display. The three status helpers on Data branch on the same five cases. For
 * "pre_arrival", each one separately parses checkInOn and compares it with the current time.
 */
package com.torrozo.app.entity

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import java.util.Date

data class GetHotelExtendStayInfoResponse (
    val data: Data?,

): DefaultEntity ()
{
    data class Data (
        val reservationId: String?,
        val reservationNumber: String?,
        val reservationStatus: String?,
        val roomType: RoomType?,
        val checkInOn: String?,
        val checkOutOn: String?,
        val project: Project?,
        val roomCriteria: BkPreviewRequest.RoomCriteria?,
    ) {
        /**
         * Returns 0 for a null or unrecognised status, so callers get no icon resource.
         */
        fun getStatusIcon(): Int =
            when(reservationStatus) {
                "active"-> R.mipmap.icon_booking_status_staying
                "pre_arrival"-> {
                    // This is recomputed against the current time on every call, so the result can
                    // change as days pass. The same three steps repeat in getStatusText and
                    // getStatusBgColor, and the three copies must stay in step.
                    val startDate = SteyDateUtil.formatToDate(checkInOn)
                    val gapCount =
                        SteyDateUtil.getGapCount(Date(), startDate)
                    // Any gap of zero or below picks the today variant: 0 and -1 both do, while 3
                    // picks the plain upcoming icon.
                    if (gapCount <= 0) {//入住日当天
                        R.mipmap.icon_booking_status_upcoming_today
                    } else {
                        R.mipmap.icon_booking_status_upcoming
                    }
                }
                "canceled"-> R.mipmap.icon_booking_status_canceled
                "completed"-> R.mipmap.icon_booking_status_checkout
                else-> 0
            }
        /**
         * Returns an empty string for a null or unrecognised status.
         */
        fun getStatusText(context: Context): String {
            return when(reservationStatus) {
                "active"-> context.getString(R.string.Booking_ReservationStatus_Staying)
                "pre_arrival"-> {
                    val startDate = SteyDateUtil.formatToDate(checkInOn)
                    val gapCount =
                        SteyDateUtil.getGapCount(Date(), startDate)
                    if (gapCount <= 0) {//入住日当天
                        context.getString(R.string.Booking_ReservationStatus_SeeYouSoonToday)
                    } else {
                        // The gap fills the number in the formatted text, so a gap of 3 shows as 3
                        // in the label.
                        String.format(context.getString(R.string.Booking_ReservationStatus_UpcomingWithSomeDays), gapCount)
                    }
                }
                "canceled"-> context.getString(R.string.Booking_ReservationStatus_Canceled)
                "completed"-> context.getString(R.string.Booking_ReservationStatus_CheckedOut)
                else-> ""
            }
        }
        /**
         * Returns a Drawable rather than a colour, and returns null for a null or unrecognised
         * status.
         */
        fun getStatusBgColor(context: Context): Drawable? {
            return when(reservationStatus) {
                "active"-> ContextCompat.getDrawable(context, R.drawable.corner_200_6d3)
                "pre_arrival"-> {//入住前
                    val startDate = SteyDateUtil.formatToDate(checkInOn)
                    val gapCount =
                        SteyDateUtil.getGapCount(Date(), startDate)
                    if (gapCount <= 0) {//入住日当天
                        ContextCompat.getDrawable(context, R.drawable.corner_200_6e)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_200_invoice1)
                    }
                }
                "canceled"-> ContextCompat.getDrawable(context, R.drawable.corner_200_d02)
                "completed"-> ContextCompat.getDrawable(context, R.drawable.corner_200_80)
                else-> null
            }
        }
    }
    data class RoomType (
        val roomTypeId: String?,
        val title: String?,
    )
    data class Project (
        val projectId: String?,
        val title: String?,
        val projectCheckInAfter: String?,
        val projectCheckOutBefore: String?,
    )
}
