/*
 * Hosts the main tabbed screen: five lazily added fragments are swapped under a bottom navigation
 * bar, and startup work runs before any tab appears. initViews first checks the network, then
 * starts several profile and survey fetches, schedules a delayed user-agreement load and shows the
 * home fragment. After that it walks through the location and notification permission prompts.
 * Survey, popup and agreement data land in fields that showUserAgreement, checkSurvey and
 * showPopup read later, so those dialogs depend on which responses have arrived. EventBus
 * subscribers, registered in onCreate and unregistered in onDestroy, switch tabs, toggle badges
 * and trigger refetches.
 */
package com.torrozo.app

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Point
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.activity.SplashActivity
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.ActivityHomeBinding
import com.torrozo.app.entity.OngoingSurveyResponse
import com.torrozo.app.entity.PopupEntity
import com.torrozo.app.entity.ProfileIsCompleteResponse
import com.torrozo.app.entity.RedDotResponse
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.fragment.CommunityFragment
import com.torrozo.app.fragment.HomeFragment
import com.torrozo.app.fragment.IotFragment
import com.torrozo.app.fragment.MeFragment
import com.torrozo.app.fragment.SteyCenterFragment
import com.torrozo.app.utils.AppUpdateBus
import com.torrozo.app.utils.NetworkUtil
import com.torrozo.app.utils.OpenLockHelper
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.PushBus
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ContractSignPop
import com.torrozo.app.widget.InvoiceCountDownPop
import com.torrozo.app.widget.InvoiceOverduePop
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.PrivacyUpdatePop
import com.torrozo.app.widget.PublicPop
import com.torrozo.app.widget.SurveyStartPop
import app.analytics.AnalyticsTracker
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.BackPressedEvent
import app.event.EmptyHolder
import app.event.SurveyCompletedEvent
import app.event.HomeRefreshEvent
import app.event.ItemList
import app.event.MainMessageEvent
import app.event.MessageUnreadEvent
import app.event.ProfileRefreshEvent
import app.event.PublishSuccessEvent
import event.ReturnHomeEvent
import app.event.ShowDNDPopEvent
import app.event.ToCommunityEvent
import logging.AppLogger
import http.HttpRequest
import observer.AppObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Owns the tab fragments, the current popup dialogs and the location registration, and acts as the
 * EventBus subscriber for home-level events.
 */
class HomeActivity : BaseVBActivity<ActivityHomeBinding>() {
    /**
     * Each tab fragment is created once in initViews and reused; switchFragment adds it on first
     * use and only hides or shows it afterwards.
     */
    lateinit var homeFragment: HomeFragment
    lateinit var steyCenterFragment: SteyCenterFragment
    lateinit var meFragment: MeFragment
    lateinit var communityFragment: CommunityFragment
    lateinit var iotFragment: IotFragment

    companion object {
        /**
         * Tab index of the home tab. The navigation listener sets currentTab to 0–4 in the order
         * home, service center, iot, community, me.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Static so Java callers and the ProfileRefreshEvent handler can reuse it. It sends the
         * user id to the profile-complete endpoint and copies the returned flag into
         * SessionState.isProfileComplete; the failure callback is empty, so on error the previous
         * flag stays.
         */
        @JvmStatic
        fun checkProfileComplete() {
            val apiClient = ApiClient(20)
            val userId = SessionAccessor.getUserId()
            val url = "https://gateway.example" + "/api/app" + "/community/explore/get-is-profile-complete"
            val request = HttpRequest(url)
            request.headers.put(apiClient.headers as HttpHeaders)
            request.param("userId", userId)
            // The final true argument and the response class are handed straight to
            // ApiClient.execute; the success lambda runs only with a parsed
            // ProfileIsCompleteResponse.
            apiClient.execute(
                request,
                { response: ProfileIsCompleteResponse -> SessionState.isProfileComplete = response.data.isComplete },
                { },
                ProfileIsCompleteResponse::class.java,
                true
            )
        }
    }

