/*
 * Response model for a paged list of orders, where each order embeds an item of the available-item
 * type and turns its status string into a background drawable, an icon and a label. Only "valid"
 * and "used" are recognized; any other status, null included, gives 0 for the resources and an
 * empty label.
 */
package com.torrozo.app.entity

import android.content.Context
import com.torrozo.app.R

data class SteyPlusListMyOrderResponse(
    val data: Data?
): DefaultEntity() {
    data class Data(val orders: ArrayList<Order>?, val pagination: Pagination?)
    data class Order(
        val id: String?,
        val serialNumber: String?,
        val status: String?,
        val item: SteyPlusListAvaItemResponse.Item?
    ) {
        /**
         * Background drawable for the order status; 0 for an unknown status.
         */
        val statusBg: Int
            get() = when (status) {
                "valid" -> R.drawable.bg_20_6e
                "used" -> R.drawable.bg_20_d0
                else -> 0
            }

        /**
         * Icon for the order status; 0 for an unknown status.
         */
        val statusIcon: Int
            get() = when (status) {
                "valid" -> R.mipmap.icon_stey_plus_status_valid
                "used" -> R.mipmap.icon_stey_plus_status_used
                else -> 0
            }

        /**
         * Also returns an empty string when context is null, so a caller can't tell a missing
         * context from an unrecognized status.
         */
        fun getStatusString(context: Context?): String = when (status) {
            "valid" -> context?.getString(R.string.SteyPlus_OrderStatus_ValidLabel) ?: ""
            "used" -> context?.getString(R.string.SteyPlus_OrderStatus_UsedLabel) ?: ""
            else -> ""
        }
    }
}
