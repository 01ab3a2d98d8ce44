/*
 * Shows a community feed in one multi-type adapter: a row of discoverable user avatars, a row of
 * upcoming events, then a paged list of buzz posts. loadData chains three requests in order:
 * avatars, then upcoming events, then the first buzz page. Each step stores its result in a field
 * before starting the next, and updateList builds the rows from those fields at the end of the
 * chain. Later buzz pages are appended by onLoadMoreRequested, which tracks the page in pageNum.
 * EventBus messages either patch single rows in place or trigger a full reload, and row clicks
 * open profile, detail and explore screens.
 */
package com.torrozo.app.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.ProfileActivity
import com.torrozo.app.activity.BuzzDetailActivity
import com.torrozo.app.activity.PublishBuzzActivity
import com.torrozo.app.activity.CreateEventActivity
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.activity.ExploreActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentCommunityBinding
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.CommunityViewBean
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.ListDiscoverableUserAvatarResponse
import com.torrozo.app.fragment.adapter.CommunityAdapter
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CustomHomeAddView
import com.torrozo.app.widget.ProfileWarnPop
import app.event.EventFilter
import app.event.MainMessageEvent
import http.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the adapter's load-more listener, but only while loadData's feed branch has attached
 * it; the splash branch detaches it.
 */
class CommunityFragment : BaseVBFragment<FragmentCommunityBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {

    @JvmField
    var adapter: CommunityAdapter? = null
    /**
     * These three fields hold the results of the last fetch, so updateList can rebuild the whole
     * list from them at any time.
     */
    var events: ArrayList<EventBean>? = null
    var avatarData: ListDiscoverableUserAvatarResponse.Data? = null
    var buzzes: List<BuzzListBean.Buzz>? = null
    var warnPop: ProfileWarnPop? = null
    /**
     * Last buzz page appended to the list; loadData resets it to 1 and onLoadMoreRequested
     * advances it.
     */
    var pageNum = 1

    override fun onLoadMoreRequested() {
        // The page number is raised before the request and lowered again in the failure callback,
        // so a retried load asks for the same page.
        pageNum++
        ApiClient(20).getBuzzList(pageNum, { bean: BuzzListBean? ->
            val list = bean?.data?.buzzes
            // A null or empty page is treated as the end of the feed, so loading is ended rather
            // than completed.
            if (!list.isNullOrEmpty()) {
                adapter?.addData(list.map { buzz -> CommunityViewBean(TYPE_BUZZER_BUZZ, buzz) })
                adapter?.loadMoreComplete()
            } else {
                adapter?.loadMoreEnd()
            }
        }, {
            pageNum--
            adapter?.loadMoreFail()
        })
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        // The fragment registers here and unregisters in onDestroy, so it receives EventFilter and
        // MainMessageEvent messages in between.
        EventBus.getDefault().register(this)
        // Places the title below the status bar with 10dp of extra space.
        val checkHeight =
            ScreenUtil.dip2px(context, 10f) + UiUtils.getStatusBarHeight(activity)
        ScreenUtil.setMargins(binding.tvTitle, 0, checkHeight, 0, 0)
        binding.customHomeAdd.visibility = if (SessionState.showCreateMenu) View.VISIBLE else View.GONE
        binding.customHomeAdd.setOnMenuClickListener(object : CustomHomeAddView.OnMenuClickListener {
            override fun onEventClick() {
                startActivity(Intent(activity, CreateEventActivity::class.java))
            }

            override fun onBuzzClick() {
                startActivity(Intent(activity, PublishBuzzActivity::class.java))
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        // Each addItemType call maps one of the companion's row types to its layout.
        val adapter = CommunityAdapter(0, null)
        adapter.addItemType(
            CommunityFragment.TYPE_BUZZER_EVENT,
            R.layout.item_community_event
        )
        adapter.addItemType(
            CommunityFragment.TYPE_BUZZER_BUZZ,
            R.layout.item_steyer_buzz
        )
        adapter.addItemType(
            CommunityFragment.TYPE_SPLASH,
            R.layout.item_splash_page_layout
        )
        adapter.addItemType(
            CommunityFragment.TYPE_EXPLORE,
            R.layout.item_explore
        )
        // Rows carry no ids of their own (getItemId gives NO_ID for all), so they cannot be stable.
        adapter.setHasStableIds(false)
        // Child clicks that the when below does not handle are forwarded to this callback.
        val rowClicks = CommunityCallback(this, 0)
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            when (view.id) {
                R.id.tv_more -> startActivity(
                    Intent(
                        activity,
                        ExploreActivity::class.java
                    )
                )
                // Expects a buzz row: the row's buzz is read with !!, and its creator's userId is
                // passed to the profile screen.
                R.id.ll_user_root -> {
                    val item = quickAdapter.getItem(position) as CommunityViewBean
                    val avatarId = item.buzz!!.creator.userId
                    startActivity(
                        Intent(
                            activity,
                            ProfileActivity::class.java
                        ).putExtra("userId", avatarId).putExtra("checkDouble", false)
                    )
                }
                // Opens only the first event in the row's list, whichever event card holds the
                // tapped child.
                R.id.ll_content -> {
                    val item1 = quickAdapter.getItem(position) as CommunityViewBean
                    val eventId = item1.eventList!!.first().eventId
                    startActivity(
                        Intent(
                            activity,
                            EventDetailActivity::class.java
                        ).putExtra("id", eventId)
                    )
                }
                // The row body and the comment icon both open the same buzz detail, with position
                // -1 and isUpdateBuzz false as extras.
                R.id.ll_root_my -> {
                    val item2 = quickAdapter.getItem(position) as CommunityViewBean
                    val buzzId = item2.buzz!!.buzzId
                    startActivity(
                        Intent(
                            activity,
                            BuzzDetailActivity::class.java
                        ).putExtra("id", buzzId).putExtra("position", -1).putExtra(
                            "isUpdateBuzz",
                            false
                        )
                    )
                }
                R.id.iv_comment -> {
                    val item3 = quickAdapter.getItem(position) as CommunityViewBean
                    val buzzId = item3.buzz!!.buzzId
                    startActivity(
                        Intent(
                            activity,
                            BuzzDetailActivity::class.java
                        ).putExtra("id", buzzId).putExtra("position", -1).putExtra(
                            "isUpdateBuzz",
                            false
                        )
                    )
                }
                // The rows' other children (ctl_explore, ctl_buzz, ll_comment, ll_heart, photo,
                // tv_name, tv_see_all) go to CommunityCallback.
                else -> rowClicks.onItemChildClick(quickAdapter, view, position)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.setHasFixedSize(true)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 10)
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state, and it slides the add button back into
                // place. During a drag or fling, the button's menu closes and the button slides
                // right by twice its height, e.g. 112px for a 56px button.
                if (newState == 0) {
                    ViewCompat.animate(binding.customHomeAdd).translationX(0f)
                        .setInterpolator(DecelerateInterpolator(1f))
                } else {
                    binding.customHomeAdd.collapse()
                    ViewCompat.animate(binding.customHomeAdd).translationX((binding.customHomeAdd.height * 2).toFloat())
                        .setInterpolator(AccelerateInterpolator(1f))
                }
            }
        })
        // The adapter is bound to the list first and only then stored in the field that loadData
        // and the message handlers use.
        adapter.bindToRecyclerView(binding.recyclerView)
        this.adapter = adapter
        // The spinner starts here and is stopped by whichever step of loadData finishes or fails.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommunityBinding {
        return FragmentCommunityBinding.inflate(inflater, container, false)
    }

