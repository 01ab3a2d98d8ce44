/*
 * Handles responses for the booking payment screen; the stage index given at construction decides
 * how onData casts and uses the payload. Stages 0–2 store a created payment in
 * activity.createPaymentData and start a third-party flow: a DispatchTask thread, a WeChat PayReq,
 * or a web page. Stage 5 stores the pre-payment, requests payment types with a stage-4 instance as
 * the handler, shows any pending payment and starts the expiry countdown. Stage 4 lays out the
 * payment methods. Stage 3 and a paid bill status go to confirmation. onError retries through the
 * activity's handler.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import callback.DataCallback
import callback.ErrorCallback
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.databinding.ActivityPayBookingBinding
import com.torrozo.app.entity.CreatePaymentResponse
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetBillPaymentResponse
import com.torrozo.app.entity.ListPaymentTypeResponse
import com.torrozo.app.entity.PrePaymentResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.HavePendingHotelPaymentPop
import com.tencent.mm.opensdk.modelpay.PayReq
import app.api.ApiClient
import http.HttpRequest as ApiRequest
import app.dispatch.DispatchTask
import app.text.StringFormatter

class PayBookingCallback(private val activity: PayBookingActivity, private val stage: Int) : DataCallback<Any>, ErrorCallback<Any> {

    override fun onData(o: Any) {
        when(stage) {
            0 -> {
                // Each stage casts o to the type it expects, so an instance must be registered
                // only for the matching request. A payload of another type throws
                // ClassCastException.
                val response = o as CreatePaymentResponse
                UiUtils.cancel()
                activity.createPaymentData = response?.data
                var body = activity.createPaymentData?.thirdPartInfo?.body
                // The third-party body, which may be null, is handed to DispatchTask on a newly
                // started thread instead of the calling thread.
                val thread: Thread = Thread(DispatchTask(20, activity, body))
                thread.start()
            }
            1 -> {
                var response: CreatePaymentResponse = o as CreatePaymentResponse
                UiUtils.cancel()
                activity.createPaymentData = response?.data
                val info = response.data.thirdPartInfo
                // Both SessionState flags are set before the PayReq is built and sent.
                SessionState.wechatPayPending = true
                SessionState.finishOnWxResp = true;
                val payReq = PayReq()
                payReq.appId = activity.wechatAppId
                payReq.partnerId = info.partnerId
                payReq.prepayId = info.prepayId
                payReq.nonceStr = info.nonceStr
                payReq.timeStamp = info.timestamp
                payReq.packageValue = info.packageValue
                payReq.sign = info.sign
                activity.wxApi?.sendReq(payReq)
            }
            2 -> {
                val response = o as CreatePaymentResponse // 强制转换为 CreatePaymentResponse 类型
                UiUtils.cancel()

                activity.createPaymentData = response?.data
                var url = activity.createPaymentData?.thirdPartInfo?.paymentFormUrl
                val thirdPartInfo = activity.createPaymentData?.thirdPartInfo
                // Query parameters are appended only when both the form URL and its data map
                // exist. For example, data {a=1, b=2} is passed through PaymentCallback.buildQuery
                // and joined to the URL with "?" by StringFormatter.format. Otherwise the bare URL
                // is used.
                if(url != null && thirdPartInfo?.data != null) {
                    val dataMap = thirdPartInfo!!.data
                    // 将键值对转换为 "key=value" 格式的字符串，并用 "&" 连接起来
                    val joinedString = dataMap?.let { PaymentCallback.buildQuery(it) }

                    url = StringFormatter.format(url,"?", joinedString)
                }

                // asiaPayPending is set only when there is a non-empty URL to open.
                if(!TextUtils.isEmpty(url)) {
                    SessionState.asiaPayPending = true;
                    // 使用 startActivity 启动新的 Activity
                    activity.startActivity(Intent(activity, WebViewAsiapayActivity::class.java).putExtra("url", url));
                }
            }
            3 -> {
                val entity = o as DefaultEntity
                UiUtils.cancel()
                activity.navigateToConfirmation()
            }
            4 -> {
                val response = o as ListPaymentTypeResponse
                UiUtils.cancel()

                // Available methods are found by exact string match in paymentTypes.
                var hasAlipay: Boolean = response.data.paymentTypes.contains("alipay")
                var hasWechat: Boolean = response.data.paymentTypes.contains("wechat")
                var hasStey: Boolean = response.data.paymentTypes.contains("stey_wallet")
                var hasAsiaPay: Boolean = response.data.paymentTypes.contains("asiapay")
                var amount:Double = activity.prePaymentData?.amount?.toDouble() ?: 0.0
                var steyBalance:Double = response.data.steyWalletBalance?.toDouble() ?: 0.0
                // A missing amount or balance counts as 0.0. For example, an amount of 120.0
                // against a balance of 100.0 disables e and i and makes x visible. When there is
                // enough balance, x becomes 4, which is INVISIBLE, so it still takes up layout
                // space.
                var enoughBalance:Boolean = amount <= steyBalance

                // The balance hint is written only when the balance string is non-empty; otherwise
                // w keeps its current text.
                if (!TextUtils.isEmpty(response.data.steyWalletBalance)) {
                    val binding = activity.binding as ActivityPayBookingBinding
                    val w: TextView = binding.w
                    StringFormatter.setFormattedText(arrayOf<Any?>( NumberUtil.formatMoneyWithoutCurrency(response.data.steyWalletBalance?.toDouble() ?: 0.0)), 1, activity.getString(R.string.Booking_BalanceHint), w)
                }

                val binding = activity.binding as ActivityPayBookingBinding
                binding.e.isEnabled = enoughBalance
                binding.i.isEnabled = enoughBalance


                // These rows depend on which of Alipay, WeChat and AsiaPay are offered. For
                // example, with Alipay and WeChat but no AsiaPay: z, C and A are gone, B is shown,
                // g gets bg_20_top_ripple, j gets bg_20_bottom_ripple and h gets
                // bg_20_bottom_ripple.
                binding.z.visibility = if (hasAlipay && !hasWechat && !hasAsiaPay) 0 else 8
                binding.C.visibility = if (hasWechat && !hasAlipay && !hasAsiaPay) 0 else 8
                binding.B.visibility = if (hasWechat && !hasAsiaPay) 0 else 8
                binding.A.visibility = if (hasAsiaPay && !hasAlipay && !hasWechat) 0 else 8
                binding.g.setBackgroundResource(if (hasAlipay && !hasWechat && !hasAsiaPay) R.drawable.bg_20_ripple else R.drawable.bg_20_top_ripple)
                binding.j.setBackgroundResource(if (hasWechat && !hasAlipay && !hasAsiaPay) R.drawable.bg_20_ripple else if (hasWechat && hasAlipay && !hasAsiaPay) R.drawable.bg_20_bottom_ripple else if (hasWechat && !hasAlipay) R.drawable.bg_20_top_ripple else R.drawable.bg_ripple)
                binding.h.setBackgroundResource(if (hasAsiaPay && !hasAlipay && !hasWechat) R.drawable.bg_20_ripple else R.drawable.bg_20_bottom_ripple)
                binding.x.visibility = (if (!enoughBalance) 0 else 4)
                binding.o.visibility = (if (hasAsiaPay) 0 else 8)
                binding.n.visibility = (if (hasAlipay) 0 else 8)
                binding.p.visibility = (if (hasWechat) 0 else 8)
                binding.m.visibility = (if (hasStey) 0 else 8)
                // l is shown when at least one of the three third-party methods is offered; m
                // follows hasStey alone.
                binding.l.visibility = (if (hasAlipay || hasWechat || hasAsiaPay) 0 else 8)
                // updateConfirmButton runs last, after the enabled states and visibilities above
                // are set.
                activity.updateConfirmButton()
            }
            5 -> {
                val response = o as PrePaymentResponse
                activity.prePaymentData = response?.data
                // 加载该预订可用的支付方式
                val apiClient = ApiClient(20)
                val reservationId = activity.intent.getStringExtra("reservationId")
                val dataCallback = PayBookingCallback(activity, 4)
                val errorCallback = MultiCallbackListener(0)
                val request = ApiRequest("https://gateway.example" + "/api/app" + "/me/booking/list-payment-type")
                request.headers.put(apiClient.headers as HttpHeaders)
                request.addParam("reservationId", reservationId)
                apiClient.execute(request, dataCallback, errorCallback, ListPaymentTypeResponse::class.java, true)
                val pendingPayment = response.data.pendingPayment

                //判断是否有未支付订单
                if (null != pendingPayment) {
                    // PopupInfo fields a and b are both set to false before the popup is shown;
                    // the wait_pay branch uses the same setup.
                    var info = PopupInfo()
                    info.b = false
                    info.a = false
                    val havePendingHotelPaymentPop: BasePopupView = HavePendingHotelPaymentPop(activity, response.data.pendingPayment?.paymentId, response.data.projectId)
                    havePendingHotelPaymentPop.popupInfo = info
                    havePendingHotelPaymentPop.show()
                }
                val t: TextView = (activity.binding as ActivityPayBookingBinding).tvMoney
                t.text = NumberUtil.formatMoney(activity.prePaymentData?.amount?.toDouble() ?: 0.0, response.data.projectId)
                var expireTime = SteyDateUtil.formatInstantToLong(response.data.expiredAt)
                // A value of -1 skips the countdown. Remaining time is clamped at 0, so an expiry
                // already in the past starts a zero-length timer; an expiry 90000 ms ahead gives a
                // 90-second timer.
                if (expireTime != -1L) {
                    var remaining = expireTime - System.currentTimeMillis()
                    if (remaining <= 0) {
                        remaining = 0
                    }
                    // The old timer is cancelled before it is replaced, so it does not keep
                    // running alongside the new one.
                    activity.countDownTimer?.cancel()
                    activity.fromOrderList = false
                    activity.countDownTimer = AwaitCountDownTimer(remaining, activity, 1)
                    activity.countDownTimer?.start()
                }
            }
            else -> {
                val response = o as GetBillPaymentResponse
                UiUtils.cancel()
                // Status is matched exactly; any status other than paid, wait_pay or canceled only
                // dismisses the loading indicator.
                if (response.data.status == "paid") {
                    activity.navigateToConfirmation()
                } else if (response.data.status == "wait_pay") {
                    var info = PopupInfo()
                    info.b = false
                    info.a = false
                    val havePendingHotelPaymentPop: BasePopupView = HavePendingHotelPaymentPop(activity, activity.createPaymentData?.paymentId, response.data.projectId)
                    havePendingHotelPaymentPop.popupInfo = info
                    havePendingHotelPaymentPop.show()
                } else if (response.data.status == "canceled") {
                    Toaster.show(activity.getString(R.string.Booking_PaymentCanceledToast))
                }
            }
        }
    }

    override fun onError(o: Any?) {
        // While retryCount is at most maxRetry, PayBookingTask(activity, 1) is posted after 1000
        // ms. retryCount is not changed in this class. Past the limit, only the loading indicator
        // is dismissed.
        if (activity.retryCount <= activity.maxRetry) {
            activity.handler.postDelayed(PayBookingTask(activity, 1), 1000)
        } else {
            UiUtils.cancel()
        }
    }

}
