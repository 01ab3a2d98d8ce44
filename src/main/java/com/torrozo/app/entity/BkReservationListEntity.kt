/*
 * Models a reservation-list response whose reservations are split into past, current and upcoming
 * lists, and maps each reservation's flags to card display resources. The color helpers of
 * Reservation check their cases in a fixed priority: first an unpaid required prepayment on a
 * non-canceled booking, then no-show, then the status strings. The icon, text and showStatus
 * helpers use only no-show, "canceled" and "completed", in that order. Reservation and its nested
 * types are Parcelable so they can travel in an Intent or Bundle.
 */
package com.torrozo.app.entity

import android.content.Context
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import kotlinx.parcelize.Parcelize

data class BkReservationListEntity(
    val code : String?,
    val data :  Data?
) {
    /**
     * Each list is nullable and mutable, so a missing group may arrive as null rather than as an
     * empty list.
     */
    data class Data(
        var pastReservations: ArrayList<Reservation>?,
        var currentReservations: ArrayList<Reservation>?,
        var upcomingReservations: ArrayList<Reservation>?
    )


    /**
     * Parcelize builds the parcel code from the constructor properties, which is why RoomType and
     * Project are Parcelize types too.
     */
    @Parcelize
    data class Reservation(
        val reservationId: String?,
        val reservationNumber: String?,
        val reservationStatus: String?,
        val checkInOn: String?,
        val checkOutOn: String?,
        val roomType: RoomType?,
        val isDayuse: Boolean?,
        val project: Project?,
        val isCancelable: Boolean,
        val isNoShow: Boolean,
        val isPrePaymentRequired: Boolean,
        val isPrePaymentPaid: Boolean,
        val isDirectBooking: Boolean,
        val isBookable: Boolean,
        val totalAmount: String?,
        val cancellationPolicy: BkPreviewEntity.CancellationPolicy?
    ): Parcelable {


        /**
         * Returns a drawable resource ID, not a color. For example, required=true, paid=false,
         * status "confirmed" gives the purple card, while the same flags with "canceled" give the
         * default card.
         */
        fun getBgRes(context: Context) : Int {
            return if (isPrePaymentRequired && !isPrePaymentPaid && reservationStatus != "canceled") {
                R.drawable.card_purple20_shadow_shape2
            } else {
                R.drawable.card_ff20_shadow_shape2
            }
        }

        /**
         * The prepayment case is tested first, so a no-show with an unpaid prepayment still gets
         * white. No-show and canceled share color_d0.
         */
        fun getColorText(context: Context): Int {
            return if (isPrePaymentRequired && !isPrePaymentPaid && reservationStatus != "canceled") {
                ContextCompat.getColor(context, R.color.white)
            } else if (isNoShow) {
                ContextCompat.getColor(context, R.color.color_d0)
            } else if (reservationStatus == "canceled") {
                ContextCompat.getColor(context, R.color.color_d0)
            } else {
                ContextCompat.getColor(context, R.color.color_5e)
            }
        }

        /**
         * Same order as getColorText, with a "completed" case added before "canceled". A completed
         * no-show gets color_d0 because no-show is checked first.
         */
        fun getColorTextAmount(context: Context): Int {
            return if (isPrePaymentRequired && !isPrePaymentPaid && reservationStatus != "canceled") {
                ContextCompat.getColor(context, R.color.white)
            } else if (isNoShow) {
                ContextCompat.getColor(context, R.color.color_d0)
            } else if (reservationStatus == "completed") {
                ContextCompat.getColor(context, R.color.text_80)
            } else if (reservationStatus == "canceled") {
                ContextCompat.getColor(context, R.color.color_d0)
            } else {
                ContextCompat.getColor(context, R.color.color_6d)
            }
        }


        /**
         * Same cases as getColorText, but the default color is text_80 instead of color_5e.
         */
        fun getColorTextNumber(context: Context): Int {
            return if (isPrePaymentRequired && !isPrePaymentPaid && reservationStatus != "canceled") {
                ContextCompat.getColor(context, R.color.white)
            } else if (isNoShow) {
                ContextCompat.getColor(context, R.color.color_d0)
            } else if (reservationStatus == "canceled") {
                ContextCompat.getColor(context, R.color.color_d0)
            } else {
                ContextCompat.getColor(context, R.color.text_80)
            }
        }


        /**
         * Returns 0 when no status applies. showStatus is true for exactly the cases that return a
         * nonzero icon here.
         */
        fun getStatusIcon() : Int {
            return if (isNoShow) {
                R.mipmap.icon_booking_status_no_show
            } else if (reservationStatus == "canceled") {
                R.mipmap.icon_booking_status_canceled
            } else if (reservationStatus == "completed") {
                R.mipmap.icon_booking_status_checkout
            } else {
                0
            }
        }



        /**
         * Uses the same order as getStatusIcon, so the icon and label always describe the same
         * status, and it returns an empty string otherwise.
         */
        fun getStatusText(context: Context): String {
            return if (isNoShow) {
                context.getString(R.string.Booking_ReservationStatus_NoShow)
            } else if (reservationStatus == "canceled") {
                context.getString(R.string.Booking_ReservationStatus_Canceled)
            } else if (reservationStatus == "completed") {
                context.getString(R.string.Booking_ReservationStatus_CheckedOut)
            } else {
                ""
            }
        }

        fun showStatus() : Boolean {
            return isNoShow || reservationStatus == "canceled"  || reservationStatus == "completed"
        }

        @Parcelize
        data class RoomType(
            val roomTypeId: String?,
            val name: String?
        ): Parcelable

        @Parcelize
        data class Project(
            val projectId: String?,
            val name: String?,
            val pictureUrls: ArrayList<String>?
        ): Parcelable
    }



}
