/*
 * Models a reservation-detail response: a `code` plus an optional `Data` payload describing one
 * booking. `Data` derives the display status three ways (an icon, a background drawable and a
 * text), with `statusIcon`, `getStatusBgColor` and `getStatusText` following the same branch
 * order. That order is: no-show first, then `reservationStatus`, with `pre_arrival` split by the
 * day gap to `checkInOn`. The nested `Booker` formats contact fields with "-" for blanks.
 * `RatePlan` turns its multi-line `detail` into selectable rows.
 */
package com.torrozo.app.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import java.util.Date

data class BkReservationDetailEntity(
    val code : String?,
    val data: Data?
) {
    /**
     * Pre-Arrival (未入住)
     *
     * Upcoming （入住日期 > 今天）
     * Arriving Today （入住日期 = 今天）
     * Active (入住中)
     *
     * Staying
     * Completed
     *
     * Canceled
     *
     * NoShow
     */
    data class Data(
        val reservationId: String?,
        val reservationNumber: String?,
        var reservationStatus: String?,

        val checkInOn: String?,
        val checkOutOn: String?,
        val roomType : RoomType?,
        val isDayuse: Boolean?,
        val isNoShow: Boolean,
        val ratePlan: RatePlan?,
        val project: Project?,
        val price: Price?,
        val projectTaxAndOtherFeesPolicy: String?,
        val travelPurpose: String?,
        val note: String?,
        val booker: Booker?,
        val roomCriteria: BkPreviewRequest.RoomCriteria?
    ) {

        /**
         * Recomputed on every read, because it reads the current `Date()` and the mutable
         * `reservationStatus`. A gap of 0 or less picks the today icon, and a gap of 3 picks the
         * plain upcoming icon. An unrecognised status returns 0 rather than a resource id.
         */
        val statusIcon get(): Int {
            if (isNoShow) {
                return R.mipmap.icon_booking_status_no_show
            }
            when (reservationStatus) {
                "pre_arrival" -> {
                    val date = SteyDateUtil.formatToDate(checkInOn)
                    val dayCount = SteyDateUtil.getGapCount(Date(), date)
                    if (dayCount <= 0) {
                        return R.mipmap.icon_booking_status_upcoming_today
                    }
                    return R.mipmap.icon_booking_status_upcoming
                }
                "active" -> {
                    return R.mipmap.icon_booking_status_staying
                }
                "completed" -> {
                    return R.mipmap.icon_booking_status_checkout
                }
                "canceled" -> {
                    return R.mipmap.icon_booking_status_canceled
                }
            }
            return 0
        }

        /**
         * Uses the same decision order as `statusIcon`, so a no-show shares the canceled drawable
         * even when its status is `pre_arrival` or `active`. It returns null for any status
         * outside the four handled strings.
         */
        fun getStatusBgColor(context: Context): Drawable? {
            if (isNoShow) {
                return ContextCompat.getDrawable(context, R.drawable.corner_200_d02)
            }
            when (reservationStatus) {
                "pre_arrival" -> {
                    val date = SteyDateUtil.formatToDate(checkInOn)
                    val dayCount = SteyDateUtil.getGapCount(Date(), date)
                    if (dayCount <= 0) {
                        return ContextCompat.getDrawable(context, R.drawable.corner_200_6e)
                    }
                    return ContextCompat.getDrawable(context, R.drawable.bg_200_invoice1)
                }
                "active" -> {
                    return ContextCompat.getDrawable(context, R.drawable.corner_200_6d3)
                }
                "completed" -> {
                    return ContextCompat.getDrawable(context, R.drawable.corner_200_80)
                }
                "canceled" -> {
                    return ContextCompat.getDrawable(context, R.drawable.corner_200_d02)
                }
            }
            return null
        }

        /**
         * This is true only for the three terminal outcomes; `pre_arrival` and `active`
         * reservations give false.
         */
        fun showStatus(): Boolean {
            return (isNoShow || reservationStatus == "canceled" || reservationStatus == "completed")
        }

        /**
         * Produces the label in the same order as `statusIcon`. For `pre_arrival` with a positive
         * gap, the gap is passed into the format string, so a gap of 3 fills the string's
         * placeholder with 3. Unknown statuses yield an empty string.
         */
        fun getStatusText(context: Context): String {
            if (isNoShow) {
                return context.getString(R.string.Booking_ReservationStatus_NoShow)
            }
            when (reservationStatus) {
                "pre_arrival" -> {
                    val date = SteyDateUtil.formatToDate(checkInOn)
                    val dayCount = SteyDateUtil.getGapCount(Date(), date)
                    if (dayCount <= 0) {
                        return context.getString(R.string.Booking_ReservationStatus_SeeYouSoonToday)
                    }
                    return String.format(
                        context.getString(R.string.Booking_ReservationStatus_UpcomingWithSomeDays),
                        dayCount
                    )
                }
                "active" -> {
                    return context.getString(R.string.Booking_ReservationStatus_Staying)
                }
                "completed" -> {
                    return context.getString(R.string.Booking_ReservationStatus_CheckedOut)
                }
                "canceled" -> {
                    return context.getString(R.string.Booking_ReservationStatus_Canceled)
                }
            }
            return ""
        }

        data class Booker(
            val firstName: String?,
            val lastName: String?,
            val nationCode: String?,
            val mobile: String?,
            val email: String?
        ) {

            /**
             * Puts the last name first when both parts are present, so first "Ana" and last "Li"
             * give "Li, Ana". When only one part is non-empty, that part is returned alone. When
             * neither is, the result is "-".
             */
            fun getNameString(): String {
                if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                    return "-"
                }
                if (TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                    return lastName ?: "-"
                }
                if (!TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                    return firstName ?: "-"
                }
                return "${lastName}, $firstName"
            }

            /**
             * Returns "-" when the mobile is empty, whatever the nation code. It returns the bare
             * mobile when there is no nation code. Otherwise it prefixes a plus sign, so code "44"
             * and mobile "7700" give "+44 7700".
             */
            fun getMobileString(): String {
                if (TextUtils.isEmpty(mobile)) {
                    return "-"
                }
                if (TextUtils.isEmpty(nationCode) && !TextUtils.isEmpty(mobile)) {
                    return mobile ?: "-"
                }
                return "+$nationCode $mobile"
            }

            /**
             * An empty or null email both show as "-".
             */
            fun getEmailString(): String {
                if (TextUtils.isEmpty(email)) {
                    return "-"
                }
                return email ?: "-"
            }


        }

        data class Project(
            val projectId: String?,
            val title: String?,
            val address: String?,
            val projectCheckInAfter: String?,
            val projectCheckOutBefore: String?,
            val phone: String?
        )

        data class Price(
            val basePrice: String?,
            val serviceCharge: String?,
            val tax: String?,
            val taxesAndFees: String?,
            val total: String?
        )

        data class RoomType(
            val roomTypeId: String?,
            val title: String?
        )

        /**
         * `ratePlanId` and `isSuppressed` are non-null, so parsing fails or defaults if a payload
         * omits them.
         */
        data class RatePlan(
            val ratePlanId: String,
            val title: String?,
            val subTitle: String?,
            val detail: String?,
            val isSuppressed: Boolean,
            val cancellationPolicy: BkPreviewEntity.CancellationPolicy?,
            val freeCancellationTips: String?,
            val cancellationChargeTips: String?
        ) {
            /**
             * Each newline-separated piece of `detail` becomes one row, and every row carries
             * `cancellationChargeTips`, or "" when it is null. The boolean is true only on the
             * first row, and only when the tips are non-empty. For example, detail "A\nB" with
             * tips "X" gives (A, true, X) and (B, false, X). A null `detail` yields an empty list.
             */
            fun getDetailList(context: Context): List<ItemSelectBean> {
                val list = ArrayList<ItemSelectBean>()
                val isEmpty = TextUtils.isEmpty(cancellationChargeTips)
                detail?.split("\n")?.forEachIndexed { index, s ->
                    list.add(ItemSelectBean(s, index == 0 && !isEmpty, cancellationChargeTips ?: ""))
                }
                return list
            }
        }
    }


}
