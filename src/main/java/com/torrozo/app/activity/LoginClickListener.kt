/*
 * Handles clicks on the login screen, with one listener class serving several views through the
 * action code given at construction. Action 0 acts as back and 1 starts the regular login. Action
 * 2 either submits a temporary-code login or falls back to the regular one, depending on the
 * activity's loginMethod, and any other code opens the country picker. Each branch works directly
 * on the activity's fields and binding, which must be an ActivityLoginBinding.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import app.api.ApiClient
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.SessionState
import com.torrozo.app.databinding.ActivityLoginBinding
import com.torrozo.app.entity.LoginResponse
import com.torrozo.app.utils.PackageUtil

class LoginClickListener(val activity: LoginActivity, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // When pendingFlag is set, back only clears it and redraws the UI for the current
                // login method; a second back then finishes the activity.
                if (activity.pendingFlag) {
                    activity.pendingFlag = false
                    activity.updateUiByLoginMethod()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                activity.startLogin()
            }
            2 -> {
                // A true result from antiShake.check drops the click, so rapid repeat taps do not
                // send the request twice.
                if (activity.antiShake.check(v)) {
                    return
                }
                if ("temporary" == activity.loginMethod) {
                    val isRelease = PackageUtil.isRelease()
                    val bundle = CommonUtil.bundleOf("flow", "login", "page", "login")
                    bundle.putString("event", "click")
                    bundle.putString("element", "temporary_login_button")
                    bundle.putString("login_type", "TEMPORARY")
                    // The click bundle is always built, but it is logged only for release builds
                    // that are not on their first install, with user id and update time added
                    // under the keys given.
                    if (!SessionState.FIRST_INSTALL && isRelease) {
                        val analytics = CommonUtil.analytics()
                        CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        analytics.logEvent("lgn_pg_tmp_lgn_btn_clk", bundle)
                    }
                    // The trimmed account and code are stored on the activity before the request,
                    // so both are set when either LoginCallback runs.
                    activity.inputAccount = CommonUtil.trimmedText((activity.binding as ActivityLoginBinding).etAccount)
                    activity.pendingToken = CommonUtil.trimmedText((activity.binding as ActivityLoginBinding).etTemporaryCode)
                    val baseUrl = "https://gateway.example" + "/api/app"
                    val endpoint = "/auth/onetime-credential-login"
                    // The two LoginCallback instances share the activity and differ only by their
                    // 1 and 2 codes; the body sends the account as username and the temporary code
                    // as password.
                    ApiClient(20)
                        .postRequest(
                            baseUrl + endpoint,
                            LoginCallback(activity, 1),
                            LoginCallback(activity, 2),
                            LoginResponse::class.java,
                            CommonUtil.jsonBody(androidx.collection.a_2.s(
                                "username", activity.inputAccount,
                                "password", activity.pendingToken)),
                            false,
                            false
                        )
                } else {
                    // Any login method other than temporary takes the same path as action 1.
                    activity.startLogin()
                }
            }
            else -> {
                // This guard calls check with no view, unlike action 2.
                if (activity.antiShake.check()) {
                    return
                }
                // The country text currently shown is trimmed and passed as the nationcode extra
                // to the country list screen.
                val nationCode = (activity.binding as ActivityLoginBinding).tvCountry.text.toString().trim()
                activity.startActivity(Intent(activity, CountryListActivity::class.java).putExtra("nationcode", nationCode))
            }
        }
    }
}
