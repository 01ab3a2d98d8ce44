/*
 * Runs the payment step of a booking: it builds the payment-method screen, wires the pay button,
 * the back button and each payment row to click listeners, and requests the pre-payment hotel bill
 * through ApiClient, counting attempts. The activity registers on the default EventBus in
 * initViews and unregisters in onDestroy, and any MessageHolder event finishes it. Payment data
 * kept in fields is read by updateConfirmButton, onReturnPressed and handlePaymentReturn. When the
 * screen resumes with a WeChat or AsiaPay pending flag set in SessionState, it clears both flags
 * and schedules a delayed check on the main-thread handler, which onDestroy clears along with the
 * countdown.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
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
import app.event.MessageHolder
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPayBookingBinding
import com.torrozo.app.entity.BkPreviewEntity
import com.torrozo.app.entity.CreatePaymentResponse
import com.torrozo.app.entity.PrePaymentResponse
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.BookingCancelWarnPop
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayBookingActivity : BaseVBActivity<ActivityPayBookingBinding>() {
    companion object { const val statusIdle = 0 }
    /**
     * handlePaymentReturn does nothing while this is null or its paymentId is empty.
     */
    @JvmField var createPaymentData: CreatePaymentResponse.Data? = null
    @JvmField var prePaymentData: PrePaymentResponse.Data? = null
    var wechatAppId: String? = null
    var wxApi: IWXAPI? = null
    var countDownTimer: AwaitCountDownTimer? = null
    /**
     * Incremented before every request, so the first call to pollPaymentStatus sends attempt 1.
     */
    var retryCount = 0
    /**
     * When true, leaving the screen opens AwaitBookingDetailActivity with backToOrderList set
     * instead of only finishing.
     */
    @JvmField var fromOrderList = false
    val pollStart = 1
    /**
     * The check against this is an equality test, so with 5 only the fifth request is flagged as
     * last; a sixth call would send false.
     */
    val maxRetry = 5
    /**
     * Delay before PayBookingTask runs after the user comes back from an external payment: 3000
     * ms.
     */
    val pollIntervalMs = 3000L

    /**
     * Bound to the main looper; onDestroy removes every callback and message queued on it.
     */
    val handler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 2)

    /**
     * Read from the intent in initViews; when present and showPayPop returns true, a warning popup
     * is shown on entry.
     */
    var cancellationPolicy: BkPreviewEntity.CancellationPolicy? = null

    // Looks up every required view; fails with the resource name of the first one missing.
    override fun createBinding(): ViewBinding {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout, so a layout with another root type throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_pay_booking, null, false)
        // id is updated before each lookup, so after a failure it still holds the ID of the view
        // that was not found.
        var id = R.id.btn_pay
        // A null lookup uses return@run to leave only this block and fall through to the throw;
        // when every lookup succeeds, the return inside leaves createBinding itself.
        run {
            val btnPay = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.cb_alipay
            val cbAlipay = ViewBindings.findChildViewById<CheckBox>(rootView, id) ?: return@run
            id = R.id.cb_asia
            val cbAsia = ViewBindings.findChildViewById<CheckBox>(rootView, id) ?: return@run
            id = R.id.cb_wallet
            val cbWallet = ViewBindings.findChildViewById<CheckBox>(rootView, id) ?: return@run
            id = R.id.cb_wechat
            val cbWechat = ViewBindings.findChildViewById<CheckBox>(rootView, id) ?: return@run
            id = R.id.item_alipay
            val itemAlipay = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.item_asia
            val itemAsia = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.item_wallet
            val itemWallet = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.item_wechat
            val itemWechat = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.iv_alipay
            // Some views are looked up only to require that they exist; the binding constructor
            // does not take them, so the result is dropped.
            ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.iv_asia
            ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.iv_wechat
            ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ll2
            val ll2 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.ll3
            val ll3 = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.ll_alipay
            val llAlipay = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.ll_asia
            val llAsia = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.ll_top
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.ll_wallet
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.ll_wechat
            val llWechat = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.rl_wallet
            ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@run
            id = R.id.tv_alipay
            val tvAlipay = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_asiapay
            val tvAsiapay = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_count_down
            val tvCountDown = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_money
            val tvMoney = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_payment_amount
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_stey_wallet
            val tvSteyWallet = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_tip
            val tvTip = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_wallet
            val tvWallet = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_wallet_tip
            val tvWalletTip = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_wechat
            val tvWechat = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.view_alipay_space
            val viewAlipaySpace = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.view_asia_space
            val viewAsiaSpace = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.view_wechat_space_bottom
            val viewWechatSpaceBottom = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.view_wechat_space_top
            val viewWechatSpaceTop = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            return ActivityPayBookingBinding(
                rootView as ConstraintLayout,
                btnPay, cbAlipay, cbAsia, cbWallet, cbWechat, itemAlipay,
                itemAsia, itemWallet, itemWechat, ivBack, ll2,
                ll3, llAlipay, llAsia, llWechat,
                tvAlipay, tvAsiapay, tvCountDown, tvMoney, tvSteyWallet,
                tvTip, tvWallet, tvWalletTip, tvWechat, viewAlipaySpace,
                viewAsiaSpace, viewWechatSpaceBottom, viewWechatSpaceTop
            )
        }
        // Reached only when some lookup returned null; the message names that view's resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered first so events can reach onMessageEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        // getParcelableExtra gives null when the extra is absent, which skips the warning popup
        // below.
        cancellationPolicy =
            intent.getParcelableExtra<BkPreviewEntity.CancellationPolicy>("cancellationPolicy")
        binding.tvAsiapay.text = getString(R.string.Booking_AsiaPayLabel)
        binding.tvAlipay.text = getString(R.string.Booking_AliPayLabel)
        binding.tvWechat.text = getString(R.string.Booking_WechatPayLabel)
        binding.tvSteyWallet.text = getString(R.string.Booking_SteyWalletLabel)
        // The callback is created enabled, so system back presses and gestures go to
        // onReturnPressed instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onReturnPressed()
            }

        })
        wechatAppId = SessionAccessor.getWechatAppId()
        // The third argument turns off the WeChat SDK signature check; the same app id is then
        // registered with the API.
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, false)
        wxApi?.registerApp(wechatAppId)


        // The second argument tells the shared listener type which view was tapped: 0 pay button,
        // 1 back, 2 to 5 the AsiaPay, Alipay, WeChat and wallet rows.
        binding.btnPay.setOnClickListener(
            PayMethodClickListener(
                this,
                0
            )
        )
        binding.ivBack.setOnClickListener(
            PayMethodClickListener(
                this,
                1
            )
        )
        binding.itemAsia.setOnClickListener(
            PayMethodClickListener(
                this,
                2
            )
        )
        binding.itemAlipay.setOnClickListener(
            PayMethodClickListener(
                this,
                3
            )
        )
        binding.itemWechat.setOnClickListener(
            PayMethodClickListener(
                this,
                4
            )
        )
        binding.itemWallet.setOnClickListener(
            PayMethodClickListener(
                this,
                5
            )
        )
        val policy = cancellationPolicy
        // Both conditions must hold; with no policy extra or showPayPop false, no popup is built.
        if (policy != null && policy.showPayPop()) {
            val popupInfo = PopupInfo()
            popupInfo.b = false
            popupInfo.a = false
            val cancelWarnPop: BasePopupView = BookingCancelWarnPop(this, policy)
            cancelWarnPop.popupInfo = popupInfo
            cancelWarnPop.show()
        }

    }

    /**
     * Logs a return-button analytics event and then leaves the screen.
     */
    fun onReturnPressed() {

        val isRelease = PackageUtil.isRelease()
        val reservationId = intent.getStringExtra("reservationId")
        // May be null if the bill has not arrived yet; the null is stored in the bundle as is.
        val totalAmount = prePaymentData?.amount
        val param = CommonUtil.bundleOf("flow", "booking", "page", "payment")
        param.putString("event", "click")
        param.putString("element", "return_button")
        param.putString("reservation_uuid", reservationId)
        param.putString("total_amount", totalAmount)
        // The event is sent only in release builds and only when SessionState.firstInstall is
        // false.
        if (!SessionState.firstInstall && isRelease) {
            val analytics: FirebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(param, "user_id", "update_time")
            analytics.logEvent("pmt_pg_return_btn_clk", param)
        }

        // Coming from the order list, the detail page is opened with the same reservationId before
        // this screen finishes.
        if (fromOrderList) {
            startActivity(
                Intent(this, AwaitBookingDetailActivity::class.java)
                    .putExtra("reservationId", intent.getStringExtra("reservationId"))
                    .putExtra("backToOrderList", true)
            )

            finish()
        } else {
            finish()

        }

    }

    /**
     * Enables the pay button only when at least one method is checked and the amount is above
     * zero, and sets the matching background.
     */
    fun updateConfirmButton() {
        val selected =
            binding.cbAlipay.isChecked || binding.cbWechat.isChecked || binding.cbWallet.isChecked || binding.cbAsia.isChecked

        // The amount is only checked once a payment method is selected.
        val available = if (selected) {
            val amount = prePaymentData?.amount
            val parsedAmount = if (amount != null) amount.toDouble() else 0.0
            parsedAmount > 0.0
        } else {
            false
        }

        binding.btnPay.isEnabled = available
        binding.btnPay.setBackgroundResource(
            if (available) R.drawable.corner_200_6d
            else R.drawable.corner_200_d0
        )

    }

    override fun initData() {
        // The progress indicator is shown before the first request, which raises retryCount from 0
        // to 1.
        UiUtils.showProgress(this)
        pollPaymentStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled here so it cannot keep ticking against a destroyed activity;
        // queued payment checks are dropped too.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread and finishes for any MessageHolder, including null, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Either pending flag starts the return check; the flags are cleared only if
        // handlePaymentReturn gets past its paymentId test.
        if (SessionState.wechatPayPending || SessionState.asiaPayPending) {
            handlePaymentReturn()
        }
    }

    fun pollPaymentStatus() {
        retryCount++
        // The request is flagged once the last attempt is reached.
        val isLast = retryCount == maxRetry
        // The two PayBookingCallback instances differ only by the number passed, 5 and 6.
        ApiClient(20).getPrePaymentHotelBill(
            intent.getStringExtra("reservationId"),
            isLast,
            PayBookingCallback(this, 5),
            PayBookingCallback(this, 6)
        )
    }


    /**
     * Called from onResume once a WeChat or AsiaPay flow was started.
     */
    fun handlePaymentReturn() {
        // Returning here leaves both pending flags set, so a later resume tries the check again.
        if (TextUtils.isEmpty(createPaymentData?.paymentId)) return
        // Clearing the flags before posting keeps a second resume from queuing another delayed
        // check.
        SessionState.wechatPayPending = false
        SessionState.asiaPayPending = false
        UiUtils.showProgress(this)
        // The task runs after pollIntervalMs, 3000 ms, unless onDestroy clears the handler first.
        handler.postDelayed(PayBookingTask(this, 0), pollIntervalMs)
    }

    /**
     * Opens the confirmation screen for the same reservationId.
     */
    fun navigateToConfirmation() {
        startActivity(
            Intent(this, BookingConfirmationActivity::class.java).putExtra(
                "reservationId", intent.getStringExtra("reservationId")
            )
        )

        // Posted after the new activity is started, on the default EventBus.
        CommonUtil.postClosePagesEvent(EventBus.getDefault())
    }


}