    fun loadData() {
        // The feed requests run only when isNonGuest returns false. Otherwise the list is replaced
        // by a single splash row and load-more is detached.
        if (!SessionAccessor.isNonGuest()) {
            // Re-attaches load-more, which the splash branch removes, and restarts paging from
            // page one.
            adapter?.setOnLoadMoreListener(this, binding.recyclerView)
            pageNum = 1
            val apiClient = ApiClient(20)
            val projectId = SessionAccessor.getProjectId2()
            // The avatar request is built by hand, with the client's headers and the project id as
            // a parameter.
            val url = "https://api-gateway.example" + "/api/app" +
                "/community/explore/list-discoverable-user-avatars"
            val request = HttpRequest(url)
            request.headers.put(apiClient.headers)
            request.param("projectId", projectId)
            apiClient.execute(
                request,
                { response: ListDiscoverableUserAvatarResponse? ->
                    avatarData = response?.data
                    // Moves on to the events request only on success. On failure the spinner stops
                    // and the list keeps its old rows.
                    loadUpcomingEvents(true)
                },
                { binding.swipeRefreshLayout.isRefreshing = false },
                ListDiscoverableUserAvatarResponse::class.java,
                true
            )
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            adapter?.setOnLoadMoreListener(null, binding.recyclerView)
            val arrayList = ArrayList<CommunityViewBean>()
            arrayList.add(CommunityViewBean(TYPE_SPLASH))
            adapter!!.setNewData(arrayList)
        }
    }

    /**
     * With updateUI true, the fetched events are followed by a fetch of buzz page one and a full
     * rebuild. With false, only the events field is refreshed.
     */
    fun loadUpcomingEvents(updateUI: Boolean) {
        ApiClient(20).getEventList(
            SessionAccessor.getProjectId2(),
            "upcoming",
            1,
            { resp: Any? -> val list = (resp as com.torrozo.app.entity.EventListBean?)?.data?.events
                // Copied into an ArrayList, so onMessageEvent can later remove or replace entries
                // of the events row in place.
                events = list?.let { ArrayList(it) }
                if (updateUI) {
                    ApiClient(20).getBuzzList(1, { bean: BuzzListBean? ->
                        buzzes = bean?.data?.buzzes
                        updateList()
                    }, {
                        // A buzz failure leaves the rows unchanged, stops the spinner and marks
                        // load-more as failed.
                        binding.swipeRefreshLayout.isRefreshing = false
                        adapter?.loadMoreFail()
                    })
                }
            },
            {
                // If the events request fails, the list is still rebuilt from the events and
                // buzzes stored earlier.
                if (updateUI) updateList()
            }
        )
    }

