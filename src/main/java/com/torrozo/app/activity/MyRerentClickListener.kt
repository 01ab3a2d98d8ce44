/*
 * Handles clicks on MyRerentActivity, with one behaviour per type value fixed at construction. It
 * reads the activity's projectId, reservationId, calendar and extraData to build the intents it
 * starts. Only the close action can end the activity itself; the other actions open a new screen
 * on top of it.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrozo.app.SessionState
import com.torrozo.app.utils.PackageUtil
import logging.AppLogger
import app.login.LoginFlowController
import app.util.AppUtils

// Click handlers of MyRerentActivity. They share ONE Activity: they are
//     parameterised by `type` to preserve every call site's exact logic.
// - 0 closes the page, 1 opens the rerent rules, 2 creates a rerent,
//   any other value opens the cancellations.
class MyRerentClickListener(val activity: MyRerentActivity, val type: Int) :
    View.OnClickListener {
    @Override
    override fun onClick(v: View?) {
        val b: MyRerentClickListener = this
        when (b.type) {
            0 -> {
                // When a home activity exists, this page just finishes. Otherwise it stays open
                // and fetchAppVersion runs on a new LoginFlowController built for this activity.
                if (AppUtils.getHomeActivity() != null) {
                    b.activity.finish()
                } else {
                    b.activity.getSupportFragmentManager()
                    LoginFlowController(b.activity).fetchAppVersion(null, null)
                }
            }

            1 -> {
                b.activity.startActivity(
                    Intent(b.activity, RerentRulesActivity::class.java)
                        .putExtra(
                            "projectId", b.activity.projectId
                        )
                        .putExtra("reservationId", b.activity.reservationId)
                )
            }

            // Without a loaded calendar the click does nothing, since both contract dates come
            // from it.
            2 -> if (b.activity.calendar != null) {
                AppLogger.d("initView: " + b.activity.projectId)
                val isRelease: Boolean = PackageUtil.isRelease()
                val start: String? = b.activity.calendar?.contractStartOn
                val end: String? = b.activity.calendar?.contractEndOn
                // The event bundle is built on every click but logged only in release builds and
                // only when SessionState.FIRST_INSTALL is false.
                val event: Bundle = CommonUtil.bundleOf("flow", "rerent", "page", "my_rerent")
                event.putString("event", "click")
                event.putString("element", "create_rerent_button")
                event.putString("start_on", start)
                event.putString("end_on", end)
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val analytics: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(event, "user_id", "update_time")
                    analytics.logEvent("my_rrnt_pg_create_rrnt_btn_clk", event)
                }
                b.activity.startActivity(
                    Intent(b.activity, CreateOrEditRerentActivity::class.java)
                        .putExtra("contractStartOn", b.activity.calendar!!.contractStartOn)
                        .putExtra("contractEndOn", b.activity.calendar!!.contractEndOn)
                        .putExtra("systemDate", b.activity.extraData)
                        .putExtra("reservationId", b.activity.reservationId)
                        .putExtra("projectId", b.activity.projectId)
                )
            }

            else -> {
                b.activity.startActivity(
                    Intent(b.activity, RerentCancellationsActivity::class.java)
                        .putExtra("reservationId", b.activity.reservationId)
                )
            }
        }
    }
}
