/*
 * Drives the resend-code countdown on two screens, ticking once per second. The type code picks
 * the screen: 0 casts the activity to LoginActivity and any other value to
 * UpdateLoginMethodActivity. Each tick shows the remaining seconds and disables the resend
 * control. When the countdown finishes, the hint text for the current login method comes back, the
 * control is enabled again, and the activity's timer may be replaced.
 */
package com.torrozo.app.activity

import android.icu.text.DecimalFormat
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLoginBinding
import com.torrozo.app.databinding.ActivityUpdateLoginMethodBinding
import com.torrozo.app.utils.VerificationCountDownTimer

/**
 * baseVBActivity must be of the class that matches type, or the casts in both callbacks throw
 * ClassCastException.
 */
class ResendCodeTimer(
    val totalMillis: Long,
    val baseVBActivity: BaseVBActivity<*>,
    val type: Int
) : VerificationCountDownTimer(totalMillis, 1000L) {

    override fun onFinish() {
        when (type) {
            0 -> {
                val loginActivity = baseVBActivity as LoginActivity
                val binding = loginActivity.binding as ActivityLoginBinding
                // The hint shown depends on whether the screen's login method is email.
                binding.m.setText(
                    if (loginActivity.loginMethod == "email") R.string.Login_DidNotGetCodeEmailHint
                    else R.string.Login_DidNotGetCodeHint
                )
                binding.q.isEnabled = true
                binding.q.setTextColor(
                    ContextCompat.getColor(
                        loginActivity,
                        R.color.color_6d
                    )
                )
                // Later countdowns always start from 60 seconds
                if (totalMillis != 60000L) {
                    // A timer that already runs for 60000 ms keeps itself. A first run of 90000
                    // ms, for example, is followed by timers of 60000 ms.
                    loginActivity.countDownTimer = ResendCodeTimer(60000L, loginActivity, 0)
                }
            }

            else -> {
                val updateLoginMethodActivity = baseVBActivity as UpdateLoginMethodActivity
                val binding = updateLoginMethodActivity.binding as ActivityUpdateLoginMethodBinding
                binding.h.setText(
                    if (updateLoginMethodActivity.loginType == "email") R.string.Login_DidNotGetCodeEmailHint
                    else R.string.Login_DidNotGetCodeHint
                )
                binding.k.isEnabled = true
                binding.k.setTextColor(
                    ContextCompat.getColor(updateLoginMethodActivity, R.color.color_6d)
                )
                // Later countdowns always start from 60 seconds
                if (totalMillis != 60000L) {
                    updateLoginMethodActivity.countDownTimer =
                        ResendCodeTimer(60000L, updateLoginMethodActivity, 1)
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            0 -> {
                // Integer division drops the remainder: 59400 ms left gives 59, which is shown
                // with two spaces on each side.
                val message = "  ${DecimalFormat("0").format(millisUntilFinished / 1000)}s  "
                val loginActivity = baseVBActivity as LoginActivity
                val binding = loginActivity.binding as ActivityLoginBinding
                binding.m.text = message
                // The control is disabled and greyed on every tick, so it stays off until
                // onFinish.
                binding.q.isEnabled = false
                binding.q.setTextColor(
                    ContextCompat.getColor(
                        loginActivity,
                        R.color.color_d0
                    )
                )
            }

            else -> {
                // Same rule as type 0, applied to the update screen's views: 1500 ms left shows 1.
                val message = "  ${DecimalFormat("0").format(millisUntilFinished / 1000)}s  "
                val updateLoginMethodActivity = baseVBActivity as UpdateLoginMethodActivity
                val binding = updateLoginMethodActivity.binding as ActivityUpdateLoginMethodBinding
                binding.h.text = message
                binding.k.isEnabled = false
                binding.k.setTextColor(
                    ContextCompat.getColor(updateLoginMethodActivity, R.color.color_d0)
                )
            }
        }
    }
}
