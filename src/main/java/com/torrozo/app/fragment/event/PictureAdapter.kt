/*
 * Binds each Initiator in the bottom-sheet grid to a circular avatar image. It loads avatarUrl
 * into iv_pic through GlideUtil.
 */
package com.torrozo.app.fragment.event

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.Initiator
import com.torrozo.app.utils.GlideUtil

class PictureAdapter(val fragment: EventBottomSheetDialogFragment, layoutResId: Int)
    : BaseQuickAdapter<Initiator, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: Initiator) {
        // The load uses the owning fragment's activity as its context rather than the adapter's
        // mContext.
        GlideUtil.displayCircleImage(fragment.activity, item.avatarUrl,
            holder.getView<View>(R.id.iv_pic) as ImageView)
    }
}
