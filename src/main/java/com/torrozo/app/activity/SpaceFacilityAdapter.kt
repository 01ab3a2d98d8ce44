/*
 * Renders facility rows for SpaceRoomDetailActivity. An Int image from getImage is set as a
 * resource, and any other value is cast to String and loaded through GlideUtil. The name and
 * description are set, with an ll_tag flag that is true only for a non-empty name.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.utils.GlideUtil

class SpaceFacilityAdapter(private val activity: SpaceRoomDetailActivity, layoutResId: Int) :
    BaseQuickAdapter<ListSpaceResponse.Facility, BaseViewHolder>(layoutResId, null) {

    override fun convert(helper: BaseViewHolder, item: ListSpaceResponse.Facility) {
        val drawable = item.getImage(activity)
        val iv = helper.getView<ImageView>(R.id.iv_tag)
        if (drawable is Int) {
            iv.setImageResource(drawable)
        } else {
            // A value that is neither an Int nor a String, or a null value, makes this cast throw.
            GlideUtil.displayImage(activity, drawable as String, iv)
        }
        helper.setText(R.id.tv_tag, item.name)
            .setText(R.id.tv_des, item.description)
            .f(R.id.ll_tag, !TextUtils.isEmpty(item.name))
    }
}
