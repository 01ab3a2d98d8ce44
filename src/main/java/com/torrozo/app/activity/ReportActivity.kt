/*
 * Shows a report form whose title depends on the "from" extra, with text watchers on the comment
 * and contact fields. refreshSubmitState enables the report button only when the trimmed comment
 * is nonempty and the trimmed contact is a valid phone number or email address. It is a static
 * method that takes the activity, so code outside the class can run it.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityReportBinding
import com.torrozo.app.utils.MatcherUtil

class ReportActivity : BaseVBActivity<ActivityReportBinding>() {
    /**
     * Public flags set in initViews from the "from" extra; the user case stays a local variable.
     */
    @JvmField var isFromBuzz = false
    @JvmField var isFromEvent = false
    @JvmField val handler = Handler(Looper.getMainLooper())

    override fun createBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val reportFrom = intent.getStringExtra("from")
        val reportTypeBuzz = "buzz"
        val reportTypeUser = "user"
        val reportTypeEvent = "event"
        // "buzz" and "event" get their own titles; "user", any other value or a missing extra gets
        // the user profile title.
        isFromBuzz = reportTypeBuzz == reportFrom
        val isFromUser = reportTypeUser == reportFrom
        isFromEvent = reportTypeEvent == reportFrom
        binding.ivBack.setOnClickListener(ReportClickListener(this, UNSET_VALUE))
        binding.tvTitle.setText(if (isFromBuzz) getString(R.string.Report_Buzz_Title) else if (isFromEvent) getString(R.string.Report_Event_Title) else getString(R.string.Report_UserProfile_Title))
        binding.tvReport.setOnClickListener(ReportClickListener(this, 1))
        binding.etComment.addTextChangedListener(ReportTextWatcher(this, 0))
        binding.etContact.addTextChangedListener(ReportTextWatcher(this, 1))
    }

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        fun refreshSubmitState(activity: ReportActivity) {
            val comment = CommonUtil.trimmedText(activity.binding.etComment)
            val contact = activity.binding.etContact.text.toString().trim()
            val isPhone: Boolean = MatcherUtil.checkPhoneNumber(contact)
            val isEmail: Boolean = MatcherUtil.checkMailAddress(contact)

            // E.g. comment "spam" with contact "abc" matches neither check, so the button stays
            // disabled with the other background.
            val shouldEnable = (isPhone || isEmail) && !TextUtils.isEmpty(comment)
            if (shouldEnable) {
                activity.binding.tvReport.setBackgroundResource(R.drawable.corner_200_6d)
                activity.binding.tvReport.setEnabled(true)
            } else {
                activity.binding.tvReport.setBackgroundResource(R.drawable.corner_200_d0)
                activity.binding.tvReport.setEnabled(false)
            }
        }
    }

}
