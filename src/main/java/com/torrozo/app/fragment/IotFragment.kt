/*
 * Runs the smart-room screen for the current stay, covering room controls, a grid of devices, and
 * two paged banners for lights and curtains. createBinding looks up every view by hand, builds the
 * screen binding and also fills the separate light and curtain bindings that the rest of the class
 * uses. initView registers the fragment with EventBus and wires the click and transition
 * listeners. The fetch methods hand their results to callback objects; live status pushes arrive
 * as EventBus events. Each push is written into the shared lightZones, curtainZones and devices
 * lists, and then the banners and grid adapter are refreshed from those same objects. onDestroy
 * undoes the registration, closes the socket and drops pending handler work.
 */
package com.torrozo.app.fragment

import org.greenrobot.eventbus.EventBus
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.HomeActivity
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.adapter.IotAdapter
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentIotBinding
import com.torrozo.app.databinding.LayoutIotCurtainsMotionBinding
import com.torrozo.app.databinding.LayoutIotHeaderTopNewBinding
import com.torrozo.app.databinding.LayoutIotLightsMotionBinding
import com.torrozo.app.entity.GetDndScheduleResponse
import com.torrozo.app.entity.IotDeviceStatusResponse
import com.torrozo.app.entity.SwitchItemViewBean
import com.torrozo.app.entity.IotTemplateResponse.Curtain
import com.torrozo.app.entity.IotTemplateResponse.Device
import com.torrozo.app.entity.IotTemplateResponse.Light
import com.torrozo.app.entity.ThreeRoomCurtainData
import com.torrozo.app.entity.ThreeRoomLightData
import com.torrozo.app.entity.TypeBean
import com.torrozo.app.fragment.adapter.CurtainBannerAdapter
import com.torrozo.app.fragment.adapter.LightBannerAdapter
import com.torrozo.app.fragment.adapter.NoOrderBannerAdapter
import com.torrozo.app.utils.ListSplitUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CustomRerentIconView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import app.event.LabelHolder
import app.event.TextHolder
import app.event.WebSocketCloseState
import io.crossbar.autobahn.websocket.WebSocketConnection
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.socket.SocketConfig

/**
 * createBinding must run before initView, since the lateinit lightsBinding and curtainsBinding are
 * only assigned inside it.
 */
class IotFragment : BaseVBFragment<FragmentIotBinding>() {
    /**
     * Holds the raw string value of the background status pushed over the socket. Both banner
     * builders parse it with toFloat as the overlay layer's alpha, and use 1f while it is still
     * null.
     */
    var alpha: String? = null
    /**
     * Room list used only for its size: with more than one entry, updateHeaderView enables the
     * room picker. It must be assigned before updateHeaderView runs, or the lateinit access
     * throws.
     */
    lateinit var mRoomNumList: ArrayList<SwitchItemViewBean>
    lateinit var mAdapter: IotAdapter
    /**
     * Light zones whose Device objects are mutated in place by applyDeviceStatus. The light banner
     * adapter is built from pages that share these same Device objects.
     */
    var lightZones: ArrayList<Light>? = null
    /**
     * Curtain zones updated in place the same way as lightZones. These also carry the per-device
     * pause flags and delayed runnables.
     */
    var curtainZones: ArrayList<Curtain>? = null

    /**
     * Devices outside the light and curtain zones. Only their controls' values are updated by
     * pushes.
     */
    var devices: ArrayList<Device>? = null
    /**
     * Created once by updateLightBanner; while it is non-null, later calls only notify it instead
     * of rebuilding pages.
     */
    var lightBannerAdapter: LightBannerAdapter? = null
    /**
     * Exposed as a plain Java field; like the light adapter, it is built once and then only
     * notified.
     */
    @JvmField
    var curtainBannerAdapter: CurtainBannerAdapter? = null
    var noOrderBannerAdapter: NoOrderBannerAdapter? = null
    lateinit var lightsBinding: LayoutIotLightsMotionBinding
    lateinit var curtainsBinding: LayoutIotCurtainsMotionBinding
    /**
     * Reused list of do-not-disturb choices, cleared and refilled on each buildDndOptions call.
     */
    val typeBeans = ArrayList<TypeBean>()
    /**
     * Current do-not-disturb schedule. While null, buildDndOptions leaves typeBeans empty.
     */
    var dndSchedule: GetDndScheduleResponse.Data? = null
    /**
     * Spacing in dp added below the status bar for the room title; initView converts it to pixels.
     */
    val marginDp = 10
    /**
     * Status bar height plus marginDp in pixels, stored by initView.
     */
    var topMargin = 0
    var lastRoomId: String? = null
    /**
     * Shared socket holder whose target is cast to WebSocketConnection to check isConnected and
     * send a close.
     */
    val webSocket = SocketConfig.config
    /**
     * Status id that carries the overlay alpha rather than a device value; applyDeviceStatus stops
     * after storing it.
     */
    val backgroundStatusId: String = "background"
    /**
     * Prefix for the id of the synthetic whole-zone toggle prepended to each light zone, e.g. zone
     * id 12 gives zone-light-toggle-12.
     */
    val zoneLightTogglePrefix: String = "zone-light-toggle-"

