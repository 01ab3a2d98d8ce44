/*
 * Loads a web page from the "url" intent extra with tracking query parameters added and an app tag
 * added to the user agent. Two JavaScript interfaces, both WebViewGameJsBridge instances, are
 * exposed to the page. The companion's injectLoginInfo writes session data into the page's
 * localStorage, at most once per activity, guarded by jsInjected. An ItemList event titled
 * "web_view_game_call_phone" asks for a permission and, when it is granted, opens the phone call
 * screen with extraInfo. EventBus registration happens in onCreate, and the activity unregisters
 * before super.onDestroy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import account.isGuest
import account.isLoggedIn
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWebViewGameBinding
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import app.event.ItemList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.AppLogger

class WebViewGameActivity : BaseVBActivity<ActivityWebViewGameBinding>() {
    /**
     * Set from the WebView in initViews and null before that.
     */
    var webSettings: WebSettings? = null
    var url: String? = null
    /**
     * Passed to navToCallPhone once the permission is granted. Nothing in this class assigns it.
     */
    var extraInfo: String? = null
    /**
     * Set to true before the script runs, so a failed evaluation is not retried for this activity
     * instance.
     */
    var jsInjected = false

    override fun initData() {}

    // Inflates the layout and binds its required child views.
    override fun createBinding(): ActivityWebViewGameBinding {
        val view = layoutInflater.inflate(R.layout.activity_web_view_game, null, false)
        // The layout root must be a LinearLayout or this cast throws.
        val rootLayout = view as LinearLayout
        val id = R.id.webView
        val webView = ViewBindings.findChildViewById<WebView>(view, id)
        if (webView == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivityWebViewGameBinding(rootLayout, webView)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The welcome-offer view event is logged only for release builds that are not a first
        // install.
        val isWelcome = intent.getBooleanExtra("isWelcomeOffer", false)
        if (isWelcome) {
            val isRelease = PackageUtil.isRelease()
            // The bundle carries flow=booking, page=welcome_offer_detail and event=view. User id
            // and time are added just before logging.
            val param = CommonUtil.bundleOf("flow", "booking", "page", "welcome_offer_detail")
            param.putString("event", "view")
            if (!SessionState.firstInstall && isRelease) {
                MainClass.instance
                val firebaseAnalytics: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(param, "user_id", "update_time")
                firebaseAnalytics.logEvent("wlcm_ofr_dtl_pg_vw", param)
            }
        }
        UiUtils.setStatusBarLightMode(this);
        url = intent.getStringExtra("url")
        // Appends the tracking parameters to the page url
        if (!TextUtils.isEmpty(url) && url!!.contains("?")) {
            url = url + "&utm_source=Android&utm_medium=stey_app"
        } else if (!TextUtils.isEmpty(url) && !url!!.contains("?")) {
            url = url + "?utm_source=Android&utm_medium=stey_app"
        }

        AppLogger.a.d("initView: $url")
        webSettings = binding.webView.getSettings()
        // For example, a user agent ending in "Safari/537.36" becomes "...Safari/537.36;
        // steyapp/android/<versionName>".
        val desc = "steyapp/android/" + PackageUtil.getVersionName()
        var ua = webSettings!!.getUserAgentString()
        AppLogger.a.d("initView: $ua")
        ua += "; $desc"
        webSettings!!.setUserAgentString(ua)
        WebView.setWebContentsDebuggingEnabled(!PackageUtil.isRelease())
        webSettings!!.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings!!.setJavaScriptEnabled(true)
        webSettings!!.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings!!.setDatabaseEnabled(true)
        webSettings!!.setSupportMultipleWindows(true)
        webSettings!!.setAllowFileAccessFromFileURLs(false)
        webSettings!!.setAllowUniversalAccessFromFileURLs(false)
        webSettings!!.setDomStorageEnabled(true)
        val appCachePath = applicationContext.cacheDir.absolutePath
        webSettings!!.setAllowFileAccess(true)
        // Zoom is turned on only on this screen, unlike the Asiapay and survey pages.
        webSettings!!.setSupportZoom(true)
        webSettings!!.setBuiltInZoomControls(true)
        webSettings!!.setUseWideViewPort(true)
        binding.webView.setWebChromeClient(EmptyWebChromeClient())
        binding.webView.setWebViewClient(WebGameViewClient(this))
        // The same bridge class is registered twice as separate instances, so the page can call it
        // as either JSCallActive or NativeEventHandler. Both are added before loadUrl so the first
        // page sees them.
        binding.webView.addJavascriptInterface(
            WebViewGameJsBridge(this, this),
            "JSCallActive"
        )
        binding.webView.addJavascriptInterface(
            WebViewGameJsBridge(this, this),
            "NativeEventHandler"
        )
        binding.webView.loadUrl(url!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister in onDestroy, which runs before super.onDestroy.
        EventBus.getDefault().register(this)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            MultiCallbackListener(22)
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(item: ItemList) {
        // Other titles are ignored. item.prefix is passed straight to requestPermission, and a
        // denial does nothing.
        if ("web_view_game_call_phone" == item.title) {
            PermissionUtils.requestPermission(
                this,
                item.prefix,
                object : PermissionUtils.PermissionListener {
                    override fun success() {
                        SwitchToActivityUtil.navToCallPhone(this@WebViewGameActivity, extraInfo)
                    }

                    override fun fail() {
                    }
                }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionUtils call the listener set up in onMessageEvent.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    companion object {
        const val DEFAULT_CODE = 0

        // Stores the user's login info in the page's localStorage, once per activity.
        fun injectLoginInfo(
            activity: WebViewGameActivity,
            webView: WebView,
            appStates: String?
        ) {
            if ("Esign".equals(null)) {
                return
            }

            // At page start, injection is skipped for logged-in or guest users. Other states go on
            // to the once-only check.
            if ("onPageStart" == appStates && (isLoggedIn || isGuest)) {
                return
            }

            if (activity.jsInjected) {
                return
            }
            activity.jsInjected = true
            // escapeJs turns null into "" and escapes backslashes first, then quotes and line
            // breaks. That order keeps the added escapes from being doubled: O'Neil becomes
            // O\'Neil, not O\\'Neil.
            val token = escapeJs(SessionState.DEX_TOKEN)
            val firstName = escapeJs(SessionAccessor.getFirstName())
            val lastName = escapeJs(SessionAccessor.getLastName())
            val nationCode = escapeJs(SessionAccessor.getNationCode())
            val mobile = escapeJs(SessionState.mobile)
            // The finished script sets localStorage 'app' to 'app' and 'loginInfo' to a JSON
            // object with token, firstName, lastName, nationCode and mobile.
            var jsUrl =
                "javascript:(function(){localStorage.setItem('app', 'app');localStorage.setItem('loginInfo', JSON.stringify({token: '"
            jsUrl =
                "$jsUrl$token',firstName: '$firstName',lastName: '$lastName',nationCode: '$nationCode',mobile: '$mobile'}));})()"
            AppLogger.a.d("callJs")
            // The script runs in the current page, and its result goes to the callback built with
            // this webView.
            webView.evaluateJavascript(jsUrl, WebViewReloadCallback(webView, 1))
        }

        // Escapes a value for use inside a single-quoted JavaScript string.
        private fun escapeJs(value: String?): String =
            value.orEmpty()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
    }
}
