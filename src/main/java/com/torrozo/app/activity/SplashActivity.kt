/*
 * Drives the splash screen. After a 2000 ms delay, initData posts ActionTask with code 10, and
 * each new intent likewise posts a DispatchTask carrying it. initViews registers for EventBus
 * events, logs a splash view to Firebase Analytics for release builds after the first install, may
 * start location updates, initialises OneLoginManager outside the first install, and creates the
 * LoginFlowController. handleIntent either shows the no-network panel or asks the controller for
 * the app version, passing credentials read from a deep link. A MessageHolder event finishes the
 * screen, and a CancelLoadingEvent cancels loading and shows the no-network panel.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySplashBinding
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import app.dispatch.DispatchTask
import app.event.CancelLoadingEvent
import app.event.MessageHolder
import logging.AppLogger
import app.login.LoginFlowController
import app.login2.OneLoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseVBActivity<ActivitySplashBinding>() {
    companion object { const val DEFAULT_VALUE = 0 }

    /**
     * Created in initViews. handleIntent uses safe calls, so nothing is fetched while it is still
     * null.
     */
    var presenter: LoginFlowController? = null
    /**
     * Holds the "error" extra of the last intent handled.
     */
    private var errorErrorMessage: String? = null
    /**
     * Set only from deep-link query parameters. An intent without a matching link keeps the
     * earlier values, possibly null, and they are passed on as they are.
     */
    var username: String? = null
    var password: String? = null
    
    private var locationManager: LocationManager? = null
    /**
     * Empty until a provider is chosen, and used only when one was found.
     */
    private var locationProvider: String = ""
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same 2000 ms delay applies to the first task and to every new intent.
     */
    private val delayMillis: Long = 2000
    
    /**
     * Kept in a field so that onDestroy can pass the same instance to removeUpdates.
     */
    private val locationListener = LocationUpdateListener()

    override fun initData() {
        handler.postDelayed(ActionTask(this, 10), delayMillis)
    }

    // Inflates the layout and binds the required views
    override fun createBinding(): ViewBinding {
        // Views are checked in order, and id keeps the last one tried, so the exception names the
        // first missing view. guideline, iv_logo, iv_no_wifi and tv_no_conn must exist but are not
        // passed into the binding.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var id = R.id.ctl_no_network
        val ctlNoNetwork = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (ctlNoNetwork != null) {
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.iv_logo
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.iv_no_wifi
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = R.id.tv_no_conn
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_refresh
                            val tvRefresh = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvRefresh != null) {
                                id = R.id.tv_welcome
                                val tvWelcome = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvWelcome != null) {
                                    return ActivitySplashBinding(view as ConstraintLayout, ctlNoNetwork, tvRefresh, tvWelcome)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy, so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this)
        
        // Firebase 日志埋点
        val isRelease = PackageUtil.isRelease()
        // Event parameters describe the flow and page, with "event" set to "view".
        val params = CommonUtil.bundleOf("flow", "splash", "page", "splash").apply {
            putString("event", "view")
        }
        // Logged only for release builds that are past the first install. User id and update time
        // are added to params first.
        if (!SessionState.firstInstall && isRelease) {
            val analytics: FirebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
            analytics.logEvent("splash_pg_vw", params)
        }

        // 权限检查
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Statuses are read for the coarse location permission first, then the fine one.
        val permissionStates = intArrayOf(PermissionUtils.getAuthorizeStaus(this, permissions[0]),
            PermissionUtils.getAuthorizeStaus(this, permissions[1]))
            
        // needRequest stays true only when neither status is 1, 2 or 3. For example, coarse 0 and
        // fine 2 gives false, so no location updates are started.
        var needRequest = true
        for (status in permissionStates) {
            if (status == 1 || status == 2 || status == 3) {
                needRequest = false
                break
            }
        }
        
        // 定位初始化
        if (needRequest) {
            // requestLocationUpdates throws SecurityException without location permission. That is
            // caught and printed, and startup continues.
            try {
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val providers = locationManager?.getProviders(true)
                var providerFound = true
                // Only enabled providers are listed, and GPS is preferred over network. With
                // neither present, no updates are requested.
                if (providers != null && providers.contains(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER
                } else if (providers != null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locationProvider = LocationManager.NETWORK_PROVIDER
                } else {
                    providerFound = false
                }
                
                if (providerFound) {
                    // Asks for updates no more than every 3000 ms and only after at least 100 m of
                    // movement.
                    locationManager?.requestLocationUpdates(locationProvider, 3000L, 100f, locationListener)
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        if (!SessionState.firstInstall) {
            // Skipped on the first install.
            OneLoginManager.init2(this)
        }

        supportFragmentManager
        presenter = LoginFlowController(this)
        binding.tvWelcome.text = getString(R.string.Splash_WelcomeHint)

        // The refresh text goes to ViewClickListener2 with code 24.
        binding.tvRefresh.setOnClickListener(ViewClickListener2(this, 24))
    }

    /**
     * A non-empty error shows the no-network panel. Any value other than the literal "error" is
     * also toasted and stops there, while "error" ends without a fetch. With no error, the version
     * is fetched, and if intent data has the deep-link host, username and password come from its
     * query first. Any exception is printed and swallowed.
     */
    fun handleIntent(intent: Intent) {
        try {
            errorErrorMessage = intent.getStringExtra("error")
            val clipData = intent.data
            
            if (!TextUtils.isEmpty(errorErrorMessage)) {
                binding.ctlNoNetwork.visibility = View.VISIBLE
                if (errorErrorMessage != "error") {
                    Toaster.show(errorErrorMessage)
                    return
                }
            } else {
                // The host is compared ignoring case. Null data or another host goes straight to
                // the fetch with the existing username and password.
                if (clipData != null && "www.deeplink.example".equals(clipData.host, true)) {
                    username = clipData.getQueryParameter("username")
                    password = clipData.getQueryParameter("password")
                    AppLogger.d("Deep Link received")
                    
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        presenter?.fetchAppVersion(username, password)
                    } else {
                        presenter?.fetchAppVersion(username, password)
                    }
                } else {
                    presenter?.fetchAppVersion(username, password)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips removal when no location manager was obtained.
        locationManager?.removeUpdates(locationListener)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        // Any MessageHolder event closes the splash screen.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent is handed to a DispatchTask with code 22 after the same 2000 ms delay.
        handler.postDelayed(DispatchTask(22, this, intent), delayMillis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CancelLoadingEvent?) {
        // Stops the loading indicator and shows the no-network panel so the user can press
        // refresh.
        UiUtils.cancel()
        binding.ctlNoNetwork.visibility = View.VISIBLE
    }
}
