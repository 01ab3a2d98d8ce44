/*
 * Shows a survey page in a WebView. The survey reads url, point and surveyId from intent extras.
 * The header back button and the back key both go through showQuitDialog. That method opens a
 * SurveyQuitPop for the survey while canFinish is false and otherwise finishes. Any MessageHolder
 * event on EventBus also finishes the screen, with registration in initViews and unregistration in
 * onDestroy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWebViewSurveyBinding
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.SurveyQuitPop
import app.event.MessageHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.AppLogger

class WebViewSurveyActivity : BaseVBActivity<ActivityWebViewSurveyBinding>() {
    var url: String? = null
    /**
     * Read from the "point" intent extra. It is exposed as a JvmField, and nothing else in this
     * class reads it.
     */
    @JvmField var point: String? = null
    @JvmField var surveyId: String? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * While false, leaving the screen shows the quit popup; when true, it finishes directly.
     * Nothing in this class sets it to true.
     */
    @JvmField var canFinish: Boolean = false

    override fun initData() {}

    // Inflates the layout and binds its required child views.
    override fun createBinding(): ActivityWebViewSurveyBinding {
        val view = layoutInflater.inflate(R.layout.activity_web_view_survey, null, false)
        val rootLayout = view as ConstraintLayout
        // id tracks the last lookup, so the exception names the first missing view.
        var id = R.id.iv_back
        val backIv = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backIv != null) {
            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                return ActivityWebViewSurveyBinding(rootLayout, backIv, webView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var webSettings: WebSettings? = null
    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        UiUtils.setStatusBarLightMode(this);
        url = intent.getStringExtra("url")
        point = intent.getStringExtra("point")
        surveyId = intent.getStringExtra("surveyId")
        AppLogger.a.d("initView: $url")
        webSettings = binding.webView.getSettings()
        // Debugging follows the installed app's FLAG_DEBUGGABLE bit, not PackageUtil.isRelease as
        // on the other two screens.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webSettings!!.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings!!.setJavaScriptEnabled(true)
        webSettings!!.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings!!.setDatabaseEnabled(true)
        webSettings!!.setSupportMultipleWindows(true)
        webSettings!!.setAllowFileAccessFromFileURLs(false)
        webSettings!!.setAllowUniversalAccessFromFileURLs(false)
        webSettings!!.setDomStorageEnabled(true)
        webSettings!!.setAllowFileAccess(true)
        webSettings!!.setUseWideViewPort(true)
        binding.backIv.setOnClickListener(ActivityFinishClickListener(this, 2))
        binding.webView.setWebChromeClient(EmptyWebChromeClient())
        binding.webView.setWebViewClient(WebViewErrorClient(this, 1))
        binding.webView.loadUrl(url!!)
    }

    /**
     * Both the back key and the header back button lead here.
     */
    fun showQuitDialog() {
        if (!canFinish) {
            val p = PopupInfo()
            p.a = false
            p.b = false
            // surveyId may be null if the intent lacked that extra.
            val popupView = SurveyQuitPop(this, surveyId)
            popupView.popupInfo = p
            popupView.show()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Unlike the other two screens, the WebView's history is not consulted. Every back press
        // goes to the quit flow and is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        showQuitDialog()
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageHolder: MessageHolder?) {
        // Any MessageHolder ends the survey, whatever canFinish is, with no quit popup.
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
