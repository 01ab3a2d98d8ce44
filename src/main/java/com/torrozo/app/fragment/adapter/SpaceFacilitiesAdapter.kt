/*
 * Binds facility entries of two types. Type 2 draws a facility tile: washer and dryer codes,
 * matched case-insensitively, show tv_num with a drawable chosen by availability and a fixed icon,
 * while other codes show tv_name and an image from getImage. Type 1 builds a single text line
 * giving a washer's or dryer's wait time, or the available label.
 */
package com.torrozo.app.fragment.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.utils.GlideUtil

class SpaceFacilitiesAdapter(layoutId: Int,list:List<ListSpaceResponse.Facility>?) : BaseMultiItemQuickAdapter<ListSpaceResponse.Facility, BaseViewHolder>(layoutId,list) {


    override fun convert(holder: BaseViewHolder, facility: ListSpaceResponse.Facility) {
        val facilityCode = facility.code
        when (holder.itemViewType) {
            2 -> {
                val isWasherDryer = "WASHER".equals(facilityCode, true)
                        || "DRYER".equals(facilityCode, true)
                if (isWasherDryer) {
                    val isAvailability = facility.isAvailability
                    holder.f(R.id.tv_num, true)
                    holder.f(R.id.tv_name, false)
                    holder.d(R.id.tv_num,
                        if (isAvailability) R.drawable.circle_point_shape4 else R.drawable.circle_point_shape3
                    )
                    val iconRes = if ("WASHER".equals(facilityCode, true))
                        R.mipmap.icon_facility_washer else R.mipmap.icon_facility_dryer
                    holder.g(R.id.img, iconRes)

                } else {
                    holder.f(R.id.tv_num, false)
                    holder.f(R.id.tv_name, true)
                    val iconRes = facility.getImage(mContext)
                    val imageView = holder.c<ImageView>(R.id.img)
                    // An Int from getImage is used as a resource id, and any other value is cast
                    // to String and loaded through GlideUtil with a default placeholder.
                    if (iconRes is Int) {
                        imageView.setImageResource(iconRes)
                    } else {
                        GlideUtil.displayImage(mContext, iconRes as String, imageView, R.drawable.icon_pic_default)
                    }
                }
                // The name is passed for every type 2 row, including washer and dryer rows where
                // tv_name was hidden.
                holder.h(R.id.tv_name, facility.name)
            }
            1 -> {
                val estimatedTime = facility.estimatedTimeToAvailable
                // Only 0 counts as available. Any other value is shown as minutes, so 15 becomes
                // "15m".
                val isAvailable = estimatedTime == 0
                val avaStr = if (isAvailable)
                    mContext.getString(R.string.SteySpaces_Facilities_AvailableLabel)
                else
                    "${estimatedTime}m"
                // avaStr goes into the washer or dryer hint format. Any other code yields null.
                val time = when {
                    "WASHER".equals(facilityCode, true) ->
                        String.format(mContext.getString(R.string.SteySpaces_Facilities_WashersNumHint), avaStr)
                    "DRYER".equals(facilityCode, true) ->
                        String.format(mContext.getString(R.string.SteySpaces_Facilities_DryersNumHint), avaStr)
                    else -> null
                }
                holder.h(R.id.tv_name, time)
            }

        }
    }


}
