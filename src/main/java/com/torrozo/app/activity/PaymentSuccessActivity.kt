/*
 * Shows the payment-success screen. The icon follows the paymentType extra, and the amount extra
 * is formatted as money without currency. Pressing back posts ShowSuccessPopData and then
 * MessageHolder on the default EventBus before finishing. That MessageHolder also closes
 * PayServiceActivity through its subscriber, while that subscriber is registered.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.event.MessageHolder
import app.event.ShowSuccessPopData
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPaymentSuccessBinding
import com.torrozo.app.utils.NumberUtil

/**
 * 支付成功页
 */
class PaymentSuccessActivity : BaseVBActivity<ActivityPaymentSuccessBinding>() {

  companion object {
    const val backPressCode = 0
  }

  override fun createBinding(): ActivityPaymentSuccessBinding {
    val view = layoutInflater.inflate(R.layout.activity_payment_success, null, false)
    // 逐个查找必需的子视图，缺失时报告其 ID
    var id = R.id.iv_type
    run {
      val ivType = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
      id = R.id.tv_back
      val tvBack = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_money
      val tvMoney = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_success
      ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      return ActivityPaymentSuccessBinding(view as ConstraintLayout, ivType, tvBack, tvMoney)
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initViews(savedInstanceState: Bundle?) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        EventBus.getDefault().post(ShowSuccessPopData())
        EventBus.getDefault().post(MessageHolder())
        finish()
      }
    })

    // Any paymentType other than "asiapay" or "alipay", including a missing extra, selects the
    // WeChat icon.
    val paymentType = intent.getStringExtra("paymentType")
    val amount = intent.getStringExtra("amount") ?: "0"

    // 设置支付方式图标
    val iconRes = when (paymentType) {
      "asiapay" ->
        R.drawable.icon_asiapay_64

      "alipay" ->
        R.drawable.icon_alipay_64

      else ->
        R.drawable.icon_wechat_64
    }
    binding.ivType.setImageResource(iconRes)

    // 设置支付金额
    binding.tvMoney.text =
      NumberUtil.formatMoneyWithoutCurrencyAndZero(amount.toDouble())

    // 返回按钮点击事件
    binding.tvBack.setOnClickListener(
      ViewClickListener2(this, 17)
    )
  }

  /**
   * Everything this screen shows comes from intent extras read in initViews, so nothing is loaded
   * here.
   */
  override fun initData() {}
}
