/*
 * Drives a payment screen for a contract extension: on start it shows a progress indicator and
 * requests the extension by the "extensionId" intent extra, passing the request's callbacks to
 * PaymentCallback. The method items and buttons all route clicks through
 * PayContractExtendClickListener, and updatePayButton enables paying only when a method is checked
 * and the contract amount is positive. A WeChat API instance is registered on creation. When the
 * screen resumes with a WeChat or AsiaPay payment pending, checkPaymentStatus clears the pending
 * flags and posts a delayed status check on the handler. EventBus registration in initViews is
 * paired with unregistration in onDestroy, which also cancels the timer and drops queued handler
 * work.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.blankj.utilcode.util.b
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPayContractExtendBinding
import com.torrozo.app.entity.ContractExtensionCreatePaymentResponse
import com.torrozo.app.entity.ContractExtensionGetResponse
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ContractExtendExitPop
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.event.MessageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayContractExtendActivity : BaseVBActivity<ActivityPayContractExtendBinding>() {
    companion object { const val DEFAULT_ACTION = 0 }

    /**
     * Read by checkPaymentStatus; with no paymentId there, status checks are skipped.
     */
    @JvmField var paymentData: ContractExtensionCreatePaymentResponse.Data? = null
    /**
     * Its amount gates the pay button in updatePayButton; a null object or amount counts as 0.00.
     */
    @JvmField var contractData: ContractExtensionGetResponse.Data? = null
    @JvmField var wxAppId: String? = null
    @JvmField var wxApi: IWXAPI? = null
    /**
     * Cancelled in onDestroy so it cannot fire after the screen is gone.
     */
    @JvmField var countDownTimer: AwaitCountDownTimer? = null

    val TRY_COUNT_PAY: Int = 1
    /**
     * Incremented on every createPayment call, so it counts request attempts rather than
     * responses.
     */
    @JvmField var pollCount: Int = 0
    val MAX_COUNT_POLLING: Int = 5
    /**
     * Wait in milliseconds before the delayed status check posted by checkPaymentStatus.
     */
    val DELAY_MILLIS_POLLING = 3000L


    /**
     * Bound to the main looper; all of its pending callbacks and messages are removed in
     * onDestroy.
     */
    @JvmField val handler =
        b(this, Looper.getMainLooper(), 3)


    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_pay_contract_extend, null, false)
        // Every required child must be present; the first missing one is reported by its id
        var id = R.id.btn_pay
        // A failed lookup leaves this block via return@run and falls through to the throw; only a
        // complete set reaches the return inside.
        run {
            val btnPay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cb_alipay
            val cbAlipay = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.cb_asia
            val cbAsia = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.cb_wallet
            val cbWallet = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.cb_wechat
            val cbWechat = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.item_alipay
            val itemAlipay = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.item_asia
            val itemAsia = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.item_wallet
            val itemWallet = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.item_wechat
            val itemWechat = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.iv_alipay
            // Looked up only to require its presence; the binding constructor does not take it.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_asia
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_wechat
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll2
            val ll2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ll3
            val ll3 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_alipay
            val llAlipay = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ll_asia
            val llAsia = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ll_top
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_wallet
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_wechat
            val llWechat = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.rl_wallet
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.tv_alipay
            val tvAlipay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_asiapay
            val tvAsiapay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_count_down
            val tvCountDown = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_money
            val tvMoney = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment_amount
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_stey_wallet
            val tvSteyWallet = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_tip
            val tvTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_wallet
            val tvWallet = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_wallet_tip
            val tvWalletTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_wechat
            val tvWechat = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_alipay_space
            val viewAlipaySpace = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_asia_space
            val viewAsiaSpace = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_wechat_space_bottom
            val viewWechatSpaceBottom = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_wechat_space_top
            val viewWechatSpaceTop = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
            return ActivityPayContractExtendBinding(
                view as ConstraintLayout,
                btnPay, cbAlipay, cbAsia, cbWallet, cbWechat, itemAlipay,
                itemAsia, itemWallet, itemWechat, ivBack, ll2,
                ll3, llAlipay, llAsia, llWechat,
                tvAlipay, tvAsiapay, tvCountDown, tvMoney, tvSteyWallet,
                tvTip, tvWallet, tvWalletTip, tvWechat, viewAlipaySpace,
                viewAsiaSpace, viewWechatSpaceBottom, viewWechatSpaceTop
            )
        }
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // The progress indicator is shown before the first request so the screen is blocked while
        // it runs.
        UiUtils.showProgress(this)
        createPayment()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must happen before any event can arrive; onDestroy performs the matching unregister.
        EventBus.getDefault().register(this)
        binding.tvAsiapay.text = getString(R.string.Booking_AsiaPayLabel)
        binding.tvAlipay.text = getString(R.string.Booking_AliPayLabel)
        binding.tvWechat.text = getString(R.string.Booking_WechatPayLabel)
        binding.tvSteyWallet.text = getString(R.string.Booking_SteyWalletLabel)

        // Enabled from the start, so back presses never close the screen directly and instead open
        // the exit popup.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val builder = PopupInfo()
                val pop = ContractExtendExitPop(this@PayContractExtendActivity).apply {
                    popupInfo = builder
                }
                pop.show()
            }
        })

        wxAppId = SessionAccessor.getWechatAppId()
        // Creates the WeChat API with the session's app id and registers that id with it.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false).also {
            it?.registerApp(wxAppId)
        }
        // Every clickable element shares one listener class; the integer tells the listener which
        // element was clicked.
        binding.btnPay.setOnClickListener(
            PayContractExtendClickListener(this, 1)
        )

        binding.ivBack.setOnClickListener(
            PayContractExtendClickListener(this, 2)
        )


        binding.itemAsia.setOnClickListener(
            PayContractExtendClickListener(this, 3)
        )

        binding.itemAlipay.setOnClickListener(
            PayContractExtendClickListener(this, 4)
        )

        binding.itemWechat.setOnClickListener(
            PayContractExtendClickListener(this, 5)
        )
        binding.itemWallet.setOnClickListener(
            PayContractExtendClickListener(this, 0)
        )
    }

    /**
     * Called whenever the choice could change. For example, with WeChat checked but an amount of
     * 0, the button stays disabled and gets the corner_200_d0 background.
     */
    fun updatePayButton() {
        val cbAlipay = this.binding.cbAlipay.isChecked
        val cbWechat = this.binding.cbWechat.isChecked
        val cbWallet = this.binding.cbWallet.isChecked
        val cbAsia = this.binding.cbAsia.isChecked

        val isEnabled = (cbAlipay || cbWechat || cbWallet || cbAsia) && ((contractData?.amount?.toDouble() ?: 0.00) > 0);
        this.binding.btnPay.isEnabled = isEnabled;
        this.binding.btnPay.setBackgroundResource(if (isEnabled) R.drawable.corner_200_6d else R.drawable.corner_200_d0);
    }


    /**
     * Counts this attempt before building the request, so pollFlag reflects the current attempt
     * number.
     */
    fun createPayment() {
        pollCount++
        val api = ApiClient(20);
        val extensionId = intent.getStringExtra("extensionId")
        // True only on the fifth attempt: calls 1 to 4 pass false, call 5 passes true, and any
        // later call passes false again.
        val pollFlag = pollCount == MAX_COUNT_POLLING


        // The extension id comes unchecked from the intent and may be null. Results go to the two
        // PaymentCallback instances.
        api.getContractExtension(
            extensionId,
            pollFlag,
            PaymentCallback(
                this, 5
            ),
            PaymentCallback(
                this, 6
            )
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // A null token removes every pending callback and message, including a status check posted
        // by checkPaymentStatus.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread and closes the screen for any MessageHolder event, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        finish()
    }


    /**
     * Resuming is the point where a pending external payment gets rechecked.
     */
    override fun onResume() {
        super.onResume()
        // WeChat is checked first; if both flags are set, only the "wechat" check runs, although
        // checkPaymentStatus clears both.
        if (SessionState.wechatPayPending
        ) checkPaymentStatus("wechat") else if (SessionState.asiaPayPending
        ) checkPaymentStatus("asiapay")
    }

    /**
     * Returns early when there is no paymentId. In that case the pending flags stay set, so the
     * next onResume tries again.
     */
    fun checkPaymentStatus(payType: String) {
        if (TextUtils.isEmpty(paymentData?.paymentId)) return
        // The flags are cleared before the check is posted so a later resume does not queue a
        // second check for the same payment.
        SessionState.wechatPayPending = false
        SessionState.asiaPayPending = false
        UiUtils.showProgress(this)
        // The status check runs 3000 ms later on the main looper. onDestroy cancels it if the
        // screen closes first.
        handler.postDelayed(PayContractRunnable(this, payType, 0), DELAY_MILLIS_POLLING)
    }
}
