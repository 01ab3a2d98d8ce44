/*
 * Steers the page loads of WebViewActivity. Phone links and Alipay app links are handled outside
 * the WebView, and each page start and finish updates the title bar and calls
 * WebViewActivity.injectLoginInfo. The title comes from the activity's name when set, otherwise
 * from a loading text at start and extraText at finish. All other URLs load in the WebView as
 * usual.
 */
package com.torrozo.app.activity

import android.Manifest

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityWebViewBinding
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop

class WebViewActivityClient(private val activity: WebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!TextUtils.isEmpty(url)) {
            // Any URL starting with "tel:" is intercepted, and the WebView never loads it,
            // whatever the permission state.
            if (url.startsWith("tel:")) {
                val status = PermissionUtils.getAuthorizeStaus(activity, Manifest.permission.CALL_PHONE)
                // Status 1 or 3 opens the permission request popup, and status 2 opens the popup
                // that leads to settings. Any other status dials at once.
                when (status) {
                    1, 3 -> {
                        PermissionPop(activity, Manifest.permission.CALL_PHONE, "web_view_call_phone")
                            .also { it.popupInfo = PopupInfo() }.show()
                    }
                    2 -> {
                        PermissionToSettingPop(activity, Manifest.permission.CALL_PHONE)
                            .also { it.popupInfo = PopupInfo() }.show()
                    }
                    else -> {
                        // The number is the text after the first colon, so "tel:12345" gives
                        // "12345". It is also kept in extraPath.
                        val phone = url.substring(url.indexOf(":") + 1)
                        activity.extraPath = phone
                        SwitchToActivityUtil.navToCallPhone(activity, phone)
                    }
                }
                return true
            }
            if (url.startsWith("alipays://")) {
                // Returns true only when an app accepted the intent. If starting it throws, for
                // example because no app handles the scheme, false lets the WebView try the URL
                // itself.
                return try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val binding = activity.binding as ActivityWebViewBinding
        binding.e.setTitleText(
            if (TextUtils.isEmpty(activity.name)) {
                activity.getString(R.string.Android_Hint_Loading)
            } else {
                activity.name
            }
        )
        WebViewActivity.injectLoginInfo(activity, view, "onPageStart")
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The title is reset at page finish only when pendingCount is 100.
        if (activity.pendingCount == 100) {
            val binding = activity.binding as ActivityWebViewBinding
            binding.e.setTitleText(
                if (TextUtils.isEmpty(activity.name)) {
                    activity.extraText
                } else {
                    activity.name
                }
            )
        }
        WebViewActivity.injectLoginInfo(activity, view, "onPageFinish")
    }

    /**
     * Only the base WebViewClient handling runs, and it cancels the load on any SSL error.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }
}
