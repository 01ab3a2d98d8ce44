/*
 * Wraps nullable order detail Data and maps its orderStatus to a background, an icon and a label.
 * Only "valid" and "used" are recognised.
 */
package com.torrozo.app.entity

import android.content.Context
import com.torrozo.app.R

data class SteyPlusGetOrderDetailResponse(
    val data: Data?,
) : DefaultEntity() {
    data class Data(
        val orderId: String?,
        val orderStatus: String?,
        val orderNumber: String?,
        val item: SteyPlusListAvaItemResponse.Item?,
        val reservation: SteyPlusListReservationResponse.Reservation?,
    ) {
        /**
         * Any status other than the two matched ones, null included, falls through to 0.
         */
        fun getStatusBg(): Int {
            if (orderStatus == "valid") {
                return R.drawable.bg_20_6e
            }
            if (orderStatus == "used") {
                return R.drawable.bg_20_d0
            }
            return 0
        }

        /**
         * Uses the same two-way match as getStatusBg, with 0 for any other status.
         */
        fun getStatusIcon(): Int {
            if (orderStatus == "valid") {
                return R.mipmap.icon_stey_plus_status_valid
            }
            if (orderStatus == "used") {
                return R.mipmap.icon_stey_plus_status_used
            }
            return 0
        }

        /**
         * A null context gives an empty string even for a known status. Unknown statuses also give
         * an empty string.
         */
        fun getStatusString(context: Context?): String {
            if (orderStatus == "valid") {
                return context?.getString(R.string.SteyPlus_OrderStatus_ValidLabel) ?: ""
            }
            if (orderStatus == "used") {
                return context?.getString(R.string.SteyPlus_OrderStatus_UsedLabel) ?: ""
            }
            return ""
        }
    }
}