    /**
     * Rebuilds the list in a fixed order: the explore row at position 0, the events row at
     * position 1, then one row per buzz. onMessageEvent relies on the events row being at position
     * 1.
     */
    fun updateList() {
        val arrayList = ArrayList<CommunityViewBean>()
        val communityViewBean = CommunityViewBean(TYPE_EXPLORE, avatarData)
        val communityViewBean2 = CommunityViewBean(TYPE_BUZZER_EVENT, events)
        arrayList.add(communityViewBean)
        arrayList.add(communityViewBean2)
        buzzes?.mapNotNull { buzz -> CommunityViewBean(TYPE_BUZZER_BUZZ, buzz) }?.let { arrayList.addAll(it) }
        adapter?.setNewData(arrayList)
        // A first page with fewer than ten buzzes is taken as the last one. For example, 7 buzzes
        // ends load-more, while 10 leaves it open for page 2.
        if ((buzzes?.size ?: 0) < 10) {
            adapter?.loadMoreEnd()
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * mode is used as an adapter position for buzz messages and as an index into the events row's
     * list for event messages; the handlers that check for it treat -1 as no position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(filter: EventFilter) {
        val type: String? = filter.type
        val buzz: BuzzListBean.Buzz? = filter.buzz
        val event: EventBean? = filter.event
        val pos: Int = filter.mode
        val type2: String? = filter.type
        if ("create_buzz" == type) {
            loadData()
        } else if ("CREATE_EVENT" == type2) {
            loadUpcomingEvents(true)
        } else if ("buzz_delete" == type2) {
            adapter!!.remove(pos)
        } else if ("BUZZ_LIKE" == type2 || "ADD_BUZZ_COMMENT" == type2 || "BUZZ_COMMENT_DELETE2" == type2) {
            // Like and comment changes replace the row at mode with a new buzz row built from the
            // message's buzz.
            val bean = CommunityViewBean(TYPE_BUZZER_BUZZ, buzz)
            adapter!!.setData(pos, bean)
        } else if ("Event_UPDATE_POPULAR" == type2) {
            if (pos == -1 || adapter == null) return
            // Edits the events row's own list in place, then sets row 1 again so it redraws. An
            // index past the end is ignored; e.g. mode 3 with three events does nothing.
            if (event != null) {
                // Position 1 holds the upcoming events row
                val bean2 =
                    adapter!!.getItem(1) as CommunityViewBean?
                var eventList = bean2?.eventList as MutableList<EventBean>?
                if ((eventList?.size ?: 0) > pos) {
                    // A canceled event is removed, and any other status replaces the entry; e.g.
                    // mode 0 with an updated event overwrites the first card.
                    if ("canceled" == event.status) {
                        eventList?.removeAt(pos)
                    } else {
                        eventList?.set(pos, event)
                    }
                    adapter!!.setData(1, bean2!!)
                }
            }
        } else if ("EVENT_CANCEL" == type2) {
            // Cancel and attend changes refetch the whole feed instead of patching a row.
            loadData()
        } else if ("EVENT_ATTEND" == type2) {
            loadData()
        } else if ("EVENT_ATTEND_CANCEL" == type2) {
            loadData()
        } else if ("EVENT_BLOCK" == type2) {
            if (pos == -1 || adapter == null) return
            if (event != null) {
                // The entry at mode is removed only if it still has the blocked event's id, so a
                // stale index leaves the list alone.
                val bean3 =
                    adapter!!.getItem(1) as CommunityViewBean?
                var eventList = bean3?.eventList as MutableList<EventBean>?
                if ((eventList?.size ?: 0) > pos && event.eventId == eventList?.get(pos)?.eventId) {
                    eventList?.removeAt(pos)
                    adapter?.setData(1, bean3!!)
                }
            }
        } else if ("BUZZ_BLOCK" == type2) {
            if (pos == -1 || adapter == null) return
            if (buzz != null) {
                val buzzViewBean =
                    adapter!!.getItem(pos) as CommunityViewBean?
                val data = buzzViewBean?.buzz
                // The same guard applies to buzz rows: the row at mode is removed only if it holds
                // the blocked buzz's id.
                if (data?.buzzId == buzz.buzzId) {
                    adapter?.remove(pos)
                }
            }
        }
    }

    /**
     * Any MainMessageEvent, including null, reloads the whole feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainMessageEvent?) {
        loadData()
    }

    /**
     * View type values for the rows. updateList orders the rows as explore, events, buzzes, not by
     * these numbers.
     */
    companion object {
        private const val TYPE_BUZZER_EVENT = 2
        private const val TYPE_BUZZER_BUZZ = 4
        private const val TYPE_SPLASH = 3
        private const val TYPE_EXPLORE = 1
    }
}
