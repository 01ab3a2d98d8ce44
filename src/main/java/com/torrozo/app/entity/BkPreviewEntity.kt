/*
 * Holds a booking preview response: a code plus a nested Data with the rate plan, room type, daily
 * rates, price, booker, stay dates and room criteria. Every nested type is Parcelable, so a Data
 * can be put in an Android Bundle or Intent. Data.getDetailList turns the rate plan's detail text
 * into selectable rows. CancellationPolicy decides which cancellation warning text to show and
 * whether the pay popup applies.
 */
package com.torrozo.app.entity

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import kotlinx.parcelize.Parcelize

/**
 * Only the nested types are Parcelable; this outer wrapper is a plain data class.
 */
data class BkPreviewEntity(
    val code:String?,
    val data:Data?
){
    @Parcelize
    data class  Data (
        val projectId:String?,
        val promoCode:String?,
        val ratePlan:RatePlan?,
        val roomType:RoomType?,
        val dailyRates:ArrayList<Rate>?,
        val price:Price?,
        val projectTaxAndOtherFeesPolicy:String?,
        val booker:Booker?,
        val checkInOn:String?,
        val checkOutOn:String?,
        val projectCheckInAfter :String?,
        val projectCheckOutBefore:String?,
        var whatBrings:List<TypeBean>?,//酒店提供
        val roomCriteria:BkPreviewRequest.RoomCriteria?,

    ):Parcelable{
        /**
         * Builds one ItemSelectBean per newline-separated line of ratePlan.detail, and every row
         * carries cancellationChargeTips, or "" when it is null. For example, detail "A\nB" with
         * tips "X" gives (A, true, X) and (B, false, X). A null ratePlan or detail yields an empty
         * list.
         */
        fun getDetailList(context:Context):List<ItemSelectBean>{
            val linkedList:MutableList<ItemSelectBean> = java.util.ArrayList()
            // TextUtils.isEmpty treats null and "" the same, so only a non-empty tip can flag the
            // first row.
            var showFree =!TextUtils.isEmpty(ratePlan?.cancellationChargeTips)
            ratePlan?.detail?.let {
                val split = it.split("\n")
                for((index,item)in split.withIndex()) {
                    linkedList.add(ItemSelectBean(item,if(index ==0 && showFree)true else false,ratePlan.cancellationChargeTips?:""))
                }
            }
            return linkedList
        }
    }
    @Parcelize
    data class Rate (
        val rate:String?,
        val tax:String?,
        val fees:String?,
        val date:String?
    ):Parcelable
    @Parcelize
    data class RatePlan (
        val ratePlanId:String?,
        val title:String?,
        val subtitle:String?,
        val detail:String?,
        val averageRate:String?,
        val defaultAverageRate:String?,
        val leadTime:Int,
        val minStay:Int,
        val maxStay:Int,
        val breakfast:Int,
        val cxlPolicy:String?,
        val name:String?,
        val cancellationPolicy:CancellationPolicy?,
        val freeCancellationTips:String?,
        val cancellationChargeTips:String?,
    ):Parcelable
    @Parcelize
    data class CancellationPolicy(
        val cancellationPolicyType:String?,
        val freeCancellationUntil:String?,
    ):Parcelable{

        /**
         * For conditional free cancellation, the result depends on the current time. Before
         * freeCancellationUntil, it fills the free tip with the formatted deadline; after that, it
         * shows the non-refund tip. Non-free cancellation always gives the non-refund tip. Any
         * other type, null included, gives "".
         */
        fun getBookingCancelWarnPopTip(context: Context): String{
            return if (cancellationPolicyType == "free_cancellation_with_conditions") {
                if (SteyDateUtil.isNowBefore(freeCancellationUntil)) {
                    String.format(
                        context.getString(R.string.Booking_CancellationPop_FreeTip),
                        SteyDateUtil.formatFreeCancellationTime(freeCancellationUntil)
                    )
                } else {
                    context.getString(R.string.Booking_CancellationPop_NonRefundTip)
                }
            }else if (cancellationPolicyType == "non_free_cancellation") {
                return context.getString(R.string.Booking_CancellationPop_NonRefundTip)
            } else {
                return ""
            }
        }

        /**
         * True only for the two policy types that getBookingCancelWarnPopTip maps to a string
         * resource.
         */
        fun showPayPop():Boolean{
            return (cancellationPolicyType == "free_cancellation_with_conditions" || cancellationPolicyType == "non_free_cancellation")
        }
    }
    @Parcelize
    data class RoomType (
        val roomTypeId:String?,
        var name:String?,
        var description: BkProjectDetailEntity.Description?,
        var pictureUrls: List<String>?
    ):Parcelable
    @Parcelize
    data class Booker (
        var firstName:String?,
        var lastName:String?,
        var email:String?,
        val nationC:String?,
        val mobile:String?,
    ):Parcelable{
        /**
         * Returns "" for a null or empty firstName, so callers always get a non-null String.
         */
        fun getMyFirstName():String{
            if (TextUtils.isEmpty(firstName)){
                return ""
            }
            return firstName?:""
        }
        /**
         * Same rule as getMyFirstName, applied to lastName.
         */
        fun getMyLastName():String{
            if (TextUtils.isEmpty(lastName)){
                return ""
            }
            return lastName?:""
        }
    }
    @Parcelize
    data class Price (
        val basePrice:String?,
        val serviceCharge:String?,
        val tax:String?,
        val taxesAndFees:String?,
        val total:String?,
    ):Parcelable

}