    /**
     * Main-looper handler for delayed curtain and rerent-icon runnables. onDestroy clears every
     * message on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Finds each required view by id and throws NullPointerException with the resource name as
     * soon as one is missing, so a layout mismatch fails at inflation rather than later. Some
     * lookups only check that a view exists and keep nothing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIotBinding {
        val root = inflater.inflate(R.layout.fragment_iot, container, false)
        val bannerNoOrder = ViewBindings.findChildViewById<Banner<*, *>>(root, R.id.banner_no_order)
        if (bannerNoOrder == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.banner_no_order)))
        }
        val ctlNB = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.ctlNB)
        if (ctlNB == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ctlNB)))
        }
        val ctlNoOrderBottom = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.ctl_no_order_bottom)
        if (ctlNoOrderBottom == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ctl_no_order_bottom)))
        }
        // Cast is unchecked: the inflated root of fragment_iot must be a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.guideline)))
        }
        val ivNB = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_nb)
        if (ivNB == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_nb)))
        }
        val ivNotDisturb = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_not_disturb)
        if (ivNotDisturb == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_not_disturb)))
        }
        val ivRoomArrow = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_room_arrow_iot)
        if (ivRoomArrow == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_room_arrow_iot)))
        }

        // The header is an included layout, so its children are searched inside layoutTop rather
        // than the screen root.
        val layoutTop = ViewBindings.findChildViewById<View>(root, R.id.layout_top)
        if (layoutTop == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.layout_top)))
        }
        val headerRoot = layoutTop as ConstraintLayout

        if (ViewBindings.findChildViewById<ImageView>(layoutTop, R.id.iv_good_night) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.iv_good_night)))
        }
        if (ViewBindings.findChildViewById<ImageView>(layoutTop, R.id.iv_leaving) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.iv_leaving)))
        }
        if (ViewBindings.findChildViewById<ImageView>(layoutTop, R.id.iv_schedule) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.iv_schedule)))
        }
        val linearLeft = ViewBindings.findChildViewById<LinearLayout>(layoutTop, R.id.ll_good_night)
        if (linearLeft == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.ll_good_night)))
        }
        val linearCenter = ViewBindings.findChildViewById<LinearLayout>(layoutTop, R.id.ll_leaving)
        if (linearCenter == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.ll_leaving)))
        }
        val linearRight = ViewBindings.findChildViewById<LinearLayout>(layoutTop, R.id.ll_schedule)
        if (linearRight == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.ll_schedule)))
        }
        if (ViewBindings.findChildViewById<TextView>(layoutTop, R.id.tv_good_night) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.tv_good_night)))
        }
        if (ViewBindings.findChildViewById<TextView>(layoutTop, R.id.tv_leaving) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.tv_leaving)))
        }
        if (ViewBindings.findChildViewById<TextView>(layoutTop, R.id.tv_schedule) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(layoutTop.resources.getResourceName(R.id.tv_schedule)))
        }
        // The header root is passed twice, once as the binding root and once as the ctlHeaderTop
        // field used to show and hide the header.
        val binding = LayoutIotHeaderTopNewBinding(headerRoot,
            headerRoot,
            linearLeft,
            linearCenter,
            linearRight)


        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recyclerView)))
        }
        val renterView = ViewBindings.findChildViewById<CustomRerentIconView>(root, R.id.rerent_view)
        if (renterView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.rerent_view)))
        }
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
        if (scrollView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.scrollView)))
        }
        val tvBookNow = ViewBindings.findChildViewById<TextView>(root, R.id.tv_book_now)
        if (tvBookNow == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_book_now)))
        }
        val tvComeVisit = ViewBindings.findChildViewById<TextView>(root, R.id.tv_come_visit)
        if (tvComeVisit == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_come_visit)))
        }
        val tvNbTip = ViewBindings.findChildViewById<TextView>(root, R.id.tv_nb_tip)
        if (tvNbTip == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_nb_tip)))
        }
        if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_no_order_tip) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_no_order_tip)))
        }
        val tvRoomNum = ViewBindings.findChildViewById<TextView>(root, R.id.tv_room_num)
        if (tvRoomNum == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_room_num)))
        }
        val viewBg = ViewBindings.findChildViewById<View>(root, R.id.view_bg)
        if (viewBg == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.view_bg)))
        }
        val viewShadow = ViewBindings.findChildViewById<View>(root, R.id.view_shadow)
        if (viewShadow == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.view_shadow)))
        }
        // Binding returned to the base class; the light and curtain bindings built below are
        // stored in fields instead.
        val fragmentBinding = FragmentIotBinding(rootLayout,
            bannerNoOrder,
            ctlNB,
            ctlNoOrderBottom,
            ivNB,
            ivNotDisturb,
            ivRoomArrow,
            binding,
            recyclerView,
            renterView,
            scrollView,
            tvBookNow,
            tvComeVisit,
            tvNbTip,
            tvRoomNum,
            viewBg,
            viewShadow)

        // Light and curtain views are searched from the screen root, so their ids must be unique
        // across the whole layout.
        val banner = ViewBindings.findChildViewById<Banner<*, *>>(rootLayout, R.id.banner)
        if (banner == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.banner)))
        }
        val ctl_lights_all_off = ViewBindings.findChildViewById<ConstraintLayout>(rootLayout, R.id.ctl_lights_all_off)
        if (ctl_lights_all_off == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.ctl_lights_all_off)))
        }
        val ctl_lights_all_on = ViewBindings.findChildViewById<ConstraintLayout>(rootLayout, R.id.ctl_lights_all_on)
        if (ctl_lights_all_on == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.ctl_lights_all_on)))
        }
        if (ViewBindings.findChildViewById<FrameLayout>(rootLayout, R.id.fl_arrow) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.fl_arrow)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_all_off) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_all_off)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_all_on) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_all_on)))
        }
        if (ViewBindings.findChildViewById<ImageFilterView>(rootLayout, R.id.iv_img) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_img)))
        }
        val ivLayer = ViewBindings.findChildViewById<ImageFilterView>(rootLayout, R.id.iv_layer)
        if (ivLayer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_layer)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_light_arrow) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_light_arrow)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_lights) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_lights)))
        }
        val lights_motionLayout = ViewBindings.findChildViewById<MotionLayout>(rootLayout, R.id.lights_motionLayout)
        if (lights_motionLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.lights_motionLayout)))
        }
        if (ViewBindings.findChildViewById<TextView>(rootLayout, R.id.tv_lights) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.tv_lights)))
        }
        // Assigns the lateinit field here; initView and updateLightBanner read it afterwards.
        lightsBinding = LayoutIotLightsMotionBinding(lights_motionLayout,
            ivLayer,
            rootLayout,
            ctl_lights_all_off,
            ctl_lights_all_on,
            banner)

        val banner_curtain = ViewBindings.findChildViewById<Banner<*, *>>(rootLayout, R.id.banner_curtain)
        if (banner_curtain == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.banner_curtain)))
        }
        val ctl_curtains_all_off = ViewBindings.findChildViewById<ConstraintLayout>(rootLayout, R.id.ctl_curtains_all_off)
        if (ctl_curtains_all_off == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.ctl_curtains_all_off)))
        }
        val ctl_curtains_all_on = ViewBindings.findChildViewById<ConstraintLayout>(rootLayout, R.id.ctl_curtains_all_on)
        if (ctl_curtains_all_on == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.ctl_curtains_all_on)))
        }
        val curtains_motionLayout = ViewBindings.findChildViewById<MotionLayout>(rootLayout, R.id.curtains_motionLayout)
        if (curtains_motionLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.curtains_motionLayout)))
        }
        if (ViewBindings.findChildViewById<FrameLayout>(rootLayout, R.id.fl_arrow_curtain) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.fl_arrow_curtain)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_all_off_curtain) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_all_off_curtain)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_all_on_curtain) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_all_on_curtain)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_curtain_arrow) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_curtain_arrow)))
        }
        if (ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.iv_curtains) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_curtains)))
        }
        if (ViewBindings.findChildViewById<ImageFilterView>(rootLayout, R.id.iv_img_curtain) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_img_curtain)))
        }
        val ivLayerCurtain = ViewBindings.findChildViewById<ImageFilterView>(rootLayout, R.id.iv_layer_curtain)
        if (ivLayerCurtain == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.iv_layer_curtain)))
        }
        if (ViewBindings.findChildViewById<TextView>(rootLayout, R.id.tv_curtains) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootLayout.resources.getResourceName(R.id.tv_curtains)))
        }
        // Same pattern for curtains, assigning the lateinit curtainsBinding used by initView and
        // updateCurtainBanner.
        curtainsBinding = LayoutIotCurtainsMotionBinding(curtains_motionLayout,
            ivLayerCurtain,
            rootLayout,
            ctl_curtains_all_off,
            ctl_curtains_all_on,
            banner_curtain)
        return fragmentBinding
    }

    /**
     * Left empty; data is loaded through refreshData, fetchDeviceStatus and fetchDndSchedule
     * instead.
     */
    override fun initData() {}

