/*
 * Shows a centered popup where the user picks a privacy mode (public, private with two
 * sub-options, or closed) and saves it to the server. onCreate calls initView, which binds the
 * views, registers this class as click and checked-change listener, and then seeds the checkboxes
 * from SessionState. The checkboxes and privacyParamBean are kept in step: each checked change
 * writes its flag into the bean, and checking one mode calls changOtherStatus to clear the others,
 * whose own unchecks fire the listener again. Tapping tv_ok serializes the bean's
 * userPrivacySetting and posts it, and on success onSettingData closes the popup and posts
 * RefreshPrivacyEvent.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.api.ApiClient
import app.event.RefreshPrivacyEvent
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetPrivacySettingResponse
import com.torrozo.app.entity.PrivacySettingRequest
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils
import logging.AppLogger

/**
 * initViewStatus replaces privacyParamBean with a bean built from SessionState, so after onCreate
 * the popup edits that bean, not the one passed to the constructor.
 */
class PrivacySettingPop(var ctx: Context, private var privacyParamBean: GetPrivacySettingResponse.Data?) : CenterPopupView(ctx), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Every view field below is lateinit and assigned in initView, so touching one before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tv_ok: TextView
    private lateinit var ll_option3: LinearLayout
    private lateinit var ll_option4: LinearLayout
    private lateinit var ll_private_option: LinearLayout
    private lateinit var ll_warn: LinearLayout
    private lateinit var rl_private: RelativeLayout
    private lateinit var rl_public: RelativeLayout
    private lateinit var cb_private: CheckBox
    private lateinit var cb_option3: CheckBox
    private lateinit var cb_option4: CheckBox
    private lateinit var cb_public: CheckBox

    private lateinit var rl_close: RelativeLayout
    private lateinit var cb_close: CheckBox

    private val TAG = "CustomPrivacyOptionView"

    override fun getMaxWidth(): Int {
        return 0
    }

    // type: 1 = public, 2 = private options, 3 = closed
    private fun changOtherStatus(type: Int) {
        // Type 1 skips to the tail block, 2 takes the else branch and 3 the inner block. Any other
        // value, e.g. 5, returns with nothing changed. Visibility 0 is View.VISIBLE and 8 is
        // View.GONE.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    ll_warn.visibility = 0
                    cb_public.isChecked = false
                    privacyParamBean?.toPublic(false)
                    // Unchecking the option boxes fires onCheckedChanged, which clears the tenant
                    // and guest flags in the bean. CompoundButton calls its listener only when the
                    // state actually changes.
                    cb_option3.isChecked = false
                    cb_option4.isChecked = false
                    cb_private.isChecked = false
                    return
                }
            } else {
                ll_warn.visibility = 8
                cb_public.isChecked = false
                cb_close.isChecked = false
                privacyParamBean?.toClose(false)
                privacyParamBean?.toPublic(false)
            }
            return
        }
        cb_close.isChecked = false
        privacyParamBean?.toClose(false)
        cb_option4.isChecked = false
        cb_option3.isChecked = false
        cb_private.isChecked = false
        ll_warn.visibility = 8
    }

    private fun changeApplyColor() {
        // OK is enabled when at least one of option3, option4, public or close is checked;
        // cb_private is not counted. With all four unchecked, e.g. right after private is
        // unticked, OK is disabled.
        tv_ok.setEnabled(
            !(!cb_option3.isChecked && !cb_option4.isChecked && !cb_public.isChecked &&
                    !cb_close.isChecked)
        )
    }

    private fun initView() {
        rl_public = findViewById(R.id.rl_public)
        cb_public = findViewById(R.id.cb_public)
        rl_private = findViewById(R.id.rl_private)
        cb_private = findViewById(R.id.cb_private)

        this.cb_close = findViewById(R.id.cb_close)
        ll_option3 = findViewById(R.id.ll_option3)
        cb_option3 = findViewById(R.id.cb_option3)
        ll_option4 = findViewById(R.id.ll_option4)
        cb_option4 = findViewById(R.id.cb_option4)
        ll_private_option = findViewById(R.id.ll_private_option)
        tv_ok = findViewById(R.id.tv_ok)
        this.ll_warn = findViewById(R.id.ll_warn)
        this.rl_close = findViewById(R.id.rl_close)
        rl_private.setOnClickListener(this)
        rl_public.setOnClickListener(this)
        rl_close.setOnClickListener(this)
        ll_option3.setOnClickListener(this)
        ll_option4.setOnClickListener(this)
        tv_ok.setOnClickListener(this)
        cb_option3.setOnCheckedChangeListener(this)
        cb_option4.setOnCheckedChangeListener(this)
        cb_public.setOnCheckedChangeListener(this)
        cb_private.setOnCheckedChangeListener(this)
        this.cb_close.setOnCheckedChangeListener(this)
        // This runs after the listeners are attached, so seeding the checkboxes goes through
        // onCheckedChanged and its cascades.
        initViewStatus()
    }

    private fun initViewStatus() {
        var userPrivacySetting1 = SessionState.privacySetting
        privacyParamBean = GetPrivacySettingResponse.Data(userPrivacySetting1?.userPrivacySetting)
        // If the stored setting is public, checking cb_public fires changOtherStatus(1), which
        // unchecks close, private and both options before the lines below run.
        cb_public.isChecked = privacyParamBean!!.isPublic()
        cb_private.isChecked = privacyParamBean?.isTenant() == true || privacyParamBean?.isGuest() == true
        cb_option3.isChecked = privacyParamBean?.isTenant() ?: false
        cb_option4.isChecked = privacyParamBean?.isGuest() ?: false
        cb_close.isChecked = privacyParamBean?.isClose() ?: false
        changeApplyColor()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_privacy_setting
    }
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.cb_option3) {
            this.privacyParamBean?.toTenant(isChecked)
            // cb_private mirrors whether either option is on. Unchecking option3 while option4
            // stays checked keeps it true.
            cb_private.isChecked = cb_option3.isChecked || cb_option4.isChecked
            if (isChecked) {
                changOtherStatus(2)
            }
        } else if (buttonView.id == R.id.cb_option4) {
            this.privacyParamBean?.toGuest(isChecked)
            cb_private.isChecked = cb_option3.isChecked || cb_option4.isChecked
            if (isChecked) {
                changOtherStatus(2)
            }
        } else if (buttonView.id == R.id.cb_public) {
            this.privacyParamBean?.toPublic(isChecked)
            if (isChecked) {
                changOtherStatus(1)
            }
        } else if (buttonView.id == R.id.cb_close) {
            this.privacyParamBean?.toClose(isChecked)
            if (isChecked) {
                changOtherStatus(3)
            }
        } else if (buttonView.id == R.id.cb_private) {
            if (isChecked) {
                // Checking private with neither flag set turns both options on. Each of those
                // checks re-enters this method and calls changOtherStatus(2).
                if (this.privacyParamBean?.isGuest() != true && this.privacyParamBean?.isTenant() != true) {
                    cb_option3.isChecked = true
                    cb_option4.isChecked = true
                }
                ll_private_option!!.visibility = 0
                changOtherStatus(2)
            } else {
                // Unchecking the options here fires this method again, which clears the tenant and
                // guest flags in the bean.
                ll_private_option!!.visibility = 8
                cb_option3.isChecked = false
                cb_option4.isChecked = false
            }
        }
        changeApplyColor()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rl_public) {
            this.privacyParamBean?.toPublic(true)
            cb_public.isChecked = true
            ll_warn.visibility = 8
            // The checkbox is set before the isPublic test. Its own listener has already cleared
            // the other modes if it changed, and changOtherStatus(1) repeats that.
            if (this.privacyParamBean?.isPublic() == true) {
                changOtherStatus(1)
            }
        }
        if (v.id == R.id.rl_close) {
            this.privacyParamBean?.toClose(true)
            cb_close.isChecked = true
            ll_warn.visibility = 0
            if (this.privacyParamBean?.isClose() == true) {
                changOtherStatus(3)
            }
        }
        if (v.id == R.id.rl_private) {
            // Only the two option boxes are ticked here. Their listener calls set cb_private and
            // the bean's tenant and guest flags. If both were already checked, no listener fires.
            this.privacyParamBean?.toPrivate(true)
            cb_option3.isChecked = true
            cb_option4.isChecked = true
            ll_warn.visibility = 8
        }
        if (v.id == R.id.ll_option3) {
            ll_warn.visibility = 8
            // The new state comes from the bean, not from the checkbox, so each tap flips the
            // tenant flag. For example, tenant true makes the box unchecked, and onCheckedChanged
            // then calls toTenant(false).
            cb_option3.isChecked = !(privacyParamBean?.isTenant() ?: false)
        }
        if (v.id == R.id.ll_option4) {
            ll_warn.visibility = 8
            cb_option4.isChecked = !(privacyParamBean?.isGuest() ?: false)
        }
        if (v.id == R.id.tv_ok) {
            // The request wraps the bean's userPrivacySetting as edited by the checkboxes.
            // onSettingData handles success, and the failure lambda does nothing, so the popup
            // stays open.
            val request = PrivacySettingRequest(this.privacyParamBean?.userPrivacySetting)

            ApiClient(20).postRequest("https://gateway.example" + "/api/app" + "/me/privacy/set-user-privacy-setting",
                { it: DefaultEntity -> onSettingData(this, it) },
                { _: DefaultEntity -> },
                DefaultEntity::class.java, GsonUtil.create().f(request), true, true)
        }
        changeApplyColor()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    companion object {
        /** The setting was saved, as the OK button's callback handles it. */
        @JvmStatic
        fun onSettingData(pop: PrivacySettingPop, entity: DefaultEntity?) = with(pop) {
            // The log reads SessionState, which this method does not update. Reloading the setting
            // is left to subscribers of RefreshPrivacyEvent.
            UiUtils.cancel()
            dismiss()
            AppLogger.d("onClick: " + SessionState.privacySetting)
            EventBus.getDefault().post(RefreshPrivacyEvent())
        }

        /** Saving failed: the dialog stays open. */
        @JvmStatic
        fun onSettingError(entity: DefaultEntity?) {
        }
    }
}
