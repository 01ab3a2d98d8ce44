/*
 * Builds the account screen: a header with avatar and profile text, a three-item top row whose
 * wallet item shows the balance as a badge, a paged banner of tool shortcuts, and a grid of
 * occurrence cards. initView must run before initData, because initView creates the lateinit
 * adapters that initData fills and also registers the fragment on the EventBus, which onDestroy
 * unregisters. initData seeds the menus and starts network requests. Most replies go to
 * MeFragmentListener instances told apart by an integer code; the balance reply goes to an inline
 * callback. Red-dot flags and the cached profile are read from SessionState, and EventBus events
 * either redraw them or fetch data again, some after a three-second delay on the main looper.
 */
package com.torrozo.app.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.constant.JsConstants
import com.torrozo.app.databinding.FragmentMeBinding
import com.torrozo.app.entity.MeOccurrencesResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.MeWalletBalanceResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.RedDotResponse
import com.torrozo.app.fragment.adapter.OccCardAdapter
import com.torrozo.app.utils.ActivityUtils
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.ListSplitUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.GridSpacingItemDecoration
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.CheckNeedAddLoginMethodEvent
import app.event.EmptyHolder
import app.event.EventFilter
import app.event.EventListChangedEvent
import app.event.ProfileReloadEvent
import http.HttpRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseVBFragment<FragmentMeBinding>() {
    /**
     * Gap in dp added below the status bar when initView positions the title bar.
     */
    private val topMarginDp = 10f
    /**
     * Bound to the main looper so the delayed MeReloadRunnable posts from the event handlers run
     * on the UI thread; each posted runnable keeps this fragment referenced until it runs.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    lateinit var occAdapter: OccCardAdapter
    private lateinit var mTopAdapter: MeTopAdapter
    private lateinit var mToolBannerAdapter: ToolBannerAdapter
    /**
     * Assigned in initData and read by updateRedDots, which changes the showRedPoint flags on
     * these objects in place.
     */
    private lateinit var mToolsDataList: List<MenuViewBean> // 原始列表

    /**
     * Relies on initView having run, since it writes into mTopAdapter and mToolBannerAdapter,
     * which are only created there; the requests it starts reply asynchronously and in no fixed
     * order.
     */
    override fun initData() {
        // 顶部tab
        mTopAdapter.setNewData(
            listOf(
                MenuViewBean(R.mipmap.icon_me_tool_booking, getString(R.string.Me_BookingLabel)),
                MenuViewBean(R.mipmap.icon_me_tool_rerent, getString(R.string.Label_Rerent)),
                MenuViewBean(R.mipmap.icon_me_tool_wallet, getString(R.string.Me_WalletLabel))
            )
        )

        // 初始化工具列表数据
        mToolsDataList = listOf(
            MenuViewBean(R.mipmap.icon_me_tool_my_account, getString(R.string.Me_MyAccountLabel)),
            MenuViewBean(R.mipmap.icon_me_tool_invoices, getString(R.string.Me_InvoicesLabel)),
            MenuViewBean(R.mipmap.icon_me_tool_contracts, getString(R.string.Me_ContractsLabel)),
            MenuViewBean(R.mipmap.icon_me_tool_steyindex, getString(R.string.Me_SteyIndexLabel)),
            MenuViewBean(R.mipmap.icon_me_tool_steyfit, getString(R.string.Me_SteyFitLabel))
        )
        // Red-dot flags are set on the tool items before they reach the banner, so the first bind
        // already shows them.
        updateRedDots()
        //把5个item分成两组，每组 4和1
        var spitList= ListSplitUtil.splitList(mToolsDataList, 4)
        // Each inner list becomes one banner page, which ToolBannerAdapter.onBindView lays out as
        // its own four-column grid.
        mToolBannerAdapter.setDatas(spitList)

        // 余额
        ApiClient(20).apply {
            val url = "https://gateway.example" + "/api/app" + "/me/get-wallet-balance"
            val request = HttpRequest(url).apply {
                headers.put(target as HttpHeaders?)
            }
            // The balance string becomes the badge text of the wallet item; the empty error
            // callback leaves the badge unchanged when the request fails.
            sendRequest(request, { resp: MeWalletBalanceResponse ->
                val desc = resp.data?.balance
                // A null or empty balance skips the update, so the wallet item keeps its label
                // with no badge.
                if (!TextUtils.isEmpty(desc)) {
                    // Index 2 is the wallet entry, by the order of the list set above;
                    // MeTopAdapter hides a digits-only zero, so "0" shows nothing while "120.50"
                    // is displayed.
                    mTopAdapter.data[2].redNum = desc
                    // Every top item is rebound because only the data object was changed in place.
                    mTopAdapter.notifyDataSetChanged()
                }
            }, { }, MeWalletBalanceResponse::class.java, true)
        }

        // 个人信息
        ApiClient(20).getMyProfile(MeFragmentListener(this@MeFragment, 0)) { }

        // Occurrences
        loadOccurrences()

        // Check 校验手机号
        ApiClient(20).listLoginOptions(
            MeFragmentListener(
                this@MeFragment,
                4
            )
        ) { }
    }

    /**
     * Also called on a full ProfileReloadEvent. Occurrences are requested for the project id held in
     * SessionAccessor.
     */
    fun loadOccurrences() {
        ApiClient(20).apply {
            // Read on each call, so a later ProfileReloadEvent uses the project id currently held
            // in SessionAccessor.
            val projectId = SessionAccessor.getProjectId2()
            // Code 1 separates this reply from the other listeners built in this class: profile
            // (0), top-tool click (2), occurrence child click (3) and login options (4).
            val listener =
                MeFragmentListener(
                    this@MeFragment,
                    1
                )
            val url = "https://gateway.example" + "/api/app" + "/me/get-occurrences"
            val request = HttpRequest(url).apply {
                headers.put(target as HttpHeaders?)
                // The project id is sent as a request parameter, not in the path.
                addParam("projectId", projectId)
            }
            // The reply is parsed as MeOccurrencesResponse and handed to the listener; failures go
            // to the empty lambda, so the cards stay as they were.
            sendRequest(request, listener, { }, MeOccurrencesResponse::class.java, true)
        }
    }

    override fun initView() {
        // Events keep arriving from here until the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        val iDp = ScreenUtil.dip2px(context, topMarginDp)
        // The title bar sits below the status bar plus 10 dp; for example, a 72 px status bar at
        // density 3 gives 72 + 30 = 102 px of top margin.
        val statusHeight = UiUtils.getStatusBarHeight(activity) + iDp
        ScreenUtil.setMargins(binding.ctlTitle, 0, statusHeight, 0, 0)

        // 20 dp in pixels, passed together with statusHeight to MeScrollListener.
        val iDp1 = ScreenUtil.dip2px(activity, 20F)

        // The profile, more, settings and phone-call views share one listener class and are told
        // apart by codes 0 to 3.
        binding.ctlProfile.setOnClickListener(MeMenuClickListener(this, 0))

        // 滑动变化
        binding.scrollView.setOnScrollChangeListener(
            MeScrollListener(
                this,
                iDp1,
                statusHeight
            )
        )

        // Top Tool
        updateProfile(SessionState.meProfile)
        // Three columns, so the three top items fill one row; bindToRecyclerView attaches the
        // adapter to rcvTools.
        mTopAdapter = MeTopAdapter(R.layout.item_me_tool, null).apply {
            binding.rcvTools.layoutManager = GridLayoutManager(binding.rcvTools.context, 3)
            bindToRecyclerView(binding.rcvTools)
            setOnItemClickListener(MeFragmentListener(this@MeFragment, 2))
        }
        // Tool Banner
        mToolBannerAdapter = ToolBannerAdapter(null).apply {
            // The banner adapter needs a context for click labels and navigation; it stays null if
            // the fragment has no context at this point.
            context = this@MeFragment.context
            val toolAdapter = this
            binding.bannerTools.apply {
                setAdapter(toolAdapter)
                // false keeps the indicator as a separate view in the layout instead of placing it
                // inside the banner.
                setIndicator(binding.bannerToolsIndicator, false)
                // Unselected pages show a 12 dp wide bar and the selected page a 30 dp bar, each 4
                // dp high with 4 dp gaps.
                setIndicatorWidth(BannerUtils.dp2px(12f), BannerUtils.dp2px(30f))
                setIndicatorSpace(BannerUtils.dp2px(4f))
                setIndicatorHeight(BannerUtils.dp2px(4f))
                setIndicatorGravity(1)
                setIndicatorNormalColorRes(R.color.color_cf)
                setIndicatorSelectedColorRes(R.color.text_6d)
                setIndicatorRadius(BannerUtils.dp2px(2f))
                // Pages change only when the user swipes.
                isAutoLoop(false)
            }
        }
        // Occ Banner
        occAdapter = OccCardAdapter(0, null).apply {
            // Each occurrence card uses one of two layouts, chosen by item type 1 or 2.
            addItemType(1, R.layout.item_me_card_esg)
            addItemType(2, R.layout.item_me_card_community)
            binding.rcvOcc.apply {
                // Two cards per row, with space_10 passed to the decoration as spacing.
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        resources.getDimensionPixelSize(R.dimen.space_10),
                        false
                    )
                )
            }
            this@apply.bindToRecyclerView(binding.rcvOcc)
            setOnItemChildClickListener(MeFragmentListener(this@MeFragment, 3))
        }
        binding.tvFrontPhoneNum.text = getString(R.string.Hint_Phone)
        binding.ivMore.setOnClickListener(MeMenuClickListener(this, 1))
        binding.flSetting.setOnClickListener(MeMenuClickListener(this, 2))
        binding.ctlPhoneCall.setOnClickListener(MeMenuClickListener(this, 3))
    }

    /**
     * Hand-written view binding: each child is looked up in turn, and the run block exits at the
     * first one missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_me, container, false)
        // 逐个查找必需的子 View，缺失时抛出带资源名的异常
        var id = R.id.banner_tools
        run {
            val bannerTools = ViewBindings.findChildViewById<Banner<*, *>>(view, id) ?: return@run
            id = R.id.banner_tools_indicator
            val bannerToolsIndicator =
                ViewBindings.findChildViewById<RectangleIndicator>(view, id) ?: return@run
            id = R.id.ctl_phone_call
            val ctlPhoneCall = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ctl_profile
            val ctlProfile = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ctl_title
            val ctlTitle = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.fl_setting
            val flSetting = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.iv_avatar
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_call
            // Some views, such as iv_call and tv_title, must exist but are not kept in the
            // binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_more
            val ivMore = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_notification
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_occ
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_phone
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.rcv_occ
            val rcvOcc = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rcv_tools
            val rcvTools = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.tv_display_name
            val tvDisplayName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_front_phone_num
            val tvFrontPhoneNum = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_info
            val tvInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_phone_tip
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_user_type
            val tvUserType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_missing_red
            val viewMissingRed = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Reached only when every lookup succeeded; the root view must be a ConstraintLayout
            // or the cast throws.
            return FragmentMeBinding(
                view as ConstraintLayout,
                bannerTools, bannerToolsIndicator, ctlPhoneCall, ctlProfile,
                ctlTitle, flSetting, ivAvatar, ivMore, rcvOcc,
                rcvTools, scrollView, tvDisplayName, tvFrontPhoneNum, tvInfo,
                tvUserType, viewMissingRed
            )
        }
        // Reached only through a failed lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun updateProfile(data: MeProfileResponse.Data?) {
        // Returns at once on null, so a missing profile leaves whatever was shown before.
        data ?: return
        // 头像
        GlideUtil.displayCircleImage(context, data.avatar, binding.ivAvatar)
        // 用户类型
        binding.tvUserType.text = if (!TextUtils.isEmpty(
                data.residentTagTitle
            )
        ) data.residentTagTitle else data.tag
        binding.tvDisplayName.text = data.getDisplayNameString(context)
        binding.tvInfo.text = data.getInfo(context)
        // The missing-info red dot follows SessionState.hideMissingRed on every profile refresh.
        binding.viewMissingRed.visibility = if (SessionState.hideMissingRed) View.GONE else View.VISIBLE
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileReloadEvent) {
        // "only_profile" redraws from the profile held in SessionState without a request; any
        // other target fetches both the profile and the occurrences again.
        if ("only_profile" == event.target) {
            updateProfile(SessionState.meProfile)
        } else {
            // 接收完整的刷新（profile, occ）
            ApiClient(20).getMyProfile(
                MeFragmentListener(
                    this@MeFragment,
                    0
                )
            ) { }
            loadOccurrences()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventFilter) {
        // Each event posts its own runnable after 3000 ms, so a burst of events leads to several
        // reloads.
        mainHandler.postDelayed(MeReloadRunnable(this, 1), 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventListChangedEvent) {
        // Same 3000 ms delay as the EventFilter handler, but passes code 0 to MeReloadRunnable.
        mainHandler.postDelayed(MeReloadRunnable(this, 0), 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: EmptyHolder) {
        // Flags are recomputed first, then every banner page is rebound so the inner grids redraw
        // their dots.
        updateRedDots()
        mToolBannerAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckNeedAddLoginMethodEvent) {
        // 这里只需要再去请求一次就行了
        ApiClient(20).listLoginOptions(
            MeFragmentListener(
                this@MeFragment,
                4
            )
        ) { }
    }

    /**
     * Banner of tool pages; the owner must set context before any click, as initView does.
     */
    class ToolBannerAdapter(newData: List<List<MenuViewBean>>?) :
        BannerAdapter<List<MenuViewBean>, ToolBannerAdapter.ToolViewHolder>(newData) {
        /**
         * Used only for click handling; when it is null, label lookups give null and the null
         * context is passed on to ActivityUtils.
         */
        var context: Context? = null

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
            // Each page inflates item_me_tool_list, which holds the inner RecyclerView.
            return ToolViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_me_tool_list,
                        parent,
                        false
                    )
            )
        }

        override fun onBindView(
            holder: ToolViewHolder,
            data: List<MenuViewBean>,
            position: Int,
            size: Int,
        ) {
            // A new inner adapter and layout manager are created on every bind, so a rebind after
            // notifyDataSetChanged redraws the page from the current flags.
            val mAdapter = object :
                BaseQuickAdapter<MenuViewBean, BaseViewHolder>(R.layout.item_me_tool, null) {
                override fun convert(helper: BaseViewHolder, item: MenuViewBean) {
                    helper.setText(R.id.tv_name, item.name)
                    helper.setImageResource(R.id.iv_icon, item.icon)
                    // The dot for each tool comes from showRedPoint, which updateRedDots sets.
                    val isShow: Boolean = item.showRedPoint
                    helper.f(R.id.view_point, isShow)
                }
            }

            holder.recyclerView.apply {
                layoutManager = GridLayoutManager(this.context, 4)
                mAdapter.bindToRecyclerView(holder.recyclerView)
                // Clicks are routed by the item's icon resource, not its position, so one handler
                // serves every page; an icon not listed below does nothing.
                mAdapter.setOnItemClickListener { adapter, view, pos ->
                    // 例如：跳转页面（可用 LiveEventBus 或直接在 MeFragment 里写回调）
                    val context = this@ToolBannerAdapter.context
                    // pos is an index into this page's inner adapter.
                    val item = mAdapter.data[pos]
                    when (item.icon) {
                        R.mipmap.icon_me_tool_my_account -> {
                            ActivityUtils.jumpToWebJpeg(
                                context,
                                context?.getString(R.string.Me_MyAccountLabel),
                                JsConstants.PATH_MY_ACCOUNT
                            )
                        }
                        R.mipmap.icon_me_tool_invoices -> {
                            // The flag is cleared before saving, so the stored state and the
                            // LiveEventBus broadcast, keyed by the RedDotResponse class name, both
                            // carry the cleared value.
                            SessionState.redDot?.clearRedDotResponse("invoice")
                            SessionState.save()
                            LiveEventBus.get(RedDotResponse::class.java.name, RedDotResponse::class.java)
                                .post(RedDotResponse(SessionState.redDot))
                            ActivityUtils.jumpToWebJpeg(
                                context,
                                context?.getString(R.string.Me_InvoicesLabel),
                                JsConstants.PATH_MY_INVOICE
                            )
                        }
                        R.mipmap.icon_me_tool_contracts -> {
                            // Same clear, save and broadcast as for invoices, but for the contract
                            // flag.
                            SessionState.redDot?.clearRedDotResponse("contract")
                            SessionState.save()
                            LiveEventBus.get(RedDotResponse::class.java.name, RedDotResponse::class.java)
                                .post(RedDotResponse(SessionState.redDot))
                            ActivityUtils.jumpToWebJpeg(
                                context,
                                context?.getString(R.string.Me_ContractsLabel),
                                JsConstants.PATH_MY_CONTRACT
                            )
                        }
                        R.mipmap.icon_me_tool_steyindex -> {
                            ActivityUtils.jumpToWebJpeg(
                                context,
                                context?.getString(R.string.Me_SteyIndexLabel),
                                JsConstants.PATH_T2_ESG
                            )
                        }
                        R.mipmap.icon_me_tool_steyfit -> {
                            ActivityUtils.jumpToWebJpeg(
                                context,
                                context?.getString(R.string.Me_SteyFitLabel),
                                JsConstants.PATH_T2_STEYFIT
                            )
                        }
                    }
                }
                // Data is set last, after the click listener, so the handler reads the items now
                // held by this adapter.
                mAdapter.setNewData(data)
            }
        }

        /**
         * Holds the inner grid of one banner page, looked up once when the holder is created.
         */
        class ToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val recyclerView: RecyclerView

            init {
                recyclerView = itemView.findViewById(R.id.recyclerView)
            }
        }

    }

    /**
     * Items are found by icon resource, so the order of mToolsDataList does not matter; nothing is
     * redrawn here, so callers notify the banner, as the EmptyHolder handler does.
     */
    fun updateRedDots() {
        // 更新红点数据
        val redDot = SessionState.redDot

        // 找到 Invoices 项
        val invoices = mToolsDataList.firstOrNull { it.icon == R.mipmap.icon_me_tool_invoices }
        invoices?.apply {
            // A null redDot or any null link in the chain gives false, which hides the dot.
            showRedPoint = redDot?.me?.modules?.invoice?.show == true
        }

        // 找到 Contracts 项
        val contracts = mToolsDataList.firstOrNull { it.icon == R.mipmap.icon_me_tool_contracts }
        contracts?.apply {
            showRedPoint = redDot?.me?.modules?.contract?.show == true
        }
    }
}
