/*
 * Binds one Initiator per row as a circular avatar. When participantCount exceeds four, the last
 * row gets a "+N" string for tv_num instead of an avatar, where N is the number of participants
 * not shown.
 */
package com.torrozo.app.activity.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.Initiator
import com.torrozo.app.utils.GlideUtil

class AttendeeAdapter(val participantCount: Int, layoutResId: Int) :
    BaseQuickAdapter<Initiator, BaseViewHolder>(layoutResId, null) {
    override fun convert(helper: BaseViewHolder, item: Initiator) {
        // Example: 7 participants with 5 rows from EventAdapter. Row 4 is the last row, so it gets
        // "+3". This check assumes exactly five rows whenever the count exceeds four.
        if (participantCount > 4 && helper.layoutPosition == itemCount - 1) {
            helper.h(R.id.tv_num, "+" + (participantCount - 4))
            helper.f(R.id.img, false)
            helper.f(R.id.tv_num, true)
        } else {
            helper.f(R.id.img, true)
            helper.f(R.id.tv_num, false)
            GlideUtil.displayCircleImage(mContext, item.avatarUrl, helper.c(R.id.img) as ImageView)
        }
    }

}
