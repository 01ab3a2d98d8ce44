/*
 * Runs the app's home tab: a top banner carousel, a two-column card list and a chat socket that
 * feeds a local message store and system notifications. initView wires the views and registers for
 * EventBus events. onResume or a pull-to-refresh then call loadHomeData, which sends several
 * independent requests whose callbacks refill the banner and card data. refreshCardList rebuilds
 * the card list from the fields dailyUpdates, communitySpaces and otherPropList. Each handler
 * posts its delayed work to mainHandler or delayHandler, and onDestroy must undo the EventBus
 * registration, the socket, the pending mainHandler work and both countdowns.
 */
package com.torrozo.app.fragment

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.HomeActivity
import com.torrozo.app.ListStore
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.LanguageLoader as ContentLoaderThread
import com.torrozo.app.activity.MessageCenterActivity
import com.torrozo.app.activity.MultiCallbackListener
import com.torrozo.app.activity.SteySupportActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.chat.ChatRepository
import com.torrozo.app.chat.ChatUtil
import com.torrozo.app.chat.ChatViewModel
import com.torrozo.app.chat.ChatViewModelFactory
import com.torrozo.app.chat.GetServiceImAccountResponse
import com.torrozo.app.chat.MessageResponse
import com.torrozo.app.chat.WebSocketChatBus
import com.torrozo.app.chat.WebSocketChatEvent
import com.torrozo.app.chat.WebSocketReconnectEvent
import com.torrozo.app.databinding.FragmentHomeBinding
import com.torrozo.app.entity.HomeViewBean
import com.torrozo.app.entity.LaundryStatusEntity
import com.torrozo.app.entity.ListBannerResponse
import com.youth.banner.listener.OnBannerListener
import com.torrozo.app.entity.ListDailyUpdateResponse
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.entity.BkProjectListEntity
import com.torrozo.app.entity.PasscodeEntity
import com.torrozo.app.entity.PositionBean
import com.torrozo.app.fragment.adapter.HomeCardAdapter
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.StatusBarUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ChatKickedByOtherPopup
import com.torrozo.app.widget.HomeSpaceItemDecoration
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import app.api.ApiClient
import density.DensityUtil
import app.event.BannerRefreshEvent
import app.event.CheckOutSuccessEvent
import app.event.HomeRefreshEvent
import app.event.MainMessageEvent
import app.event.MessageCenterEvent
import app.event.MessageUnreadEvent
import app.event.NotificationReadEvent
import app.event.StartRerentSuccessEvent
import app.event.TextWithCount
import http.HttpRequest
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils

/**
 * 首页Fragment
 */
class HomeFragment : BaseVBFragment<FragmentHomeBinding>() {
    /**
     * Running index given to each daily-update card in refreshCardList; loadHomeData resets it to
     * 0 together with ListStore.items, so indices start at 0 only after a reload.
     */
    var itemPosition = 0
    /**
     * The red dot in updateUnreadBadge shows when this flag or hasChatNotice is true.
     */
    var hasUnreadMessages: Boolean = false
    /**
     * Set from MessageUnreadEvent; the red dot in updateUnreadBadge shows when this flag or
     * hasUnreadMessages is true.
     */
    var hasChatNotice: Boolean = false
    /**
     * Created in initView only when the fragment has a context; refreshCardList dereferences it
     * with !!, so it must exist before any card refresh.
     */
    var cardAdapter: HomeCardAdapter? = null
    /**
     * Kept so refreshCardList can remove the previous decoration before adding a new one;
     * RecyclerView adds the offsets of every registered decoration, so skipping the removal would
     * widen the gaps on each refresh.
     */
    var spaceDecoration: HomeSpaceItemDecoration? = null
    /**
     * Source lists for refreshCardList: daily updates always go first, then one card built from
     * either communitySpaces or otherPropList, depending on SessionState.isEligible().
     */
    var dailyUpdates: ArrayList<ListDailyUpdateResponse.DailyUpdate>? = null
    var otherPropList: List<BkProjectListEntity.Project>? = null
    var communitySpaces: ArrayList<ListSpaceResponse.Space>? = null
    /**
     * Also acts as the marker that initView has run; onResume loads data only when this is
     * non-null.
     */
    var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Its countDownTimer is cancelled in onDestroy so a running invoice countdown does not outlive
     * the fragment.
     */
    var bannerAdapter: TopBannerAdapter? = null
    /**
     * Starts at 0; the scroll listener sets the top background's translationY to this value minus
     * the clamped scroll offset.
     */
    var collapseOffset: Int = 0
    /**
     * Holds the "logged on another device" popup so a second disconnect event does not stack
     * another copy while one is showing.
     */
    var kickedPopup: BasePopupView? = null
    var lastTag: String? = null

