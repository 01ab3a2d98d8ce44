/*
 * Renders one row of the like list. Each row shows the liker's circular avatar, display name and a
 * relative time built from likedAt.
 */
package com.torrozo.app.fragment.buzz

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil

/**
 * The initial list can be passed in directly, unlike the comment adapters, which always start with
 * null.
 */
class LikeAdapter(layoutResId: Int, data: List<BuzzListBean.Creator>?)
    : BaseQuickAdapter<BuzzListBean.Creator, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, creator: BuzzListBean.Creator) {
        holder.a(R.id.iv_photo)
        holder.a(R.id.tv_date)
        holder.a(R.id.tv_name)
        // The avatar is loaded from avatarPath through GlideUtil into the iv_photo view.
        GlideUtil.displayCircleImage(mContext, creator.avatarPath,
            holder.getView<View>(R.id.iv_photo) as ImageView)
        holder.h(R.id.tv_name, creator.displayName)
        // likedAt is converted by formatTimeToLong before RelativeTimeFormatter.o formats it.
        holder.h(R.id.tv_date,
            RelativeTimeFormatter.o(mContext, SteyDateUtil.formatTimeToLong(creator.likedAt)))
    }
}
