/*
 * Shows the login options screen and routes its three click targets to LoginMethodClickListener
 * with the indexes 0, 1 and 2. createBinding requires eleven child views but keeps only the root
 * and three of them in the binding. While setting up views, the screen logs a Firebase Analytics
 * page-view event, but only in a release build and only when SessionState.FIRST_INSTALL is false.
 * A LoginFlowController is created for this activity and kept in loginHelper. initData loads
 * nothing.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.login.LoginFlowController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLoginMethodBinding
import com.torrozo.app.utils.PackageUtil

class LoginMethodActivity : BaseVBActivity<ActivityLoginMethodBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * lateinit and assigned in initViews; reading it before initViews has run throws.
     */
    lateinit var loginHelper: LoginFlowController
    /**
     * Views that are not kept in the binding are still looked up, so a missing one fails here with
     * its own resource name instead of later.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_login_method, null, false)
        var id = R.id.ctl_bottom
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.iv_bg
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.line_left
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    id = R.id.line_right
                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                        id = R.id.ll_email
                        val llEmail = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (llEmail != null) {
                            id = R.id.ll_mobile
                            val llMobile = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (llMobile != null) {
                                id = R.id.tv_or
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_temporary
                                    val tvTemporary = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvTemporary != null) {
                                        id = R.id.tv_tip
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.tv_top
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = R.id.tv_welcome
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    return ActivityLoginMethodBinding(view as ConstraintLayout,
                                                        llEmail, llMobile, tvTemporary)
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        val release: Boolean = PackageUtil.isRelease()
        // Event parameters are flow and page, both "login", plus event "view"; putUserIdAndTime is
        // then given the keys "user_id" and "update_time" before logging.
        val logElearningRecord: Bundle =
            CommonUtil.bundleOf("flow", "login", "page", "login")
        logElearningRecord.putString("event","view")
        // Both conditions must hold, so a first install or a non-release build skips the event
        // entirely.
        if(!SessionState.FIRST_INSTALL&&release){
            run {
                MainClass.appMainInstance
                val event: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(
                    logElearningRecord,
                    "user_id",
                    "update_time"
                )
                event.logEvent("lgn_pg_vw", logElearningRecord)
            }
        }
        supportFragmentManager
        // Created on every initViews call, so a recreated activity gets a fresh controller.
        loginHelper= LoginFlowController(this)


        // A new LoginMethodClickListener is built on each click, carrying this activity and a
        // different index: 0 for binding.c, 1 for binding.b and 2 for binding.d.
        binding.c.setOnClickListener {
            LoginMethodClickListener(this, 0).onClick(it)
        }
        binding.b.setOnClickListener {
            LoginMethodClickListener(this, 1).onClick(it)
        }
        binding.d.setOnClickListener {
            LoginMethodClickListener(this, 2).onClick(it)
        }

    }

    /**
     * Nothing to load; the whole screen is set up in initViews.
     */
    override fun initData() {
    }

}
