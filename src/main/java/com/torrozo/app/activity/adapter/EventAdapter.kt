/*
 * Binds an event card from an EventBean: title, cover image with a default drawable, date, host
 * line and an attend button whose state follows the label from getButtonString. It then fills a
 * nested participant list through a new AttendeeAdapter. That list is capped at five rows so
 * AttendeeAdapter's last row can carry the overflow count.
 */
package com.torrozo.app.activity.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.EventBean
import com.torrozo.app.utils.GlideUtil

class EventAdapter(layoutResId: Int, data: MutableList<EventBean>?) :
    BaseQuickAdapter<EventBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, bean: EventBean) {
        helper.a(R.id.ctl_event)
        val attendString = mContext.getString(R.string.Community_Event_AttendBtn)
        val buttonString = bean.getButtonString(mContext)

        // The Attend label alone selects corner_200_6d. Attend or Attending keeps the button
        // enabled. Any other label disables it and gets corner_200_d0.
        val isAttend= attendString.equals(buttonString)
        
       val isShowButton=attendString.equals(buttonString) || mContext.getString(R.string.Community_Event_AttendingBtn)
               .equals(buttonString)
        
        helper.c<View>(R.id.tv_attend).isEnabled = isShowButton
        if (isShowButton) {
            helper.a(R.id.tv_attend)
        }
        helper.d(R.id.tv_attend,
            if (isAttend) R.drawable.corner_200_6d else R.drawable.corner_200_d0
        )
        helper.h(R.id.tv_attend, buttonString)
        helper.h(R.id.tv_name, bean.title)
        GlideUtil.displayImage(mContext, bean.imageUrl, helper.c(R.id.img) as ImageView, R.drawable.icon_pic_default)

        helper.h(R.id.tv_date, bean.getEventDateString(mContext))
        var hostBy = mContext.getString(R.string.Community_Event_HostedByWhoHint)

        // initiator must be non-null; the !! throws for an event without one.
        hostBy = String.format(hostBy, bean.initiator!!.displayName)
        helper.h(R.id.tv_host_by, hostBy)
        val recyclerView = helper.c(R.id.rcv_attend) as RecyclerView
        recyclerView.setHasFixedSize(true)
        // A fresh layout manager and AttendeeAdapter are set on every bind because the nested
        // RecyclerView is reused across events.
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val participants = bean.participants
        if (participants!=null&&participants.isEmpty().not()) {
            recyclerView.visibility=View.VISIBLE
            val num =participants.size
            val adapter = AttendeeAdapter(num, R.layout.item_attend_photo)

            adapter.bindToRecyclerView(recyclerView)

            // Example: 7 participants give subList(0, 5), a view of bean.participants.
            // AttendeeAdapter, told num = 7, turns the fifth row into "+3". With 3 participants,
            // all three show.
            if(num>4){
                adapter.setNewData(participants.subList(0, 5))
            }else{
                adapter.setNewData(participants)
            }
        }else {

            // A null or empty participant list hides the strip.
            recyclerView.visibility=View.GONE
        }

    }

}