    /**
     * The fragment currently visible in the frame; switchFragment hides it before showing the next
     * one.
     */
    var currentFragment: Fragment? = null
    /**
     * Updated only by the navigation listener, so event handlers such as ReturnHomeEvent can read
     * which tab is selected.
     */
    var currentTab = 0

    /**
     * Holds the last dialog opened by showPopup, so a later showPopup or a PublishSuccessEvent can
     * dismiss it.
     */
    var mCurDialog: BasePopupView? = null
    /**
     * Kept so checkSurvey does not stack a second survey-start dialog while one is still showing.
     */
    var mCurSurveyStartDialog: BasePopupView? = null
    /**
     * Set by the MainMessageEvent refetch; when null, checkSurvey does nothing.
     */
    var ongoingSurveyBean: OngoingSurveyResponse.OnGoingSurvey? = null
    /**
     * Filled by the HomeRefreshEvent handler and read by the next showPopup call; receiving it
     * does not show anything by itself.
     */
    var popupEntity: PopupEntity.Data.Popup? = null
    /**
     * Agreement data stored by loadUserAgreement; showUserAgreement opens the privacy dialog only
     * when its userAgreements list is non-empty.
     */
    var bean: UserAgreementEntity.Data? = null

    /**
     * Kept after requestLocation so onDestroy can remove the shared listener it registered.
     */
    var locationManager: LocationManager? = null
    var locationProvider: String? = null

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, overwritten on each new press.
     */
    val mDownPoint: Point = Point()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and is undone in onDestroy; the @Subscribe handlers below
        // receive nothing before this line runs.
        EventBus.getDefault().register(this)

