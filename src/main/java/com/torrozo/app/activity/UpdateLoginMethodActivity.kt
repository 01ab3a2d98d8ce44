/*
 * Lets the user add an email address or a mobile number as a login option, chosen by the "type"
 * intent extra, by requesting a one-time code and then submitting it. initViews sets up the single
 * input field for that type, prepares the resend countdown and attaches listeners built around
 * this activity. updateSubmitState decides whether the account in the field is well formed and
 * drives the error marks and the verify button. sendVerificationCode asks the server for a code,
 * and onComplete posts the account with the finished code. nationCode is shared state, filled by
 * the country-code event and read by validation and both requests, and the activity stays on the
 * EventBus from initViews until onDestroy.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityUpdateLoginMethodBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.MatcherUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.VerificationCountDownTimer
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView
import app.event.MessageHolder
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements VerificationCodeInputView.OnInputListener, so the code view reports typing through
 * onInput and a full code through onComplete.
 */
class UpdateLoginMethodActivity : BaseVBActivity<ActivityUpdateLoginMethodBinding>(), VerificationCodeInputView.OnInputListener {
    companion object { const val ZERO = 0 }
    /**
     * Replaced by a ResendCodeTimer in every branch of initViews and released in onDestroy. It is
     * null until initViews runs.
     */
    @JvmField
    var countDownTimer: VerificationCountDownTimer? = null
    /**
     * Either "email" or "mobile", taken from the intent. Any other value, null included, keeps the
     * layout's defaults and makes updateSubmitState, sendVerificationCode and onComplete do
     * nothing.
     */
    @JvmField
    var loginType: String? = null

    /**
     * The dial code without its leading plus. It stays empty until a country-code event arrives,
     * goes to the server as is, and gets a "+" only for display and validation.
     */
    @JvmField
    var nationCode = ""

