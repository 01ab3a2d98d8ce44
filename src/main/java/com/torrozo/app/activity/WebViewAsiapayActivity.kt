/*
 * Shows a web page in a WebView and closes on request. The page address comes from the "url"
 * intent extra. The WebView gets JavaScript and DOM storage, and a header back button finishes the
 * screen. The back key walks the WebView's history before leaving the screen. The activity
 * registers with EventBus in initViews and unregisters in onDestroy, and in between any
 * MessageHolder event finishes it.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import com.torrozo.app.utils.PackageUtil
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWebViewAsiapayBinding
import app.event.MessageHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.AppLogger

class WebViewAsiapayActivity : BaseVBActivity<ActivityWebViewAsiapayBinding>() {
    /**
     * Read from the "url" intent extra in initViews. It must not be null, since loadUrl forces it
     * with !! and a missing extra throws NullPointerException there.
     */
    var url: String? = null

    override fun initData() {}

    // Inflates the layout and binds its required child views.
    override fun createBinding(): ActivityWebViewAsiapayBinding {
        // Inflated with no parent, so the root must be a ConstraintLayout or the cast throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_web_view_asiapay, null, false)
        val rootLayout = view as ConstraintLayout
        // id always holds the last view looked up, so the exception below names the first missing
        // child. For example, if tv_title is absent, id is R.id.tv_title at the throw. ctl_title
        // is only checked for presence and is not kept in the binding.
        var id = R.id.ctl_title
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.iv_back
            val backIv = ViewBindings.findChildViewById<ImageView>(view, id)
            if (backIv != null) {
                id = R.id.tv_title
                val titleTv = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleTv != null) {
                    id = R.id.webView
                    val webView = ViewBindings.findChildViewById<WebView>(view, id)
                    if (webView != null) {
                        return ActivityWebViewAsiapayBinding(rootLayout, backIv, titleTv, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister in onDestroy, so onMessageEvent is
        // delivered only between the two.
        EventBus.getDefault().register(this)
        url = intent.getStringExtra("url")
        AppLogger.a.d("initView: $url")
        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setSupportMultipleWindows(true)
        // File URLs may not read other files or cross-origin content, even though plain file
        // access is turned on further down.
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setUseWideViewPort(true)
        // This is a static, process-wide switch, so it also affects every other WebView in the
        // app.
        WebView.setWebContentsDebuggingEnabled(!PackageUtil.isRelease())

        binding.backIv.setOnClickListener(ActivityFinishClickListener(this, 1))
        binding.webView.setWebChromeClient(WebViewChromeClient(this, 1))
        binding.webView.setWebViewClient(WebViewErrorClient(this, 0))
        // The load comes after all settings and clients are in place, so the first page already
        // uses them.
        binding.webView.loadUrl(url!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first pops the WebView's history. The superclass handles the key only once the page
        // has no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageHolder: MessageHolder?) {
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
