/*
 * Models a bill detail response, where the wrapper holds one Data carrying amounts as strings, tag
 * types, a Content period and payment records. Data and its nested types are Parcelable, so they
 * can be passed between Android components.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import android.text.TextUtils
import com.torrozo.app.utils.SteyDateUtil
import kotlinx.parcelize.Parcelize

data class BillDetailEntity(val data: Data) : DefaultEntity() {

    @Parcelize
    data class Data(
        val projectId: String?,
        val apartmentBillId: String?,
        val apartmentBillType: String?,
        val content: Content,
        var totalAmount: String?,
        var dueAmount: String?,
        var tagTypes: ArrayList<String>?,
        var paidAmount: String?,
        var walletBalance:String?,

        val dueOn: String?,
        val paymentRecords: ArrayList<Payment>?,
        val waitPayPayment: Payment?
    ) : Parcelable {
        /**
         * Refund status comes only from the "refunded" tag, and a null tag list gives false.
         */
        fun isRefund() = tagTypes?.contains("refunded") == true

        fun getDateString(): String {
            // A non-empty single date wins; otherwise start and end are each formatted and joined
            // with a hyphen, with nulls passed on as they are.
            return if (!TextUtils.isEmpty(content.date)) {
                SteyDateUtil.formatToPoint(content.date)
            } else {
                "${SteyDateUtil.formatToPoint(content.startOn)}-${SteyDateUtil.formatToPoint(content.endOn)}"
            }
        }
    }

    @Parcelize
    data class Content(
        val startOn: String?,
        val endOn: String?,
        val date: String?,
        val _type: String
    ) : Parcelable
    @Parcelize
    data class Payment(
        val projectId: String?,
        val paymentId: String?,
        val createdAt: String?,
        val amount: String?,
    ) : Parcelable
}
