/*
 * Lets the user give a reason for cancelling a community event. initViews reads the event id from
 * the intent, styles the title bar's more text, and wires the title action, a text watcher and the
 * submit button. submitCancelReason then posts the event id, the session's project id and the
 * typed reason as JSON.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.util.TypedValue
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.core.content.ContextCompat
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCancelReasonBinding
import com.torrozo.app.entity.DefaultEntity
import app.api.ApiClient as RequestHelper
import org.json.JSONObject

class CancelReasonActivity : BaseVBActivity<ActivityCancelReasonBinding>() {

    var eventId: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initData() {}

    override fun createBinding() = ActivityCancelReasonBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // The key is the lowercase "eventid". submitCancelReason reads this field, so it stays
        // null when the extra is missing.
        eventId = intent.getStringExtra("eventid")

        binding.templateTitle.setMoreTextEnable(false)
        val templateTitle = binding.templateTitle
        val color = ContextCompat.getColor(this, R.color.gray_light)
        templateTitle.moreTextView.setTextColor(color)
        templateTitle.moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        binding.templateTitle.setMoreAction(CancelReasonClickListener(this, 0))
        binding.cancelReasonEt.addTextChangedListener(ActivityTextWatcher(this, 0))
        binding.submitBtn.setOnClickListener(CancelReasonClickListener(this, 1))
    }

    fun submitCancelReason() {
        // The reason is trimmed before it is sent. The map of three keys is turned into a JSON
        // string for the post, and the response is parsed as DefaultEntity for
        // ActivityResponseCallback.
        val cancelReason = CommonUtil.trimmedText(binding.cancelReasonEt)
        val requestHelper = RequestHelper(20)
        val eventId = this.eventId
        val projectId = SessionAccessor.getProjectId()
        val onSuccess = ActivityResponseCallback(this, 0)
        val onError = NoOpErrorCallback(28)
        val url = "https://gateway.hotel.example" + "/api/app" + "/community/event/cancel"
        val params = androidx.collection.a_2.s("eventId", eventId, "projectId", projectId)
        params.put("cancelReason", cancelReason)
        requestHelper.postJson(
            url,
            onSuccess,
            onError,
            DefaultEntity::class.java,
            JSONObject(params).toString(),
            true,
            true
        )
    }
}
