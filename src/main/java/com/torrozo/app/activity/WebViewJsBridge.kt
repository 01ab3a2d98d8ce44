package com.torrozo.app.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.hjq.toast.Toaster
import com.torrozo.app.jsbridge.ResponseData
import com.torrozo.app.utils.UiUtils
import app.dispatch.DispatchTask
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

class WebViewJsBridge(private val activity: WebViewActivity, private val webViewActivity: WebViewActivity) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun JsToJavaInterface(jsonStr: String) {
        AppLogger.instance.d("JsToJavaInterface: $jsonStr")
        // Only a JSRequestStateKey message acts: "begin" shows progress, "done" dismisses it, any
        // other value dismisses it and toasts the "error" of that value read as JSON.
        handler.post {
            try {
                val jsonObject = JSONObject(jsonStr)
                if (jsonObject.has("JSRequestStateKey")) {
                    val data = jsonObject.getString("JSRequestStateKey")
                    if (!TextUtils.isEmpty(data) && data == "begin") {
                        UiUtils.showProgress(activity)
                    } else if (!TextUtils.isEmpty(data) && data == "done") {
                        UiUtils.cancel()
                    } else {
                        UiUtils.cancel()
                        Toaster.show(JSONObject(data).getString("error"))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun call(method: String, jsonData: String) {
        AppLogger.instance.d("call: $method,$jsonData")
        // data stays null for every method except toast, and it is posted either way.
        var data: ResponseData? = null
        if (method == "toast") {
            Toaster.show(jsonData)
            data = ResponseData("success", "123")
        } else if (method == "navigateTo") {
            if (!TextUtils.isEmpty(jsonData)) {
                // A navigateTo call is acted on only when its payload contains "homePage", and
                // other payloads are ignored.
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
