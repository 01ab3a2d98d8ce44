/*
 * Handles the responses of the pay-service screen's requests, and the constructor's type code
 * decides how onData reads each result. The default branch takes the reservation bill and stores
 * it on the activity. It then starts a request for the allowed payment types with a new callback
 * of type 5, and runs the expiry countdown. Type 5 lays out the payment options from that bill and
 * the wallet balance. Types 1, 2 and 3 take a created online payment and pass it to a background
 * DispatchTask, a WeChat PayReq or a web page; type 4 opens the order detail, type 6 acts on a
 * payment's status, and onError schedules a retry.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.SteyPlusCreateOnlinePaymentResponse
import com.torrozo.app.entity.SteyPlusGetBillPaymentResponse
import com.torrozo.app.entity.SteyPlusGetReservationBillResponse
import com.torrozo.app.entity.SteyPlusListPaymentTypeResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.HavePendingServicePaymentPop
import com.tencent.mm.opensdk.modelpay.PayReq
import app.dispatch.DispatchTask
import http.HttpRequest

/**
 * Each instance handles a single type for its whole life, so every request gets its own instance,
 * as the default branch does with type 5.
 */
class BillResponseCallback(
    private val activity: PayServiceActivity,
    private val type: Int
) : ErrorCallback<Any>, DataCallback<Any> {

    override fun onData(obj: Any) {
        when(type){
            5->{
                val result = obj as SteyPlusListPaymentTypeResponse
                // Payment types match by exact string, and a null data or list makes every flag
                // false.
                val canAli = result.data?.paymentTypes?.contains("alipay") == true
                val canWechat = result.data?.paymentTypes?.contains("wechat") == true
                val canWallet = result.data?.paymentTypes?.contains("stey_wallet") == true
                val canAsiapay = result.data?.paymentTypes?.contains("asiapay") == true

                // The elvis operators bind tighter than <=, so a missing amount or balance counts
                // as 0.0. An amount of 120.00 against a balance of 100 gives false, and both
                // missing gives 0.0 <= 0.0, which is true.
                val balanceEnough =
                    activity.billData?.amount?.toDouble()?:0.0 <= (result.data?.steyWalletBalance?.toDouble()?:0.0)

                // The hint is rewritten only when a balance string is present; otherwise w keeps
                // its current text.
                if (!TextUtils.isEmpty(result.data?.steyWalletBalance)){
                    activity.binding.w.text = activity.getString(R.string.Booking_BalanceHint).format(NumberUtil.formatMoneyWithoutCurrency(result.data?.steyWalletBalance?.toDouble()?:0.0))
                }
                activity.binding.e.isEnabled = balanceEnough
                activity.binding.i.isEnabled = balanceEnough
                // These rules depend on the whole combination of channels. With alipay and wechat
                // but no asiapay, only B of z, C, B and A is shown, and g, j and h get
                // bg_20_top_ripple, bg_20_bottom_ripple and bg_20_bottom_ripple. With wechat
                // alone, C and B are shown and j gets bg_20_ripple.
                activity.binding.z.visibility = if (canAli && !canWechat && !canAsiapay) View.VISIBLE else View.GONE
                activity.binding.C.visibility = if (canWechat && !canAli && !canAsiapay) View.VISIBLE else View.GONE
                activity.binding.B.visibility = if (canWechat && !canAsiapay) View.VISIBLE else View.GONE
                activity.binding.A.visibility = if (canAsiapay && !canAli && !canWechat) View.VISIBLE else View.GONE
                activity.binding.g.setBackgroundResource(if (canAli && !canWechat && !canAsiapay) R.drawable.bg_20_ripple else R.drawable.bg_20_top_ripple)
                activity.binding.j.setBackgroundResource(
                    if(canWechat&& !canAli && !canAsiapay) R.drawable.bg_20_ripple
                    else if (canWechat&& canAli && !canAsiapay) R.drawable.bg_20_bottom_ripple
                    else if (canWechat&& !canAli) R.drawable.bg_20_top_ripple
                    else R.drawable.bg_ripple
                )
                activity.binding.h.setBackgroundResource(if (canAsiapay && !canAli && !canWechat) R.drawable.bg_20_ripple else R.drawable.bg_20_bottom_ripple)

                // INVISIBLE rather than GONE keeps x's space in the layout when the balance is
                // enough.
                activity.binding.x.visibility = if (balanceEnough) View.INVISIBLE else View.VISIBLE
                activity.binding.o.apply { visibility = if (canAsiapay) View.VISIBLE else View.GONE }

                activity.binding.n.apply { visibility = if (canAli) View.VISIBLE else View.GONE }
                activity.binding.p.apply { visibility = if (canWechat) View.VISIBLE else View.GONE }
                activity.binding.m.apply { visibility = if (canWallet) View.VISIBLE else View.GONE }
                activity.binding.l.apply { visibility = if (canAli || canWechat || canAsiapay) View.VISIBLE else View.GONE }
                // This runs after every flag is applied, so the button state reflects this
                // response; the progress shown by the default branch is closed here.
                activity.updatePayButtonState()
                UiUtils.cancel()
            }

            // Types 1 to 3 store the created payment on the activity first, so its paymentId is
            // available later, for example to the type-6 popup.
            1 -> {
                val result = obj as SteyPlusCreateOnlinePaymentResponse
                UiUtils.cancel()
                activity.paymentData = result.data
                val body = result.data?.thirdPartInfo?.body
                //在子线程中处理支付信息
                Thread(DispatchTask(21, activity, body)).start()
            }
            2 -> {
                val result = obj as SteyPlusCreateOnlinePaymentResponse
                UiUtils.cancel()
                activity.paymentData = result.data

                val thirdPartInfo = result.data?.thirdPartInfo
                val req = PayReq().apply {
                    appId = activity.wechatAppId
                    partnerId = thirdPartInfo?.partnerId
                    prepayId = thirdPartInfo?.prepayId
                    nonceStr = thirdPartInfo?.nonceStr
                    timeStamp=thirdPartInfo?.timestamp
                    packageValue=thirdPartInfo?.packageValue
                    sign=thirdPartInfo?.sign
                }

                // The flags are set before sendReq, so they are already in place whenever the
                // WeChat response comes back.
                SessionState.wechatPayPending=true
                SessionState.finishOnWxResp=true
                activity.wxApi?.sendReq(req)

            }
            3 -> {
                val result = obj as SteyPlusCreateOnlinePaymentResponse
                UiUtils.cancel()
                activity.paymentData = result.data
                var str =result.data?.thirdPartInfo?.paymentFormUrl
                if (str != null && result.data?.thirdPartInfo?.data!=null){
                    // Each entry is encoded as key=value, so this gives url?k1=v1&k2=v2.
                    str =str +"?" + PaymentCallback.buildQuery(result.data?.thirdPartInfo?.data!!)}
                // An empty or null URL starts nothing and leaves asiaPayPending unchanged.
                if (!TextUtils.isEmpty(str)) {
                    SessionState.asiaPayPending = true
                    activity.startActivity(
                        Intent(activity, WebViewAsiapayActivity::class.java).putExtra(
                            "url",
                            str
                        )
                    )
                }
            }
            4->{
                // Type 4 reads nothing from the response; any successful result moves on to the
                // order detail.
                UiUtils.cancel()
                activity.navigateToOrderDetail()
            }
            6->{
                val result = obj as SteyPlusGetBillPaymentResponse
                UiUtils.cancel()
                // Statuses other than paid, wait_pay and canceled only close the progress.
                when{
                    result.data?.status == "paid" -> {
                        activity.navigateToOrderDetail()
                    }
                    result.data?.status == "wait_pay" -> {
                        val popupInfo = PopupInfo()
                        popupInfo.a = false
                        popupInfo.b = false
                        // The popup takes the paymentId stored earlier by types 1 to 3, not one
                        // from this response; if no payment was created, it gets null.
                        val view = HavePendingServicePaymentPop(
                            activity,
                            activity.paymentData?.paymentId,
                            result.data?.projectId,
                        )
                        view.popupInfo = popupInfo
                        view.show()
                    }
                    result.data?.status == "canceled" -> {
                        Toaster.show(activity.getString(R.string.Booking_PaymentCanceledToast))
                    }
                }

            }
            else->{
                val result = obj as SteyPlusGetReservationBillResponse
                // billData must be set before the type-5 request below, because that branch
                // compares billData.amount with the wallet balance.
                activity.billData = result.data
                // This progress stays up across the follow-up request and is closed in the type-5
                // branch.
                UiUtils.showProgress(activity)
                //再请求list-payment-type
                val client = ApiClient(20)
                val request = HttpRequest(
                    "https://gateway.booking.example" + "/api/app" + "/stey-plus/service/list-payment-type"
                )
                request.headers.put(client.headers as HttpHeaders)
                // The reservation id comes from the activity's launch intent.
                request.param("reservationId", activity.intent.getStringExtra("reservationId"))
                client.execute(
                    request,
                    BillResponseCallback(activity, 5),
                    MultiCallbackListener(3),
                    SteyPlusListPaymentTypeResponse::class.java,
                    true
                )


                //有待支付订单则弹窗提示去支付
                if (activity.billData?.pendingPayment != null) {
                    // A pending payment on the bill opens the same popup as status wait_pay does
                    // in type 6, here with the bill's own pending paymentId.
                    val popupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val view = HavePendingServicePaymentPop(
                        activity,
                        activity.billData?.pendingPayment?.paymentId,
                        activity.billData?.projectId
                    )
                    view.popupInfo = popupInfo
                    view.show()
                }

                //本次订单金额
                activity.binding.t.text = NumberUtil.formatMoney(activity.billData?.amount?.toDouble()?:0.0, activity.billData?.projectId)

                //账单过期时间
                val expiredTimeStamp = SteyDateUtil.formatInstantToLong(activity.billData?.expiredAt)
                // A result of -1 counts as no usable expiry, and no countdown starts. A bill that
                // expired 5000 ms ago gives -5000, which is clamped to 0, so the timer starts with
                // a zero duration.
                if (expiredTimeStamp != -1L) {
                    var duration = expiredTimeStamp - System.currentTimeMillis()
                    if (duration <= 0) duration = 0
                    //取消上一次的倒计时
                    activity.countDownTimer?.cancel()
                    //创建支付倒计时器
                    activity.countDownTimer = AwaitCountDownTimer(
                        duration, activity, 3
                    )
                    activity.countDownTimer?.start()
                }
            }
        }
    }

    override fun onError(obj: Any) {
        // requestCount is compared but not changed here. With maxRequestCount 3, a count of 3
        // still schedules PayServiceTask(activity, 1) after 1000 ms, while a count of 4 closes the
        // progress.
        if (activity.requestCount <= activity.maxRequestCount) {//尝试次数
            activity.uiHandler.postDelayed(
                PayServiceTask(activity, 1), 1000
            )
        } else {
            UiUtils.cancel()
        }
    }

}
