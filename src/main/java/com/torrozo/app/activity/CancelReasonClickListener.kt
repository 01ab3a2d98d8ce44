/*
 * Submits the cancel reason of CancelReasonActivity on click; action 0 adds the guard and progress
 * below, and any other action submits at once.
 */
package com.torrozo.app.activity

import android.view.View
import com.torrozo.app.utils.AntiShake
import com.torrozo.app.utils.UiUtils

class CancelReasonClickListener(private val activity: CancelReasonActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
               // A true result from antiShake.check() drops the click before any progress is
               // shown.
               if (activity.antiShake.check()) {
                   return
               }
                UiUtils.showProgress(activity)
                activity.submitCancelReason()
            }

            else -> {
                activity.submitCancelReason()
            }
        }
    }
}
