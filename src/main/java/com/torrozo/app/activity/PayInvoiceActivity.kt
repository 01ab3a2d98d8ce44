/*
 * Lets the user pay the bill passed in the launching intent's "data" extra: it shows the rounded
 * due amount and requests the payment types allowed for the bill's id. Every edit of the amount
 * field leads to onAmountChanged, which sets the pay button and over-invoice hint from the amount,
 * the due amount and the checked payment options. After a WeChat or AsiaPay hand-off flagged in
 * SessionState, onResume calls waitForPayResult, which schedules a check three seconds later on
 * the main-looper handler. Any MessageHolder posted on EventBus closes the screen.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import app.event.MessageHolder
import http.HttpRequest
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPayInvoiceBinding
import com.torrozo.app.entity.BillDetailEntity
import com.torrozo.app.entity.ListPaymentTypeResponse
import com.torrozo.app.entity.PayResultEntity
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CashierInputFilter
import com.blankj.utilcode.util.b
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayInvoiceActivity : BaseVBActivity<ActivityPayInvoiceBinding>() {

    @JvmField var wechatAppId: String? = null
    @JvmField var wxApi: IWXAPI? = null

    /**
     * Set once in initViews, rounded by NumberUtil.formatDouble2, and used as the upper limit for
     * any amount the user may pay.
     */
    var dueAmount: Double = 0.0
    var apartmentBillId: String? = null
    var billDetail: BillDetailEntity.Data? = null

    @JvmField var payResult: PayResultEntity.Data? = null
    @JvmField val requestCode = 1
    /**
     * 3 * 1000 gives 3000 ms, the wait before the pay-result runnable runs.
     */
    val delayMillis = 3 * 1000.toLong()
    @JvmField val handler: b = b(this, Looper.getMainLooper(), 4)

    override fun createBinding(): ActivityPayInvoiceBinding {
        return ActivityPayInvoiceBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; initViews must run only once per instance,
        // since registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
        binding.tvAsiapay.text = getString(R.string.Booking_AsiaPayLabel)
        binding.tvAlipay.text = getString(R.string.Booking_AliPayLabel)
        binding.tvWechat.text = getString(R.string.Booking_WechatPayLabel)
        wechatAppId = SessionAccessor.getWechatAppId()
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, false)
        wxApi?.registerApp(wechatAppId)
        billDetail = intent.getParcelableExtra("data")
        apartmentBillId = billDetail?.apartmentBillId
        // The !! throws a NullPointerException if the extra or its dueAmount is missing, so the
        // screen needs a complete bill to open.
        dueAmount = NumberUtil.formatDouble2(billDetail?.dueAmount!!.toDouble())
        // Currency comes from the user's project whose id matches the bill's; with no match the
        // text is empty and the next statement hides the view.
        binding.tvCurrency.text = SessionState.userInfo?.getAllProjects()?.find { it.projectId == billDetail?.projectId }?.currency?.uppercase()
        binding.tvCurrency.visibility =
            if (TextUtils.isEmpty(binding.tvCurrency.text)) View.GONE else View.VISIBLE
        binding.etMoney.setText(NumberUtil.formatDouble2WithoutZero(dueAmount))

        binding.tvMoneyError.text = String.format(
            getString(R.string.Invoice_Payment_OverInvoiceTip),
            NumberUtil.formatMoney(dueAmount, billDetail?.projectId)
        )

        // Assigning a new array replaces any filters the field already had.
        binding.etMoney.filters = arrayOf<InputFilter>(CashierInputFilter())

        binding.tvOutStanding.text = String.format(
            getString(R.string.Invoice_Payment_BalanceDueHint),
            NumberUtil.formatMoney(dueAmount, billDetail?.projectId)
        )

        binding.btnPay.setOnClickListener(ClickListener(this, 2))
        binding.ivBack.setOnClickListener(ClickListener(this, 3))
        binding.tvPayAll.setOnClickListener(ClickListener(this, 4))
        binding.itemAsia.setOnClickListener(ClickListener(this, 5))
        binding.itemAlipay.setOnClickListener(ClickListener(this, 6))
        binding.itemWechat.setOnClickListener(ClickListener(this, 7))
        binding.tvRevise.setOnClickListener(ClickListener(this, 0))
        binding.ivClearMoney.setOnClickListener(ClickListener(this, 1))

        binding.etMoney.onFocusChangeListener = FocusChangeListener(this)
        binding.etMoney.addTextChangedListener(ActivityTextWatcher(this, 3))
    }

    override fun initData() {
        val apiClient = ApiClient(20)
        val billId = apartmentBillId
        val activityResponseCallback =
            ActivityResponseCallback(this, 16)
        val errorCallback = MultiCallbackListener(2)
        val url: String =
            "https://gateway.example" + "/api/app" + "/me/invoice/list-payment-type"
        val httpRequest = HttpRequest(url)
        // The cast throws ClassCastException if the client's target is not an HttpHeaders.
        val headers = apiClient.target as HttpHeaders
        httpRequest.headers.put(headers)
        // The id is null if the bill carried none.
        httpRequest.addParam("billId", billId)
        apiClient.sendRequest(
            httpRequest,
            activityResponseCallback,
            errorCallback,
            ListPaymentTypeResponse::class.java,
            true
        )
    }

    fun onAmountChanged(s: CharSequence?) {
        // An empty change falls back to the field's trimmed text.
        var amount: String = if (TextUtils.isEmpty(s)) {
            com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etMoney)
        } else {
            s.toString()
        }
        if (!TextUtils.isEmpty(amount)) {
            // Commas are removed so a value like "1,200.50" parses as 1200.50.
            amount = amount.replace(",", "")
        }
        val emptyAmount =
            TextUtils.isEmpty(amount)
        val isAli =
            binding.cbAlipay.isChecked
        val isWechat =
            binding.cbWechat.isChecked
        val isAsia =
            binding.cbAsia.isChecked
        // Example with dueAmount 100.00 and Alipay checked: "100" enables the button, "100.01"
        // disables it and flags over-invoice, "0" disables it without the flag. With no option
        // checked the button stays disabled whatever the amount.
        val enabled: Boolean =
            if (!emptyAmount && (isAli || isWechat || isAsia) && NumberUtil.isNumber(
                    amount
                ) && amount.toDouble() <= dueAmount
            ) amount.toDouble() > 0 else false
        val overInvoice =
            !TextUtils.isEmpty(amount) && NumberUtil.isNumber(amount) && amount.toDouble() > dueAmount
        // An over-invoice amount shows the error text and hides the pay-all row.
        binding.tvMoneyError.setVisibility(if (overInvoice) View.VISIBLE else View.GONE)
        binding.llPayAll.setVisibility(if (overInvoice) View.GONE else View.VISIBLE)
        binding.btnPay.isEnabled = enabled
        binding.btnPay.setBackgroundResource(
            if (enabled) R.drawable.corner_200_6d else R.drawable.corner_200_d0
        )
    }

    fun waitForPayResult(type: String?) {
        // Without a payment id the flags stay set, so the next onResume tries again.
        if (TextUtils.isEmpty(payResult?.paymentId)) {
            return
        }
        // Both flags are cleared before scheduling, so a later onResume does not queue a second
        // check.
        SessionState.wechatPayPending = false
        SessionState.asiaPayPending = false
        UiUtils.showProgress(this)
        val updatePayResultRunnable =
            PayInvoiceRunnable(this, type, 0)
        handler.postDelayed(updatePayResultRunnable, delayMillis)
    }

    override fun onDestroy() {
        // Dropping pending callbacks first keeps the delayed check from running after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // If both flags are set, WeChat is handled first and waitForPayResult clears the AsiaPay
        // flag too.
        if (SessionState.wechatPayPending) {
            waitForPayResult("wechat")
        } else if (SessionState.asiaPayPending) {
            waitForPayResult("asiapay")
        }
    }

    companion object {
        const val initialValue = 0
    }
}
