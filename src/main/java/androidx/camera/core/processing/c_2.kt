package androidx.camera.core.processing

import org.greenrobot.eventbus.EventBus
import app.event.UserInfoEvent
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.UpdateMyAccountActivity
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.utils.UiUtils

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
                EventBus.getDefault().post(UserInfoEvent(activity.accountData))
                UiUtils.cancel()
                activity.finish()
            }
            // As on the game page (CallbackDispatcher type 0), with the web view page showing the progress.
            else -> CallbackDispatcher.onJsRequestState(first as String, third as WebViewActivity)
        }
    }
}
