/*
 * Shows the rerent rules screen. createBinding checks the layout for five views but keeps only the
 * root, the back button and the benefits text. initViews gives the back button a click listener.
 * initData then requests the contract daily service fee using the "reservationId" and "projectId"
 * intent extras.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityRerentRulesBinding

class RerentRulesActivity : BaseVBActivity<ActivityRerentRulesBinding>() {
    // Inflates the layout and fails with the id of the first required view that is missing
    override fun createBinding(): ActivityRerentRulesBinding {
        val view = layoutInflater.inflate(R.layout.activity_rerent_rules, null, false)
        var id = R.id.ctl_rules
        // ctl_rules, iv_icon and tv_title are only checked for presence and are not stored in the
        // binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.iv_icon
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.tv_benefits
                    val tvBenefits = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvBenefits != null) {
                        id = R.id.tv_title
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            return ActivityRerentRulesBinding(view as ConstraintLayout, ivBack, tvBenefits)
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, when id holds the id of the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 20))
    }

    override fun initData() {
        // Either extra is null if the launching intent did not supply it, and it is passed on as
        // is.
        val reservationId = intent.getStringExtra("reservationId")
        val projectId = intent.getStringExtra("projectId")
        val apiClient = ApiClient(20)
        // projectId goes in twice: once as a request argument, and once with this activity into
        // the object built as the third argument.
        apiClient.getContractDailyServiceFee(
            reservationId,
            projectId,
            androidx.camera.camera2.interop.e(13, this, projectId),
            MultiCallbackListener(11)
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
