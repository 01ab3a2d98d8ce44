/*
 * Routes LoginActivity's network and captcha results through one class whose type, fixed at
 * construction, picks the branch in onData and onError. Login successes store the access token in
 * SessionState.DEX_TOKEN and continue with uploadUserAgreements. Code-sent successes switch the
 * screen from account entry to code entry and save the account, while errors tint the account or
 * code inputs. The captcha listener methods close the activity's loading state. On a passed
 * captcha, onSuccess sends the SMS request with LoginCallback(b, 8) for success and
 * LoginCallback(b, 9) for error.
 */
package com.torrozo.app.activity

import app.analytics.AnalyticsTracker
import android.view.View
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.geetest.captcha.GTCaptcha4Client
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.LoginResponse
import com.torrozo.app.entity.SendLoginSmsRequest
import com.torrozo.app.tracker.LoginTracker.LoginType
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.VerificationCountDownTimer
import com.torrozo.app.widget.LoginLimitPop
import app.login.LoginFlowController
import org.json.JSONObject

// Success, error and captcha callbacks of LoginActivity. They share ONE Activity:
// they are parameterised by `type` to preserve every call site's exact logic.
class LoginCallback(val activity: LoginActivity, val type: Int) :
    DataCallback<Any>, ErrorCallback<Any>,
    GTCaptcha4Client.OnSuccessListener, GTCaptcha4Client.OnFailureListener,
    GTCaptcha4Client.OnWebViewShowListener {
    @Override
    override fun onData(data: Any?) {
        // Types 0, 1 and 11 expect a LoginResponse and every other type a DefaultEntity. A
        // mismatched payload throws ClassCastException.
        when (type) {
            0 -> {
                val loginResponse: LoginResponse = data as LoginResponse
                val b: LoginActivity = activity
                AnalyticsTracker().logLoginType(LoginType.SMS)
                SessionState.instance
                // A missing data or token stores an empty string rather than null, and the
                // agreement upload still runs.
                SessionState.DEX_TOKEN = loginResponse.data?.accessToken ?: ""
                b.uploadUserAgreements()
            }

            1 -> {
                val loginResponse: LoginResponse = data as LoginResponse
                val b: LoginActivity = activity
                AnalyticsTracker().logLoginType(LoginType.TEMPORARY)
                SessionState.instance
                SessionState.DEX_TOKEN = loginResponse.data?.accessToken ?: ""
                b.uploadUserAgreements()
            }

            3 -> {
                val defaultEntity: DefaultEntity = data as DefaultEntity
                val b: LoginActivity = activity
                UiUtils.cancel()
                Toaster.show(R.string.Login_Welcome_VerifyCodeSendToast)
                // Unlike type 8 and the default branch, this one tolerates a null countDownTimer
                // and simply skips the countdown.
                val countDownTimer: VerificationCountDownTimer? =
                    b.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.timerStart(true, 1)
                }
                // INVISIBLE hides the account layout but keeps its space in the layout.
                b.binding.layoutAccount.setVisibility(View.INVISIBLE)
                b.binding.layoutVerifyCode.setVisibility(View.VISIBLE)
                b.pendingFlag = true
                b.binding.verifyCodeView.etFocus()
                SessionState.instance
                // Only the third argument is set here. Type 8 and the default branch fill the
                // first two slots instead, with inputAccount and countryCode.
                SessionState.saveAccount(null, null, b.inputAccount)
            }

            8 -> {
                val defaultEntity: DefaultEntity = data as DefaultEntity
                val b: LoginActivity = activity
                UiUtils.cancel()
                Toaster.show(R.string.Login_Welcome_VerifyCodeSendToast)
                // countDownTimer!! requires the timer to exist before the code-sent result
                // arrives.
                b.countDownTimer!!.timerStart(true, 1)
                b.binding.layoutAccount.setVisibility(View.INVISIBLE)
                b.binding.layoutVerifyCode.setVisibility(View.VISIBLE)
                b.pendingFlag = true
                b.binding.verifyCodeView.etFocus()
                SessionState.instance
                SessionState.saveAccount(b.inputAccount, b.countryCode, null)
            }

            11 -> {
                val loginResponse: LoginResponse = data as LoginResponse
                val b: LoginActivity = activity
                AnalyticsTracker().logLoginType(LoginType.EMAIL)
                SessionState.instance
                SessionState.DEX_TOKEN = loginResponse.data?.accessToken ?: ""
                b.uploadUserAgreements()
            }

            13 -> {
                // The payload is only checked by the cast; nothing in it is read.
                data as DefaultEntity
                val b: LoginActivity = activity
                val loginMethod: String? = b.loginMethod
                // loginMethod picks the argument slots. "temporary" fills the fourth with
                // inputAccount and the fifth with pendingToken, "email" fills the third, and "sms"
                // fills the first two. A null or other value saves nothing but still reaches
                // fetchAppVersion.
                if (loginMethod != null) {
                    when (loginMethod) {
                        "temporary" -> {
                            SessionState.instance
                            SessionState.saveLoginCredentials(
                                null, null, null, b.inputAccount,
                                b.pendingToken
                            )
                        }

                        "email" -> {
                            SessionState.instance
                            SessionState.saveLoginCredentials(
                                null, null, b.inputAccount, null,
                                null
                            )
                        }

                        "sms" -> {
                            SessionState.instance
                            SessionState.saveLoginCredentials(
                                b.inputAccount, b.countryCode, null, null,
                                null
                            )
                        }

                        else -> {}
                    }
                }
                val loginHelper: LoginFlowController? = b.loginHelper
                if (loginHelper != null) {
                    loginHelper.fetchAppVersion(null, null)
                }
            }

            else -> {
                val defaultEntity: DefaultEntity = data as DefaultEntity
                val b: LoginActivity = activity
                UiUtils.cancel()
                Toaster.show(R.string.Login_Welcome_VerifyCodeSendToast)
                b.countDownTimer!!.timerStart(true, 1)
                b.binding.layoutAccount.setVisibility(View.INVISIBLE)
                b.binding.layoutVerifyCode.setVisibility(View.VISIBLE)
                b.pendingFlag = true
                b.binding.verifyCodeView.etFocus()
                SessionState.instance
                SessionState.saveAccount(b.inputAccount, b.countryCode, null)
            }
        }
    }

    @Override
    override fun onError(data: Any?) {
        val b: LoginActivity = activity
        when (type) {
            // Only this branch reads the error payload; the other types ignore data and just mark
            // an input.
            2 -> {
                val defaultEntity: DefaultEntity = data as DefaultEntity
                b.binding.etAccount.setBackgroundResource(R.drawable.bg_login_et_error)
                b.binding.etTemporaryCode.setBackgroundResource(R.drawable.bg_login_et_error)
                if (defaultEntity.subCode == "STEY_AUTH.REQUEST_EXCEEDS_LIMIT") {
                    // The limit popup is built once and cached in b.popupView, and later errors
                    // re-show that same instance. Any other subCode leaves only the error
                    // backgrounds.
                    val popupView: BasePopupView? = b.popupView
                    if (popupView == null) {
                        val popupInfo: PopupInfo = PopupInfo()
                        val limitPop: BasePopupView = LoginLimitPop(b)
                        limitPop.popupInfo = popupInfo
                        b.popupView = limitPop.show()
                    } else {
                        popupView.show()
                    }
                } else if (defaultEntity.subCode == "STEY_AUTH.IDENTITY_NOT_FOUND") {
                    Toaster.show(b.getString(R.string.Login_Welcome_TemporaryLoginErrorToast))
                }
            }

            4 -> {
                b.binding.etAccount.setBackgroundResource(R.drawable.bg_login_et_error)
            }

            9 -> {
                b.binding.etAccount.setBackgroundResource(R.drawable.bg_login_et_error)
            }

            10 -> {
                // Types 10 and 12 flag the verification-code view instead of the account field.
                b.binding.verifyCodeView.errorCode()
            }

            12 -> {
                b.binding.verifyCodeView.errorCode()
            }

            else -> {
                b.binding.etAccount.setBackgroundResource(R.drawable.bg_login_et_error)
            }
        }
    }

    @Override
    override fun onFailure(error: String?) {
        // A failed captcha only ends the loading indicator; no request is sent.
        activity.dismissCustomLoading()
    }

    /**
     * Geetest success callback : unpack the pass token and fire the SMS request.
     */
    @Override
    override fun onSuccess(aBoolean: Boolean, result: String?) {
        val b: LoginActivity = activity
        b.dismissCustomLoading()
        // A false result ends here with only the loading dismissed.
        if (aBoolean) {
            // result must be JSON holding all five keys. org.json getString throws JSONException
            // for any missing key, before the progress is shown.
            val jsonObject: JSONObject = JSONObject(result)
            val passToken: String? = jsonObject.getString("pass_token")
            val lotNumber: String? = jsonObject.getString("lot_number")
            val captchaOutput: String? = jsonObject.getString("captcha_output")
            val genTime: String? = jsonObject.getString("gen_time")
            val captchaId: String? = jsonObject.getString("captcha_id")
            // This progress is closed by UiUtils.cancel once type 8 handles a successful send.
            UiUtils.showProgress(b)
            val callback: ApiClient = ApiClient(20)
            val loginCallback: LoginCallback = LoginCallback(b, 8)
            val logError: LoginCallback = LoginCallback(b, 9)
            // The request carries the activity's country code and account plus the five captcha
            // values, in the Captcha constructor's order, which differs from the order they are
            // read above.
            val params: SendLoginSmsRequest = SendLoginSmsRequest(
                b.countryCode,
                b.inputAccount,
                SendLoginSmsRequest.Captcha(
                    lotNumber,
                    captchaOutput,
                    passToken,
                    genTime,
                    captchaId
                )
            )
            val urlPath: String = "/auth/send-login-sms"
            callback.postRequest(
                "https://gateway.example" + "/api/app" + urlPath,
                loginCallback,
                logError,
                DefaultEntity::class.java,
                GsonUtil.create().f(params),
                false, true
            )
        }
    }

    @Override
    override fun onWebViewShow() {
        // The captcha page is now showing, so the activity's own loading indicator is dismissed.
        activity.dismissCustomLoading()
    }
}
