/*
 * Binds OccViewBean cards of two types. Type 1 is a perk card with a fixed tag string and esg as
 * its title. Type 2 is an event card that switches between event details and a tip, depending on
 * whether event is null.
 */
package com.torrozo.app.fragment.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.OccViewBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil

class OccCardAdapter(layoutId: Int,list:List<OccViewBean>?) : BaseMultiItemQuickAdapter<OccViewBean, BaseViewHolder>(layoutId,list) {


    override fun convert(holder: BaseViewHolder, bean: OccViewBean) {
        when(holder.itemViewType){
            1->{
                holder.a(R.id.ctl_esg)
                holder.h(R.id.tv_tag,mContext.getString(R.string.Me_MyPerksLabel))
                holder.h(R.id.tv_title,bean.esg)
            }
            2->{
                holder.a(R.id.ctl_event)
                holder.a(R.id.ctl_buzz)
                // The date, title and image get isEvent, and tv_event_tip gets the opposite.
                val isEvent = bean.event != null
                holder.f(R.id.tv_date,isEvent)
                holder.f(R.id.tv_title,isEvent)
                holder.f(R.id.img,isEvent)
                holder.f(R.id.tv_event_tip,isEvent.not())
                // These calls run even when event is null, passing a null startTime, title and
                // imagePath.
                holder.h(R.id.tv_date,SteyDateUtil.formatCardEventTime(bean.event?.startTime))
                holder.h(R.id.tv_title,bean.event?.title)
                GlideUtil.displayImage(mContext,bean.event?.imagePath,holder.c(R.id.img))
            }

        }
    }


}
