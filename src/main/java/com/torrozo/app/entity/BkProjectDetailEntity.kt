/*
 * Models a project's booking detail response: a wrapper holding a code and a Data payload with
 * facilities, pictures, address, room types, calendar and promo code. The nested types other than
 * Data are Parcelable, so they can be passed between Android components. RoomType also serves as a
 * multi-item list entry and picks its view type from its availability flags. RatePlan splits its
 * detail text into rows for display, and Facility resolves a drawable at runtime from a name built
 * from iconC.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.torrozo.app.R
import kotlinx.parcelize.Parcelize

data class BkProjectDetailEntity(
    val code: String?,
    val data: Data?
) {
    data class Data(
        val projectId: String?,
        val name: String?,
        val phone: String?,
        val facilities: ArrayList<Facility>?,
        val pictureUrls: List<String>,
        val address: Address?,
        val roomTypes: List<RoomType>?,
        val calendar: CalendarBean,
        val promoCode: String?,
        val isDisplayTaxAndOtherFees: Boolean?
    )

    @Parcelize
    data class Address(
        val description: String?,
        val latitude: Double,
        val longitude: Double,
        val mapUrl: String?
    ) : Parcelable

    @Parcelize
    data class Facility(
        val title: String?,
        val icon: String?,/*old*/
        val iconC: String?/*new*/
    ) : Parcelable {
        /*优先读取新的iconC对应的资源icon_facility_xxx，没有，回退到老的icon，再不行 给分配一个*/
        fun getImage(context: Context?): Any {
            // Returns either an Int resource id or the icon String, so callers must handle both
            // types. Example: iconC "wifi" looks up the mipmap "icon_facility_wifi". If that
            // resource is missing, or context is null so resourceId falls to 0, the default
            // address icon is returned and icon is never consulted.
            if (!TextUtils.isEmpty(iconC)) {
                val resourceId = context?.resources?.getIdentifier(
                    "icon_facility_$iconC",
                    "mipmap",
                    context.packageName
                ) ?: 0
                return if (resourceId == 0) R.mipmap.icon_facility_address else resourceId
            }
            // Reached only when iconC is null or empty. A non-null icon string is returned
            // unchanged.
            return icon ?: R.mipmap.icon_facility_address
        }
    }

    @Parcelize
    data class RoomType(
        val roomTypeId: String?,
        var name: String?,
        var description: Description?,
        var pictureUrls: List<String>?,
        var ratePlans: List<RatePlan>?,
        var mRatePlans: List<RatePlan>?,
        var inventory: Int,
        var isAvailable: Boolean?,
        var isRoomCriteriaMatched: Boolean?,
        var isExpand: Boolean,
        var isViewMore: Boolean
    ) : Parcelable, MultiItemEntity {

        fun getFirstTwoRatePlans(): List<RatePlan>? {
            // Returns the first two plans only when there are more than two. With two or fewer
            // plans, or null ratePlans, it returns null rather than the list.
            return ratePlans?.let { if (it.size > 2) it.subList(0, 2) else null }
        }

        fun getInventoryString(context: Context, min: Int): String? {
            // Example: with min 3, inventory 2 and both flags true, the Booking_OnlyLeftHint
            // string is formatted with 2. If inventory is above min or either flag is not true,
            // the result is null.
            return if (inventory <= min && isAvailable == true && isRoomCriteriaMatched == true) String.format(context.getString(R.string.Booking_OnlyLeftHint), inventory) else null
        }

        override fun getItemType(): Int {
            // Available and matched rooms are always normal items. Otherwise isViewMore selects
            // the view-more row and anything else is sold out, so a view-more flag on an available
            // room has no effect.
            return if (isAvailable == true && isRoomCriteriaMatched == true) ITEM_NORMAL else if (isViewMore) ITEM_VIEW_MORE else ITEM_SOLD_OUT
        }

        companion object {
            /**
             * Item type ids returned by getItemType; they must stay distinct so each maps to its
             * own row layout.
             */
            const val ITEM_NORMAL = 1
            const val ITEM_SOLD_OUT = 2
            const val ITEM_VIEW_MORE = 3
        }
    }

    @Parcelize
    data class CalendarBean(
        val startOn: String?,
        val endOn: String?,
        val systemDate: String?
    ) : Parcelable

    @Parcelize
    data class Description(
        val bedSize: String?,
        val roomSize: String?,
    ) : Parcelable

    @Parcelize
    data class RatePlan(
        val ratePlanId: String?,
        val code: String?,
        val title: String?,
        val subtitle: String?,
        val detail: String?,
        val averageRate: String?,
        val defaultAverageRate: String?,
        var isExpand: Boolean,
        val cancellationPolicy: BkPreviewEntity.CancellationPolicy?,
        val freeCancellationTips: String?,
        val cancellationChargeTips: String?,
        var isDisplayTaxAndOtherFees: Boolean?
    ) : Parcelable {

        fun getDetailList(context: Context): List<ItemSelectBean> {
            return ArrayList<ItemSelectBean>().apply {
                // Only the first line of detail is flagged, and only when charge tips exist. For
                // example, detail "A\nB" with non-empty tips gives rows (A, true, tips) and (B,
                // false, tips). A null detail gives an empty list.
                val isEmptyTips = TextUtils.isEmpty(cancellationChargeTips)
                detail?.let {
                    it.split("\n").forEachIndexed { index, s ->
                        add(
                            ItemSelectBean(
                                s,
                                index == 0 && !isEmptyTips,
                                cancellationChargeTips ?: ""
                            )
                        )
                    }
                }
            }
        }
    }


    @Parcelize
    data class Inventory(
        val date: String?,
        val inventory: String?
    ) : Parcelable

}
