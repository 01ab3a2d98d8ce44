/*
 * Models a list-of-spaces response whose spaces, facilities and extended info entries are all
 * Parcelable, so they can be passed between Android components. Data picks out the laundry space
 * by its code. Facility also acts as a multi-type list item: isHead decides whether it reports the
 * header or the item type. getImage returns either a mipmap resource id or the icon string, so
 * whatever displays it must accept both.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Context
import android.os.Parcelable
import com.torrozo.app.R
import kotlinx.parcelize.Parcelize

data class ListSpaceResponse(
    val data: Data?,
) : DefaultEntity() {

    data class Data(
        val spaces: ArrayList<Space>?,
    ) {
        fun getCurrentLaundrySpaceId(): String? {
            // Matches code against "laundry" ignoring case and takes the first hit; gives null
            // when spaces is null or empty or nothing matches.
            return spaces?.firstOrNull { it.code.equals("laundry", true) }?.spaceId
        }
    }

    @Parcelize
    data class Space(
        val spaceId: String?,
        val code: String?,
        val name: String?,
        val picture: String?,
        val location: String?,
        val description: String?,
        val extendedInfos: ArrayList<ExtendedInfo>?,
        val facilities: ArrayList<Facility>?,
        var laundryFacilities: ArrayList<Facility>?,
        var peopleCount: Int?,
        val isShowPeopleCount: Boolean,
    ) : Parcelable

    @Parcelize
    data class Facility(
        val name: String?,
        val icon: String?,
        val picture: String?,
        val iconC: String?,
        val description: String?,
        var isMore: Boolean,
        var isHead: Boolean,
        var code: String?,
        var estimatedTimeToAvailable: Int,
        var isAvailability: Boolean,
        var isShowTips: Boolean,
    ) : Parcelable, MultiItemEntity {

        companion object {
            /**
             * getItemType returns one of these two values, which a multi-type adapter can use to
             * pick a row layout.
             */
            const val TYPE_HEAD = 0x1
            const val TYPE_ITEM = 0x2
        }

        /**
         * Creates a facility with name, icon, picture, iconC and description all null, leaving
         * only the flags, code and wait time set.
         */
        constructor(
            isMore: Boolean,
            isHead: Boolean,
            code: String?,
            estimatedTimeToAvailable: Int,
            isAvailability: Boolean,
            isShowTips: Boolean
        ) : this(
            null,
            null,
            null,
            null,
            null,
            isMore,
            isHead,
            code,
            estimatedTimeToAvailable,
            isAvailability,
            isShowTips
        ) {
            this.isMore = isMore
            this.isHead = isHead
            this.code = code
            this.estimatedTimeToAvailable = estimatedTimeToAvailable
            this.isAvailability = isAvailability
            this.isShowTips = isShowTips
        }

        /** Resolves the bundled mipmap for [iconC], else falls back to [icon] or the default icon. */
        fun getImage(context: Context?): Any {
            if (!iconC.isNullOrEmpty()) {
                // Looks up a mipmap named from iconC, so iconC "wifi" looks up icon_facility_wifi;
                // getIdentifier returns 0 when no such resource exists, and a null context also
                // yields 0.
                val id = if (context?.resources != null) context.resources.getIdentifier(
                    "icon_facility_${iconC}", "mipmap", context.packageName
                ) else 0
                return if (id != 0) id else R.mipmap.icon_facility_address
            }
            // Reached only when iconC is null or empty, so it returns the icon string or, if that
            // is null, the default resource id.
            return icon ?: R.mipmap.icon_facility_address
        }

        override fun getItemType(): Int
            {
                return if (isHead) TYPE_HEAD else TYPE_ITEM
            }
    }

    @Parcelize
    data class ExtendedInfo(
        val title: String?,
        val description: String?,
        val picture: String?,
    ) : Parcelable
}