    /**
     * Registration with EventBus here is paired with the unregister in onDestroy, so events arrive
     * only between those two calls.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        // Worked example: if dip2px turns 10 dp into 30 px and the status bar is 72 px, the room
        // title gets a 102 px top margin, and topMargin stores 102.
        val marginDp = ScreenUtil.dip2px(context, this.marginDp.toFloat())
        val statusMarginDp = UiUtils.getStatusBarHeight(activity) + marginDp
        topMargin = statusMarginDp
        ScreenUtil.setMargins(
            binding.tvRoomNum,
            resources.getDimensionPixelSize(R.dimen.dp20), statusMarginDp,
            0,
            0
        )

        // Two-column grid for the device tiles.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
        // context!! throws if the fragment is not attached when initView runs.
        val adapter = IotAdapter(context!!)
        adapter.bindToRecyclerView(binding.recyclerView)
        // A single child-click listener for every grid item, tagged with code 0 for the callback
        // class.
        adapter.setOnItemChildClickListener(IotFragmentCallbacks(this, 0))
        this.mAdapter = adapter

        // Each all-on and all-off button gets its own IotClickListener, told apart only by the
        // integer code 0 to 3.
        lightsBinding.ctlLightsAllOn.setOnClickListener(
            IotClickListener(
                this,
                0
            )
        )
        lightsBinding.ctlLightsAllOff.setOnClickListener(
            IotClickListener(
                this,
                1
            )
        )
        curtainsBinding.ctlCurtainsAllOn.setOnClickListener(
            IotClickListener(
                this,
                2
            )
        )
        curtainsBinding.ctlCurtainsAllOff.setOnClickListener(
            IotClickListener(
                this,
                3
            )
        )

        // Only onTransitionCompleted does work; the other three callbacks are required by the
        // interface and left empty.
        lightsBinding.lightsMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            // Logs the dropdown analytics event only when the light panel settles on the R.id.end
            // state, not on every transition.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.end) {
                    val release = PackageUtil.isRelease()
                    val projectCode = SessionAccessor.getProjectCode()
                    val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room")
                    bundle.putString("event", "click")
                    bundle.putString("element", "dropdown_button")
                    bundle.putString("project_code", projectCode)
                    // Firebase logging is skipped on a first install and in non-release builds,
                    // though the bundle is still built.
                    if (!SessionState.FIRST_INSTALL && release) {
                        val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                        com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        analytics.logEvent("rm_pg_lights_cd_dropdown_btn_clk", bundle)
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        // Mirrors the light listener, but logs the curtain dropdown event name.
        curtainsBinding.curtainsMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            // Fires the event only at R.id.end, under the same release and first-install gate as
            // lights.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.end) {
                    val release = PackageUtil.isRelease()
                    val projectCode = SessionAccessor.getProjectCode()
                    val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room")
                    bundle.putString("event", "click")
                    bundle.putString("element", "dropdown_button")
                    bundle.putString("project_code", projectCode)
                    if (!SessionState.FIRST_INSTALL && release) {
                        val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                        com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        analytics.logEvent("rm_pg_curtains_cd_dropdown_btn_clk", bundle)
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * Loads the do-not-disturb schedule for the current space and project. orderId and guestId go
     * only into the success callback and are not sent as request parameters.
     */
    fun fetchDndSchedule(orderId: String?, guestId: String?) {
        val client = ApiClient(20)
        val spaceId = SessionAccessor.getSpaceId()
        val projectId = SessionAccessor.getProjectId2()
        // Success callback built from orderId, guestId, the code 6 and this fragment.
        val callback = androidx.camera.core.processing.h_2(orderId, guestId, 6, this)
        val errorCallback = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        val url = "https://gateway.example".plus("/api/app").plus("/home/iot/dnd-schedule/get")
        val request = http.HttpRequest(url)
        // Copies the shared client headers onto this request; the cast assumes ApiClient.headers
        // is an OkGo HttpHeaders.
        request.headers.put(client.headers as HttpHeaders)
        request.param("spaceId", spaceId)
        request.param("projectId", projectId)
        // The response is parsed as GetDndScheduleResponse before reaching the callback.
        client.execute(request, callback, errorCallback, GetDndScheduleResponse::class.java, true)
    }

