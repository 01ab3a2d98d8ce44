/*
 * Binds a community feed with three item types: type 1 is an explore card of active-user avatars,
 * type 2 is a horizontal list of popular events driven by a nested PopularEventAdapter, and type 4
 * is a buzz post with like and comment counts. Each type-2 bind creates a new PopularEventAdapter
 * and stores it in eventAdapter, so later updates reach only the list from the most recent bind. A
 * tap on the attend button either sends an attend request or opens EventConfirmDialog, and both
 * paths receive this adapter and the tapped position. updateParticipants edits an event's
 * participant list in place, refreshes that row and posts EventListChangedEvent on the EventBus.
 */
package com.torrozo.app.fragment.adapter

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.SessionAccessor
import com.torrozo.app.HomeActivity
import com.torrozo.app.R
import com.torrozo.app.activity.CreateEventActivity
import com.torrozo.app.activity.EventCallback
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.entity.CommunityViewBean
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.Initiator
import com.torrozo.app.utils.AntiShake
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.randomTake
import com.torrozo.app.widget.CustomBuzzPicView
import app.api.ApiClient
import app.event.EventListChangedEvent
import app.ui.EventApplyFailureCallback
import app.ui.EventApplySuccessCallback
import app.ui.EventConfirmDialog

class CommunityAdapter(layoutResId: Int, data: MutableList<CommunityViewBean>?) :
    BaseMultiItemQuickAdapter<CommunityViewBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Replaced on every type-2 bind and null until the first one; updateParticipants uses it to
     * refresh a single event row and skips that refresh while it is null.
     */
    private var eventAdapter: PopularEventAdapter? = null

    override fun convert(holder: BaseViewHolder, item: CommunityViewBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.a(R.id.ctl_explore)
                val data = item.discoverData
                val avatars = data?.avatars
                // Avatars are drawn only when both the discover data and its avatar list exist;
                // otherwise randomItem is null and the loop below is skipped, which leaves the
                // five slots in imageViews hidden.
                val randomItem = if (data != null && avatars != null) avatars.randomTake(6) else null
                val imageViews = arrayListOf<ImageView>(holder.c(R.id.iv_avatar2),
                    holder.c(R.id.iv_avatar3),
                    holder.c(R.id.iv_avatar4),
                    holder.c(R.id.iv_avatar5),
                    holder.c(R.id.iv_avatar6)
                )
                // Shuffling the five secondary slots varies which ones show avatars from bind to
                // bind when fewer than six arrive; for example, three avatars fill iv_avatar1 plus
                // two random slots.
                imageViews.shuffle()
                // Reused holders keep the visibility from their previous bind, so all five slots
                // are hidden first and only those that get an avatar are shown again.
                imageViews.forEach {
                    it.visibility = View.INVISIBLE
                }
                holder.h(R.id.tv_num,
                    mContext.getString(
                        R.string.Community_ExploreCard_ActiveSteyersHint,
                        item.discoverData?.activeUserCount
                    )
                )
                // The first avatar goes to the fixed slot, the rest fill the other image views
                randomItem?.forEachIndexed { index, s ->
                    if (index == 0) {
                        GlideUtil.displayCircleImage(mContext, s, holder.c(R.id.iv_avatar1))
                    } else {
                        // Element index i lands in slot i - 1, so the five shuffled views take
                        // elements 1 to 5.
                        imageViews[index - 1].visibility = View.VISIBLE
                        GlideUtil.displayCircleImage(mContext, s, imageViews[index - 1])
                    }
                }
            }
            2 -> {
                holder.a(R.id.tv_see_all)
                val dates = item.eventList
                val rv = holder.c<RecyclerView>(R.id.rcv_event)
                rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                rv.setHasFixedSize(true)
                // compareTo(1) == 0 is true only for exactly one event, which gets the single-card
                // layout; null, empty or longer lists use the regular card.
                val layout =
                    if (dates?.size?.compareTo(1) == 0) R.layout.item_popular_event_one else R.layout.item_popular_event
                // A fresh nested adapter is made on every bind, so the empty view and click
                // listener below are attached again each time.
                eventAdapter = PopularEventAdapter(layout, null)
                eventAdapter?.bindToRecyclerView(rv)

                eventAdapter?.apply {
                    // The empty view gives a shortcut to CreateEventActivity when there are no
                    // events to show.
                    val emptyView = View.inflate(mContext, R.layout.layout_empty_popular_event, null)
                    emptyView.findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
                        mContext.startActivity(Intent(mContext, CreateEventActivity::class.java))
                    }
                    setEmptyView(emptyView)
                }

                // mContext is cast to HomeActivity, so this handler needs the adapter to run
                // inside that activity; a true result from its anti-shake check drops the tap.
                eventAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    if ((mContext as HomeActivity).antiShake.check()) {
                        return@setOnItemChildClickListener
                    }
                    // position indexes the nested event list, not this feed, and is passed both to
                    // EventDetailActivity and to the attend and confirm paths so that the same
                    // event row can be addressed.
                    val itemsBean = adapter.getItem(position) as EventBean
                    if (view.id == R.id.ctl_event) {
                        mContext.startActivity(
                            Intent(mContext, EventDetailActivity::class.java)
                                .putExtra("itemsBean", itemsBean)
                                .putExtra("position", position)
                                .putExtra("from", "popular_events")
                        )
                    } else if (view.id == R.id.tv_attend) {
                        // The action is picked from the label the row currently shows: the attend
                        // label sends an attend request at once, and any other label asks for
                        // confirmation first.
                        if (mContext.getString(R.string.Community_Event_AttendBtn) == itemsBean.getButtonString(
                                mContext
                            )
                        ) {
                            UiUtils.showProgress(mContext)
                            ApiClient(20).attendEvent(itemsBean.eventId, SessionAccessor.getProjectId2(),
                                EventApplySuccessCallback(this@CommunityAdapter, itemsBean, position, mContext, 1),
                                EventApplyFailureCallback(mContext, itemsBean, 1)
                            )
                        } else {
                            EventConfirmDialog(
                                this@CommunityAdapter,
                                itemsBean,
                                position,
                                mContext,
                                R.style.ProgressHUD,
                                1
                            )
                                .apply {
                                    setConfirm(mContext.getString(R.string.Button_Ok))
                                    setCancel(mContext.getString(R.string.Button_Cancel))
                                    setMessage(mContext.getString(R.string.Community_EventCancelAttendPop_Tip))
                                    show()
                                }
                        }
                    }
                }

                // Data is set last, after the layout manager, empty view and listener are in place
                // for this bind.
                eventAdapter?.setNewData(dates)
            }
            4 -> {
                holder.a(R.id.ll_heart)
                holder.a(R.id.ll_comment)
                holder.a(R.id.ctl_buzz)
                holder.a(R.id.photo)
                holder.a(R.id.tv_name)
                // Type-4 items must carry a buzz; a null one throws here.
                val buzz = item.buzz!!
                holder.h(R.id.tv_name, buzz.creator.displayName)
                GlideUtil.displayCircleImage(mContext, buzz.creator.avatarPath, holder.c(R.id.photo))
                holder.h(R.id.tv_date, RelativeTimeFormatter.p(mContext, SteyDateUtil.formatTimeToLong(buzz.createdAt)))
                holder.h(R.id.tv_des, buzz.content)
                holder.c<CustomBuzzPicView>(R.id.picView).setData(buzz.imageUrls)
                holder.h(R.id.tv_like_num, buzz.likesCount.toString())
                holder.h(R.id.tv_comment_num, buzz.commentsCount.toString())
                holder.g(
                    R.id.iv_heart,
                    if (buzz.hasLiked) R.mipmap.icon_heart_select else R.mipmap.icon_heart
                )
            }
        }
    }


    /**
     * Binds one popular-event card: title, image, date, host and up to five participant cells in a
     * nested horizontal list, plus an attend button whose state comes from the event's button
     * label.
     */
    private inner class PopularEventAdapter(layoutResId: Int, data: MutableList<EventBean>?) :
        BaseQuickAdapter<EventBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: EventBean) {
            holder.a(R.id.ctl_event)
            // The label decides three things: attend gets the highlighted background, attend or
            // attending enables the button, and any other label leaves it disabled with the plain
            // background.
            val buttonString = item.getButtonString(mContext)
            val isAttend =
                mContext.getString(R.string.Community_Event_AttendBtn) == buttonString
            val enable =
                mContext.getString(R.string.Community_Event_AttendBtn) == buttonString || mContext.getString(
                    R.string.Community_Event_AttendingBtn
                ) == buttonString
            val tvAttend = holder.c<View>(R.id.tv_attend)
            tvAttend.isEnabled = enable
            if (enable) {
                holder.a(R.id.tv_attend)
            }
            holder.d(R.id.tv_attend, if (isAttend) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
            holder.h(R.id.tv_attend, buttonString)
            holder.h(R.id.tv_name, item.title)
            GlideUtil.displayImage(
                mContext,
                item.imageUrl,
                holder.c(R.id.img),
                R.drawable.icon_pic_default
            )
            holder.h(R.id.tv_date, item.getEventDateString(mContext))
            holder.h(
                R.id.tv_host_by,
                String.format(
                    mContext.getString(R.string.Community_Event_HostedByWhoHint),
                    item.initiator!!.displayName
                )
            )
            val rv = holder.c<RecyclerView>(R.id.rcv_attend)
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // With no participants the nested list is hidden, and a reused holder that now has
            // participants is made visible again.
            val dates = item.participants
            if (dates != null && dates.isNotEmpty()) {
                rv.visibility = View.VISIBLE
                // size is the full participant count captured by the nested adapter, not the
                // number of cells it holds.
                val size = dates.size
                // At most five cells: four avatars and a "+N" counter for the rest
                val adapter = object : BaseQuickAdapter<Initiator, BaseViewHolder>(
                    R.layout.item_attend_photo,
                    null
                ) {
                    override fun convert(holder: BaseViewHolder, item: Initiator) {
                        // With seven participants, five cells are bound and the last one, at
                        // itemCount - 1, shows +3 instead of an avatar; with four or fewer no
                        // counter appears.
                        if (size > 4 && holder.layoutPosition == itemCount - 1) {
                            holder.h(R.id.tv_num, "+${size - 4}")
                            holder.f(R.id.img, false)
                            holder.f(R.id.tv_num, true)
                            return
                        }
                        holder.f(R.id.img, true)
                        holder.f(R.id.tv_num, false)
                        GlideUtil.displayCircleImage(mContext, item.avatarUrl, holder.c(R.id.img))
                    }
                }
                adapter.bindToRecyclerView(rv)
                if (size > 4) {
                    // Five rows rather than four leave room for the counter cell, which takes the
                    // fifth participant's row.
                    adapter.setNewData(dates.subList(0, 5))
                } else {
                    adapter.setNewData(dates)
                }
            } else {
                rv.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a leave request, not an attend one, for the event; EventCallback receives this
     * adapter, the position and the code 2, and a failure only cancels the progress indicator.
     */
    fun attendEvent(itemsBean: EventBean, position: Int) {
        UiUtils.showProgress(mContext)
        ApiClient(20).leaveEvent(itemsBean.eventId, SessionAccessor.getProjectId2(),
            EventCallback(this@CommunityAdapter, itemsBean, position, 2),
            { UiUtils.cancel() }
        )
    }

    /**
     * true removes the current user from the event's participants and false adds them, each
     * followed by a row refresh and an EventListChangedEvent.
     */
    fun updateParticipants(itemsBean: EventBean, position: Int, isAttend: Boolean) {
        if (isAttend) {
            // With a null participant list nothing is removed, refreshed or posted.
            itemsBean.participants?.run {
                // Remove the current user from the participants
                for (i in indices.reversed()) {
                    if (this[i].userId == SessionAccessor.getUserId()) {
                        removeAt(i)
                    }
                }
                eventAdapter?.notifyItemChanged(position)
                EventBus.getDefault().post(EventListChangedEvent())
            }
        } else {
            // Builds an Initiator for the current user, using empty strings when the id, number or
            // avatar is missing; the avatar fills two fields.
            val initiator = Initiator(
                SessionAccessor.getDisplayName(),
                SessionAccessor.getUserId() ?: "",
                SessionAccessor.getUserNumber() ?: "",
                SessionAccessor.getAvatar() ?: "",
                SessionAccessor.getAvatar() ?: "",
                "",
                "",
                "",
                "",
                false,
                false
            )
            if (itemsBean.participants == null) {
                // A null list is replaced first so the user can be added to it.
                itemsBean.participants = ArrayList()
            }
            val dates = itemsBean.participants
            // contains relies on Initiator's equality, so the user is put at the front only when
            // no equal entry exists; otherwise no refresh or event follows.
            if (dates?.contains(initiator) == false) {
                itemsBean.participants?.add(0, initiator)
                eventAdapter?.notifyItemChanged(position)
                EventBus.getDefault().post(EventListChangedEvent())
            }
        }
    }

}
