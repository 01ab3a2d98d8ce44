/*
 * Serves as the WebViewClient for WebViewGameActivity. Login info is injected into the page at
 * both the start and the finish of every load. SSL errors open a dialog, and
 * SslErrorDialogClickListener receives the handler together with the user's choice. URLs are
 * checked before loading: tel links depend on the CALL_PHONE permission state, alipays links go to
 * an external app, and all other URLs load in the WebView.
 */
package com.torrozo.app.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import logging.AppLogger

class WebGameViewClient(
    private val activity: WebViewGameActivity,
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The label passed here, and at page finish, names the callback that triggered the
        // injection.
        WebViewGameActivity.injectLoginInfo(activity, view, "onPageStart")
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        WebViewGameActivity.injectLoginInfo(activity, view, "onPageFinish")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        // If the activity is already destroyed, no dialog appears, and the handler is neither
        // proceeded nor cancelled here.
        if (!activity.isDestroyed) {
            val builder = AlertDialog.Builder(activity)
            var message = "SSL Certificate error."
            // Error codes not listed here keep the generic opening sentence.
            when (error.primaryError) {
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            }
            message += " Do you want to continue anyway?"

            builder.setTitle("SSL Certificate Error")
            builder.setMessage(message)
            builder.setPositiveButton("continue", SslErrorDialogClickListener(handler, 4))
            builder.setNegativeButton("cancel", SslErrorDialogClickListener(handler, 5))
            val dialog = builder.create() // 创建AlertDialog对象
            dialog.show() // 显示AlertDialog
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        AppLogger
            .d("shouldInterceptRequest: ${request.url}")
        // Each request URL is logged. Deferring to the superclass leaves resource loading to the
        // WebView.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Returning true stops the WebView from loading the URL. Returning false, as for empty URLs
     * and any scheme not handled below, lets it load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!TextUtils.isEmpty(url)) {
            if(url.startsWith("tel:")) {
                val state = PermissionUtils.getAuthorizeStaus(
                    activity,
                    Manifest.permission.CALL_PHONE
                )
                // States 1 and 3 show a PermissionPop, and state 2 shows a PermissionToSettingPop.
                // Every one of these consumes the URL without dialing. Any other state dials right
                // away.
                when (state) {
                    1 -> {
                        val popupView: BasePopupView = PermissionPop(
                            activity,
                            Manifest.permission.CALL_PHONE,
                            "web_view_game_call_phone"
                        )
                        popupView.popupInfo = PopupInfo()
                        popupView.show()
                        return true
                    }

                    2 -> {
                        val popupView: BasePopupView = PermissionToSettingPop(
                            activity,
                            Manifest.permission.CALL_PHONE
                        )
                        popupView.popupInfo = PopupInfo()
                        popupView.show()
                        return true
                    }

                    3 -> {
                        val popupView: BasePopupView = PermissionPop(
                            activity,
                            Manifest.permission.CALL_PHONE,
                            "web_view_game_call_phone"
                        )
                        popupView.popupInfo = PopupInfo()
                        popupView.show()
                        return true
                    }

                    else -> {
                        // Everything after the first colon is taken as the number, so "tel:123"
                        // gives "123". It is stored on the activity before dialing.
                        val tel = url.substring(url.indexOf(":") + 1)
                        activity.extraInfo = tel
                        SwitchToActivityUtil.navToCallPhone(activity, tel)
                        return true
                    }
                }
            }
            else if(url.startsWith("alipays://")) {
                // If no app can handle the alipays scheme, startActivity throws. The catch then
                // returns false, and the WebView tries to load the URL itself.
                try {
                    val action = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(action)
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return false
    }

}
