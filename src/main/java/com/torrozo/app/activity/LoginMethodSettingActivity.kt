/*
 * Shows the login method settings screen and loads the login options from the server. It loads
 * them again whenever an UpdateLoginMethodEvent is posted on the default EventBus. initViews
 * registers the activity with EventBus and gives three click targets a
 * LoginMethodSettingClickListener with indexes 0, 1 and 2; onDestroy unregisters it. The first
 * load and every reload call listLoginOptions with an ActivityResponseCallback for this activity
 * and a NoOpErrorCallback, so the response is handled by those callbacks. createBinding requires
 * twelve child views and keeps the root plus five of them.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.event.UpdateLoginMethodEvent
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLoginMethodSettingBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginMethodSettingActivity : BaseVBActivity<ActivityLoginMethodSettingBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    /**
     * Each lookup reuses id, so the exception names the first missing view. Seven of the views are
     * checked only for presence and not passed to the binding.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_login_method_setting, null, false)
        var id = R.id.ctl_content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.iv_arrow_email
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.iv_arrow_mobile
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivBack != null) {
                        id = R.id.tv_email
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_email_num
                            val tvEmailNum = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvEmailNum != null) {
                                id = R.id.tv_mobile
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_mobile_num
                                    val tvMobileNum = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvMobileNum != null) {
                                        id = R.id.tv_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.view_line
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                id = R.id.view_top_email
                                                val viewTopEmail = ViewBindings.findChildViewById<View>(view, id)
                                                if (viewTopEmail != null) {
                                                    id = R.id.view_top_mobile
                                                    val viewTopMobile = ViewBindings.findChildViewById<View>(view, id)
                                                    if (viewTopMobile != null) {
                                                        return ActivityLoginMethodSettingBinding(view as ConstraintLayout,
                                                            ivBack, tvEmailNum, tvMobileNum, viewTopEmail, viewTopMobile)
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy. Both must stay together so the
        // instance is not left behind after it is destroyed.
        EventBus.getDefault().register(this)
        // Each target gets its own listener instance, created once here rather than on every
        // click.
        binding.b.setOnClickListener(LoginMethodSettingClickListener(this,0))
        binding.f.setOnClickListener(LoginMethodSettingClickListener(this,1))
        binding.e.setOnClickListener(LoginMethodSettingClickListener(this,2))

    }

    override fun initData() {
        // Each call creates a new ApiClient. Requests from here and from onMessageEvent are not
        // coordinated, so two in flight can both deliver to the callback.
        ApiClient(20).listLoginOptions(ActivityResponseCallback(this,14),NoOpErrorCallback(21))
    }
     /**
      * MAIN thread mode makes EventBus deliver on the main thread whatever thread posted the
      * event. The event's contents are never read; it only triggers a reload.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLoginMethodEvent){
        ApiClient(20).listLoginOptions(ActivityResponseCallback(this,14),NoOpErrorCallback(21))
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching the activity while it is
     * being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
