/*
 * Handles clicks on the privacy settings screen, using a mode fixed at construction. Mode 0 closes
 * the screen, mode 1 submits the current privacy setting, and any other mode opens the
 * PrivacyC2CPop dialog. Both non-closing modes act only when activity.antiShake.check() returns
 * false.
 */
package com.torrozo.app.activity

import android.view.View

import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.PrivacySettingRequest
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.PrivacyC2CPop
import app.api.ApiClient

class PrivacyClickListener(val activity: PrivacyActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                if (!activity.antiShake.check()) {
                    // Progress is shown before the network call starts.
                    UiUtils.showProgress(activity)
                    val privacyParamBean = activity.binding.privacySettingView.privacyParamBean
                    // The body is userPrivacySetting wrapped in PrivacySettingRequest and
                    // serialized with Gson.
                    val request = PrivacySettingRequest(privacyParamBean.userPrivacySetting)
                    ApiClient(20).postRequest(
                        "https://gateway.booking.example" + "/api/app" + "/me/privacy/set-user-privacy-setting",
                        androidx.camera.camera2.interop.e(10, privacyParamBean, activity),
                        MultiCallbackListener(6),
                        DefaultEntity::class.java,
                        GsonUtil.create().toJson(request),
                        true,
                        true
                    )
                }
            }
            else -> {
                if (!activity.antiShake.check()) {
                    val popupInfo = PopupInfo()
                    val listener = PrivacyPopListener(activity)
                    // Each accepted click creates a new popup and PopupInfo, with
                    // PrivacyPopListener handling the dialog's actions.
                    PrivacyC2CPop(activity, listener).run {
                        this.popupInfo = popupInfo
                        show()
                    }
                }
            }
        }
    }
}