    /**
     * Carries the delayed refreshes posted after rerent and checkout events; onDestroy clears
     * every pending message on it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val delayedTask = HomeRefreshRunnable(this, 2)

    /** 标记是否为首页始次加载 */
    var isFirstLoad = true
    /**
     * Fixed id, so each new chat notification replaces the previous one in the status bar instead
     * of adding another entry.
     */
    val notificationId = 1
    /**
     * Shared socket instance; onResume starts it and onDestroy closes it.
     */
    val chatBus: WebSocketChatBus = WebSocketChatBus.getInstance()
    /**
     * The viewModels delegate is lazy, so the factory runs on first access in initView; the
     * application object must be MainClass and its repository must be a ChatRepository, or the
     * casts throw.
     */
    val chatViewModel: ChatViewModel by viewModels {
        val repository = (activity?.application as MainClass).repositoryLazy.value
        ChatViewModelFactory(repository as ChatRepository)
    }
    val nationalityFileName = "nationality.json"
    /**
     * Runs the delayed work for NotificationReadEvent and for sync_server_conversation_finish,
     * separately from mainHandler.
     */
    val delayHandler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 10)

    override fun initData() {
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: EventBus registration and the chat observer come first, then the project
     * header, immersive status bar, banner, scroll effect, card list and click handlers.
     */
    override fun initView() {
        //注册EventBus
        EventBus.getDefault().register(this)
        //观察聊天消息数据变化
        chatViewModel.allMessages.observe(this, SequenceNumberObserver())
        refreshProjectInfo()
        //使布局全屏沉浸式
        StatusBarUtil.immersive(activity)
        //修改ToolBar的高度
        StatusBarUtil.setPaddingSmart(activity, binding.toolbar)
        StatusBarUtil.setMargin(activity, binding.header)
        //配置TopBanner
        bannerAdapter = TopBannerAdapter(context)
        // The banner adapter is typed on BannerBean, so the callback object is cast to that
        // listener type.
        bannerAdapter?.setOnBannerListener(HomeFragmentCallbacks(this, 4) as OnBannerListener<ListBannerResponse.BannerBean>)
        binding.bannerTools.apply {
            setAdapter(bannerAdapter)
            setIndicator(binding.bannerToolsIndicator, false)
            setIndicatorWidth(
                BannerUtils.dp2px(12f),
                BannerUtils.dp2px(30f)
            )
            setIndicatorSpace(BannerUtils.dp2px(4f))
            setIndicatorHeight(BannerUtils.dp2px(4f))
            setIndicatorGravity(1)
            setIndicatorNormalColorRes(R.color.color_cf)
            setIndicatorSelectedColorRes(R.color.text_6d)
            setIndicatorRadius(BannerUtils.dp2px(2f))
            // The pages loop automatically; invoice pages also run their own countdown timer, see
            // onBindView.
            isAutoLoop(true)
        }


        //监听滑动渐变
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            var lastScrollY = 0
            // 245 dp turned into pixels, so the real threshold depends on screen density.
            val collapseHeight = DensityUtil.dpToPx(245F)
            // The mask's top byte is zero, which clears the alpha channel so the scroll-based
            // alpha can be ORed into it later.
            val lightColor =
                ContextCompat.getColor(
                    activity!!,
                    R.color.white_home
                ) and 0x00f8fafe
            val darkColor = ContextCompat.getColor(activity!!, R.color.black) and 0x00ffffff

            override fun onScrollChange(v: NestedScrollView, p1: Int, newY: Int, p3: Int, p4: Int) {
                AppLogger.logger.d("onScrollChange:colorText =  $darkColor")
                // Uses the previous position: once the last event was already at or past
                // collapseHeight, further scrolling leaves the toolbar and background unchanged,
                // while the first event that crosses the threshold still clamps to full opacity.
                if (lastScrollY < collapseHeight) {

                    // Clamps newY to at most collapseHeight, so offset2 stays within
                    // 0..collapseHeight.
                    val offset = if (collapseHeight > newY) {
                        newY
                    } else {
                        collapseHeight
                    }
                    val offset2 = if (offset > collapseHeight) {
                        collapseHeight
                    } else {
                        offset
                    }
                    binding.toolbar.run {
                        //透明度随滑动距离变化
                        val newColor = ((offset2 * 255 / collapseHeight) shl 24) or lightColor
                        setBackgroundColor(newColor)
                    }
                    //iv_bg
                    binding.ivTopBg.apply {
                        // Moves the background up by one pixel for each pixel scrolled, until the
                        // offset stops at collapseHeight.
                        translationY = (collapseOffset - offset2).toFloat()
                    }
                }
                // Stored after the update, so the threshold check above always compares against
                // the position from the previous event.
                lastScrollY = newY
            }

        })

        binding.ctlProject.setOnClickListener(HomeClickListener(this, 0))
        context?.let {
            // With no context the adapter stays null, and refreshCardList would then throw on
            // cardAdapter!!.
            cardAdapter = HomeCardAdapter(it, binding.recyclerView)
        }
        binding.header.setColorSchemeResources(R.color.color_6d)
        // Each pull-to-refresh reloads all home data.
        binding.refreshLayout.setOnRefreshListener { loadHomeData() }
        // Two vertical columns; cards keep their own heights instead of being aligned in rows.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.apply {
            this.layoutManager = this@HomeFragment.layoutManager
            adapter = cardAdapter
        }
        // Child-view clicks inside the cards go to a shared callback object selected by its second
        // argument.
        cardAdapter?.onItemChildClickListener = HomeFragmentCallbacks(this, 5)

        //通知按钮
        binding.ctlNotification.setOnClickListener(HomeClickListener(this, 1))
    }

    /**
     * Shows the current project's name; a missing project leaves the text null.
     */
    fun refreshProjectInfo() {
        binding.tvProject.text = SessionAccessor.getCurrentProject()?.name
        //如果只有一个项目 则不显示右侧的箭头
        binding.ivArrow.visibility = if ((SessionAccessor.getAllProjects()?.size ?: 0) > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Starts five independent requests plus a loader thread; none waits for another, and each
     * result arrives through its own callback in whatever order the network returns them.
     */
    fun loadHomeData() {
        // Resets the card indices used by refreshCardList so the new list numbers its cards from
        // 0.
        itemPosition = 0
        ListStore.items.clear()
        // Started on every reload, before the network requests are sent.
        ContentLoaderThread(this, 6).start()
        //get service im account
        val imAccountClient = ApiClient(20)
        val imAccountRequest = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/info/service-center/get-service-im-account"
        )
        // Each request copies its client's headers before executing; the same pattern repeats for
        // every request in this file.
        imAccountRequest.headers.put(imAccountClient.headers as HttpHeaders)
        // The service account is looked up for the current project id.
        imAccountRequest.param("projectId", SessionAccessor.getProjectId2())
        imAccountClient.execute(
            imAccountRequest,
            MultiCallbackListener(24),
            MultiCallbackListener(25),
            GetServiceImAccountResponse::class.java,
            true
        )

        //get banner list
        val bannerClient = ApiClient(20)
        val bannerRequest = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/brand/banner/list-banner"
        )
        bannerRequest.headers.put(bannerClient.headers as HttpHeaders)
        // Banner results are delivered to the shared callback object; the response is parsed as
        // ListBannerResponse.
        bannerClient.execute(
            bannerRequest,
            HomeFragmentCallbacks(this, 2),
            androidx.constraintlayout.core.state.NoOpErrorCallback(22),
            ListBannerResponse::class.java,
            true
        )
        // The unread-notification count is refreshed with every home reload.
        this.loadUnreadCount()
        //get passcode
        val passcodeClient = ApiClient(20)
        val passcodeRequest = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/brand/banner/get-passcode"
        )
        passcodeRequest.headers.put(passcodeClient.headers as HttpHeaders)
        passcodeRequest.param("projectId", SessionAccessor.getProjectId2())
        // The passcode request has separate success and error callbacks, both built on this
        // fragment.
        passcodeClient.execute(
            passcodeRequest,
            HomeFragmentCallbacks(this, 0),
            HomeFragmentCallbacks(this, 1),
            PasscodeEntity::class.java,
            true
        )
        //get daily updates
        val dailyUpdateClient = ApiClient(20)
        val dailyUpdateRequest = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/brand/daily-updates/list-daily-update"
        )
        dailyUpdateRequest.headers.put(dailyUpdateClient.headers as HttpHeaders)
        dailyUpdateRequest.param("projectId", SessionAccessor.getProjectId2())
        // Daily updates fill dailyUpdates, which refreshCardList turns into the leading cards.
        dailyUpdateClient.execute(
            dailyUpdateRequest,
            HomeFragmentCallbacks(this, 12),
            HomeFragmentCallbacks(this, 13),
            ListDailyUpdateResponse::class.java,
            true
        )
    }

    /**
     * Asks for bookable projects between today and the next day near the stored city and
     * coordinates; a null current city sends a null city name.
     */
    fun loadAvailableSpaces() {
        val startYMD: String? = SteyDateUtil.getTodayYMD()
        val string: String? = SteyDateUtil.getNextDayYMD()
        val locationInfo = SessionState.currentCity
        ApiClient(20).listBookingProjects(
            1,
            2,
            0,
            startYMD,
            string,
            null as String?,
            locationInfo?.city,
            SessionState.longitude,
            SessionState.latitude,
            HomeFragmentCallbacks(this, 8),
            HomeFragmentCallbacks(this, 9)
        )

    }

    /**
     * Queries laundry usage for one space; spaceIndex and isOnlyLoadNum travel with both callbacks
     * so the result can be matched to its card.
     */
    fun loadLaundryStatus(spaceId: String?, spaceIndex: Int, isOnlyLoadNum: Boolean) {
        val client = ApiClient(20)
        val request = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/space/get-laundry-usage-status/" + spaceId
        )
        request.headers.put(client.headers as HttpHeaders)
        // LaundryStatusCallback is built twice with the same values in a different argument order,
        // once as the success handler and once as the error handler.
        client.execute(
            request,
            LaundryStatusCallback(this, spaceIndex, isOnlyLoadNum),
            LaundryStatusCallback(isOnlyLoadNum, this, spaceIndex),
            LaundryStatusEntity::class.java,
            true
        )
    }

    /**
     * Also called on BannerRefreshEvent, so the unread count can be refreshed without a full
     * reload.
     */
    fun loadUnreadCount() {
        ApiClient(20).getUnreadNotificationCount(
            HomeFragmentCallbacks(this, 3),
            androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        )
    }

    /**
     * The current project id is appended to the request path, and the response is parsed as
     * ListSpaceResponse.
     */
    fun loadHighlightSpaces() {
        val client = ApiClient(20)
        val request = HttpRequest(
            "https://gateway.app.example" + "/api/app" + "/brand/space/list-space-highlight/" +
                    SessionAccessor.getProjectId2()
        )
        request.headers.put(client.headers as HttpHeaders)
        client.execute(
            request,
            HomeFragmentCallbacks(this, 6),
            HomeFragmentCallbacks(this, 7),
            ListSpaceResponse::class.java,
            true
        )
    }

    /**
     * Rebuilds the whole card list: daily updates in server order, then at most one extra card,
     * and replaces the adapter's data in one step.
     */
    fun refreshCardList() {
        val list: MutableList<HomeViewBean> = ArrayList()
        dailyUpdates?.let { up ->
            if (up.isNotEmpty()) {
                // Alternates per card, so three typed updates record (0,true), (1,false), (2,true)
                // in ListStore.items.
                var loc = true
                for (update in up) {
                    // Updates with a null type are skipped entirely: no card, no ListStore entry,
                    // no index step and no toggle.
                    update._type?.let { type ->
                        list.add(HomeViewBean(type, update))
                        ListStore.items.add(PositionBean(itemPosition, loc))
                        itemPosition++
                        loc = !loc
                    }
                }
            }
        }
        // State is synced before the eligibility check so the choice below uses current values.
        SessionState.syncState()
        //如果有值 补充卡片数据
        if (SessionState.isEligible()) {
            // Eligible sessions get a single community-space card; otherwise a single
            // other-properties card. A null source list adds nothing.
            communitySpaces?.let { up ->
                with(HomeViewBean("community_space", HomeViewBean.CommunitySpaceBean(up))) {
                    list.add(this)
                }
            }
        } else {
            otherPropList?.let {
                with(HomeViewBean("other_prop", HomeViewBean.OtherPropBean(it))) {
                    list.add(this)
                }
            }
        }

        // Removes the previous decoration before a new one is added, so gaps don't grow with every
        // refresh.
        spaceDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
        }
        //设置单项间间距
        spaceDecoration = HomeSpaceItemDecoration(activity)
        spaceDecoration?.let {
            binding.recyclerView.addItemDecoration(it)
        }
        // Replaces all adapter data at once with the list built above.
        cardAdapter!!.setNewData(list)
        // Scrolls back to the first card after each rebuild.
        binding.recyclerView.smoothScrollToPosition(0)
        // Ends the pull-to-refresh animation once the list is set.
        binding.refreshLayout.finishRefresh()
    }


    /**
     * Shows the dot when either source has something unread, and hides it only when both flags are
     * false.
     */
    fun updateUnreadBadge() {
        if (hasUnreadMessages || hasChatNotice) {
            binding.viewUnread.visibility = View.VISIBLE
        } else {
            binding.viewUnread.visibility = View.GONE
        }
    }

    /**
     * Tears down what initView and onResume started: event subscription, chat socket, pending
     * mainHandler work and both countdowns.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The flag stays true until the next onResume sets it back to false.
        SessionState.isHomeDestroyed = true
        WebSocketChatBus.getInstance().sendClose(0)
        // A null token removes every pending callback and message on mainHandler, including the
        // 2000 ms and 500 ms posts from the checkout and rerent handlers.
        mainHandler.removeCallbacksAndMessages(null)
        bannerAdapter?.countDownTimer?.cancel()
        if (cardAdapter != null) {
            cardAdapter!!.countDownHelper?.destroy()
        }
        super.onDestroy()
    }

    /**
     * A position of -1 shows a progress dialog and posts a refresh after 2000 ms; any other
     * position posts a dispatcher carrying the event after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartRerentSuccessEvent) {
        if (event.position == -1) {
            UiUtils.showProgress(context)
            mainHandler.postDelayed(HomeRefreshRunnable(this, 0), 2000)
        } else {
            mainHandler.postDelayed(CallbackDispatcher(1, this, event), 500)
        }
    }

    /**
     * Stops the card countdown while the page is hidden; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (cardAdapter != null) {
            cardAdapter!!.countDownHelper?.stopCountDown()
        }
    }

    /**
     * Restarts the countdown, restarts the socket if needed and reloads data only when the home
     * tab is the selected tab.
     */
    override fun onResume() {
        if (cardAdapter != null) {
            cardAdapter!!.countDownHelper?.startCountDown()
        }
        SessionState.isHomeDestroyed = false
        AppLogger.logger.d(
            "onResume: " +
                    "${chatBus.isConnected} ${SessionState.isKickedByOtherDevice} isBackFromSpaceDetail = ${SessionState.isBackFromSpaceDetail}"
        )
        // A device kicked by another login does not reconnect automatically; the flag is set in
        // the disconnected branch of the chat handler.
        if (!chatBus.isConnected && !SessionState.isKickedByOtherDevice) {
            chatBus.start()
        }
        //首页是否为当前选中的页面
        val isCurrentFragment =
            if (activity != null) (activity as HomeActivity?)!!.currentTab == 0 else false
        // layoutManager being non-null shows that initView has run; the tab check needs the
        // activity to be a HomeActivity whose currentTab is 0.
        if (layoutManager != null && isCurrentFragment) {
            //是第一次进入
            if (isFirstLoad) {
                // The first visit goes through the refresh layout so the spinner shows; the
                // refresh listener set in initView then calls loadHomeData.
                binding.refreshLayout.autoRefresh()
                isFirstLoad = false
            } else {
                // Returning from space detail skips exactly one reload and clears the flag, so the
                // next resume reloads again.
                if (SessionState.isBackFromSpaceDetail) {
                    SessionState.isBackFromSpaceDetail = false
                } else {
                    loadHomeData()
                }
            }
        }
        // The super call comes last, after all the checks above.
        super.onResume()
    }

    /**
     * Only the "delete" action is handled; it removes the stored messages of that conversation.
     * Any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageCenterEvent) {
        val action = event.action
        if (action == "delete") {
            chatViewModel.deleteByConversationId(event.conversationId)
        }
    }

    /**
     * Updates the chat part of the unread state and redraws the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUnreadEvent) {
        hasChatNotice = event.messageUnread
        updateUnreadBadge()
    }

    /**
     * Refreshes only the unread count, not the rest of the home data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BannerRefreshEvent) {
        loadUnreadCount()
    }

    /**
     * The event's text is used as the space id and its count as the card index; the full status is
     * loaded, not just the number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextWithCount) {
        loadLaundryStatus(event.text, event.count, false)
    }

    /**
     * The follow-up work waits 2000 ms on delayHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotificationReadEvent) {
        delayHandler.postDelayed(HomeRefreshRunnable(this, 3), 2000)
    }

    /**
     * A project change: the header is redrawn and the cards' nested community adapter is dropped
     * before everything reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainMessageEvent?) {
        refreshProjectInfo()
        cardAdapter?.communitySpaceAdapter = null
        loadHomeData()
    }

    /**
     * Any HomeRefreshEvent triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRefreshEvent?) {
        loadHomeData()
    }

    /**
     * Restarts the socket on request, without the connected or kicked checks made in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebSocketReconnectEvent?) {
        chatBus.start()
    }

    /**
     * Same pattern as the rerent handler: -1 shows progress and refreshes after 2000 ms, other
     * positions dispatch the event after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckOutSuccessEvent) {
        AppLogger.logger.d("onMessageEvent: ${event.position}")
        if (event.position == -1) {
            UiUtils.showProgress(context)
            mainHandler.postDelayed(HomeRefreshRunnable(this, 1), 2000)
        } else {
            mainHandler.postDelayed(CallbackDispatcher(2, this, event), 500)
        }
    }

    /**
     * Handles one socket frame: it is parsed into MessageResponse and routed on its _type; a null
     * or unknown type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(chatEvent: WebSocketChatEvent) {
        val msg = chatEvent.msg
        val response =
            GsonUtil.create().b(MessageResponse::class.java, msg) as MessageResponse//解析对象

        // All branches below read fields of the parsed response.
        val type = response._type
        if (type != null) {
            when (type) {
                "send_message_ack" -> {
                    //服务器确认
                    val messageId = response.messageId
                    // Marks the local message as sent with the server's sequence number; an ack
                    // without a messageId is ignored.
                    if (messageId != null) {
                        chatViewModel.update(
                            "sent",
                            response.sequenceNumber,
                            messageId
                        )
                    }
                }
                "get_message_status_ack" -> {
                    //获取消息状态
                    val messageStatus = response.messageStatus
                    val messageId = response.messageId
                    // Both the status and the id must be present, or the update is skipped.
                    if (messageStatus != null && messageId != null) {
                        chatViewModel.updateMessageStatus(
                            messageStatus,
                            messageId
                        )
                    }

                }
                "set_conversation" -> {
                    //更新设置会话的内容

                    val conversationId = response.conversationId ?: ""

                    // Merges with the cached entry: fields missing from the new response keep
                    // their old values. If the cache has lastMessageAt T1 with payload P and the
                    // response brings only T2, the stored entry holds T2 and P. A null
                    // conversationId is keyed as "".
                    val map = SessionState.conversationMap
                    val oldMess = map[conversationId]
                    val lastMessageAt = oldMess?.lastMessageAt
                    val lastMessagePayload = oldMess?.lastMessagePayload
                    val responderAccountInfo = oldMess?.responderAccountInfo

                    // Only null fields are back-filled; values the server sends always replace the
                    // cached ones.
                    if (response.lastMessagePayload == null) {
                        response.lastMessagePayload = lastMessagePayload
                    }
                    if (response.responderAccountInfo == null) {
                        response.responderAccountInfo = responderAccountInfo
                    }
                    if (response.lastMessageAt == null) {
                        response.lastMessageAt = lastMessageAt
                    }
                    // The merged response replaces the cached object for this conversation.
                    map[conversationId] = response

                    // Recomputes unread state after the conversation map changes.
                    ChatUtil.notifyUnread()

                }
                "connected" -> {
                    //设置可发送消息标志位
                    SessionState.imConnected = true
                }
                "disconnected" -> {
                    //设置不允许发送消息标志位
                    SessionState.imConnected = false

                    // Being logged in on another device is handled separately: the kicked flag
                    // stops onResume from reconnecting, and a popup is shown instead of closing
                    // the socket.
                    if (response.reason == "logged_on_other_device") {

                        SessionState.isKickedByOtherDevice = true

                        val contextUtility = AppUtils.getTopActivity()
                        if (contextUtility != null) {
                            // Returns while a popup is still showing, so repeated disconnect
                            // frames show only one popup.
                            if (kickedPopup != null && kickedPopup!!.isShow) {
                                return
                            }
                            val popupInfo = PopupInfo()
                            popupInfo.a = false
                            popupInfo.b = false

                            val popupView = ChatKickedByOtherPopup(contextUtility)
                            popupView.popupInfo = popupInfo
                            // The popup is shown on whichever activity is on top, not necessarily
                            // the one hosting this fragment.
                            kickedPopup = popupView.show()
                        }
                        // Leaves the handler whether or not a top activity existed; the popup is
                        // skipped when there is none.
                        return
                    } else {
                        // Any other disconnect reason closes the socket with code 7.
                        chatBus.sendClose(7)
                    }
                }
                "heartbeat" -> {
                    //心跳
                    chatBus.sendMessage(
                        ChatUtil.generateHeartbeatACK(
                            "heartbeat_ack",
                            SessionAccessor.getUserId()
                        )
                    )

                }
                "receive_message" -> {
                    //如果收到消息
                    val message = ChatUtil.covertToMessage(response)
                    // The message is stored before the receipt is sent, so the receipt carries the
                    // converted message's id.
                    chatViewModel.insert(message)

                    //发送回执
                    chatBus.sendMessage(
                        ChatUtil.generateMessageSendACK(
                            "receive_message_ack",
                            message.messageId,
                            response.fromAccountId,
                            response.toAccountId
                        )
                    )
                    // The receipt above goes out even when the fragment is detached; only the
                    // notification needs a context.
                    val context = context ?: return
                    //发送通知
                    val notificationTitle = response.getNotificationTitle(context)
                    val payload = response.messagePayload
                    val notificationContent: String? = payload?.getNotificationContent(context)
                    // Notifies only when the app is in the background, the top activity is neither
                    // chat screen, and both title and content are non-empty.
                    if (AppUtils.getMainInstance().isBackground && !(AppUtils.getTopActivity() is MessageCenterActivity) && !(AppUtils.getTopActivity() is SteySupportActivity) &&
                        !TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationContent)
                    ) {
                        val intent = Intent(context, MessageCenterActivity::class.java)
                        val channelId = "stey_im_channel"

                        // Posts on the fixed channel id with high priority and the "msg" category.
                        val builder = NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher_prod)
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationContent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory("msg")
                        // FLAG_IMMUTABLE with request code 0; tapping opens MessageCenterActivity.
                        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        builder.setContentIntent(pendingIntent)
                        // Auto-cancel removes the notification once it is tapped.
                        builder.setAutoCancel(true)
                        // notificationId is a unique int for each notification that you must define

                        val notificationManager = NotificationManagerCompat.from(context)
                        //检查权限 未授权则不发送通知
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Without the POST_NOTIFICATIONS grant the message is still stored and
                            // acknowledged; only the notification is skipped.
                            return
                        }

                        // Reusing notificationId replaces any earlier chat notification.
                        notificationManager.notify(notificationId, builder.build())
                    }

                }
                "sync_server_conversation_finish" -> {
                    // Posts its follow-up work to delayHandler with a 1000 ms delay.
                    delayHandler.postDelayed(androidx.camera.core.processing.i_2(18), 1000L)
                }
            }
        }
    }

    /**
     * 顶部banner适配器
     */
    class TopBannerAdapter(val context: Context?) :
        BannerAdapter<ListBannerResponse.BannerBean, RecyclerView.ViewHolder>(null) {

        //explore
        private val exploreType = 1

        //book_now及其他未知类型
        private val bookNowType = 2

        //upcoming_stay
        private val upcomingStayType = 3

        //invoice_24_hours
        private val invoice24HoursType = 4

        //invoice_reminder
        private val invoiceReminderType = 5

        //invoice_overdue
        private val invoiceOverdueType = 6

        //join_community
        private val communityType = 7

        /**新客优惠*/
        private val newGuestType = 8
        /**
         * Type for rerent_recommendation banners; every _type string maps to one of these ints in
         * getItemViewType.
         */
        private val rerentType = 9

        /**账单倒计时*/
        var countDownTimer: BannerCountDownTimer? = null

        /**
         * Unknown or null _type values fall back to bookNowType, so every banner gets a holder.
         */
        override fun getItemViewType(position: Int): Int {
            val bean = getRealData(position)
            when (bean._type) {
                "explore" -> {
                    return exploreType
                }
                "join_community" -> {
                    return communityType
                }
                "upcoming_stay" -> {
                    return upcomingStayType
                }
                "book_now" -> {
                    return bookNowType
                }
                "invoice_24_hours" -> {
                    return invoice24HoursType
                }
                "invoice_reminder" -> {
                    return invoiceReminderType
                }
                "invoice_overdue" -> {
                    return invoiceOverdueType
                }
                "new_guest_discount" -> {
                    return newGuestType
                }
                "rerent_recommendation" -> {
                    return rerentType
                }
                else -> return bookNowType
            }
        }

        /**
         * Inflates a layout per view type; the three invoice types share one layout and
         * InvoiceViewHolder, and are told apart again in onBindView.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == rerentType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_rerent, parent, false)
                return RerentRecommendationHolder(holderView)
            }
            if (viewType == newGuestType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_new_offer, parent, false)
                return NewGuestDiscountHolder(holderView)
            }
            if (viewType == exploreType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_explore, parent, false)
                return ExploreViewHolder(holderView)
            }
            if (viewType == communityType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_community, parent, false)
                return CommunityViewHolder(holderView)
            }
            if (viewType == bookNowType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_book_now, parent, false)
                return BookNowViewHolder(holderView)
            }
            if (viewType == upcomingStayType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_upcoming_stay, parent, false)
                return UpcomingStayViewHolder(holderView)
            }
            if (viewType == invoiceReminderType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_invoice, parent, false)
                return InvoiceViewHolder(holderView)
            }
            if (viewType == invoice24HoursType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_invoice, parent, false)
                return InvoiceViewHolder(holderView)
            }
            if (viewType == invoiceOverdueType) {
                val holderView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_banner_invoice, parent, false)
                return InvoiceViewHolder(holderView)
            }


            // Reached only by bookNowType, since getItemViewType returns no other value; it
            // inflates the same layout as the book_now branch.
            val holderView = LayoutInflater.from(context)
                .inflate(R.layout.item_home_banner_book_now, parent, false)
            return BookNowViewHolder(holderView)
        }

        /**
         * Binds by holder class; invoice holders also look at data._type to choose icons,
         * background and countdown behaviour.
         */
        override fun onBindView(
            holder: RecyclerView.ViewHolder,
            data: ListBannerResponse.BannerBean,
            position: Int,
            size: Int
        ) {
            val viewHolder = holder

            // Each explore bind builds a new avatar adapter and attaches it to the holder's inner
            // list.
            if (viewHolder is ExploreViewHolder) {
                //explore
                val avatarAdapter = object :
                    BaseQuickAdapter<ListBannerResponse.User, BaseViewHolder>(
                        R.layout.item_home_banner_explore_avatar,
                        null
                    ) {
                    override fun convert(helper: BaseViewHolder, item: ListBannerResponse.User?) {
                        helper.addOnClickListener(R.id.iv_avatar)
                        val ivAvatarView = helper.getView<ImageView>(R.id.iv_avatar)
                        // The "more" placeholder shows a fixed icon; other users load their avatar
                        // as a circle image.
                        if (item!!.isMore) {
                            ivAvatarView.setImageResource(R.mipmap.icon_explore_avatar_more)
                        } else {
                            GlideUtil.displayCircleImage(
                                this.mContext,
                                item.avatarUrl,
                                ivAvatarView
                            )
                        }
                    }
                }

                val avatars: MutableList<ListBannerResponse.User?> = ArrayList()
                val recyclerViewBinding = viewHolder.recyclerView
                recyclerViewBinding.apply {
                    // Seven columns fit six avatars plus the "more" item in one row.
                    layoutManager = GridLayoutManager(context, 7)
                    avatarAdapter.bindToRecyclerView(recyclerViewBinding)
                    avatarAdapter.onItemChildClickListener =
                        androidx.camera.core.impl.d(this@TopBannerAdapter, 7)
                }

                //最多显示6个头像，超出时追加一个“更多”
                if ((data.users?.size ?: 0) > 6) {
                    // With more than six users only the first six are shown; nine users become six
                    // avatars plus one "more" entry.
                    avatars.addAll(data.users!!.subList(0, 6))
                    avatars.add(ListBannerResponse.User(null, null, true))
                } else {
                    // Six or fewer users are shown as they are; a null list adds nothing and
                    // leaves the grid empty.
                    avatars.addAll(data.users.orEmpty())
                }
                //填充列数据
                avatarAdapter.setNewData(avatars)

                //填充文字数据
                viewHolder.run {
                    // Explore and the other title cards set title and description text straight
                    // from the banner data.
                    titleView.text = data.title
                    desView.text = data.description
                }
            } else if (viewHolder is BookNowViewHolder) {
                viewHolder.run {
                    bestText.text = data.title
                }
            } else if (viewHolder is NewGuestDiscountHolder) {
                viewHolder.run {
                    titleView.text = data.title
                    desView.text = data.description
                }
            } else if (viewHolder is RerentRecommendationHolder) {
                viewHolder.run {
                    titleView.text = data.title
                    desView.text = data.description
                }
            } else if (viewHolder is CommunityViewHolder) {
                viewHolder.run {
                    titleView.text = data.title
                    // The community card shows actionText, not description, in its second line.
                    desView.text = data.actionText
                }
            } else if (viewHolder is UpcomingStayViewHolder) {
                viewHolder.run {
                    topView.text = data.title
                    // Moves each "@" onto a new line, so "A @ B" becomes "A \n@ B"; a null
                    // description leaves the text null.
                    dateView.text = data.description?.replace("@", "\n@")
                }
            } else if (viewHolder is InvoiceViewHolder) {
                // Invoice cards only: the three _type values pick matching icon, GIF and
                // background sets.
                when {
                    data._type == "invoice_overdue" -> {
                        // Overdue and reminder cards cancel whatever countdown is running, even
                        // one started for another banner page, because countDownTimer is shared by
                        // the whole adapter.
                        countDownTimer?.cancel()
                        viewHolder.run {
                            iconView.setImageResource(R.mipmap.icon_card_invoice3)
                            Glide.with(context!!).asGif().load(R.mipmap.icon_count_down3)
                                .into(timeIcon)
                            topLayout.setBackgroundResource(R.drawable.bg_200_invoice3)

                            tipView.text = data.description
                            invoiceTipView.text = data.title
                            timeLeftView.text = data.actionText
                        }
                    }
                    data._type == "invoice_reminder" -> {
                        countDownTimer?.cancel()
                        viewHolder.run {
                            iconView.setImageResource(R.mipmap.icon_card_invoice1)
                            Glide.with(context!!).asGif().load(R.mipmap.icon_count_down1)
                                .into(timeIcon)
                            topLayout.setBackgroundResource(R.drawable.bg_200_invoice1)

                            tipView.text = data.description
                            invoiceTipView.text = data.title
                            timeLeftView.text = data.actionText
                        }
                    }
                    data._type == "invoice_24_hours" -> {
                        viewHolder.run {
                            iconView.setImageResource(R.mipmap.icon_card_invoice2)
                            Glide.with(context!!).asGif().load(R.mipmap.icon_count_down2)
                                .into(timeIcon)
                            topLayout.setBackgroundResource(R.drawable.bg_200_invoice2)

                            tipView.text = data.description
                            invoiceTipView.text = data.title
                            timeLeftView.text = data.actionText
                            // Remaining time until the 24-hour mark, used as the countdown length.
                            val sodi24 = SteyDateUtil.getRemainTimeOf24()
                            // The timer gets this card's views so it can update them while it
                            // runs.
                            BannerCountDownTimer(
                                sodi24,
                                this@TopBannerAdapter,
                                timeLeftView, timeIcon, topLayout, tipView
                            ).apply {
                                // Cancels the previous timer before storing the new one, so at
                                // most one countdown runs per adapter; onDestroy cancels the last
                                // one.
                                countDownTimer?.cancel()
                                countDownTimer = this
                                this.start()
                            }
                        }
                    }
                }
            }

        }


        /**
         * bookNow
         */
        class BookNowViewHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            /**
             * Looked up once in init; the !! on itemView means a null view throws when the holder
             * is created.
             */
            val bestText: TextView

            init {
                bestText = itemView!!.findViewById(R.id.tv_best)
            }
        }

        /**
         * Holds the title and second line of the community card.
         */
        class CommunityViewHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            val titleView: TextView
            val desView: TextView

            init {
                titleView = itemView!!.findViewById(R.id.tv_title)
                desView = itemView.findViewById(R.id.tv_des)
            }
        }

        /**
         * The date line receives the description with "@" moved onto its own line.
         */
        class UpcomingStayViewHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            val topView: TextView
            val dateView: TextView

            init {
                topView = itemView!!.findViewById(R.id.tv_top)
                dateView = itemView.findViewById(R.id.tv_date)
            }
        }

        /**
         * One holder for all three invoice variants; the countdown writes into these views.
         */
        class InvoiceViewHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            val topLayout: ConstraintLayout = itemView!!.findViewById(R.id.ctl_top)
            val timeIcon: ImageView = itemView!!.findViewById(R.id.iv_time)
            val timeLeftView: TextView
            val iconView: ImageView
            val invoiceTipView: TextView
            val tipView: TextView

            init {
                iconView = itemView!!.findViewById(R.id.iv_icon)
                invoiceTipView = itemView.findViewById(R.id.tv_invoice_tip)
                tipView = itemView.findViewById(R.id.tv_tip)
                timeLeftView = itemView.findViewById(R.id.tv_time_left)
            }
        }

        /**
         * Avatar for explore
         */
        class ExploreViewHolder(itemView: View?) :
            RecyclerView.ViewHolder(itemView!!) {
            /**
             * The inner list is reused across binds, but a new avatar adapter is attached each
             * time the card is bound.
             */
            val recyclerView: RecyclerView
            val titleView: TextView
            val desView: TextView

            init {
                recyclerView = itemView!!.findViewById(R.id.recyclerView)
                titleView = itemView.findViewById(R.id.tv_title)
                desView = itemView.findViewById(R.id.tv_des)
            }
        }

        /**
         * 新客优惠
         */
        class NewGuestDiscountHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            /**
             * Title and description for the new-guest discount banner.
             */
            val titleView: TextView
            val desView: TextView

            init {
                titleView = itemView!!.findViewById(R.id.tv_title)
                desView = itemView.findViewById(R.id.tv_des)
            }
        }

        /**
         * Same two views as NewGuestDiscountHolder, inflated from the rerent banner layout.
         */
        class RerentRecommendationHolder(itemView: View?) :
            RecyclerView.ViewHolder((itemView)!!) {
            val titleView: TextView
            val desView: TextView

            init {
                titleView = itemView!!.findViewById(R.id.tv_title)
                desView = itemView.findViewById(R.id.tv_des)
            }
        }
    }
}
