/*
 * Starts one of three login flows from the login method screen: kind 0 is phone login, 1 is email
 * and any other value is temporary. Each branch first logs an analytics click with its own button
 * name and login type. Email and temporary login only open LoginActivity with a matching
 * loginMethod extra. Phone login shows a progress indicator and then either schedules the helper's
 * poll task or falls back to SMS, depending on the session's app info.
 */
package com.torrozo.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.SessionState
import com.torrozo.app.tracker.LoginTracker.LoginType
import com.torrozo.app.utils.UiUtils

internal class LoginMethodClickListener(
    private val activity: LoginMethodActivity,
    private val kind: Int
) : View.OnClickListener  {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The progress stays up only on the path that schedules the poll task; every other
                // phone path calls UiUtils.cancel to dismiss it.
                UiUtils.showProgress(activity)
                AnalyticsTracker().logLoginClick("phone_login_button", LoginType.SMS)
                val loginBus = activity.loginHelper
                val loginActivity: Activity = loginBus.activity
                val appInfo = SessionState.appInfo
                // If appInfo, connect or verify is null, the progress is dismissed and nothing else runs.
                if (appInfo != null && appInfo.connect != null && SessionState.appInfo!!.connect!!.verify != null) {
                    // Without a one-login app id, fall back to SMS login
                    if (SessionState.appInfo!!.connect!!.verify!!.oneLoginAppId != null) {
                        // This queues loginHelper.pollTask on the helper's handler to run after
                        // 2000 ms.
                        loginBus.handler.postDelayed(loginBus.pollTask, 2000L)
                    } else {
                        UiUtils.cancel()
                        loginActivity.startActivity(
                            Intent(loginActivity, LoginActivity::class.java).putExtra("loginMethod", "sms")
                        )
                        // The close-pages event is posted after LoginActivity is started.
                        CommonUtil.postClosePagesEvent(EventBus.getDefault())
                    }
                } else {
                    UiUtils.cancel()
                }
            }
            1 -> {
                AnalyticsTracker().logLoginClick("email_login_button", LoginType.EMAIL)
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    ).putExtra("loginMethod", "email")
                )
            }
            else -> {
                AnalyticsTracker().logLoginClick("temporary_login_button", LoginType.TEMPORARY)
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java)
                        .putExtra("loginMethod", "temporary")
                )
            }
        }
    }
}
