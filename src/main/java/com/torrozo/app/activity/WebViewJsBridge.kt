/*
 * Exposes methods to page JavaScript in a WebView. Their work is posted to the main thread through
 * a Handler on the main looper, because JavascriptInterface calls arrive on a background thread.
 */
package com.torrozo.app.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.hjq.toast.Toaster
import com.torrozo.app.jsbridge.ResponseData
import app.dispatch.DispatchTask
import logging.AppLogger

class WebViewJsBridge(private val activity: WebViewActivity, private val webViewActivity: WebViewActivity) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun JsToJavaInterface(jsonStr: String) {
        AppLogger.instance.d("JsToJavaInterface: $jsonStr")
        handler.post(
            androidx.camera.core.processing.c_2(
                jsonStr,
                this,
                11,
                activity
            )
        )
    }

    @JavascriptInterface
    fun call(method: String, jsonData: String) {
        AppLogger.instance.d("call: $method,$jsonData")
        var data: ResponseData? = null
        // Only "toast" produces a reply payload; for every other method, DispatchTask is posted
        // with null data.
        if (method == "toast") {
            Toaster.show(jsonData)
            data = ResponseData("success", "123")
        } else if (method == "navigateTo") {
            if (!TextUtils.isEmpty(jsonData)) {
                // For navigateTo, ActionTask is posted before DispatchTask on the same handler, so
                // it runs first.
                if (jsonData.contains("homePage")) {
                    handler.post(ActionTask(activity, 15))
                }
            }
        }
        handler.post(
            DispatchTask(
                27,
                activity,
                data
            )
        )
    }
}