        // The listener hands the insets back unchanged, replacing the root view's own inset
        // handling with a pass-through.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
    }

    /**
     * Records where each gesture starts before normal dispatch. rawX and rawY are relative to the
     * screen, not to any view, and the touch is never consumed here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mDownPoint.x = ev.rawX.toInt()
            mDownPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        checkProfileComplete()
    }

    override fun createBinding(): ViewBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Launches the launcher home screen instead of calling super, so Back sends the app to the
     * background and does not finish this activity.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        // CLEAR_TOP together with the HOME category brings the existing home task forward rather
        // than stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    /**
     * Teardown mirrors setup: location updates from requestLocation, the EventBus registration
     * from onCreate and pending handler posts.
     */
    override fun onDestroy() {
        if (locationManager != null) {
            locationManager!!.removeUpdates(AppObserver.getInstance().locationListener)
        }
        EventBus.getDefault().unregister(this)
        // Clears the delayed loadUserAgreement runnable, so the network call and its dialog cannot
        // start after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The order of steps matters. If there is no network, the method returns before the fragments
     * exist. Fetches are started before the first tab is shown. The location check can end early
     * through its label, but the notification check still runs after it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Clears any inset listener on the bottom bar, so it no longer reacts to window insets
        // through a listener.
        binding.bottomNavigationView.setOnApplyWindowInsetsListener(null)

        AnalyticsTracker().logPageView("EntryFragment", null)

        ScreenUtil.printScreenInfo(this)

        // 创建通知消息的通道 id
        val channel = NotificationChannel(
            "stey_im_channel",
            "app_im",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is created on every launch; creating one whose id already exists does not
        // add a second channel.
        channel.setDescription("app_im_local_notification")
        // 在通知管理器中创建这个通道
        val notificationManager = getSystemService(
            NotificationManager::class.java
        )
        notificationManager.createNotificationChannel(channel)
        // Push token setup runs before the network check, so it happens even when the activity
        // then leaves for the splash screen.
        PushBus(this).prepareThirdPushToken()

        // Offline start: NEW_TASK|CLEAR_TASK restarts the app at SplashActivity with an empty back
        // stack, and the return skips fragment setup, so no tab is ever shown in this instance.
        if (!NetworkUtil.isNetworkAvailableWithNoToast(this)) {
            val intent = Intent(this@HomeActivity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            return
        }

        val openLockHelper = OpenLockHelper.getInstance(false)
        if (openLockHelper != null) openLockHelper.getAccessibleSpace()

        // The failure lambda goes straight to showUserAgreement, so popups and agreements are
        // still checked when the survey request fails.
        ApiClient(20).getOngoingSurvey(SessionAccessor.getProjectId2(), HomeCallback(this, 0), { showUserAgreement() })

        ApiClient(20).getUserProfile({ }, { })

        ApiClient(20).getAvatar({ }, { })

        ApiClient(20).getMyProfile({ }, { })

        // The agreement list loads 3000 ms after startup on the main looper; onDestroy removes the
        // runnable if the activity closes first.
        val r = Runnable { loadUserAgreement() }
        mainHandler.postDelayed(r, 3000L)

        // 初始化
        this.homeFragment = HomeFragment()
        this.steyCenterFragment = SteyCenterFragment()
        this.meFragment = MeFragment()
        this.communityFragment = CommunityFragment()
        this.iotFragment = IotFragment()
        // A bare, never-added Fragment gives switchFragment a non-null currentFragment to hide on
        // the very first switch.
        this.currentFragment = Fragment()
        UiUtils.setStatusBarLightMode(this)

        // 顯示主界面
        switchFragment(this.homeFragment)

        // Opens the survey dialog from the stored ongoingSurveyBean, which must already be set by
        // a survey response when the icon is tapped.
        binding.ivSurvey.setOnClickListener {
            val popSurveyStart: BasePopupView = SurveyStartPop(this@HomeActivity, ongoingSurveyBean!!)
            popSurveyStart.popupInfo = PopupInfo()
            popSurveyStart.show()
        }

        // 添加底部NavibarItem点击监听
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Each branch records the tab index, swaps the fragment and reapplies the light
                // status bar, then returns true so the bar marks the item as selected.
                R.id.navigation_home -> {
                    currentTab = DEFAULT_INDEX
                    switchFragment(homeFragment)
                    UiUtils.setStatusBarLightMode(this@HomeActivity)
                    true
                }
                R.id.navigation_servicecenter -> {
                    currentTab = 1
                    switchFragment(steyCenterFragment)
                    UiUtils.setStatusBarLightMode(this@HomeActivity)
                    true
                }

                R.id.navigation_iot -> {
                    currentTab = 2
                    switchFragment(iotFragment)
                    UiUtils.setStatusBarLightMode(this@HomeActivity)
                    true
                }
                R.id.navigation_community -> {
                    currentTab = 3
                    switchFragment(communityFragment)
                    UiUtils.setStatusBarLightMode(this@HomeActivity)
                    true
                }

                R.id.navigation_me -> {
                    currentTab = 4
                    switchFragment(meFragment)
                    UiUtils.setStatusBarLightMode(this@HomeActivity)
                    true
                }

                else -> false
            }
        }

        // Accessor instance is obtained before userInfo is read just below.
        SessionState.accessor.getInstance()
        AppLogger.d("haveOrder: ${SessionState.userInfo?.user?.userResidentTag},${SessionAccessor.isStaff()}")

        // The label lets a permission prompt end only this block with return@locationCheck; the
        // notification check that follows still runs.
        run locationCheck@{
            // Users tagged apartment_guest or hotel_guest skip location entirely; everyone else,
            // including users with no userInfo, goes through the permission check.
            if (!(SessionState.userInfo?.user?.userResidentTag == "apartment_guest" || SessionState.userInfo?.user?.userResidentTag == "hotel_guest")) {
                AppLogger.d("requestLocation: 1")
                // 检查权限
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )

                // Collects the status of the coarse and fine location permissions from
                // PermissionUtils, in the same order as the permissions array.
                val permissionState = IntArray(permissions.size)
                for (i in permissions.indices) {
                    permissionState[i] =
                        PermissionUtils.getAuthorizeStaus(this@HomeActivity, permissions[i])
                }

                // The first permission with status 2 opens the go-to-settings dialog, and status 1
                // or 3 opens the request dialog. In both cases location is not started here. Only
                // when every status is something else does requestLocation run.
                for (i in permissionState.indices) {
                    val authorizeStatus = permissionState[i]
                    // Example: if coarse is 2, the settings dialog opens for both permissions and
                    // fine is never inspected.
                    if (authorizeStatus == 2) {
                        val popEmptyOrder: BasePopupView =
                            PermissionToSettingPop(this@HomeActivity, permissions)
                        popEmptyOrder.popupInfo = PopupInfo()
                        popEmptyOrder.show()
                        return@locationCheck
                    } else if ((authorizeStatus == 1) || (authorizeStatus == 3)) {
                        val popEmptyOrder: BasePopupView =
                            PermissionPop(this@HomeActivity, permissions, "location_home")
                        popEmptyOrder.popupInfo = PopupInfo()
                        popEmptyOrder.show()
                        return@locationCheck
                    }
                }
                // Reached only when neither permission produced a prompt above.
                requestLocation()
            }
        }

        // Notification permission is checked at runtime only from API 33 (TIRAMISU) on; older
        // devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppLogger.d("requestNotification: " + PermissionUtils.getAuthorizeStaus(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ))
            val permissionState = PermissionUtils.getAuthorizeStaus(
                this@HomeActivity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            // Status 1 or 3 shows PermissionPop tagged "notification". The ItemList handler later
            // receives that title and performs the actual request.
            if ((permissionState == 1) || (permissionState == 3)) {
                val popEmptyOrder: BasePopupView = PermissionPop(
                    this@HomeActivity,
                    Manifest.permission.POST_NOTIFICATIONS, "notification"
                )
                popEmptyOrder.popupInfo = PopupInfo()
                popEmptyOrder.show()
                return
            } else if (permissionState == 2) {
                // Status 2 sends the user to the settings dialog instead of a runtime request.
                val popEmptyOrder: BasePopupView = PermissionToSettingPop(
                    this@HomeActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                popEmptyOrder.popupInfo = PopupInfo()
                popEmptyOrder.show()
            }
        }
    }

    /**
     * Registers the shared AppObserver listener with one provider, preferring GPS over network.
     * The last known fix is delivered immediately so listeners have a value before the first
     * update. Any exception, including a SecurityException when permission is missing, is only
     * printed.
     */
    fun requestLocation() {
        try {
            AppLogger.d("toGetLocation: 111")
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // If neither GPS nor network location is switched on, the method returns without
            // registering, and locationManager stays set for onDestroy.
            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                return
            }

            // 获取所有可用的位置提供器
            val providers = locationManager!!.getProviders(true)
            // getProviders(true) returns only enabled providers, so GPS wins whenever both are
            // available.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER
                AppLogger.d("定位方式GPS")
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER
                AppLogger.d("定位方式Network")
            } else {
                AppLogger.d("toGetLocation: return")
                return
            }

            // Updates arrive at most every 3000 ms and only after the device moves at least 100 m.
            locationManager!!.requestLocationUpdates(
                locationProvider!!,
                3000L,
                100f,
                AppObserver.getInstance().locationListener
            )

            // May be null on a device with no cached fix, in which case nothing is delivered until
            // the first real update.
            val lastKnownLocation =
                locationManager!!.getLastKnownLocation(locationProvider!!)
            if (lastKnownLocation != null)
                AppObserver.getInstance().locationListener.onLocationChanged(lastKnownLocation)

        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards results to PermissionUtils after the base class, so request listeners passed to
     * PermissionUtils.requestPermission get their callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Runs on each return to the screen, so the red-dot state and the me-tab badge are refreshed
     * every time, not only at startup.
     */
    override fun onResume() {
        super.onResume()

        // 红点
        val apiClient = ApiClient(20)
        val url = "https://gateway.example" + "/api/app" + "/service/red-dot/get"
        val request = HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        // Errors are ignored, leaving the previous SessionState.redDot and badge unchanged.
        apiClient.execute(
            request,
            { data: RedDotResponse? ->
                if (data != null) {
                    // The red dots are kept for the me page; badge 4 shows whether it has any
                    SessionState.redDot = data.data
                    if (data.data?.me?.show == true) binding.bottomNavigationView.showBadge(4) else binding.bottomNavigationView.hideBadge(4)
                    // EmptyHolder carries no data; it only tells subscribers that
                    // SessionState.redDot has been replaced.
                    EventBus.getDefault().post(EmptyHolder())
                }
            },
            { },
            RedDotResponse::class.java,
            true
        )

        // currentTab is only set to 0–4 in this file, so the light status bar is reapplied on
        // every resume after a tab has been chosen.
        if (this.currentTab == DEFAULT_INDEX || this.currentTab == 1 || this.currentTab == 2 || this.currentTab == 3 || this.currentTab == 4) {
            UiUtils.setStatusBarLightMode(this)
        }
    }

    /**
     * Both outcomes end in showUserAgreement: success first stores the returned data in bean, and
     * failure shows whatever bean already holds.
     */
    fun loadUserAgreement() {
        val apiClient = ApiClient(20)
        val url = "https://gateway.example" + "/api/app" + "/service/user-agreement/list"
        val request = HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        apiClient.execute(
            request,
            { entity: UserAgreementEntity? ->
                this@HomeActivity.bean = entity!!.data
                showUserAgreement()
            },
            { showUserAgreement() },
            UserAgreementEntity::class.java,
            true
        )
    }

    /**
     * Initialised during construction, before onCreate, so initViews can post to it and onDestroy
     * can clear it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Central point where survey, popup, app update and privacy dialogs are checked. It can run
     * more than once, from the survey failure path and from loadUserAgreement, so the guards
     * inside checkSurvey and showPopup limit duplicates.
     */
    fun showUserAgreement() {
        checkSurvey()
        showPopup()

        // The update check runs here on every call, regardless of agreement data.
        AppUpdateBus(this).init()
        // Example: a bean whose userAgreements is an empty list opens no dialog; one item or more
        // opens PrivacyUpdatePop.
        if (bean != null && bean!!.userAgreements != null && bean!!.userAgreements!!.size > 0) {
            val popCommissionOrder: BasePopupView = PrivacyUpdatePop(
                this,
                bean
            )
            // Outside taps and Back cannot close the privacy dialog; only the dialog's own
            // controls can.
            popCommissionOrder.popupInfo = PopupInfo().apply {
                isDismissOnTouchOutside = false
                isDismissOnBackPressed = false
            }
            popCommissionOrder.show()
        }
    }

    /**
     * Shows at most one popup, chosen by popupEntity.typeC. Any dialog still showing is dismissed
     * first, and the new one is stored in mCurDialog. Unknown types or a null popupEntity only
     * dismiss.
     */
    fun showPopup() {
        if (mCurDialog != null && mCurDialog!!.isShow) {
            mCurDialog!!.dismiss()
        }
        if (popupEntity != null) {
            // Overdue invoices show only when getGapCount between now and expiredOn is negative; a
            // gap of 0 or more shows nothing for this type.
            if ("overdue_invoice" == popupEntity!!.typeC) {
                val startTimeStamp = SteyDateUtil.formatToDate(popupEntity!!.expiredOn)
                val gap = SteyDateUtil.getGapCount(Date(), startTimeStamp)
                if (gap < 0) {
                    val popCommissionOrder: BasePopupView =
                        InvoiceOverduePop(this)
                    popCommissionOrder.popupInfo = PopupInfo().apply {
                        isDismissOnTouchOutside = false
                        isDismissOnBackPressed = false
                    }
                    mCurDialog = popCommissionOrder.show()
                }
            } else if ("show_invoice" == popupEntity!!.typeC) {
                // The countdown dialog shows only when the gap is exactly 0; any other gap shows
                // nothing.
                val startTimeStamp = SteyDateUtil.formatToDate(popupEntity!!.expiredOn)
                val gap = SteyDateUtil.getGapCount(Date(), startTimeStamp)
                if (gap == 0) {
                    val popCommissionOrder: BasePopupView =
                        InvoiceCountDownPop(this)
                    popCommissionOrder.popupInfo = PopupInfo()
                    mCurDialog = popCommissionOrder.show()
                }
            } else if ("has_emitted_contract" == popupEntity!!.typeC) {
                // A contract-sign popup shows whenever that type is present, with no date check.
                val popCommissionOrder: BasePopupView =
                    ContractSignPop(this)
                popCommissionOrder.popupInfo = PopupInfo()
                mCurDialog = popCommissionOrder.show()
            }
            else if ("esg_charge_notification" == popupEntity!!.typeC
                || "create_buzz_with_template" == popupEntity!!.typeC
            ) {
                // Two types share PublicPop, which receives the whole popupEntity. It is offset by
                // 8 dp horizontally and can only be closed from inside.
                val popCommissionOrder: BasePopupView = PublicPop(
                    this,
                    popupEntity
                )
                popCommissionOrder.popupInfo = PopupInfo().apply {
                    x = ScreenUtil.dip2px(this@HomeActivity, 8f)
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                }
                mCurDialog = popCommissionOrder.show()
            }
        }
    }

    /**
     * Looks up the current survey in SessionState.surveyShares twice, once for its share count and
     * once for its joined flag. It opens SurveyStartPop only when the count is a non-zero multiple
     * of 3 and the user has not joined.
     */
    fun checkSurvey() {
        if (ongoingSurveyBean != null) {
            SessionState.accessor.getInstance()
            val surveyId = ongoingSurveyBean!!.surveyId
            // Stays 0 when the list is null or has no matching survey, which blocks the dialog.
            var count = 0
            val shareList = SessionState.surveyShares
            if (shareList != null) {
                for (shareBean in shareList) {
                    // Destructuring by position: component1 is compared with the survey id and
                    // component3 is the share count.
                    val (shareSurveyId, _, shareCount) = shareBean
                    if (shareSurveyId == surveyId) {
                        count = shareCount
                        break
                    }
                }
            }

            SessionState.accessor.getInstance()
            val joinSurveyId = ongoingSurveyBean!!.surveyId
            var joinState = false
            val joinList = SessionState.surveyShares
            if (joinList != null) {
                for (shareBean in joinList) {
                    val (shareSurveyId, _, _, joined) = shareBean
                    if (shareSurveyId == joinSurveyId) {
                        joinState = joined
                        break
                    }
                }
            }

            // Example: counts 3 and 6 open the dialog, while 0, 4 and 5 do not; a joined flag of
            // true blocks it at any count.
            if (count % 3 == 0 && count != 0 && !joinState) {
                // Returns instead of stacking a second survey dialog over one that is still
                // visible.
                if (mCurSurveyStartDialog != null && mCurSurveyStartDialog!!.isShow) {
                    return
                }
                val popCommissionOrder: BasePopupView =
                    SurveyStartPop(
                        this,
                        ongoingSurveyBean!!
                    )
                popCommissionOrder.popupInfo = PopupInfo().apply {
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                }
                mCurSurveyStartDialog = popCommissionOrder.show()
            }
        }
    }

    /**
     * Switching to the fragment already shown does nothing. Otherwise the current fragment is
     * hidden, and the target is added to R.id.frame on first use or just shown afterwards.
     * commitAllowingStateLoss avoids an exception if the state is already saved, and any exception
     * is printed and swallowed.
     */
    fun switchFragment(fragment: BaseVBFragment<*>?) {
        try {
            val trx = supportFragmentManager.beginTransaction()
            // Identity comparison, so tapping the selected tab again neither commits a transaction
            // nor logs a page view.
            if (currentFragment !== fragment) {
                // The target must be non-null; passing null throws here and ends in the catch
                // block.
                if (!fragment!!.isAdded) {
                    trx.hide(currentFragment!!).add(
                        R.id.frame,
                        fragment
                    ).commitAllowingStateLoss()
                } else {
                    trx.hide(currentFragment!!).show(fragment)
                        .commitAllowingStateLoss()
                }

                // Runs the commit synchronously, so isAdded is already true by the next switch and
                // the fragment is not added twice.
                supportFragmentManager.executePendingTransactions()
                currentFragment = fragment

                // Page views are logged by class name for every tab except IotFragment.
                if (fragment::class.java.simpleName != "IotFragment") {
                    val tracker = AnalyticsTracker()
                    tracker.logPageView(currentFragment?.javaClass?.simpleName ?: "", null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Badge index 3 sits on the community tab, using the same index order as currentTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUnreadEvent) {
        if (event.serviceCenterUnread) {
            binding.bottomNavigationView.showBadge(3)
        } else {
            binding.bottomNavigationView.hideBadge(3)
        }
    }

    /**
     * Only a null value re-queries the profile-complete flag; events that carry a value are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileRefreshEvent) {
        if (event.value == null) {
            checkProfileComplete()
        }
    }

    /**
     * Shows or hides the background view behind the do-not-disturb popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowDNDPopEvent) {
        binding.viewBg.visibility = if (event.show) View.VISIBLE else View.GONE
    }

    /**
     * Goes home only when the service-center tab (index 1) is selected. Setting selectedItemId
     * runs the navigation listener, which does the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReturnHomeEvent?) {
        if (currentTab == 1) {
           binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        }
    }

    /**
     * Unlike ReturnHomeEvent, this one goes home from any tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BackPressedEvent?) {
        binding.bottomNavigationView.selectedItemId = R.id.navigation_home
    }

    /**
     * Hides the survey icon for the rest of this activity's life; nothing in this file shows it
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SurveyCompletedEvent?) {
        binding.ivSurvey.visibility = View.GONE
    }

    /**
     * Closes a popup opened by showPopup; the survey dialog in mCurSurveyStartDialog is left open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PublishSuccessEvent?) {
        if (mCurDialog != null && mCurDialog!!.isShow) {
            mCurDialog?.dismiss()
        }
    }

    /**
     * Selecting the item routes through the navigation listener, so currentTab becomes 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToCommunityEvent?) {
        binding.bottomNavigationView.selectedItemId = R.id.navigation_community
    }

    /**
     * Refetches the ongoing survey and re-runs checkSurvey. A response with no survey sets
     * ongoingSurveyBean to null, which suppresses the dialog, and a failure falls back to
     * showUserAgreement.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainMessageEvent?) {
        ApiClient(20).getOngoingSurvey(SessionAccessor.getProjectId2(), { data: OngoingSurveyResponse ->
            ongoingSurveyBean = data.data?.ongoingSurvey
            checkSurvey()
        }, { showUserAgreement() })
    }

    /**
     * Only stores the popup for the next showPopup call. A response with null data leaves the
     * previous popupEntity in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRefreshEvent?) {
        ApiClient(20).getPopup(
            { tResult: PopupEntity? -> if (tResult!!.data != null) popupEntity = tResult.data!!.popup },
            { }
        )
    }

    /**
     * Receives the title tags set by PermissionPop and performs the matching system request.
     * Titles other than the three handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        AppLogger.d("onMessageEvent: PermissionEvent Home")
        if ("home_call_phone" == event.title) {
            // Phone and notification requests use event.prefix and ignore the result.
            PermissionUtils.requestPermission(
                this,
                event.prefix
            ) { }
        } else if ("location_home" == event.title) {
            // 检查权限
            PermissionUtils.requestPermission(
                this,
                event.items,
                object : com.torrozo.app.utils.PermissionListener { override fun requestResult(isFlog: Boolean) { requestLocation() } }
            )
        }
        else if ("notification" == event.title) {
            // 检查权限
            PermissionUtils.requestPermission(
                this,
                event.prefix
            ) { }
        }
    }
}
