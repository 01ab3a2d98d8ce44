/*
 * Shows the detail screen for one event: it reads the event id, source list, list position and an
 * optional event object from the launching intent, fetches full details over the network, and
 * fills the status banner, the attend button, the attendee avatars and a two-tab comment/like
 * pager. Shared fields such as eventBean, counts, comments and likes are written by callbacks and
 * EventBus subscribers, then read by refreshStatus, setupAttendees, setupViewPager and
 * PagerAdapter. loadEventDetail does nothing until initViews has stored eventId. The activity
 * registers with EventBus in initViews and unregisters in onDestroy, so subscribers only fire
 * between those two calls.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityEventDetailBinding
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.EventCommentListBean
import com.torrozo.app.entity.EventDetailBean
import com.torrozo.app.entity.Initiator
import com.torrozo.app.fragment.event.CommentFragment
import com.torrozo.app.fragment.event.LikeFragment
import com.torrozo.app.utils.CalendarUtil
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SoftKeyBoardListener
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import app.event.BuzzCommentHolder
import app.event.EventFilter
import app.event.EventListChangedEvent
import events.EventNotice
import app.event.ItemList
import app.helpers.ImageSelectionCallback
import app.api.ApiClient as RequestHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 待进行的，只有host和STAFF可取消活动
 */
class EventDetailActivity : BaseVBActivity<ActivityEventDetailBinding>() {

    companion object {
        /**
         * Index used by updateParticipation to insert the current user at the front of the
         * participant list.
         */
        const val ZERO = 0
    }

    @JvmField var eventId: String? = null
    var eventBean: EventBean? = null
    /**
     * Row index of this event in the list that opened the screen; it is -1 when the intent has no
     * "position" extra, and it is echoed back in the EventFilter posts from setupAttendees.
     */
    var position = 0
    /**
     * Compared with "popular_events", "all_events" and "my_events" in setupAttendees to choose
     * which list update to post.
     */
    var source: String? = null
    var upcoming = false
    /**
     * Set in refreshStatus: true only when the current user is not the host and eventBean.isSignUp
     * reports no sign-up for that user id.
     */
    var canSignUp = false
    /**
     * Set only inside refreshStatus's status switch; a status outside the listed values leaves the
     * previous value in place.
     */
    var canCancel = false
    var isHost = false
    var isRejected = false
    var isPending = false
    var comments: ArrayList<EventCommentListBean.Comment>? = null
    var likes: ArrayList<com.torrozo.app.entity.EventLikeListBean.User>? = null
    /**
     * Reply target stored by the BuzzCommentHolder subscriber, together with replyToId.
     */
    var replyUser: EventCommentListBean.User? = null
    var replyToId: String? = null
    var replyHint: String? = null
    var pagerAdapter: PagerAdapter? = null
    var popupView: BasePopupView? = null
    /**
     * Tab label counts: index 0 feeds the comment tab and index 1 the like tab. PagerAdapter keeps
     * this same array as its titles, so later writes here also change the page titles and the
     * count stays 2.
     */
    val counts = arrayOf("0", "0")


    override fun initData() {
        loadEventDetail()
    }

    override fun createBinding(): ViewBinding {
        return ActivityEventDetailBinding.inflate(layoutInflater)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // A serialized EventBean in the intent overrides the "id" extra, because its eventId is
        // copied over it just below.
        eventId = intent.getStringExtra("id")
        source = intent.getStringExtra("from")
        eventBean = intent.getSerializableExtra("itemsBean") as EventBean?
        position = intent.getIntExtra("position", -1)
        if (eventBean != null) {
            eventId = eventBean!!.eventId
        }
        // Each of the five views gets a HostClickListener with its own integer code, which tells
        // the listener which view was tapped.
        binding.ivBack.setOnClickListener(HostClickListener(this, 1))
        binding.ivMore.setOnClickListener(HostClickListener(this, 2))
        binding.tvSend.setOnClickListener(HostClickListener(this, 3))
        binding.llComment.setOnClickListener(HostClickListener(this, 4))
        binding.llLike.setOnClickListener(HostClickListener(this, 5))
        SoftKeyBoardListener.setListener(this, KeyboardVisibilityListener(this))
    }

