/*
 * Shows one of three login forms, SMS code, email code or temporary username and password, chosen
 * by the "loginMethod" intent extra, and enables the login button only when the fields suit that
 * form. initViews fills the form, wires the listeners, builds the agreement links and restores the
 * shared resend countdown. startLogin then either requests an email code or, for SMS, opens a
 * GeeTest or Turnstile challenge. onComplete posts the entered code together with inputAccount, so
 * startLogin must have run before a code is typed. The EventBus registration made in initViews is
 * undone in onDestroy; events update the country code or close the screen.
 */
package com.torrozo.app.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import com.geetest.captcha.GTCaptcha4Client
import com.google.android.gms.measurement.internal.CommonUtil
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLoginBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.LoginResponse
import com.torrozo.app.entity.UserAgreementRequest
import com.torrozo.app.entity.UserAgreementRequest.UserAgreement
import com.torrozo.app.utils.CaptchaUtils
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.MatcherUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.TurnstileHelper
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.VerificationCountDownTimer
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView
import app.event.MessageHolder
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import app.login.LoginFlowController
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.text.StringFormatter

/**
 * Acts as the verification code view's input listener, so a fully entered code arrives in
 * onComplete.
 */
class LoginActivity : BaseVBActivity<ActivityLoginBinding>(), VerificationCodeInputView.OnInputListener {
    var pendingFlag = false
    /**
     * Holds the resend countdown chosen in initViews; onDestroy cancels it so it cannot tick after
     * the screen is gone.
     */
    var countDownTimer: VerificationCountDownTimer? = null
    var loginHelper: LoginFlowController? = null
    /**
     * Trimmed first-field text captured by startLogin; onComplete sends this value rather than the
     * live field, so the code is paired with the account it was requested for.
     */
    @JvmField var inputAccount: String? = null
    var pendingToken: String? = null
    /**
     * Stays null when the app info has no captchaAppId; every use goes through a null check or a
     * safe call.
     */
    var captchaClient: GTCaptcha4Client? = null
    /**
     * Expected to be "sms", "email" or "temporary"; with any other value or null, no form branch
     * runs and updateLoginButtonState never enables the button.
     */
    var loginMethod: String? = null
    var popupView: BasePopupView? = null
    /**
     * Created by startLogin when the custom loading preference is on; dismissCustomLoading closes
     * it.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Kept without the leading "+", for example "44"; empty means no country is chosen, which
     * keeps SMS login disabled.
     */
    @JvmField var countryCode: String = ""

    override fun initData() {
    }

    override fun createBinding() = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * loginMethod must be read before updateUiByLoginMethod, because that method picks its branch
     * from it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        loginMethod = intent.getStringExtra("loginMethod")
        // Any prefilled text is set here, before the text watchers are attached, so the prefill
        // does not run updateLoginButtonState; the button keeps its layout state until the next
        // edit or checkbox change.
        updateUiByLoginMethod()

        val appInfo = SessionState.appInfo
        var captchaAppId: String? = null
        if (appInfo != null) {
            captchaAppId = appInfo.connect?.verify?.captchaAppId
        }
        if (captchaAppId != null) captchaClient = CaptchaUtils.newGTCaptcha4Client(this, captchaAppId)

        supportFragmentManager.also {
            loginHelper = LoginFlowController(this)
        }

        // The number given to each LoginClickListener tells it which of the four views was tapped.
        binding.ivBack.setOnClickListener(LoginClickListener(this, 0))
        binding.verifyCode.setOnInputListener(this)
        binding.cbAgree.setOnCheckedChangeListener { _, _ -> updateLoginButtonState() }
        binding.tvResend.setOnClickListener(LoginClickListener(this, 1))
        binding.tvLogin.setOnClickListener(LoginClickListener(this, 2))
        binding.tvCountry.setOnClickListener(LoginClickListener(this, 3))

