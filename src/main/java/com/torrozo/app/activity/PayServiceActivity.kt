/*
 * Runs the payment-method screen for a reservation order. It builds its view binding by hand,
 * loads the order's bill, and enables the pay button only when a method is checked and the bill
 * amount is positive. Bill requests count their attempts, and only the fifth attempt is flagged as
 * the last one. When the screen resumes while SessionState marks a WeChat or AsiaPay payment as
 * pending, it clears those flags and schedules a delayed result check. Any MessageHolder event on
 * the EventBus closes the screen.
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
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.event.MessageHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPayServiceBinding
import com.torrozo.app.entity.SteyPlusCreateOnlinePaymentResponse
import com.torrozo.app.entity.SteyPlusGetReservationBillResponse
import com.torrozo.app.utils.UiUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayServiceActivity : BaseVBActivity<ActivityPayServiceBinding>() {

  /**
   * Created and registered with wechatAppId in initViews, and null before that.
   */
  var wxApi: IWXAPI? = null
  var wechatAppId: String? = null
  /**
   * Cancelled in onDestroy when it is non-null.
   */
  var countDownTimer: AwaitCountDownTimer? = null
  /**
   * checkPaymentResult does nothing while this is null or its paymentId is empty.
   */
  @JvmField var paymentData: SteyPlusCreateOnlinePaymentResponse.Data? = null

  /**
   * Its amount gates the pay button in updatePayButtonState; a null bill or a null amount counts
   * as 0.0 and keeps the button disabled.
   */
  @JvmField var billData: SteyPlusGetReservationBillResponse.Data? = null

  /**
   * Incremented at the start of every requestReservationBill call and never reset, so only the
   * fifth call matches maxRequestCount.
   */
  var requestCount = 0
  val initialCount = 1

  val maxRequestCount = 5

  /**
   * Delay in milliseconds, 3 seconds, before checkPaymentResult's posted PayServiceTask runs.
   */
  val pollDelayMillis = 3000L

  companion object {
    const val backPressCode = 0
  }

  val uiHandler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 5)

  override fun createBinding(): ActivityPayServiceBinding {
    val view = layoutInflater.inflate(R.layout.activity_pay_service, null, false)
    // 逐个查找必需的子视图，缺失时报告其 ID
    var id = R.id.btn_pay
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
      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return ActivityPayServiceBinding(
        view as ConstraintLayout,
        btnPay, cbAlipay, cbAsia, cbWallet, cbWechat, itemAlipay,
        itemAsia, itemWallet, itemWechat, ivBack, ll2,
        ll3, llAlipay, llAsia, llWechat,
        tvAlipay, tvAsiapay, tvCountDown, tvMoney, tvSteyWallet,
        tvTip, tvWallet, tvWalletTip, tvWechat, viewAlipaySpace,
        viewAsiaSpace, viewWechatSpaceBottom, viewWechatSpaceTop
      )
    }
    // Reached only when one of the lookups above returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initViews(savedInstanceState: Bundle?) {
    // Paired with EventBus.getDefault().unregister(this) in onDestroy. Removing either call unbalances them.
    EventBus.getDefault().register(this)
    binding.tvAsiapay.text = getString(R.string.Booking_AsiaPayLabel)
    binding.tvAlipay.text = getString(R.string.Booking_AliPayLabel)
    binding.tvWechat.text = getString(R.string.Booking_WechatPayLabel)
    binding.tvSteyWallet.text = getString(R.string.Booking_SteyWalletLabel)

    // Back press only finishes this screen.
    onBackPressedDispatcher.addCallback(
      this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          finish()
        }
      }
    )

    // The same app id is used both to create the WeChat API object and to register it.
    wechatAppId = com.torrozo.app.SessionAccessor.getWechatAppId()
    wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, false)
    wxApi?.registerApp(wechatAppId)

    // Each click target gets its own PayServiceClickListener on this activity, and the integer 0
    // to 5 is what tells them apart.
    binding.btnPay.setOnClickListener(
      PayServiceClickListener(this, 0)
    )
    binding.ivBack.setOnClickListener(
      PayServiceClickListener(this, 1)
    )
    binding.itemAsia.setOnClickListener(
      PayServiceClickListener(this, 2)
    )
    binding.itemAlipay.setOnClickListener(
      PayServiceClickListener(this, 3)
    )
    binding.itemWechat.setOnClickListener(
      PayServiceClickListener(this, 4)
    )
    binding.itemWallet.setOnClickListener(
      PayServiceClickListener(this, 5)
    )
  }

  override fun initData() {
    // The progress indicator is shown before the first bill request, and that request makes
    // requestCount 1.
    UiUtils.showProgress(this)
    requestReservationBill()
  }


  /**
   * 动态设置支付按钮的可点击性背景
   */
  fun updatePayButtonState() {
    val isAlipaySelected = binding.cbAlipay.isChecked
    val isWechatPaySelected = binding.cbWechat.isChecked
    val isWalletPaySelected = binding.cbWallet.isChecked
    val isAsiaPaySelected = binding.cbAsia.isChecked

    // Example: with Alipay checked and an amount of 12.5, the button is enabled with
    // corner_200_6d. With nothing checked, or with an amount of 0, it is disabled with
    // corner_200_d0.
    val hasSelectedPaymentMethod = isAsiaPaySelected || isAlipaySelected || isWechatPaySelected || isWalletPaySelected
    // 仅在已选择支付方式时才解析金额
    val enableButton = hasSelectedPaymentMethod && (billData?.amount?.toDouble() ?: 0.0) > 0.0

    binding.btnPay.isEnabled = enableButton
    binding.btnPay.setBackgroundResource(
      if (enableButton) R.drawable.corner_200_6d else R.drawable.corner_200_d0
    )
  }

  /**
   * 请求预约账单
   */
  fun requestReservationBill() {
    // The count rises before the request is built. Calls 1 to 4 pass false and call 5 passes true.
    // A sixth call would pass false again, because the check is equality rather than >=.
    requestCount++

    val getReservationBillRequest = ApiClient(20)
    // orderId comes from the launching intent and is null if that extra was not set.
    val orderId = intent.getStringExtra("orderId")

    // 仅在最后一次尝试时显示错误提示
    val isLastAttemptWithLoading = requestCount == maxRequestCount

    // Success and error are both BillResponseCallback instances on this activity, distinguished
    // only by their integer.
    val getReservationBillListener =
      BillResponseCallback(this, 7)

    val onErrorListener =
      BillResponseCallback(this, 0)

    val absoluteURL =
      "https://api.service.example" + "/api/app" + "/plus/service/get-reservation-bill"

    val httpRequest = http.HttpRequest(absoluteURL).apply {
      // The client's target is cast to HttpHeaders and added to the request headers; a target of
      // any other type throws ClassCastException here.
      headers.put(getReservationBillRequest.target as HttpHeaders)
    }.apply {
      param("orderId", orderId)
    }

    getReservationBillRequest.sendRequest(
      httpRequest,
      getReservationBillListener,
      onErrorListener,
      SteyPlusGetReservationBillResponse::class.java,
      isLastAttemptWithLoading
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops any running countdown once the screen is destroyed.
    countDownTimer?.cancel()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Any MessageHolder, whatever it holds, finishes this screen on the main thread.
   * PaymentSuccessActivity posts one when its back press is handled.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(messageHolder: MessageHolder?) {
    finish()
  }

  override fun onResume() {
    super.onResume()
    // 检测订单状态
    if (!SessionState.wechatPayPending && !SessionState.asiaPayPending) {
      return
    }
    // Reached when at least one of the two pending flags is set.
    checkPaymentResult()
  }

  /**
   * 检查支付结果
   */
  fun checkPaymentResult() {
    // A null or empty paymentId returns before the flags are cleared, so they stay set and the
    // next onResume tries again.
    if (TextUtils.isEmpty(paymentData?.paymentId)) return

    // Both flags are cleared before the delayed check, so another onResume during the 3-second
    // wait does not post a second PayServiceTask.
    SessionState.wechatPayPending = false
    SessionState.asiaPayPending = false
    UiUtils.showProgress(this)
    uiHandler.postDelayed(PayServiceTask(this, 0), pollDelayMillis)
  }

  /**
   * 导航到订单详情页面
   */
  fun navigateToOrderDetail() {
    // The detail screen receives the same orderId extra that this screen was started with.
    startActivity(Intent(this@PayServiceActivity, SteyPlusOrderDetailActivity::class.java)
      .putExtra("orderId", intent.getStringExtra("orderId")))
    // After the detail screen starts, a further task is posted on uiHandler with a 2000 ms delay.
    val task = androidx.camera.core.processing.i_2(15)
    uiHandler.postDelayed(task, 2000L)
  }
}
