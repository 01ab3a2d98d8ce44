/*
 * Handles taps on the add-login-method screen, with the action chosen by the tab index given at
 * construction. Indices 0 and 1, and any index outside 0–4, ask the activity to send a
 * verification code. Index 2 opens the country list. Indices 3 and 4 switch the screen between
 * email and mobile mode: they set activity.loginType, change selection states, icons, texts and
 * visibilities on the binding, then call activity.validateInput.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityAddLoginMethodBinding

class AddLoginMethodClickListener(private val activity: AddLoginMethodActivity, private val tab: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tab) {
            0, 1 -> {
                activity.sendVerifyCode()
            }
            // Index 2 acts only when activity.antiShake.check() returns false. The trimmed text of
            // binding l is then passed to CountryListActivity as the "nationcode" extra.
            2 -> if (!activity.antiShake.check()) {
                val s = (activity.binding as ActivityAddLoginMethodBinding).l.text.toString().trim()
                activity.startActivity(Intent(activity, CountryListActivity::class.java).putExtra("nationcode", s))
            }
            3 -> {
                activity.loginType = "email"
                val binding = activity.binding as ActivityAddLoginMethodBinding
                binding!!.i.isSelected = true
                binding!!.j.isSelected = false
                binding!!.h.setImageResource(R.mipmap.icon_login_mobile_gray)
                binding!!.o.isSelected = false
                binding!!.f.setImageResource(R.mipmap.icon_login_email_white)
                binding!!.m.isSelected = true
                binding!!.r.text = activity.getString(R.string.Login_EmailLoginBtn)
                // Visibility values are the Android View constants: 0 is VISIBLE and 8 is GONE.
                // Email mode hides l, d and b and shows e.
                binding!!.l.visibility = 8
                binding!!.d.visibility = 8
                binding!!.e.visibility = 0
                binding!!.b.visibility = 8
                // Exactly one of c and u is shown, chosen by activity.isSubmitting: when it is
                // true, c is visible and u is gone.
                binding!!.c.visibility = if (activity.isSubmitting) 0 else 8
                binding!!.u.visibility = if (activity.isSubmitting) 8 else 0
                binding!!.n.text = activity.getString(R.string.Login_InvalidEmailHint)
                // validateInput runs after loginType and the hint text are updated, so it sees the
                // newly selected mode.
                activity.validateInput()
            }
            4 -> {
                activity.loginType = "mobile"
                val binding = activity.binding as ActivityAddLoginMethodBinding
                binding!!.j.isSelected = true
                binding!!.i.isSelected = false
                binding!!.h.setImageResource(R.mipmap.icon_login_mobile_white)
                binding!!.o.isSelected = true
                binding!!.f.setImageResource(R.mipmap.icon_login_email_gray)
                binding!!.m.isSelected = false
                binding!!.r.text = activity.getString(R.string.Login_MobileNumberHint)
                binding!!.l.visibility = 0
                binding!!.d.visibility = 0
                binding!!.e.visibility = 8
                binding!!.c.visibility = 8
                // In mobile mode the b/u pair switches on activity.isMobileBound instead, while c
                // is always hidden.
                binding!!.b.visibility = if (activity.isMobileBound) 0 else 8
                binding!!.u.visibility = if (activity.isMobileBound) 8 else 0
                binding!!.n.text  = activity.getString(R.string.Login_InvalidMobileHint)
                activity.validateInput()
            }
            else -> activity.sendVerifyCode()
        }
    }
}