        binding.etOption1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateLoginButtonState()
            }
        })
        binding.etOption2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateLoginButtonState()
            }
        })

        countDownTimer = VerificationCountDownTimer(60000L, 1000L)
        val tick = 60 * 1000 // 倒计时60秒
        // Treats curMillis as the moment the last countdown began: with curMillis 1,000,000 and
        // now 1,025,000, the sum 1,060,000 is later than now, so a timer for 35,000 ms is started
        // at once; on first entry, or once a full minute has passed, a full 60-second timer is
        // made but not started here.
        countDownTimer = if (VerificationCountDownTimer.FLAG_FIRST_IN || VerificationCountDownTimer.curMillis + tick.toLong() <= System.currentTimeMillis()) {
            ResendCodeTimer(tick.toLong(), this, 0)
        } else {
            ResendCodeTimer(VerificationCountDownTimer.curMillis + tick - System.currentTimeMillis(), this, 0)
                .apply { timerStart(false, 1) }
        }

        val userAgreementResponse = SessionState.userAgreement
        val privacy1 = getString(R.string.Hint_Privacy1)
        // Builds the hint followed by each agreement title, with the Hint_Privacy2 text between
        // titles but not after the last; titles A and B give "hint A sep B".
        val builder = StringBuilder(privacy1)

        // Without agreements, tvAgree keeps its layout text and no links are set.
        if (userAgreementResponse?.userAgreements != null) {
            for ((index, agreement) in userAgreementResponse.userAgreements.withIndex()) {
                builder.append(" ").append(agreement.title)
                if (index != userAgreementResponse.userAgreements.size - 1) {
                    builder.append(" ").append(getString(R.string.Hint_Privacy2))
                }
            }

            val spannable = SpannableString(builder)
            val linkColor = ContextCompat.getColor(this, R.color.color_6d)

            for (agreement in userAgreementResponse.userAgreements) {
                // indexOf returns the first match, so a title that also occurs earlier in the
                // text, inside the hint or inside an earlier title, gets its link placed at that
                // earlier spot.
                val start = spannable.indexOf(agreement.title)
                spannable.setSpan(
                    AgreementClickableSpan(
                        this, agreement, linkColor
                    ), start, start + agreement.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvAgree.text = spannable
            // Without LinkMovementMethod, the clickable spans would be drawn but would not react
            // to taps.
            binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * Sends the agreements back to the server, keeping only the third and fourth components of
     * each entry as the id and version; it does nothing when the session has no agreement list.
     */
    fun uploadUserAgreements() {
        val userAgreementResponse = SessionState.userAgreement
        if (userAgreementResponse?.userAgreements != null) {
            val agreements = ArrayList<UserAgreement>()
            for (agreement in userAgreementResponse.userAgreements) {
                val (_, _, _id, _version) = agreement
                agreements.add(UserAgreement(_id, _version))
            }
            val userAgreementRequest = UserAgreementRequest(agreements)

            ApiClient(20).agreeUserAgreement(userAgreementRequest, LoginCallback(this, 13), ActivityInsetsAndErrorListener(20));
        }
    }

    /**
     * Enables login only when the agreement box is ticked and the input suits the mode: a valid
     * phone with a country code for SMS, a valid email address for email, or non-empty username
     * and password for temporary.
     */
    fun updateLoginButtonState() {
        val account = CommonUtil.trimmedText(binding.etOption1)
        val pwd = CommonUtil.trimmedText(binding.etOption2)
        val isChecked = binding.cbAgree.isChecked
        val isSms = "sms" == loginMethod
        val isEmail = "email" == loginMethod
        val isTemporary = "temporary" == loginMethod
        // With countryCode "44" and account "7700123456", "+44 7700123456" is checked as the phone
        // number; with no country code, the raw account is checked but isMobileCorrect is false
        // anyway.
        val phone = if (!TextUtils.isEmpty(countryCode)) {
            StringFormatter.concat4("+", countryCode, " ", account)
        } else {
            account
        }
        val isMobileCorrect = (!TextUtils.isEmpty(countryCode)
                && !TextUtils.isEmpty(account) && MatcherUtil.checkPhoneNumber(phone))
        val isEmailCorrect = (!TextUtils.isEmpty(account) && MatcherUtil.checkMailAddress(account))
        val smsLoginEnable = isSms && isMobileCorrect && isChecked
        val emailLoginEnable = isEmail && isEmailCorrect && isChecked
        val temporaryLoginEnable = (isTemporary && !TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(pwd) && isChecked)

        // 错误提示显示逻辑
        val shouldShowError = (isSms && !isMobileCorrect) || (isEmail && !isEmailCorrect)
        binding.ivError.setVisibility(if (shouldShowError) View.VISIBLE else View.GONE)
        binding.tvError.setVisibility(if (shouldShowError) View.VISIBLE else View.GONE)
        // Every mode other than SMS gets the email hint text; it is seen only when shouldShowError
        // made it visible.
        binding.tvError.text = getString(if (isSms) R.string.Login_InvalidMobileHint else R.string.Login_InvalidEmailHint)
        binding.etOption1.setBackgroundResource(if (shouldShowError) R.drawable.bg_login_et_error else R.drawable.bg_login_et)
        binding.tvLogin.setEnabled((smsLoginEnable || emailLoginEnable || temporaryLoginEnable))
    }

    /**
     * Only the SMS and email modes post the code; in temporary mode an entered code does nothing.
     * Each request gets its own pair of success and failure callback numbers.
     */
    override fun onComplete(content: String) {
        if ("sms" == loginMethod) {
            // 短信验证码
            UiUtils.showProgress(this@LoginActivity)
            ApiClient(20).postRequest(
                "https://gateway.app.example" + "/api/app" + "/auth/sms-token-login",
                LoginCallback(this@LoginActivity, 0),
                LoginCallback(this@LoginActivity, 10),
                LoginResponse::class.java,
                JSONObject(
                    hashMapOf<String, String?>(
                        "providerKey" to "$countryCode-$inputAccount",
                        "password" to content
                    ).apply {
                        // The client language is added to the same map for both request types
                        // before it is turned into JSON.
                        this["clientSystemLanguage"] = LocalManageUtil.getMyClientLanguage()
                    }
                ).toString(),
                false, true
            )

        } else if ("email" == loginMethod) {
            // toString turns a null inputAccount into the text "null", so the email sent here
            // relies on startLogin having set it.
            val eml = inputAccount.toString()
            //邮箱
            UiUtils.showProgress(this@LoginActivity)
            ApiClient(20).postRequest(
                "https://gateway.app.example" + "/api/app" + "/auth/email-token-login",
                LoginCallback(this@LoginActivity, 11),
                LoginCallback(this@LoginActivity, 12),
                LoginResponse::class.java,
                JSONObject(
                    hashMapOf<String, String?>(
                        "email" to eml,
                        "token" to content
                    ).apply {
                        this["clientSystemLanguage"] = LocalManageUtil.getMyClientLanguage()
                    }
                ).toString(),
                false, true
            )
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshCountryCodeEvent) {
        // Drops the first character, taken to be "+", so "+44" becomes "44"; the button state is
        // then checked again because phone validity depends on it.
        countryCode = event.code.substring(1)
        binding.tvCountry.setText(if (!TextUtils.isEmpty(countryCode)) StringFormatter.concat2(
                "+", countryCode
            ) else "")
        updateLoginButtonState()
    }

    override fun onInput() {
        AppLogger.d("onInput: ")
    }

    public override fun onConfigurationChanged(config: Configuration) {
        // The captcha client is given the new configuration before the activity's own handling
        // runs.
        if (captchaClient != null) captchaClient!!.configurationChanged(config)

        super.onConfigurationChanged(config)
    }

    override fun onDestroy() {
        // The captcha client is released, the countdown stopped and the bus subscription removed
        // before the base class tears down.
        if (captchaClient != null) captchaClient!!.destroy()

        countDownTimer?.cancel()

        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    fun dismissCustomLoading() {
        AppLogger.d("dismissCustomLoading enter $loadingDialog")
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    /**
     * Resets the screen to the welcome step and sets the labels, input types and prefill for the
     * current mode. SMS prefills the session mobile, email the session email, and temporary the
     * username and password taken from the intent extras, or from the session when an extra is
     * empty.
     */
    fun updateUiByLoginMethod() {
        val mobileNumber = SessionState.mobile
        // countryCode is reloaded from the session each time this runs, replacing any value picked
        // earlier through the country event.
        countryCode = SessionAccessor.getNationCode() ?: ""
        val email = SessionState.email
        //已保存的用户名密码回填
        var username = intent.getStringExtra("username")
        var password = intent.getStringExtra("password")

        if (TextUtils.isEmpty(username)) {
            username = SessionState.registerDisplayName
        }
        if (TextUtils.isEmpty(password)) {
            password = SessionState.loginPassword
        }

        // The code entry area starts hidden; only the welcome part is shown when the form is
        // built.
        binding.ctlOtp.visibility = View.INVISIBLE
        binding.ctlWelcome.visibility = View.VISIBLE
        when (loginMethod) {
            "sms" -> {
                binding.tvTitle.text = getString(R.string.Login_Welcome_MobileTitle)
                binding.tvOtpTip.text = getString(R.string.Login_Welcome_EnterOTPHint)
                binding.tvVerCode.text = getString(R.string.Login_ConfirmOTPHint)
                binding.tvNotGet.text = getString(R.string.Login_DidNotGetCodeHint)

                binding.tvWelcomeTip.visibility = View.GONE
                binding.tvOption1.visibility = View.VISIBLE
                binding.tvOption1.text = getString(R.string.Login_MobileNumberHint)
                binding.tvCountry.visibility = View.VISIBLE
                binding.tvCountry.text = if (!TextUtils.isEmpty(countryCode)) StringFormatter.concat2(
                        "+", countryCode
                    ) else ""
                binding.etOption1.visibility = View.VISIBLE
                binding.etOption1.inputType = InputType.TYPE_CLASS_PHONE
                binding.etOption1.hint = getString(R.string.Login_MobileNumberHint)
                if (!TextUtils.isEmpty(mobileNumber)) {
                    binding.etOption1.setText(mobileNumber)
                }
                binding.tvOption2.visibility = View.GONE
                binding.etOption2.visibility = View.GONE
            }

            "email" -> {
                binding.tvTitle.text = getString(R.string.Login_Welcome_EmailTitle)
                binding.tvOtpTip.text = getString(R.string.Login_Welcome_EnterOTPEmailHint)
                binding.tvVerCode.text = getString(R.string.Login_ConfirmOTPEmailHint)
                binding.tvNotGet.text = getString(R.string.Login_DidNotGetCodeEmailHint)

                binding.tvWelcomeTip.visibility = View.GONE
                binding.tvOption1.visibility = View.VISIBLE
                binding.tvOption1.text = getString(R.string.Login_EmailLoginBtn)
                binding.tvCountry.visibility = View.GONE
                binding.etOption1.visibility = View.VISIBLE
                binding.etOption1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.etOption1.hint = getString(R.string.Login_EmailHint)
                if (!TextUtils.isEmpty(email)) {
                    binding.etOption1.setText(email)
                }
                binding.tvOption2.visibility = View.GONE
                binding.etOption2.visibility = View.GONE
            }

            "temporary" -> {
                binding.tvTitle.text = getString(R.string.Android_Login_Method_TemporaryLoginBtn)
                binding.tvWelcomeTip.visibility = View.VISIBLE
                binding.tvWelcomeTip.text = getString(R.string.Login_Welcome_TemporaryLoginHint)
                binding.tvCountry.visibility = View.GONE
                binding.tvOption1.visibility = View.VISIBLE
                binding.tvOption1.text = getString(R.string.Login_Welcome_LoginIdHint)
                binding.etOption1.visibility = View.VISIBLE
                binding.etOption1.inputType = InputType.TYPE_CLASS_TEXT
                binding.etOption1.hint = getString(R.string.Login_Welcome_TemporaryUsernameHint)
                if (!TextUtils.isEmpty(username)) {
                    binding.etOption1.setText(username)
                }
                binding.tvOption2.visibility = View.VISIBLE
                binding.tvOption2.text = getString(R.string.Login_Welcome_PasswordHint)
                binding.etOption2.visibility = View.VISIBLE
                binding.etOption2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etOption2.hint = getString(R.string.Login_Welcome_TemporaryPasswordHint)
                if (!TextUtils.isEmpty(password)) {
                    binding.etOption2.setText(password)
                }
            }
        }
    }

    /**
     * Records the trimmed account first, because both the email request and the later onComplete
     * depend on it. Email mode returns after at most one request; SMS mode relies on the button
     * enabling for input checks and moves on to a captcha.
     */
    fun startLogin() {
        inputAccount = CommonUtil.trimmedText(binding.etOption1)

        if ("email" == loginMethod) {
            // An empty email sends nothing and shows no progress, but the method still returns
            // without reaching the SMS path.
            if (!TextUtils.isEmpty(inputAccount)) {
                val flow = "login"
                val page = "login"
                val eventName = "email_login_button"

                val isRelease = PackageUtil.isRelease()
                val bundle = CommonUtil.bundleOf("flow", flow, "page", page)
                bundle.putString("event", "click")
                bundle.putString("element", eventName)
                bundle.putString("login_type", "EMAIL")

                // Analytics are logged only in release builds and not on a first install; the
                // request is sent either way.
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val analytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                    analytics.logEvent("lgn_pg_eml_lgn_btn_clk", bundle)
                }

                UiUtils.showProgress(this@LoginActivity)
                // Requests the login email; success and failure are told apart by callback numbers
                // 3 and 4.
                ApiClient(20).postRequest(
                    "https://gateway.app.example" + "/api/app" + "/auth/send-login-email", LoginCallback(
                        this@LoginActivity, 3
                    ), LoginCallback(this@LoginActivity, 4), DefaultEntity::class.java, CommonUtil.jsonBody(
                        mapOf("email" to inputAccount)
                    ), false, true
                )
            }
            return
        }

        if ("sms" == loginMethod) {
            val flow = "login"
            val page = "login"
            val eventName = "SMS_login_button"

            val isRelease = PackageUtil.isRelease()
            val bundle = CommonUtil.bundleOf("flow", flow, "page", page)
            bundle.putString("event", "click")
            bundle.putString("element", eventName)
            bundle.putString("login_type", "SMS")

            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("lgn_pg_SMS_lgn_btn_clk", bundle)
            }

            var captchaAppId: String? = null
            val appInfo = SessionState.appInfo
            if (appInfo != null) {
                captchaAppId = appInfo.connect?.verify?.captchaAppId
            }
            // A configured GeeTest app id takes priority; Turnstile is used only when it is empty.
            if (!TextUtils.isEmpty(captchaAppId)) {
                // 极验验证码
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // The stored preference decides whether a loading dialog is shown, with the
                // resource value as the default when none is saved.
                val inlined =
                    sharedPreferences.getBoolean("custom_impl_loading", resources.getBoolean(R.bool.custom_impl_loading_default))
                if (inlined) {
                    AppLogger.d("showCustomLoading enter  $loadingDialog")
                    // Any earlier dialog is dismissed before a new one is shown, so at most one is
                    // kept in loadingDialog.
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    loadingDialog = ProgressDialog.show(this, null, "验证加载中")
                    AppLogger.d("showCustomLoading leave  $loadingDialog")
                }
                //显示验证弹框并开始验证
                captchaClient?.addOnSuccessListener(LoginCallback(this, 5))
                    ?.addOnFailureListener(LoginCallback(this, 6))
                    ?.addOnWebViewShowListener(LoginCallback(this, 7))
                    ?.verifyWithCaptcha()
            } else {
                //Cloudflare Turnstile
                val turnstileSiteKey = SessionState.appInfo?.connect?.verify?.turnstileSiteKey
                if (!TextUtils.isEmpty(turnstileSiteKey)) {
                    // The "+" is stripped only when present; in the normal flow countryCode is
                    // already stored without it.
                    if (!TextUtils.isEmpty(countryCode) && countryCode.startsWith("+")) {
                        countryCode = countryCode.substring(1)
                    }
                    val currentSiteKey = SessionState.appInfo?.connect?.verify?.turnstileSiteKey ?: ""
                    // The site key is read once and handed over through a lambda that returns that
                    // captured value.
                    TurnstileHelper(this, { currentSiteKey }, LoginTurnstileListener(this)).showChallenge()
                } else {
                    // With neither challenge configured, SMS login only logs an error; no request
                    // is sent and no progress is shown.
                    AppLogger.e("captchaAppId or turnstileSiteKey is null")
                }
            }
        }

    }

    /**
     * Any MessageHolder event, whatever its content and even null, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        finish()
    }

    /**
     * Both constants are 0.
     */
    companion object {
        const val STATE_NONE = 0
        const val initialState = 0
    }
}
