/*
 * Drives a screen that adds a phone or email login option by sending a verification code and then
 * submitting the code the user enters. loginType picks the branch in validateInput, sendVerifyCode
 * and onComplete, and nationCode arrives through a RefreshCountryCode EventBus event. On entry,
 * the two resend countdown timers can resume from the shared VerificationCountDownTimer.curMillis
 * so a pending cooldown carries over. Click listeners, text watchers and network callbacks are
 * small helper objects holding this activity plus a numeric code. EventBus registration and both
 * timers last until onDestroy.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityAddLoginMethodBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.MatcherUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.VerificationCountDownTimer
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AddLoginMethodActivity : BaseVBActivity<ActivityAddLoginMethodBinding>(), VerificationCodeInputView.OnInputListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var mobileTimer: VerificationCountDownTimer? = null
    @JvmField var emailTimer: VerificationCountDownTimer? = null
    @JvmField var isMobileBound : Boolean = false
    @JvmField var isSubmitting : Boolean = false
    /**
     * Either "mobile" or "email"; any other value makes the validate, send and submit methods do
     * nothing.
     */
    var loginType = "mobile" // 当前是哪种登录方式
    /**
     * Stored without the leading plus sign, which is added back for display and validation.
     */
    var nationCode = "" // 国家区号

    override fun createBinding(): ActivityAddLoginMethodBinding {
        return ActivityAddLoginMethodBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mobileTimer = VerificationCountDownTimer(60000L, 1000L)
        emailTimer = VerificationCountDownTimer(60000L, 1000L)

        // Resumes the mobile cooldown when it has already been entered and the shared timestamp is
        // under 60 s old; for example, a code sent 20 s ago gives countDown 40000 ms, and that
        // timer starts at once, while otherwise a full 60000 ms timer is built but not started.
        if (!VerificationCountDownTimer.FLAG_FIRST_IN_LOGIN_METHOD_MOBILE && (VerificationCountDownTimer.curMillis + 60000 > System.currentTimeMillis())) {
            val countDown = VerificationCountDownTimer.curMillis + 60000 - System.currentTimeMillis()
            mobileTimer = AddLoginMethodCountDownTimer(countDown, this, 0)
            mobileTimer?.timerStart(false, 4)
        } else {
            mobileTimer = AddLoginMethodCountDownTimer(60000, this, 0)
        }
        // Same check for email, but against its own first-entry flag; both branches read the same
        // shared curMillis.
        if (!VerificationCountDownTimer.FLAG_FIRST_IN_LOGIN_METHOD_EMAIL && (VerificationCountDownTimer.curMillis + 60000 > System.currentTimeMillis())) {
            val countDown = VerificationCountDownTimer.curMillis + 60000 - System.currentTimeMillis()
            emailTimer = AddLoginMethodCountDownTimer(countDown, this, 1)
            emailTimer?.timerStart(false, 5)
        } else {
            emailTimer = AddLoginMethodCountDownTimer(60000, this, 1)
        }

        // Mobile is shown as selected at start to match the initial loginType.
        binding.llMobile.isSelected = true
        binding.tvMobile.isSelected = true
        binding.ivMobile.setImageResource(R.mipmap.icon_login_mobile_white)

        // 国家选择器
        binding.tvCountry.text = if (!TextUtils.isEmpty(nationCode))  "+$nationCode" else ""
        binding.tvCountry.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                2
            )
        )
        binding.llEmail.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                3
            )
        )
        // 使用手机号
        binding.llMobile.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                4
            )
        )
        binding.tvVerify.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                5
            )
        )
        // 手机号输入监听
        binding.etOption1.addTextChangedListener(
            AddLoginMethodTextWatcher(
                this,
                0
            )
        )
        // 邮箱输入监听
        binding.etOption2.addTextChangedListener(
            AddLoginMethodTextWatcher(
                this,
                1
            )
        )
        // 验证码监听
        binding.verifyCode.setOnInputListener(this)
        binding.verifyCode2.setOnInputListener(this)
        // 重新获取验证码
        binding.tvResend.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                0
            )
        )
        binding.tvResend2.setOnClickListener(
            AddLoginMethodClickListener(
                this,
                1
            )
        )


        val tip = getString(R.string.Login_AddLoginMethod_Tip)
        val email = getString(R.string.Login_AddLoginMethod_Tip2)
        val textTip = tip + email
        //实现内容的一部分字体变颜色或大小等操作，通过SpannableString来处理
        val style = SpannableString(textTip)
        // Because textTip ends with email, indexOf always finds it, at tip.length at the latest,
        // or earlier if tip already contains the same text.
        val tipMethodIndex = style.indexOf(email)
        style.setSpan(
            LoginMethodLinkSpan(
                this,
                ContextCompat.getColor(this, R.color.color_6d)
            ),
            tipMethodIndex,
            tipMethodIndex + email.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //添加到控件上呈现
        binding.tvBottom.text = style
        // Needed so the TextView passes taps to any clickable span in its text.
        binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Recomputes the error views and enables the verify button for the current mode, and runs
     * again whenever the country code changes.
     */
    fun validateInput() {
        val phone = binding.etOption1.text.toString()
        val email = binding.etOption2.text.toString()

        if (loginType == "email") {
            // An empty field is not valid but shows no error, so the button stays disabled without
            // a red border.
            val isEmailValid = !TextUtils.isEmpty(email) && MatcherUtil.checkMailAddress(email)
            val showEmailError = !TextUtils.isEmpty(email) && !isEmailValid
            binding.ivError.visibility = if (showEmailError) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvError.visibility = if (showEmailError) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The error views are shared by both modes, so their text is reset on every call even
            // when hidden.
            binding.tvError.text = getString(R.string.Login_InvalidEmailHint)
            binding.etOption2.setBackgroundResource(if (showEmailError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
            binding.tvVerify.isEnabled = isEmailValid

        } else if (loginType == "mobile") {
            // For example, nationCode "44" and phone "7700900123" give "+44 7700900123" for the
            // format check.
            val phoneFull = "+$nationCode $phone"
            // A missing country code makes the number invalid, whatever was typed.
            val isPhoneValid = !TextUtils.isEmpty(nationCode) && !TextUtils.isEmpty(phone) && MatcherUtil.checkPhoneNumber(phoneFull)
            val showPhoneError = !TextUtils.isEmpty(phone) && !isPhoneValid
            binding.ivError.setVisibility(if (showPhoneError) View.VISIBLE else View.GONE)
            binding.tvError.visibility = if (showPhoneError) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvError.text = getString(R.string.Login_InvalidMobileHint)
            binding.etOption1.setBackgroundResource(if (showPhoneError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
            binding.tvVerify.isEnabled = isPhoneValid
        }
    }

    // 获取验证码
    fun sendVerifyCode() {
        val phoneNumber = binding.etOption1.text.toString()
        val email = binding.etOption2.text.toString()

        if (loginType == "email") {
            UiUtils.showProgress(this)
            // The request body is {"email": …}; the two callbacks, tagged 0 and 1, handle the
            // outcome after the progress dialog is shown.
            ApiClient().postRequest(
                "https://gateway.booking.example" + "/api/app" + "/me/send-login-email",
                AddLoginMethodCallback(this, 0),
                AddLoginMethodCallback(this, 1),
                DefaultEntity::class.java, JSONObject(hashMapOf("email" to email)).toString(),  true, true
            )
        } else if (loginType == "mobile") {
            UiUtils.showProgress(this)
            // The body carries nationCode and phoneNumber; these callbacks are tagged 2 and 3.
            ApiClient().postRequest(
                "https://gateway.booking.example" + "/api/app" + "/me/send-login-sms",
                AddLoginMethodCallback(this, 2),
                AddLoginMethodCallback(this, 3),
                DefaultEntity::class.java, JSONObject(hashMapOf("nationCode" to nationCode, "phoneNumber" to phoneNumber)).toString(),  true, true
            )
        }
    }

    override fun onInput() {
        AppLogger.d("onInput: ")
    }

    /**
     * content is the full code from either verification view, sent as "token" together with the
     * value it was sent to.
     */
    override fun onComplete(content: String) {
        val phone = binding.etOption1.text.toString()
        val email = binding.etOption2.text.toString()
        if (loginType == "mobile") { // 手机号
            UiUtils.showProgress(this)
            val url = "https://gateway.booking.example" + "/api/app" + "/me/set-mobile-login-option"
            // Mutable HashMap of strings so the token can be added before the map is cast for the
            // JSONObject constructor.
            val params = hashMapOf("nationCode" to nationCode, "mobile" to phone)
            params["token"] = content
            ApiClient().postRequest(
                url,
                AddLoginMethodCallback(this, 4),
                AddLoginMethodCallback(this, 5),
                DefaultEntity::class.java, JSONObject(params as Map<*, *>).toString(), true, true
            )
        } else if (loginType == "email") { // 邮箱
            UiUtils.showProgress(this)
            ApiClient().postRequest(
                "https://gateway.booking.example" + "/api/app" + "/me/set-email-login-option",
                AddLoginMethodCallback(this, 6),
                AddLoginMethodCallback(this, 7),
                DefaultEntity::class.java, JSONObject(hashMapOf("email" to email, "token" to content)).toString(),  true, true
            )
        }
    }

    /**
     * Releasing both timers keeps them from ticking on into a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mobileTimer?.release()
        emailTimer?.release()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: RefreshCountryCodeEvent) {
        // substring(1) drops the first character, for example "+86" becomes "86", while the label
        // keeps the full code; an empty code would make substring throw.
        nationCode = info.code.substring(1)
        binding.tvCountry.text = info.code
        validateInput()
    }

}
