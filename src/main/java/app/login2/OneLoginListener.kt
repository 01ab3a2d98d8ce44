/*
 * Handles callbacks from the OneLogin SDK for the login screen owned by `controller`. A successful
 * number lookup (status 200) posts a `OneLoginSuccessRunnable` with the process id, token and
 * authcode to `controller.handler`. Other results either do nothing, return to splash with a
 * failure toast through the activity's `loginHelper`, or dismiss the SDK auth screen. Privacy
 * links open `WebViewActivity`, and the login button logs an analytics event.
 */
package app.login2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.camera.core.OneLoginSuccessRunnable
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.activity.LoginMethodActivity
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.utils.PackageUtil
import logging.AppLogger as AppLog
import org.json.JSONException
import org.json.JSONObject

class OneLoginListener(@JvmField val controller: OneLoginManager) : AbstractOneLoginListener() {
    /**
     * The raw SDK JSON is logged before anything else.
     */
    override fun onResult(json: JSONObject) {
        AppLog.tree.d("取号结果为：" + json.toString())
        try {
            val status = json.getInt("status")
            if (status == 200) {
                val processId = json.getString("process_id")
                // `getString` throws JSONException when a field is missing, which sends a
                // malformed success to the failure branch; `optString` instead gives "" when
                // authcode is absent.
                val token = json.getString("token")
                val authCode = json.optString("authcode")
                // Posting to the handler runs the success work on that handler's thread instead of
                // the SDK callback thread.
                controller.handler.post(OneLoginSuccessRunnable(this, processId, token, authCode, 7))
                return
            }
            val errorCode = json.getString("errorCode")
            // These two codes return with no toast and no dismissal of the auth screen.
            if (errorCode == "-20301" || errorCode == "-20302") {
                return
            }
            // The cast fails if the controller's activity is not a LoginMethodActivity. The auth
            // screen is dismissed below only when that activity is null.
            val activityResult = controller.activity as LoginMethodActivity?
            if (activityResult != null) {
                activityResult.loginHelper.returnToSplash(
                    activityResult.getString(R.string.Login_OneLogin_FailedToast)
                )
                return
            }
        } catch (e: JSONException) {
            val activityResult = controller.activity as LoginMethodActivity?
            if (activityResult != null) {
                activityResult.loginHelper.returnToSplash(
                    activityResult.getString(R.string.Login_OneLogin_FailedToast)
                )
                return
            }
        }
        OneLoginHelper.with().dismissAuthActivity()
    }

    override fun onPrivacyClick(name: String?, url: String?) {
        val secureUrl: String? = if (!TextUtils.isEmpty(url)) url!!.replace("http://", "https://") else null
        val intent = Intent(controller.activity, WebViewActivity::class.java)
        // A new-task flag is set because the controller's activity context is used to start the
        // page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", secureUrl)
        intent.putExtra("name", name)
        controller.activity.startActivity(intent)
    }

    override fun onLoginLoading() {}

    override fun onAuthActivityCreate(activity: Activity?) {}

    override fun onAuthWebActivityCreate(activity: Activity?) {}

    override fun onLoginButtonClick() {
        val isRelease: Boolean = PackageUtil.isRelease()
        val bundle: Bundle = CommonUtil.bundleOf("flow", "login", "page", "login")
        bundle.putString("event", "click")
        bundle.putString("element", "one_touch_login_button")
        bundle.putString("login_type", "ONETOUCH")
        // The event is sent only for release builds and not on a first install; the bundle is
        // built in every case.
        if (!SessionState.firstInstall && isRelease) {
            val analytics: FirebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            analytics.logEvent("lgn_pg_one_tch_lgn_btn_clk", bundle)
        }
    }

    override fun onPrivacyCheckBoxClick(checked: Boolean) {}
}
