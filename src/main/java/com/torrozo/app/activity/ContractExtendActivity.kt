/*
 * Lets the user pick an extension range for a contract, previews the resulting end date and fee
 * from the server, and enables confirmation only while the terms box is ticked. initViews takes
 * the current end date from the intent, derives defaultEndOn from it, and opens
 * ContractExtendCalendarPop from the date row. The calendar's choice arrives as a
 * CalendarSelectionHolder over EventBus. Its handler stores startOn and endOn and posts them with
 * the project and contract ids. The reply fills the detail texts and re-evaluates the confirm
 * button. A MessageHolder event closes the screen, and EventBus registration lasts from initViews
 * until onDestroy.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityContractExtendBinding
import com.torrozo.app.entity.ContractExtensionPreviewResponse
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.ContractExtendCalendarPop
import com.lxj.xpopup.core.PopupInfo
import app.event.CalendarSelectionHolder
import app.event.MessageHolder
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractExtendActivity : BaseVBActivity<ActivityContractExtendBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the layout's views; fails with the id of the first missing one.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_contract_extend, null, false)
        // As in the other createBinding, id is updated before each lookup so the throw can name
        // whichever view was missing.
        var id = R.id.cb_agree
        run bind@{
            val cbAgree = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@bind
            id = R.id.circle_left
            // Lookups whose result is not kept in a val, such as circle_left, only check that the
            // view exists; those views are not passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.circle_right
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.ctl_center
            val ctlCenter = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.ctl_rules
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ctl_top
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_icon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_rule
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ll_bottom
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.ll_select_date
            val llSelectDate = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.tv_agree
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_content1
            val tvContent1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_content2
            val tvContent2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_content3
            val tvContent3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_fee
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_fee_detail
            val tvFeeDetail = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_new_end_date
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_new_end_date_detail
            val tvNewEndDateDetail = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_origin_end_date
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_origin_end_date_detail
            val tvOriginEndDateDetail = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_rules
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_tip
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title1
            val tvTitle1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title2
            val tvTitle2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title3
            val tvTitle3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_total_days
            val tvTotalDays = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.view_line
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.view_line1
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The arguments must follow the binding constructor's parameter order; they are only
            // the views stored in vals above.
            return ActivityContractExtendBinding(
                view as ConstraintLayout,
                cbAgree, ctlCenter, ivBack, llSelectDate, tvConfirm,
                tvContent1, tvContent2, tvContent3, tvDate, tvFeeDetail,
                tvNewEndDateDetail, tvOriginEndDateDetail, tvTitle1, tvTitle2, tvTitle3,
                tvTotalDays
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Starts as the contract's current end date and is later replaced by the first selected day;
     * it is passed to the calendar both as its start bound and as the current selection start.
     */
    lateinit var startOn: String
    /**
     * Stays null until a calendar selection arrives; after that it holds the last selected day
     * used in the preview request and the new-end-date text.
     */
    var endOn: String? = null
    /**
     * Computed once from the intent's end date and used as the calendar's upper bound.
     */
    var defaultEndOn: String? = null
    /**
     * Keeps the intent's end date unchanged after startOn is overwritten, so the preview can still
     * show the original end date.
     */
    private var originEndOn: String? = null


    override fun initData() {

    }


    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // A missing extra becomes an empty string, and all three date fields are then derived from
        // it.
        val endOnExtra = intent.getStringExtra("endOn") ?: ""
        originEndOn = endOnExtra
        startOn = endOnExtra
        defaultEndOn = SteyDateUtil.getEndDateForExtension(endOnExtra)
        binding.tvDate.text = getString(R.string.Contracts_Extension_SelectDateLabel)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSelectDate.setOnClickListener {
            // The calendar runs from the current end date to the extension limit and posts the
            // chosen range as a CalendarSelectionHolder.
            ContractExtendCalendarPop(this@ContractExtendActivity, startOn, defaultEndOn!!, startOn, endOn)
                .apply { popupInfo = PopupInfo().apply { z = true } }.show()
        }
        // Confirm clicks are handled by ContractExtendClickListener, which is given this activity.
        binding.tvConfirm.setOnClickListener(ContractExtendClickListener(this, 2))
        binding.cbAgree.apply {
            // Each tick or untick re-runs the button check against the current visibility of
            // ctl_center.
            setOnCheckedChangeListener { _, isChecked ->
                updateConfirmButton(isChecked)
            }
        }
        binding.tvTitle1.text = getString(R.string.Contracts_Extension_RuleTitle1)
        // A one-element array holds the start index for content1; content3 uses a plain local for
        // the same purpose.
        val char1ColorIndex = arrayOfNulls<Int>(1)
        val param1 = getString(R.string.Contracts_Extension_RuleContent1Param1)
        val content1 = String.format(getString(R.string.Contracts_Extension_RuleContent1), param1)
        binding.tvTitle2.text = getString(R.string.Contracts_Extension_RuleTitle2)
        binding.tvContent2.text = getString(R.string.Contracts_Extension_RuleContent2)
        binding.tvTitle3.text = getString(R.string.Contracts_Extension_RuleTitle3)
        val param3 = getString(R.string.Contracts_Extension_RuleContent3Param1)
        val content3 = String.format(getString(R.string.Contracts_Extension_RuleContent3), param3)
        // The span starts where format placed param1 and covers param1.length characters. For
        // example, an index of 12 and a length of 5 colour characters 12 to 16 red.
        char1ColorIndex[0] = content1.indexOf(param1)
        val spannableStringBuilder =
            SpannableStringBuilder(content1)
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end join the red span, while
        // text inserted at its start does not.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                Color.RED
            ),
            char1ColorIndex[0]!!, char1ColorIndex[0]!! + param1.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvContent1.text = spannableStringBuilder
        val spannableStringBuilder3 =
            SpannableStringBuilder(content3)
        val char3ColorIndex =
            content3.indexOf(param3)
        spannableStringBuilder3.setSpan(
            ForegroundColorSpan(
                Color.RED
            ),
            char3ColorIndex, char3ColorIndex + param3.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvContent3.text = spannableStringBuilder3
    }

    /**
     * The button is enabled only when both inputs agree. For example, a ticked box while
     * ctl_center is gone or invisible leaves it disabled with the corner_200_d02 background. An
     * enabled button gets corner_200_6d.
     */
    fun updateConfirmButton(change: Boolean) {
        val visible = change && binding.ctlCenter.visibility == View.VISIBLE
        binding.tvConfirm.isEnabled = visible
        binding.tvConfirm.background =
            if (visible) ContextCompat.getDrawable(this, R.drawable.corner_200_6d) else
                ContextCompat.getDrawable(this, R.drawable.corner_200_d02)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops calendar and message events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(param: CalendarSelectionHolder) {
        // The first and last selected days are cast to CalendarDay and formatted with
        // DateFormatEnum.StrikeDate; they become the range sent for preview.
        startOn = SteyDateUtil.dateToString(
            (param.selectedDays.first as com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.CalendarDay).date,
            DateFormatEnum.StrikeDate
        )
        endOn = SteyDateUtil.dateToString(
            (param.selectedDays.last as com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.CalendarDay).date,
            DateFormatEnum.StrikeDate
        )
        // Each new selection sends its own preview request. The body holds the intent's projectId
        // and contractId along with the selected startOn and endOn.
        ApiClient(20).apply {
            val contentMap = hashMapOf(
                "projectId" to intent.getStringExtra("projectId"),
                "contractId" to intent.getStringExtra("contractId"),
                "startOn" to startOn,
                "endOn" to endOn
            )
            postRequest(
                "https://gateway.example/api/app/me/contract/extension/preview-amount",
                { response ->
                    // The preview fills the current and new end dates and the fee it returns.
                    binding.tvOriginEndDateDetail.text = SteyDateUtil.formatToPoint(originEndOn)
                    binding.tvNewEndDateDetail.text = SteyDateUtil.formatToPoint(endOn)
                    binding.tvFeeDetail.text = response.data.amount
                    // Success passes the agreement state, so the button follows both cb_agree and
                    // ctl_center's visibility.
                    updateConfirmButton(binding.cbAgree.isChecked)
                },
                {
                },
                ContractExtensionPreviewResponse::class.java,
                CommonUtil.jsonBody(contentMap),
                true,
                true
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(param: MessageHolder?) {
        // Any MessageHolder, including null, closes the screen; its content is not read.
        finish()
    }
}
