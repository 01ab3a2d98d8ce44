/*
 * Shows a paged list of events for one status tab. Each row draws the event's title, image, date,
 * host, an attend button and a strip of participant avatars. initView turns the tab name from the
 * arguments into a status filter and connects the adapter, load-more and pull-to-refresh to
 * EventListCallbacks objects. loadData and onLoadMoreRequested then request pages through
 * ApiClient, sharing the page counter. updateAttendState edits a participant list in place, while
 * onMessageEvent applies EventBus broadcasts to the matching row; the subscription starts in
 * initView and ends in onDestroy.
 */
package com.torrozo.app.fragment.event

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.SessionAccessor
import com.torrozo.app.R
import app.api.ApiClient
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentSwipeRcvBinding
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.Initiator
import com.torrozo.app.utils.GlideUtil
import app.event.EventFilter
import app.event.comment.EventListCallbacks

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

class EventFragment : BaseVBLazyFragment<FragmentSwipeRcvBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    var tabName: String? = null
    var filterStatus: String? = null
    /**
     * Number of the last page requested. loadFirstPage resets it to 1, and each load-more
     * increments it before sending, so the first load-more asks for page 2.
     */
    var page: Int = 1

    val eventsAdapter: BaseQuickAdapter<EventBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<EventBean, BaseViewHolder>(R.layout.item_event) {
            override fun convert(helper: BaseViewHolder, item: EventBean) {
                helper.addOnClickListener(R.id.ctl_event)
                val btnTxt = item.getButtonString(mContext)
                val tvAttend = helper.getView<TextView>(R.id.tv_attend)
                // isCancel is true only when the button reads the attend label, and it only picks
                // the background. The button stays enabled and clickable for both the attend and
                // attending labels, and is disabled for any other text.
                val isCancel = mContext.getString(R.string.Community_Event_AttendBtn) == btnTxt
                if(btnTxt == mContext.getString(R.string.Community_Event_AttendBtn)
                    || btnTxt == mContext.getString(R.string.Community_Event_AttendingBtn)){
                    helper.addOnClickListener(R.id.tv_attend)
                    tvAttend.isEnabled = true
                }else{
                    tvAttend.isEnabled = false
                }
                helper.setBackgroundRes(R.id.tv_attend, if (isCancel) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
                helper.setText(R.id.tv_attend, item.getButtonString(mContext))

                helper.setText(R.id.tv_name, item.title)
                GlideUtil.displayImage(mContext, item.imageUrl, helper.getView<ImageView>(R.id.img), R.drawable.icon_pic_default)
                helper.setText(R.id.tv_date, item.getEventDateString(mContext))
                val hostedBy = String.format(mContext.getString(R.string.Community_Event_HostedByWhoHint), item.initiator?.displayName)
                helper.setText(R.id.tv_host_by, hostedBy)
                val rcvAttend = helper.getView<RecyclerView>(R.id.rcv_attend)
                rcvAttend.setHasFixedSize(true)
                rcvAttend.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val participants = item.participants
                if (participants != null && participants.isNotEmpty()) {
                    rcvAttend.visibility = View.VISIBLE
                    // Full participant count, captured by the inner adapter to decide whether its
                    // last slot becomes a counter.
                    val size = if(item.participants == null) 0 else item.participants!!.size
                    // A new adapter is built on every bind, so a recycled row always shows the
                    // current event's participants.
                    val photoAdapter = object : BaseQuickAdapter<Initiator, BaseViewHolder>(R.layout.item_attend_photo) {
                        override fun convert(helper: BaseViewHolder, item: Initiator) {
                            // With more than four participants the last slot shows how many are not listed
                            if(size > 4 && helper.layoutPosition == (itemCount - 1)){
                                helper.setText(R.id.tv_num, "+${size - 4}")
                                helper.setGone(R.id.img, false)
                                helper.setGone(R.id.tv_num, true)
                            }else {
                                helper.setGone(R.id.img, true)
                                helper.setGone(R.id.tv_num, false)
                                GlideUtil.displayImage(mContext, item.avatarUrl, helper.getView<ImageView>(R.id.img), R.drawable.icon_default_photo)
                            }
                        }

                    }

                    photoAdapter.bindToRecyclerView(rcvAttend)
                    // With more than four participants, five entries are bound: four avatars and a
                    // fifth slot that convert turns into a counter. For example, 7 participants
                    // gives subList(0,5), and position 4 shows "+3". With four or fewer, every
                    // participant is shown as an avatar.
                    if(size > 4){
                        photoAdapter.setNewData(participants.subList(0,5))
                    }else {
                        photoAdapter.setNewData(participants)
                    }
                }else {
                    rcvAttend.visibility = View.GONE
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
       return FragmentSwipeRcvBinding.inflate(inflater, container)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        arguments?.let {
            this.tabName = it.getString("tabName")
        }
        // The tab label is compared with localized strings. The recently label maps to "upcoming"
        // and the ongoing label to "ongoing"; any other non-empty label maps to "ended". An empty
        // or missing tab name leaves filterStatus null.
        if(!TextUtils.isEmpty(tabName)){
            if (tabName == getString(R.string.Community_Event_StatusRecentlyLabel)) {
                filterStatus = "upcoming"
            } else if (tabName == getString(R.string.Community_Event_StatusOngoingLabel)) {
                filterStatus = "ongoing"
            } else {
                filterStatus = "ended"
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.setHasFixedSize(true)
        eventsAdapter.bindToRecyclerView(binding.recyclerView)
        eventsAdapter.setOnLoadMoreListener(this, binding.recyclerView)
        // The same callback class handles item clicks, refresh and both page requests; each use
        // gets its own integer so the hooks can be told apart.
        eventsAdapter.setOnItemChildClickListener(EventListCallbacks(this@EventFragment, 0))
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayout.setOnRefreshListener(EventListCallbacks(this@EventFragment, 1))
        // The spinner is turned on before loadData sends the first request.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun loadData() {
        loadFirstPage()
    }

    override fun onLoadMoreRequested() {
        // page is incremented before the call, so the counter advances even if this request fails.
        ApiClient(20).getEventList(
            SessionAccessor.getProjectId2(),
            filterStatus,
            ++page,
            EventListCallbacks(this@EventFragment, 4),
            EventListCallbacks(this@EventFragment, 5))
    }

    fun loadFirstPage() {
        page = 1
        ApiClient(20).getEventList(
            SessionAccessor.getProjectId2(),
            filterStatus,
            page,
            EventListCallbacks(this@EventFragment, 2),
            EventListCallbacks(this@EventFragment, 3))
    }

    /**
     * Reflects an attend or cancel locally, without refetching. Cancel removes every entry whose
     * userId matches the current user. Attend inserts the current user at the head of the list
     * unless an equal Initiator is already present. Either path refreshes only the row at position
     * and posts an EventFilter. event must not be null. On cancel with a null participant list,
     * nothing happens: no refresh and no broadcast.
     */
    fun updateAttendState(event: EventBean?, position: Int, isCancel: Boolean){

        if(isCancel){
            if(event!!.participants != null) {
                // The loop walks backwards so removeAt does not shift entries that are still
                // unchecked, which removes all duplicate entries for the user.
                for (i in event.participants!!.size - 1 downTo 0) {
                    if (event.participants!![i].userId == SessionAccessor.getUserId()) {
                        event.participants!!.removeAt(i)
                    }
                }
                eventsAdapter.notifyItemChanged(position)
                EventBus.getDefault().post(EventFilter("EVENT_ATTEND_CANCEL"))
            }
        }else {
            val initiator = Initiator(SessionAccessor.getDisplayName(), SessionAccessor.getUserId() ?: "", SessionAccessor.getUserNumber() ?: "", SessionAccessor.getAvatar() ?: "",
                SessionAccessor.getAvatar() ?: "")
            if (event!!.participants == null) {
                event.participants = ArrayList<Initiator>()
            }
            // Returning here means a repeated attend neither duplicates the user nor posts a
            // second broadcast.
            if (event.participants!!.contains(initiator)) {
                return
            }
            event.participants!!.add(0, initiator)
            eventsAdapter.notifyItemChanged(position)
            EventBus.getDefault().post(EventFilter("EVENT_ATTEND"))
        }
    }

    /**
     * Pairs with the register call in initView, so the subscription lasts until the fragment
     * itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Review, see-all update and block messages act only when an event
     * and a position other than -1 are present, and only if the row at that position still has the
     * same eventId. This check guards against the list having changed since the position was
     * taken. A see-all update with status "canceled" removes the row. CREATE_EVENT reloads from
     * page 1. Any other type is ignored, including the attend messages this fragment posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventFilter: EventFilter) {
        val type = eventFilter.type
        val type1 = eventFilter.type
        val event = eventFilter.event
        // The mode field carries the adapter position of the changed row.
        val position = eventFilter.mode
        if ("Event_Review" == type) {
            if (position == -1 || event == null) {
                return
            }
            val e: EventBean? = eventsAdapter.getItem(position)
            if(e != null && e.eventId == event.eventId){
                eventsAdapter.setData(position, event)
            }
        }else if("Event_UPDATE_SEE_ALL" == type1){
            if (position == -1 || event == null) {
                return
            }
            val e: EventBean? = eventsAdapter.getItem(position)
            if(e != null && e.eventId == event.eventId){
                if("canceled" == event.status){
                    eventsAdapter.remove(position)
                }else {
                    eventsAdapter.setData(position, event)
                }
            }
        }else if("CREATE_EVENT" == type1){
            loadFirstPage()
        }else if("EVENT_BLOCK" == type1){
            if (position == -1 || event == null) {
                return
            }
            var e = eventsAdapter.getItem(position)
            if(e != null && e.eventId == event.eventId){
                eventsAdapter.remove(position)
            }
        }
    }
}