    /**
     * Reloads the reservation list; the result goes to IotFragmentCallbacks with code 8. It is
     * called from onResume and from TextHolder events.
     */
    fun refreshData() {
        val client = ApiClient(20)
        client.listReservations(IotFragmentCallbacks(this, 8), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
    }

    /**
     * Fetches current device states for the space, whose id is appended as the last path segment.
     * The result goes to IotFragmentCallbacks with code 7.
     */
    fun fetchDeviceStatus() {
        val client = ApiClient(20)
        val spaceId = SessionAccessor.getSpaceId()
        val callback = IotFragmentCallbacks(this, 7)
        val errorCallback = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        val url = "https://gateway.example".plus("/api/app").plus("/home/iot/get-device-status/").plus(spaceId)
        val request = http.HttpRequest(url)
        request.headers.put(client.headers as HttpHeaders)
        client.execute(request, callback, errorCallback, IotDeviceStatusResponse::class.java, true)
    }

    /**
     * Rebuilds the do-not-disturb menu from dndSchedule, marking as selected the option whose hour
     * range matches the schedule. Example: a 3-hour range selects only for_3_hours, 10 hours
     * selects only util_tomorrow_morning, and 2 hours selects none.
     */
    fun buildDndOptions() {
        val list = typeBeans
        // Cleared first so that a null schedule leaves an empty menu rather than stale options.
        list.clear()
        dndSchedule?.let { schedule ->
            val durationHours = SteyDateUtil.getRangeHourByDate(schedule.startAt, schedule.endAt)
            // A range of -1 hours also counts as the one-hour choice.
            list.add(TypeBean(
                getString(R.string.Room_For1HourLabel),
                durationHours == -1L || durationHours == 1L,
                "for_1_hour"
            ))
            list.add(TypeBean(
                getString(R.string.Room_For3HoursLabel),
                durationHours == 3L,
                "for_3_hours"
            ))
            list.add(TypeBean(
                getString(R.string.Room_UntilTomorrowLabel),
                durationHours > 3L,
                "util_tomorrow_morning"
            ))
            // The turn-off entry is offered only when DND is already configured, and it is never
            // shown as selected.
            if (schedule.isDndConfigured) {
                list.add(TypeBean(
                    getString(R.string.Room_TurnOffLabel),
                    false,
                    "turn_off"
                ))
            }
        }
    }

    /**
     * Builds the light banner pages the first time there is light data; after that it only tells
     * the existing adapter that the shared Device objects changed. Nothing happens while
     * lightZones is null or empty.
     */
    fun updateLightBanner() {
        if (!lightZones.isNullOrEmpty()) {
            val lightZonesList = lightZones
            // Non-numeric alpha text would make toFloat throw here.
            lightsBinding.ivLayer.alpha = alpha?.toFloat() ?: 1f
            val mLightBanner = lightsBinding.banner
            // Pages are built only once, so zones added after the first build are not paged in;
            // later changes must be in-place edits of existing objects.
            if (lightBannerAdapter == null) {
                val lightDataList = ArrayList<ThreeRoomLightData>()
                val lightZoneList = ArrayList<Light>()
                val lightDeviceList = ArrayList<Device>()

                if (lightZonesList != null) {
                    // Prepends a synthetic zone-power Device to each zone whose first light is not
                    // already one. The check keeps a second pass from adding a duplicate. The cast
                    // assumes zoneLights is a mutable list.
                    lightZonesList.forEach { zoneLights ->
                        // 检查第一个灯光是否是区域灯
                        val zoneLights2 = zoneLights.zoneLights
                        // Zones with a null or empty light list get no toggle.
                        if (zoneLights2 != null && zoneLights2.firstOrNull() != null && !zoneLights2.first().isZonePower) {
                            (zoneLights2 as MutableList<Device>).add(0, Device(true,
                                zoneLights.zone.id,
                                zoneLightTogglePrefix + zoneLights.zone.id,
                                true))
                        }
                    }

                    // Each zone's devices are requested from splitList in groups of 4, and each
                    // returned sub-list becomes its own Light entry that keeps the zone.
                    for (zoneLights in lightZonesList) {
                        val deviceData = zoneLights.zoneLights

                        ListSplitUtil.splitList(deviceData, 4)?.forEach { subList ->
                            val subZoneLights = ArrayList<Device>(subList)
                            val lZone = Light(zoneLights.zone, subZoneLights)
                            lightZoneList.add(lZone)
                        }
                    }
                    // The Light entries are then grouped 3 per page; these pages carry no dimming
                    // data.
                    ListSplitUtil.splitList(lightZoneList, 3)?.forEach { subList ->
                        val lightData = ThreeRoomLightData(subList, null)
                        lightDataList.add(lightData)
                    }

                    // Dimming lights are collected across all zones and appended after the zone
                    // pages, 2 per page, so toggle pages always come before dimming pages.
                    for (zoneLights in lightZonesList) {
                        val deviceData = zoneLights.zoneLights
                        deviceData?.forEach { device ->
                            if (device.isDimming()) {
                                lightDeviceList.add(device)
                            }
                        }
                    }

                    // 将 lightDeviceList 每两个元素分成一组并添加到 lightDataList
                    ListSplitUtil.splitList(lightDeviceList, 2)?.forEach { subList ->
                        val lightData = ThreeRoomLightData(null, subList)
                        lightDataList.add(lightData)
                    }

                    // Posted so that it runs from the banner's message queue after the current
                    // layout work, with the page list and the flag 1.
                    mLightBanner.post(BannerHeightUpdater(this, lightDataList, mLightBanner, 1))

                    // Records which page positions hold dimming data.
                    val loopPageIndices = ArrayList<Int>()
                    for ((index, item) in lightDataList.withIndex()) {
                        if (item.dimmingLights != null) {
                            loopPageIndices.add(index)
                        }
                    }

                    // The adapter receives the same page list that was posted for height
                    // measurement above.
                    lightBannerAdapter = LightBannerAdapter(context!!, lightDataList)
                    lightBannerAdapter?.let { mLightBanner.setAdapter(it) }

                    // Indicator styling: 7 dp white dots spaced 10 dp apart, 15 dp from the
                    // bottom, with color_6d for the selected page.
                    mLightBanner.setIndicator(CircleIndicator((context)))
                    val marginDp = ScreenUtil.dip2px(context, 15.0f)
                    mLightBanner.setIndicatorMargins(
                        IndicatorConfig.Margins(
                            0,
                            0,
                            0,
                            marginDp
                        )
                    )
                    mLightBanner.setIndicatorWidth(
                        BannerUtils.dp2px(7.0f),
                        BannerUtils.dp2px(7.0f)
                    )
                    mLightBanner.setIndicatorHeight(BannerUtils.dp2px(7.0f).toInt())
                    mLightBanner.setIndicatorSpace(BannerUtils.dp2px(10.0f).toInt())
                    mLightBanner.setIndicatorNormalColorRes(R.color.white)
                    mLightBanner.setIndicatorSelectedColorRes(R.color.color_6d)

                    // The light panel becomes visible only once it has pages.
                    lightsBinding.lightsMotionLayout.visibility = View.VISIBLE
                }
            } else {
                // Only refreshes views; the page structure built earlier stays as it was.
                lightBannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Curtain counterpart of updateLightBanner: pages are built once from curtainZones, and later
     * calls only notify. There is no synthetic toggle and no dimming page.
     */
    fun updateCurtainBanner() {
        if (!curtainZones.isNullOrEmpty()) {
            val curtainZonesList: ArrayList<Curtain>? = curtainZones
            // Shares the same alpha string as the light overlay.
            curtainsBinding.ivLayerCurtain.alpha = alpha?.toFloat() ?: 1f
            val mCurtainBanner = curtainsBinding.bannerCurtain
            if (curtainBannerAdapter == null) {
                val curtainDataList = ArrayList<ThreeRoomCurtainData>()
                // 处理 curtainData 并生成 Curtain 对象列表
                val curtainList = ArrayList<Curtain>()
                if (curtainZonesList != null) {
                    // Each zone's curtains are requested in groups of 2, each group becoming a
                    // Curtain entry for that zone; the entries are then grouped 3 per page.
                    for (curtainData in curtainZonesList) {
                        val rawCurtains = curtainData.zoneCurtains
                        ListSplitUtil.splitList(rawCurtains, 2)?.forEach { subList ->
                            val c = Curtain(curtainData.zone, ArrayList(subList))
                            curtainList.add(c)
                        }
                    }
                }

                // 将 curtainList 每三个元素分成一组并添加到 curtainDataList
                ListSplitUtil.splitList(curtainList, 3)?.forEach { subList ->
                    val curtainData = ThreeRoomCurtainData(subList)
                    curtainDataList.add(curtainData)
                }

                // Posted with flag 0, as opposed to 1 for lights, so the same updater class can
                // handle both banners.
                mCurtainBanner.post(BannerHeightUpdater(this, curtainDataList, mCurtainBanner, 0))

                // also stores the adapter in the field at the moment it is handed to the banner.
                mCurtainBanner.setAdapter(
                    CurtainBannerAdapter(context!!, curtainDataList).also {
                        curtainBannerAdapter = it
                    })
                mCurtainBanner.setIndicator(CircleIndicator((context)))
                mCurtainBanner.setIndicatorMargins(
                    IndicatorConfig.Margins(0,
                        0,
                        0,
                        ScreenUtil.dip2px(context, 15.0f)))
                mCurtainBanner.setIndicatorWidth(
                    BannerUtils.dp2px(7.0f),
                    BannerUtils.dp2px(7.0f)
                )
                mCurtainBanner.setIndicatorHeight(BannerUtils.dp2px(7.0f).toInt())
                mCurtainBanner.setIndicatorSpace(BannerUtils.dp2px(10.0f).toInt())
                mCurtainBanner.setIndicatorNormalColorRes(R.color.white)
                mCurtainBanner.setIndicatorSelectedColorRes(R.color.color_6d)
                // Panel shown only after its adapter is attached.
                curtainsBinding.curtainsMotionLayout.visibility = View.VISIBLE
            } else {
                // Refreshes the existing adapter only; no pages are rebuilt.
                curtainBannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Switches to the system-error view: logs a not_in_stay page view, shows the error icon and
     * tip, and hides the no-order banner, header and scroll content.
     */
    fun showErrorState() {
        val parameters = hashMapOf(
            "stay_status" to "not_in_stay"
        )
        AnalyticsTracker().logPageView("IotFragment", parameters)
        // Reuses the no-booking container, swapping its image and text to the error versions.
        binding.ctlNB.visibility = View.VISIBLE
        binding.ivNb.visibility = View.VISIBLE
        binding.tvNbTip.visibility = View.VISIBLE
        binding.ivNb.setImageResource(R.mipmap.icon_iot_system_error)
        binding.tvNbTip.text = getString(R.string.Room_ErrorTip)
        binding.bannerNoOrder.visibility = View.GONE
        binding.ctlNoOrderBottom.visibility = View.GONE
        binding.layoutTop.ctlHeaderTop.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        // true selects the white text and arrow colours used over the error background.
        updateHeaderView(true)
    }

    /**
     * Switches to the in-stay view, logging an in_stay page view and showing the header and scroll
     * content. Then it wires the three header buttons to listener codes 6, 7 and 8.
     */
    fun setUpHeaderView() {
        AppLogger.instance.debug("setUpHeaderView: ")
        val parameters = hashMapOf(
            "stay_status" to "in_stay"
        )
        AnalyticsTracker().logPageView("IotFragment", parameters)
        binding.layoutTop.ctlHeaderTop.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        binding.ctlNB.visibility = View.GONE
        // false selects the dark text and arrow colours.
        updateHeaderView(false)
        // 设置事件监听器
        binding.layoutTop.llGoodNight.setOnClickListener(
            IotClickListener(this, 6)
        )
        binding.layoutTop.llLeaving.setOnClickListener(
            IotClickListener(this, 7)
        )
        binding.layoutTop.llSchedule.setOnClickListener(
            IotClickListener(this, 8)
        )
    }

    /**
     * Refreshes the room header from SessionState.currentReservation each time it is called. It
     * rebuilds the DND options and sets the visibility of the DND icon, rerent view, room title
     * and room-picker arrow; isCaseError picks the colours.
     */
    fun updateHeaderView(isCaseError: Boolean) {
        buildDndOptions()

        // 检查租户状态
        val currentReservation = SessionState.currentReservation
        // A null reservation makes every check below false, hiding the DND icon, rerent view and
        // any non-placeholder room name.
        val typeC = currentReservation?.typeC
        val isReRenting = "rerenting" == currentReservation?.statusC
        // Only tenant and hotel_guest types count as guests, and rerenting guests still get no DND
        // icon.
        val isGuest = typeC == "tenant" || typeC == "hotel_guest"

        // The listener is attached even while the icon is hidden.
        binding.ivNotDisturb.let { imageView ->
            imageView.visibility = if (isGuest && !isReRenting) View.VISIBLE else View.GONE
            imageView.setOnClickListener(IotPopupClickListener(this, imageView))
        }

        // Having any current reservation is required before the primary-tenant check runs.
        val noOrderFlag = currentReservation != null
        val isTenant = noOrderFlag && currentReservation?.isPrimaryTenant() == true

        // Visible only for the primary tenant, but its click listener and delayed runnable are set
        // for everyone.
        binding.rerentView.let { textView ->
            textView.visibility = if (isTenant) View.VISIBLE else View.GONE
            textView.setOnClickListener(androidx.camera.camera2.interop.e(19, this, textView))
            // Runs one second later on the main handler; onDestroy removes it if it is still
            // pending.
            handler.postDelayed(androidx.camera.camera2.interop.RerentIconExpandRunnable(textView, 24), 1000L)
        }

        // The room picker is offered only when there is more than one room; with one room the
        // arrow is hidden and no click listener is set.
        val showPopWindowFlag = mRoomNumList.size > 1
        binding.tvRoomNum.let { textView ->
            val currentReservation = SessionState.currentReservation
            // A missing reservation or space name turns into "--", which then leaves the title
            // empty instead of showing dashes.
            val arg1 = currentReservation?.spaceName ?: "--"
            textView.text = if (arg1.equals("--")) null else arg1
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    if (isCaseError) R.color.white else R.color.color_333333
                )
            )
            // No listener is cleared when this is false, so one set on an earlier call stays
            // attached.
            if (showPopWindowFlag) {
                textView.setOnClickListener(com.google.android.material.snackbar.a_2(4, textView, this))
            }
        }

        // The arrow shares showPopWindowFlag with the title, and its icon colour follows
        // isCaseError.
        binding.ivRoomArrowIot.let { imageView ->
            imageView.visibility = if (showPopWindowFlag) View.VISIBLE else View.GONE
            imageView.setImageResource(
                if (isCaseError) R.mipmap.icon_arrow_down_white else R.mipmap.icon_arrow_down_black
            )
            if (showPopWindowFlag) {
                imageView.setOnClickListener(IotPopupClickListener(imageView, this))
            }
        }
    }

    /**
     * Writes one pushed status into the in-memory device lists, matched by id. It only mutates
     * objects; the caller has to refresh the banners and grid afterwards. A null status does
     * nothing.
     */
    fun applyDeviceStatus(status: IotDeviceStatusResponse.Status?) {
        if (status == null) return
        // The background status only stores the overlay alpha and updates no device.
        if (backgroundStatusId == status.id) {
            alpha = status.value
            return
        }

        // Light pass: a matching deviceId with a "true" or "false" value sets zoneValue. Any other
        // case writes the value into the first control with the same id.
        lightZones?.forEach { lightZone ->
            lightZone.zoneLights?.forEach { device ->
                if (device.deviceId == status.id) {
                    if (status.value == "true" || status.value == "false") {
                        device.zoneValue = status.value.toBoolean()
                        // Acts as continue for this device only, so its controls are skipped and
                        // the loop moves to the next light.
                        return@forEach
                    }
                }
                // A matching deviceId with a non-boolean value falls through to here, as does any
                // control id match.
                device.controls?.firstOrNull { it.id == status.id }?.value = status.value
            }
        }

        // 更新窗帘状态
        curtainZones?.forEach { curtainZone ->
            curtainZone.zoneCurtains?.forEach { device ->
                if (device.deviceId == status.id && (status.value == "true" || status.value == "false")) {
                    // Curtains use the same rule, written as an if/else rather than an early
                    // continue.
                    device.zoneValue = status.value.toBoolean()
                } else {
                    device.controls?.firstOrNull { it.id == status.id }?.value = status.value
                }

                // The flags are true only when the pushed id is this device's control with tag 10,
                // 20 or 30. Example: a push for a tag-30 control sets only isCurtainClose.
                val isCurtainOpen =
                    device.controls?.any { it.id == status.id && it.tag == 10 } ?: false
                val isCurtainPause =
                    device.controls?.any { it.id == status.id && it.tag == 20 } ?: false
                val isCurtainClose =
                    device.controls?.any { it.id == status.id && it.tag == 30 } ?: false
                // These read the control values after the write above, so they already reflect
                // this push.
                val openControlValue = device.getCurtainOpenControlValue()
                val closeControlValue = device.getCurtainCloseControlValue()
                val pauseControlValue = device.getCurtainPauseControlValue()
                // 更新设备控制值
                if (isCurtainOpen || isCurtainClose || isCurtainPause) {
                    // Flags change only when the push hits one of the three tagged controls; other
                    // pushes leave the previous state intact.
                    device.isCurtainOpen = isCurtainOpen
                    device.isCurtainClose = isCurtainClose
                    device.isCurtainPause = isCurtainPause
                    // 更新展开暂停控件的显示
                    device.isShowOpenPause = "true" == openControlValue && device.isCurtainOpen && device.isClickingOpen
                    // A pause button is shown only when the control reports "true", the push was
                    // for that direction, and the user's click is tracked by isClickingOpen or
                    // isClickingClose.
                    device.isShowClosePause = "true" == closeControlValue && device.isCurtainClose && device.isClickingClose

                    // 处理当前设备的控制操作
                    if (device.isShowOpenPause) {
                        // The two pause buttons are kept mutually exclusive, and a delayed stop is
                        // scheduled for whichever one is shown.
                        device.isShowClosePause = false
                        associateCurtainOpenCallBacK(device)
                    } else if (device.isShowClosePause) {
                        device.isShowOpenPause = false
                        associateCurtainCloseCallBacK(device)
                    }
                }
            }
        }

        // Other devices only take control value updates.
        devices?.forEach { device ->
            device.controls?.firstOrNull { it.id == status.id }?.value = status.value
        }

    }

    /**
     * Schedules an open-direction DeviceUpdateRunnable (code 0) 10 seconds out and keeps it on the
     * device. A second call replaces the stored reference but does not cancel the earlier post.
     */
    private fun associateCurtainOpenCallBacK(device: Device) {
        device.runnableOpenStopCurtain = DeviceUpdateRunnable(device, this, 0)
        handler.postDelayed(
            device.runnableOpenStopCurtain!!,
            10000L
        ) // 10秒后执行
    }

    /**
     * Close-direction counterpart with code 1 and the same 10-second delay.
     */
    private fun associateCurtainCloseCallBacK(device: Device) {
        device.runnableCloseStopCurtain = DeviceUpdateRunnable(device, this, 1)
        handler.postDelayed(
            device.runnableCloseStopCurtain!!,
            10000L
        ) // 10秒后执行
    }

    /**
     * The target is cast to WebSocketConnection and closed only if it is connected, so a close is
     * never sent on a dead socket.
     */
    override fun onDestroy() {
        // 关闭socket连接
        if ((webSocket.target as WebSocketConnection).isConnected) {
            (webSocket.target as WebSocketConnection).sendClose()
        }
        // Matches the register call in initView; after this no EventBus events reach the fragment.
        EventBus.getDefault().unregister(this)
        // A null token removes every pending runnable on this handler, including curtain stops and
        // the rerent runnable, so none run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so view and adapter updates here are allowed. A null event or
     * null status skips the error check and reaches the else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(status: WebSocketCloseState?) {
        val error: String? = status?.status?.error
        // Any non-empty error switches to the error view and applies no device update.
        if (!TextUtils.isEmpty(error)) {
            showErrorState()
            return
        }
        // Only CLOSE_WEBSOCKET closes the socket; any other action, including null, is treated as
        // a status update.
        when(status?.action){
            "CLOSE_WEBSOCKET" -> {
                // 关闭socket连接
                if ((webSocket.target as WebSocketConnection).isConnected) {
                    (webSocket.target as WebSocketConnection).sendClose()
                }
            }
            else -> {
                val status1: IotDeviceStatusResponse.Status? = status?.status
                // The update must come first, because the banner and grid refreshes below only
                // re-render the mutated objects.
                applyDeviceStatus(status1)
                // On the first push that carries data, these calls build the banners; later pushes
                // only notify them.
                updateLightBanner()
                updateCurtainBanner()
                mAdapter.notifyDataSetChanged()
                // Passes the status id on to other EventBus subscribers after the fragment's own
                // views are refreshed.
                val labelHolder = LabelHolder()
                labelHolder.text = status?.status?.id
                EventBus.getDefault().post(labelHolder)
            }
        }

    }

    /**
     * Reloads reservations on resume only when the host is HomeActivity showing tab index 2; other
     * hosts and tabs skip it.
     */
    override fun onResume() {
        super.onResume()
        if (activity is HomeActivity) {
            val activity = activity as HomeActivity
            if (activity.currentTab == 2) {
                refreshData()
            }
        }
    }

    /**
     * Both accepted texts trigger the same refreshData call, and any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(tag: TextHolder) {
        when {
            "REFRESH_IOT_HOME" == tag.text -> refreshData()
            "Switch_IOT_ROME" == tag.text -> refreshData()
        }
    }
}
