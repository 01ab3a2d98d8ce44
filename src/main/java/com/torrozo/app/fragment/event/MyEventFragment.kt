package com.torrozo.app.fragment.event

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.EventFilter
import app.ui.EventApplyFailureCallback
import app.ui.EventApplySuccessCallback
import app.ui.EventConfirmDialog
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.SessionAccessor
import com.torrozo.app.R
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.activity.adapter.EventAdapter
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentSwipeRcvBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.EventListBean
import com.torrozo.app.entity.Initiator
import com.torrozo.app.utils.UiUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab of My events: the events the user created (first tab) or attends (second tab), paged
 * and filtered by the status MyEventActivity posts as an "Event_Filter" EventFilter.
 */
class MyEventFragment : BaseVBLazyFragment<FragmentSwipeRcvBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    var tabName: String? = null

    /** Status keyword of the filter: all, pending, upcoming, ongoing, ended or canceled. */
    var filterStatus: String = "all"

    /**
     * Page of the last request. Refresh resets it to 1, and each load-more raises it before
     * asking.
     */
    var page: Int = 1

    val eventsAdapter = EventAdapter(R.layout.item_event, null)

    /** 0 for the Created tab, 1 for Attended; the index MyEventActivity puts in its filters. */
    fun tabIndex(): Int =
        if (tabName == getString(R.string.Community_MyEvent_CreatedTab)) 0 else 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSwipeRcvBinding {
        return FragmentSwipeRcvBinding.inflate(inflater, container)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            tabName = it.getString("tabName")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.setHasFixedSize(true)
        eventsAdapter.bindToRecyclerView(binding.recyclerView)
        eventsAdapter.setOnLoadMoreListener(this, binding.recyclerView)
        eventsAdapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayout.setOnRefreshListener { loadFirstPage() }
        // Shows the spinner before loadData requests the first page.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun loadData() {
        loadFirstPage()
    }

    /** Asks for one page of this tab's events; "all" sends no status. */
    fun requestPage(pageNo: Int, data: DataCallback<EventListBean>, error: ErrorCallback<DefaultEntity>) {
        ApiClient(20).get(
            ApiClient.api("/community/event/search-my-event"),
            mapOf(
                "projectId" to SessionAccessor.getProjectId2(),
                "type" to if (tabIndex() == 0) "created" else "attended",
                "eventStatus" to if (filterStatus == "all") null else filterStatus,
                "pager.current" to pageNo,
                "pager.size" to 10
            ),
            data, error, EventListBean::class.java
        )
    }

    fun loadFirstPage() {
        // Refresh always starts again from page 1.
        page = 1
        requestPage(page, DataCallback<EventListBean> { bean ->
            val currentBinding = binding ?: return@DataCallback
            currentBinding.swipeRefreshLayout.isRefreshing = false
            val events = bean?.data?.events
            // An empty list gets an empty view: no match under a status filter, otherwise the
            // tab's own hint.
            if (events.isNullOrEmpty()) {
                val emptyView: View = View.inflate(context, R.layout.layout_empty_common, null)
                emptyView.findViewById<TextView>(R.id.tv_msg)?.text = getString(
                    if (filterStatus != "all") R.string.Community_MyEvent_NoMatchingHint
                    else if (tabIndex() == 0) R.string.Community_MyEvent_NoCreatedHint
                    else R.string.Community_MyEvent_NoAttendedHint
                )
                eventsAdapter.setEmptyView(emptyView)
            }
            eventsAdapter.setNewData(events)
            // Fewer than 10 events is the last page.
            if (events != null && events.size < 10) {
                eventsAdapter.loadMoreEnd()
            }
        }, ErrorCallback<DefaultEntity> {
            binding?.swipeRefreshLayout?.isRefreshing = false
        })
    }

    override fun onLoadMoreRequested() {
        // The page number is raised before the response arrives, so the first load-more asks for
        // page 2.
        requestPage(++page, DataCallback<EventListBean> { bean ->
            val events = bean?.data?.events
            // A short page is appended and ends loading; a full page is added by
            // CallbackDispatcher 10 after 100 ms on the main thread.
            if (events != null && events.size < 10) {
                eventsAdapter.addData(events)
                eventsAdapter.loadMoreEnd()
            } else {
                Handler(Looper.getMainLooper()).postDelayed(CallbackDispatcher(10, bean, this), 100)
            }
        }, ErrorCallback<DefaultEntity> {
            page--
            eventsAdapter.loadMoreFail()
        })
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps rejected by antiShake for this view are ignored.
        if (antiShake.check(view)) return
        val bean = adapter.getItem(position) as EventBean
        when (view.id) {
            // The detail screen reports its changes back as "Event_UPDATE_MY".
            R.id.ctl_event -> startActivity(
                Intent(context, EventDetailActivity::class.java)
                    .putExtra("itemsBean", bean)
                    .putExtra("position", position)
                    .putExtra("from", "my_events")
            )
            // Attend directly, or confirm before cancelling the attendance.
            R.id.tv_attend -> if (getString(R.string.Community_Event_AttendBtn) == bean.getButtonString(context)) {
                UiUtils.showProgress(context)
                ApiClient(20).attendEvent(
                    bean.eventId,
                    SessionAccessor.getProjectId2(),
                    EventApplySuccessCallback(this, bean, position, context, 3),
                    EventApplyFailureCallback(context, bean, 3)
                )
            } else {
                val dialog = EventConfirmDialog(this, bean, position, context, R.style.ProgressHUD, 3)
                dialog.setConfirm(getString(R.string.Button_Ok))
                dialog.setCancel(getString(R.string.Button_Cancel))
                dialog.setMessage(getString(R.string.Community_EventCancelAttendPop_Tip))
                dialog.show()
            }
        }
    }

    /**
     * After attending (isCancel false) or leaving (true) succeeded: the user is added to or removed
     * from the event's participants and the row at position is redrawn.
     */
    fun updateEventItem(event: EventBean?, position: Int, isCancel: Boolean) {
        if (event == null) return
        if (isCancel) {
            val participants = event.participants ?: return
            participants.removeAll { it.userId == SessionAccessor.getUserId() }
            eventsAdapter.notifyItemChanged(position)
            EventBus.getDefault().post(EventFilter("EVENT_ATTEND_CANCEL"))
        } else {
            val initiator = Initiator(SessionAccessor.getDisplayName() ?: "", SessionAccessor.getUserId() ?: "", SessionAccessor.getUserNumber() ?: "",
                SessionAccessor.getAvatar() ?: "", SessionAccessor.getAvatar() ?: "")
            val participants = event.participants ?: ArrayList<Initiator>().also { event.participants = it }
            if (participants.contains(initiator)) return
            // Inserted first, so the user is among the avatars shown.
            participants.add(0, initiator)
            eventsAdapter.notifyItemChanged(position)
            EventBus.getDefault().post(EventFilter("EVENT_ATTEND"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventFilter: EventFilter) {
        when (eventFilter.type) {
            // A status chosen for this tab reloads it from page 1.
            "Event_Filter" -> if (eventFilter.mode == tabIndex()) {
                filterStatus = eventFilter.keyword ?: "all"
                binding?.swipeRefreshLayout?.isRefreshing = true
                loadFirstPage()
            }
            // A change made on the detail screen replaces the row, if it still holds that event.
            "Event_UPDATE_MY" -> {
                val event = eventFilter.event ?: return
                val position = eventFilter.mode
                val current = eventsAdapter.getItem(position)
                if (current != null && current.eventId == event.eventId) {
                    eventsAdapter.setData(position, event)
                }
            }
            // A newly published event belongs to the Created tab.
            "CREATE_EVENT" -> if (tabIndex() == 0) loadFirstPage()
        }
    }
}