    /**
     * Builds the binding by hand. Views are looked up in a fixed order and the first missing one
     * ends the chain, so every view passed to the binding is non-null.
     */
    override fun createBinding(): ActivityUpdateLoginMethodBinding {
        val view = layoutInflater.inflate(R.layout.activity_update_login_method, null, false)
        // id always holds the id looked up last, so when a lookup fails the exception below names
        // that exact view.
        var id = R.id.ctl_otp
        val ctlOtp = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (ctlOtp != null) {
            id = R.id.et_option1
            val etOption1 = ViewBindings.findChildViewById<EditText>(view, id)
            if (etOption1 != null) {
                id = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivBack != null) {
                    id = R.id.iv_error
                    val ivError = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivError != null) {
                        id = R.id.tv_country
                        val tvCountry = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvCountry != null) {
                            id = R.id.tv_error
                            val tvError = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvError != null) {
                                id = R.id.tv_not_get
                                val tvNotGet = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvNotGet != null) {
                                    id = R.id.tv_option
                                    val tvOption = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvOption != null) {
                                        id = R.id.tv_otp
                                        val tvOtp = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvOtp != null) {
                                            id = R.id.tv_resend
                                            val tvResend = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvResend != null) {
                                                id = R.id.tv_title
                                                // the title must exist but is not kept in the binding
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.tv_verify
                                                    val tvVerify = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvVerify != null) {
                                                        id = R.id.verify_code
                                                        val verifyCode = ViewBindings.findChildViewById<VerificationCodeInputView>(view, id)
                                                        if (verifyCode != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one.
                                                            return ActivityUpdateLoginMethodBinding(
                                                                view as ConstraintLayout,
                                                                ctlOtp, etOption1, ivBack, ivError, tvCountry, tvError, tvNotGet,
                                                                tvOption, tvOtp, tvResend, tvVerify, verifyCode
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without tv_resend ends
        // here with id still set to R.id.tv_resend.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered first so country-code and finish events can reach this screen. onDestroy
        // undoes it.
        EventBus.getDefault().register(this)
        loginType = intent.getStringExtra("type")
        countDownTimer = VerificationCountDownTimer(60000L, 1000L)
        // The flag lives on VerificationCountDownTimer, not on this activity. When it is set, a
        // full one-minute timer is created but not started.
        if (VerificationCountDownTimer.FLAG_FIRST_IN_LOGIN_METHOD_MOBILE) {
            countDownTimer = ResendCodeTimer(60000L, this, 1)
        } else {
            // a code was sent less than a minute ago: continue with the remaining time
            if (VerificationCountDownTimer.curMillis + 60000L > System.currentTimeMillis()) {
                // If curMillis is 15000 ms in the past, this gives 60000 - 15000 = 45000 ms, and
                // the timer starts at once with only that remainder.
                val millis = VerificationCountDownTimer.curMillis + 60000L - System.currentTimeMillis();
                countDownTimer = ResendCodeTimer(millis, this, 1)
                countDownTimer!!.timerStart(false, 4)
            } else {
                // The last send is over a minute old, so a full 60 s timer is prepared without
                // being started.
                countDownTimer = ResendCodeTimer(60000L, this, 1)
            }
        }

        // Both branches set the labels, hint and input type of the one field, hide the code block
        // until a code has been requested, and call updateSubmitState so verify starts disabled
        // for an empty field.
        if ("email" == loginType) {
            binding.tvOption.text = getString(R.string.Login_EmailLoginBtn)
            binding.tvOtp.text = getString(R.string.Login_ConfirmOTPEmailHint)
            binding.tvNotGet.text = getString(R.string.Login_DidNotGetCodeEmailHint)

            binding.tvCountry.visibility = View.GONE //手机号
            binding.etOption1.hint = getString(R.string.Login_EmailHint)
            binding.etOption1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS //输入类型
            binding.etOption1.visibility = View.VISIBLE //输入框

            binding.ctlOtp.visibility = View.GONE //验证码隐藏
            binding.tvVerify.visibility = View.VISIBLE

            binding.tvError.text = getString(R.string.Login_InvalidEmailHint) //邮箱格式问题提示
            updateSubmitState()
        } else if ("mobile" == loginType) {
            binding.tvOption.text = getString(R.string.Login_MobileNumberHint)
            binding.tvOtp.text = getString(R.string.Login_ConfirmOTPHint)
            binding.tvNotGet.text = getString(R.string.Login_DidNotGetCodeHint)

            binding.tvCountry.visibility = View.VISIBLE //手机号
            binding.etOption1.visibility = View.VISIBLE //手机号输入框
            binding.etOption1.hint = getString(R.string.Login_MobileNumberHint)
            binding.etOption1.inputType = InputType.TYPE_CLASS_PHONE //输入类型

            binding.ctlOtp.visibility = View.GONE //验证码隐藏
            binding.tvVerify.visibility = View.VISIBLE

            binding.tvError.text = getString(R.string.Login_InvalidMobileHint) //手机号格式问题提示
            updateSubmitState()
        }

        // On a fresh start nationCode is still empty, so the country label starts blank.
        binding.tvCountry.text = if (!TextUtils.isEmpty(nationCode)) "+$nationCode" else ""
        // One listener class serves all four clickable views. Each instance gets this activity and
        // its own index.
        binding.tvCountry.setOnClickListener(UpdateLoginMethodClickListener(this, 0))
        binding.tvVerify.setOnClickListener(UpdateLoginMethodClickListener(this, 1))
        binding.etOption1.addTextChangedListener(ActivityTextWatcher(this, 5))
        binding.verifyCode.setOnInputListener(this)
        binding.tvResend.setOnClickListener(UpdateLoginMethodClickListener(this, 2))
        binding.ivBack.setOnClickListener(UpdateLoginMethodClickListener(this, 3))
    }

    /**
     * Recomputes the error marks, the field background and the verify button from the current
     * input. The error shows only for non-empty, invalid input, so an empty field looks clean but
     * keeps verify disabled.
     */
    fun updateSubmitState() {
        val loginAccount = binding.etOption1.text.toString()
        if ("email" == loginType) {
            val available = !TextUtils.isEmpty(loginAccount) && MatcherUtil.checkMailAddress(loginAccount)
            val showError = !(TextUtils.isEmpty(loginAccount) || available)
            binding.ivError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.tvError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.etOption1.setBackgroundResource(if (showError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
            binding.tvVerify.isEnabled = available
        } else if ("mobile" == loginType) {
            // For example, nationCode "44" and input "7700900123" give "+44 7700900123" for the
            // checker.
            val nationCodeAndPhoneNumber = "+$nationCode $loginAccount";
            // Without a nation code the account is never available, so any typed number shows the
            // error until a country is picked.
            val available = !TextUtils.isEmpty(nationCode) && !TextUtils.isEmpty(loginAccount) && MatcherUtil.checkPhoneNumber(nationCodeAndPhoneNumber)
            val showError = !(TextUtils.isEmpty(loginAccount) || available)
            binding.ivError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.tvError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.etOption1.setBackgroundResource(if (showError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
            binding.tvVerify.isEnabled = available
        }
    }


    /**
     * Asks the server to send a code to the account in the field. Only the branch for loginType
     * runs, and progress is shown before the request.
     */
    fun sendVerificationCode() {
        val loginAccount = binding.etOption1.text.toString()
        if ("email" == loginType) {
            UiUtils.showProgress(this)
            // The two callbacks differ only in their index, and the response is parsed as
            // DefaultEntity.
            ApiClient(20)
                .postRequest(
                    "https://gateway.example" + "/api/app" + "/me/setting/send-login-email",
                    UpdateLoginMethodCodeCallback(this, 4),
                    UpdateLoginMethodCodeCallback(this, 5),
                    DefaultEntity::class.java,
                    JSONObject(hashMapOf("email" to loginAccount)).toString(),
                    true,
                    true
                )
        } else if ("mobile" == loginType) {
            UiUtils.showProgress(this)
            // Sends nationCode without the plus and the number as phoneNumber, as separate fields
            // rather than the combined string used for validation.
            ApiClient(20)
                .postRequest(
                    "https://gateway.example" + "/api/app" + "/me/setting/send-login-sms",
                    UpdateLoginMethodCodeCallback(this, 0),
                    UpdateLoginMethodCodeCallback(this, 1),
                    DefaultEntity::class.java,
                    JSONObject(hashMapOf("nationCode" to nationCode, "phoneNumber" to loginAccount)).toString(),
                    true,
                    true
                )
        }
    }

    /**
     * Only logged. Nothing is submitted until onComplete.
     */
    override fun onInput() {
        AppLogger.d("onInput: ");
    }

    /**
     * Reads the account from the field again, so the submitted account is whatever the field holds
     * now, even if it was edited after the code was sent.
     */
    override fun onComplete(verification_Code: String?) {
        val loginAccount = binding.etOption1.text.toString()
        if ("mobile" == loginType) {
            UiUtils.showProgress(this)
            // Here the number goes under "mobile", not "phoneNumber" as when the code was
            // requested, and the code travels as token.
            ApiClient(20)
                .postRequest(
                    "https://gateway.example" + "/api/app" + "/me/setting/set-mobile-login-option",
                    UpdateLoginMethodCallback(this, loginAccount, 0),
                    UpdateLoginMethodCodeCallback(this, 2),
                    DefaultEntity::class.java,
                    JSONObject(hashMapOf<String, String?>("nationCode" to nationCode, "mobile" to loginAccount).apply {
                        // The map has nullable values, so a null code can still be put under
                        // token.
                        put("token", verification_Code)
                    }).toString(),
                    true,
                    true
                )
        } else if ("email" == loginType) {
            UiUtils.showProgress(this)
            // Mirrors the mobile branch: the email and the code go as email and token, with a
            // callback index of its own.
            ApiClient(20)
                .postRequest(
                    "https://gateway.example" + "/api/app" + "/me/setting/set-email-login-option",
                    UpdateLoginMethodCallback(this, loginAccount, 1),
                    UpdateLoginMethodCodeCallback(this, 3),
                    DefaultEntity::class.java,
                    JSONObject(
                        hashMapOf("email" to loginAccount, "token" to verification_Code)
                    ).toString(),
                    true,
                    true
                )
        }
    }


    /**
     * Unregisters before anything else so no further events reach this activity, and releases the
     * timer only if initViews created one.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (countDownTimer != null) {
            countDownTimer!!.release()
        }
        super.onDestroy()
    }


    /**
     * Nothing to load, since all setup happens in initViews.
     */
    override fun initData() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(refreshCountryCodeEvent: RefreshCountryCodeEvent) {
        // Drops the first character of the code, so "+44" becomes "44". It then revalidates,
        // because the phone check depends on nationCode.
        nationCode = refreshCountryCodeEvent.code.substring(1)
        binding.tvCountry.text = refreshCountryCodeEvent.code
        updateSubmitState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageHolder: MessageHolder) {
        // Any MessageHolder event closes this screen, whatever it carries.
        finish()
    }
}
