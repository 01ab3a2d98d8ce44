/*
 * Binds a curtain list with two item types: type 1 shows a zone title, and type 2 shows a curtain
 * with its name and open and close buttons whose icons switch to pause according to the curtain's
 * two pause flags.
 */
package com.torrozo.app.fragment.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.CurtainViewBean

class CurtainAdapter(layoutResId: Int, data: MutableList<CurtainViewBean>?) :
    BaseMultiItemQuickAdapter<CurtainViewBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CurtainViewBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.h(R.id.tv_name, item.title)
            }
            2 -> {
                holder.a(R.id.fl_curtain_on)
                holder.a(R.id.fl_curtain_off)
                holder.h(R.id.tv_curtain, item.curtain?.nameT)
                item.curtain?.let {
                    // Returns early after setting both icons, the other one to its default.
                    // Open pause wins when both flags are set.
                    if (it.isShowOpenPause) {
                        holder.g(R.id.iv_curtain_on, R.mipmap.icon_iot_pause_new)
                        holder.g(R.id.iv_curtain_off, R.mipmap.icon_iot_curtain_off_new)
                        // This return leaves convert, not only the let block, because let is
                        // inline.
                        return
                    }
                    if (it.isShowClosePause) {
                        holder.g(R.id.iv_curtain_off, R.mipmap.icon_iot_pause_new)
                        holder.g(R.id.iv_curtain_on, R.mipmap.icon_iot_curtain_on_new)
                        return
                    }
                }
                // Reached when the curtain is null or neither pause flag is set; setting both
                // icons clears a pause icon that a reused holder kept from an earlier bind.
                holder.g(R.id.iv_curtain_on, R.mipmap.icon_iot_curtain_on_new)
                holder.g(R.id.iv_curtain_off, R.mipmap.icon_iot_curtain_off_new)
            }
        }
    }
}