    /**
     * Returns true only when the touch is outside the send button and the view is an EditText
     * whose bounds do not contain the touch. The send button is tested with screen coordinates
     * (rawX/rawY), so a tap on Send while typing counts as inside. Any view that is not an
     * EditText also counts as inside, so the result is false.
     */
    override fun isTouchOutsideEditText(view: View, event: MotionEvent): Boolean {
        val rvRect = RectF()
        val rvView: View = binding.tvSend
        val rvLocation = IntArray(2)
        rvView.getLocationOnScreen(rvLocation)
        rvRect.set(
            rvLocation[0].toFloat(),
            rvLocation[1].toFloat(),
            (rvLocation[0] + rvView.getWidth()).toFloat(),
            (rvLocation[1] + rvView.getHeight()).toFloat()
        )
        //true:点击的区域在Edit中 or 点击的区域在发送按钮中
        val isInEditArea: Boolean = if (rvRect.contains(event.rawX, event.rawY)) {
            true
        } else {
            //true:点击的区域在Edit中, false:不在
            view !is EditText || isTouchPointInView(view, event.x, event.y)
        }
        return !isInEditArea
    }


    /**
     * 检测该view是否被点击
     */
    private fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        // The bounds test is strict, so a touch exactly on an edge counts as outside. A null view
        // throws at the !! below.
        val location = intArrayOf(0, 0)
        view!!.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return x > left && x < right && y > top && y < bottom
    }

    /**
     * Needs eventBean to be non-null. A negative result from checkCalendarAccount means no usable
     * calendar account, so a toast is shown and nothing is written.
     */
    fun addToCalendar() {
        if (CalendarUtil.checkCalendarAccount(this) < 0) {
            Toaster.show(R.string.Android_Community_Event_SystemCalErrorToast)
            return
         }
        val name = eventBean!!.title
        val address = eventBean!!.location
        val description = eventBean!!.description
        val startDateTime = SteyDateUtil.formatTimeToLong(
            eventBean!!.startTime)
            val endDateTime = SteyDateUtil.formatTimeToLong(eventBean!!.endTime)
        //判断系统日历中是否已经包含
        val id = CalendarUtil.searchCalendarEvent(this, name, startDateTime, endDateTime)
        if (id == -1) {
            if (CalendarUtil.addCalendarEvent(this, name, address, description, startDateTime, endDateTime)) {
                Toaster.show(R.string.Community_Event_AddToCalSuccessToast)
            }
        } else {
            Toaster.show(R.string.Community_Event_HaveAddedEventToast)
        }
    }

    /**
     * Tab 0 starts with the selected comment icon and isSelected set. Every other position gets
     * the plain heart icon. The label is counts[position], so position must be 0 or 1.
     */
    fun createTabView(position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.buzz_tab_costom_view, null)
        val img = view.findViewById<ImageView>(R.id.img)
        if (position == 0) {
            img.setImageResource(R.mipmap.icon_comment_select)
            view.isSelected = true
        } else {
            img.setImageResource(R.mipmap.icon_heart)
        }
        val tvName = view.findViewById<TextView>(R.id.text)
        tvName.text = counts[position]
        return view
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BuzzCommentHolder) {
        // The holder's content becomes the reply target id and its time field becomes the input
        // hint. The field is made focusable again before requestFocus, and then the soft keyboard
        // is shown for it.
        this.replyUser = event.user
        this.replyToId = event.content
        binding.etComment.isFocusable = true
        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.requestFocus()
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etComment, 0)
        binding.etComment.setHint(event.time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventNotice) {
        throw NullPointerException()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards the grant result to PermissionUtils so the request started by the ItemList
        // subscriber can finish.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        PermissionUtils.requestPermission(this, event.items, ImageSelectionCallback(this, 5))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventFilter) {
        // EVENT_CANCEL reloads the whole detail from the server. EVENT_COMMENT_DELETE only
        // rewrites the comment count from the remaining list size, for example 3 comments left
        // gives counts[0] = "3", and then redraws the currently selected tab.
        if ("EVENT_CANCEL" == event.type) {
            loadEventDetail()
        } else if ("EVENT_COMMENT_DELETE" == event.type) {
            val selectedList: List<*>? = event.selectedList
            if (selectedList != null) {
                counts[0] = selectedList.size.toString()
                val tab: TabLayout.Tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())!!
                updateTabState(tab, true)
            }
        }
    }

    /**
     * 刷新活动状态及参加按钮
     */
    fun refreshStatus() {
        // Needs eventBean.initiator to be non-null, because the host check below dereferences it.
        if (eventBean == null) {
            return
        }
        binding.tvAttend.visibility = View.VISIBLE
        // upcoming is reset first so that it stays true only when the status switch below reaches
        // "upcoming".
        upcoming = false
        val status: String? = eventBean!!.status
        isRejected = "rejected" == status
        if (isRejected) {
            binding.tvUnApproved.setText(getString(R.string.Community_EventDetail_EventUnapprovedTip))
            binding.tvUnApproved.setVisibility(View.VISIBLE)
        } else {
            binding.tvUnApproved.setVisibility(View.GONE)
        }
        isPending = "pending" == status
        isHost = SessionAccessor.getUserId() == eventBean!!.initiator!!.userId
        val isAdministrator: Boolean = SessionAccessor.isStaff()
        val buttonString: String? = eventBean!!.getButtonString(this)
        binding.tvAttend.setText(buttonString)
        // Only the Attend label gets the 6d background. Attend and Attending are the only labels
        // that leave the button enabled; every other label disables it.
        binding.tvAttend.setBackgroundResource(if (getString(R.string.Community_Event_AttendBtn) == buttonString)
            R.drawable.corner_200_6d else R.drawable.corner_200_d0)
        binding.tvAttend.setEnabled(getString(R.string.Community_Event_AttendBtn) == buttonString || getString(R.string.Community_Event_AttendingBtn) == buttonString)
        binding.tvAttend.setOnClickListener(com.google.android.material.snackbar.a_2(1, this, buttonString))
        canSignUp = (!isHost
                && !eventBean!!.isSignUp(SessionAccessor.getUserId()))


        //取消活动：已结束、进行中、已取消、rejected 不可取消；pending 和 upcoming 仅 host 或 STAFF 可取消
        when (status) {
            "ongoing", "canceled", "ended", "rejected" -> canCancel = false
            "pending" -> canCancel = isHost || isAdministrator
            "upcoming" -> {
                canCancel = isHost || isAdministrator
                upcoming = true
            }
        }
        if (isRejected) {
            binding.ivMore.visibility = View.GONE
        } else {
            binding.ivMore.visibility = View.VISIBLE
        }
    }

    /**
     * 设置tab页
     */
    fun setupViewPager() {
        // The first call builds the adapter and tabs. Later calls only call notifyDataSetChanged,
        // and because getItemPosition returns POSITION_NONE, both fragments are rebuilt from the
        // current comments, likes and eventBean.
        if (pagerAdapter == null) {
            pagerAdapter = PagerAdapter(supportFragmentManager, counts)
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.currentItem = 0
            // A limit of 2 keeps both pages alive when switching between them.
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.setSelectedTabIndicatorColor(Color.rgb(0x6D, 0x5D, 0xD2))
            binding.tabLayout.setSelectedTabIndicatorHeight(ScreenUtil.dip2px(this, 2f))
            // Custom views are set after setupWithViewPager, because that call creates the tabs
            // from the adapter.
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                tab?.setCustomView(createTabView(i))
            }

            //默认选中Tab0
            val tab: TabLayout.Tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())!!
            updateTabState(tab, true)
            // The listener is added after the initial updateTabState call, so the default
            // selection is drawn directly rather than through EventDetailTabListener.
            binding.tabLayout.addOnTabSelectedListener(EventDetailTabListener(this))
        } else {
            pagerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 加载活动详情
     */
    fun loadEventDetail() {
        // Skipped when eventId is null or empty. The progress indicator is shown before the
        // request, and the response is parsed as EventDetailBean and handed to EventDetailCallback
        // with code 0.
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        UiUtils.showProgress(this)
        val requestHelper = RequestHelper(20)
        val url = "https://gateway.example" + "/api/app" + "/community/event/get"
        val request = http.HttpRequest(url)
        // The helper's shared headers are copied onto the request before the eventId parameter is
        // added.
        request.headers.put(requestHelper.headers as HttpHeaders)
        request.param("eventId", eventId)
        requestHelper.execute(request, EventDetailCallback(this, 0), ActivityInsetsAndErrorListener(5), EventDetailBean::class.java, true)
    }

    /**
     * 更新参加数据
     */
    fun setupAttendees() {
        if (eventBean == null) {
            return
        }
        // A null or empty participant list hides the avatar row, but the list-update events below
        // are still posted.
        if (eventBean!!.participants == null || eventBean!!.participants!!.isEmpty()) {
            binding.rcvAttend.visibility = View.GONE
        } else {
            binding.rcvAttend.visibility = View.VISIBLE
            //参加人数
            val size: Int = eventBean!!.participants!!.size
            // A new adapter is bound on every call. It captures the full participant count in
            // size, so the overflow cell can show how many participants are hidden.
            val participantAdapter = object : BaseQuickAdapter<Initiator, BaseViewHolder>(R.layout.item_attend_photo_40, null) {
                override fun convert(helper: BaseViewHolder, initiator: Initiator) {
                    // With more than six participants, the last of the seven shown rows is the
                    // overflow cell. For example, 10 participants pass "+4" for tv_num, and that
                    // cell's avatar is not loaded.
                    if (size > 6 && helper.getLayoutPosition() == itemCount - 1) {
                        helper.h(R.id.tv_num, "+" + (size - 6))
                        helper.f(R.id.img, false)
                        helper.f(R.id.tv_num, true)
                        helper.a(R.id.tv_num)
                    } else {
                        helper.f(R.id.img, true)
                        helper.f(R.id.tv_num, false)
                        GlideUtil.displayCircleImage(mContext, initiator.avatarUrl, helper.c<View>(R.id.img) as ImageView)
                    }
                }
            }
            participantAdapter.bindToRecyclerView(binding.rcvAttend)
            participantAdapter.setOnItemClickListener(EventDetailCallback(this, 7))

            //参加者超过6个，只显示6个，第七个显示+剩余人数
            if (size > 6) {
                // subList(0, 7) holds six avatars plus the slot used for the overflow cell.
                participantAdapter.setNewData(eventBean!!.participants!!.subList(0, 7))
            } else {
                participantAdapter.setNewData(eventBean!!.participants)
            }
        }
        // The source decides which list screen gets an EventFilter carrying the updated bean and
        // its row position. An unknown or null source posts none of them.
        if ("popular_events" == source) {
            EventBus.getDefault().post(EventFilter("Event_UPDATE_POPULAR", eventBean, position))
        } else if ("all_events" == source) {
            EventBus.getDefault().post(EventFilter("Event_UPDATE_SEE_ALL", eventBean, position))
        } else if ("my_events" == source) {
            EventBus.getDefault().post(EventFilter("Event_UPDATE_MY", eventBean, position))
        }

        //数据有变更通知
        EventBus.getDefault().post(EventListChangedEvent())
    }

    /**
     * @param cancel 是否取消参加
     * 更新参加数据
     */
    fun updateParticipation(cancel: Boolean) {
        if(cancel) {//取消
            if (eventBean != null && eventBean!!.participants != null) {
                // The loop walks backwards so each removeAt does not shift indices it has not
                // visited yet. Every entry with the current user's id is removed, not just the
                // first.
                for (i in eventBean!!.participants!!.indices.reversed()) {//解决remove异常
                    if (eventBean!!.participants!![i].userId == SessionAccessor.getUserId()) {
                        eventBean!!.participants!!.removeAt(i)
                    }
                }
            }
        } else {//增加
            // A participant entry is built from the session, with the avatar value passed in both
            // avatar positions.
            val initiator = Initiator(
                SessionAccessor.getDisplayName(),
                SessionAccessor.getUserId().orEmpty(),
                SessionAccessor.getUserNumber().orEmpty(),
                SessionAccessor.getAvatar().orEmpty(),
                SessionAccessor.getAvatar().orEmpty(),
                "",
                "",
                "",
                "",
                false,
                false
            )
            if (eventBean != null) {
                if (eventBean!!.participants == null) {
                    eventBean!!.participants = ArrayList()
                }
                // The duplicate check depends on how Initiator defines equality. A new entry goes
                // to index ZERO, so the current user appears first among the avatars.
                if (!eventBean!!.participants!!.contains(initiator)) {
                    eventBean!!.participants!!.add(ZERO, initiator)
                }
            }
        }
        // The status and attendee views are rebuilt after either change. Both return early when
        // eventBean is null.
        refreshStatus()
        setupAttendees()
    }

    /**
     * 更新TabView的状态
     */
    fun updateTabState(tab: TabLayout.Tab?, select: Boolean) {
        // Selecting one tab also redraws the other tab as unselected. This recursion is only one
        // level deep, because the inner call passes false. Both tabs 0 and 1 must exist, or the !!
        // throws.
        if (select) {
            // A tab without a custom view gets one on demand, so this also works before
            // setupViewPager has installed the views.
            if (tab!!.customView == null) {
                tab.customView = createTabView(tab.position)
            }
            val tabName: TextView = tab.customView!!.findViewById<TextView>(R.id.text)
            val tabImg: ImageView = tab.customView!!.findViewById<ImageView>(R.id.img)
            if (tab.position == 0) {
                tabImg.setImageResource(R.mipmap.icon_comment_select)
                val recordTab: TabLayout.Tab = binding.tabLayout.getTabAt(1)!!
                updateTabState(recordTab, false)
                tabName.text = counts[0]
            } else {
                tabImg.setImageResource(R.mipmap.icon_heart_select_blue)
                val recordTab: TabLayout.Tab = binding.tabLayout.getTabAt(0)!!
                updateTabState(recordTab, false)
                tabName.text = counts[1]
            }
        } else {
            if (tab!!.customView == null) {
                tab.customView = createTabView(tab.position)
            }
            val tabName: TextView = tab.customView!!.findViewById<TextView>(R.id.text)
            val tabImg: ImageView = tab.customView!!.findViewById<ImageView>(R.id.img)
            if (tab.position == 0) {
                tabImg.setImageResource(R.mipmap.icon_comment_normal)
                tabName.text = counts[0]
            } else {
                tabImg.setImageResource(R.mipmap.icon_heart)
                tabName.text = counts[1]
            }
        }
    }

    /**
     * Declared inner so that getItem can read the activity's current comments, likes and eventBean
     * each time a page is created. Page 0 requires eventBean to be non-null.
     */
    inner class PagerAdapter(fm: FragmentManager, val titles: Array<String>) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                val fragment = CommentFragment()
                fragment.comments = comments
                fragment.targetId = eventBean!!.eventId
                fragment
            } else {
                val fragment = LikeFragment()
                fragment.likes = likes
                fragment
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes every notifyDataSetChanged recreate both pages instead of
            // reusing the old fragments.
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
