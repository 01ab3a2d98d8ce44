/*
 * Loads each string item into the row's ImageView through GlideUtil.displayCenterImage, using the
 * adapter's context. FaqAdapter uses it for the photo grid inside each FAQ, and a null item is
 * passed through unchanged.
 */
package com.torrozo.app.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.utils.GlideUtil

class FaqPhotoAdapter(layoutResId: Int,data:MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.apply {
            val ivPhoto = getView(R.id.iv_photo) as ImageView
            GlideUtil.displayCenterImage(mContext,item,ivPhoto)
        }
    }
}
