/*
 * Shows a Turnstile challenge page in a WebView inside an AlertDialog and reports the outcome to a
 * TurnstileListener. showChallenge gets the site key, builds the WebView with a JavaScript bridge,
 * and loads turnstile.html from assets. When the page finishes loading, it calls initTurnstile
 * with the escaped key. Bridge callbacks are posted to the main thread, and a token or an expiry
 * also tears the dialog down through dismiss.
 */
package com.torrozo.app.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.AppLogger

class TurnstileHelper(
    private val context: Context,
    private val siteKeyProvider: () -> String,
    private val listener: TurnstileListener
) {
    interface TurnstileListener {
        fun onTokenReceived(token: String)
        fun onExpired()
        fun onError(error: String?)
        fun onDialogDismissed()
    }

    private var dialog: AlertDialog? = null
    private var webView: WebView? = null

    /**
     * JavascriptInterface methods run on a WebView background thread, so listener calls and dialog
     * teardown are moved onto the main looper here.
     */
    private fun postToMain(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /**
     * Both references are nulled afterwards, so a second call does nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
        webView?.destroy()
        webView = null
        dialog = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showChallenge() {
        val siteKey = siteKeyProvider.invoke()
        // A blank key stops before any WebView exists, so there is nothing to clean up.
        if (siteKey.isBlank()) {
            listener.onError("Site Key 获取失败")
            return
        }

        val view = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            // The page reaches these methods through the global name given as the second argument.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun onTokenReceived(token: String) = postToMain {
                    listener.onTokenReceived(token)
                    dismiss()
                }
                @JavascriptInterface
                fun onExpired() = postToMain {
                    listener.onExpired()
                    dismiss()
                }
                @JavascriptInterface
                fun onError(errorCode: String) = postToMain {
                    AppLogger.e("Turnstile Error Code: $errorCode")
                    listener.onError("验证失败：$errorCode")
                }
            }, "AndroidInterface")

            webViewClient = object : WebViewClient() {
                // initTurnstile is defined by the page, so it can only be called once the document
                // has finished loading.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Escape backslashes before quotes so the key stays inside the JS string literal
                    val safeKey = siteKey.replace("\\", "\\\\").replace("'", "\\'")
                    view?.evaluateJavascript("javascript:initTurnstile('$safeKey')", null)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    AppLogger.e("WebView Error: ${error?.description}")
                }
            }
        }

        val htmlData = try {
            val stream = view.context.assets.open("turnstile.html")
            stream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            listener.onError("无法读取 turnstile.html 文件")
            return
        }

        // The https base URL gives the inline HTML that origin instead of a blank one.
        view.loadDataWithBaseURL(
            "https://www.app-host.example",
            htmlData,
            "text/html",
            "UTF-8",
            null
        )
        webView = view

        dialog = AlertDialog.Builder(context)
            .setView(webView)
            .setCancelable(true)
            .setOnCancelListener {
                // Cancel destroys the WebView but leaves the dialog field set, so a later dismiss
                // just dismisses the dialog again.
                listener.onDialogDismissed()
                webView?.destroy()
                webView = null
            }
            .create()

        dialog?.show()
        // The width is 90% of the screen, for example 1080 px becomes 972 px, and the height
        // follows the content.
        dialog?.window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
