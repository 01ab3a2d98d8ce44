package androidx.camera.core.processing

import android.text.TextUtils
import app.event.UserInfoEvent
import com.hjq.toast.Toaster
import com.torrozo.app.activity.UpdateMyAccountActivity
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.utils.UiUtils
import org.json.JSONException
import org.json.JSONObject

// Deferred work of two screens, picked by mode: 10 ends the account name update (h_2 mode 5), any
// other mode handles a message the web page's JavaScript sent (WebViewJsBridge, mode 11).
class c_2(val first: Any?, val second: Any?, val mode: Int, val third: Any?) : Runnable {
    override fun run() {
        when (mode) {
            10 -> {
                val activity = first as UpdateMyAccountActivity
                // The saved names go into the account data before it is posted, then the screen
                // closes as after the other account updates.
                activity.accountData?.firstName = second as String?
                activity.accountData?.lastName = third as String?
                ma.d.b().e(UserInfoEvent(activity.accountData))
                UiUtils.cancel()
                activity.finish()
            }
            else -> {
                val json = first as String
                val activity = third as WebViewActivity
                try {
                    val jsonObject = JSONObject(json)
                    // As on the game page: "begin" shows progress, "done" dismisses it, and any
                    // other value dismisses it and is toasted as the "error" of its JSON.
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
    }
}
