/*
 * Routes clicks on the pay-service screen, with action fixing each listener's job. Action 0 starts
 * a payment for billData's project and reservation bill through the channel of whichever box is
 * checked, and action 1 closes the activity. Actions 2, 3 and 4 and any other value each check one
 * of the four boxes, clear the other three and call updatePayButtonState, so action 0 normally
 * sees exactly one box checked. Replies go to BillResponseCallback, whose second argument differs
 * for each channel.
 */
package com.torrozo.app.activity

import android.view.View
import app.api.ApiClient
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.WXPayUtil

class PayServiceClickListener (val activity: PayServiceActivity, val action:Int): View.OnClickListener {

    override fun onClick(v:View) {
        when(action) {
            0 -> {
                if(activity.antiShake.check()) {
                    return
                }
                UiUtils.showProgress(activity)
                // Boxes are tested in the order c, f, d, e, and the first checked one wins; if
                // none is checked no request is sent.
                if(activity.binding.c.isChecked){//支付宝支付
                    val api = ApiClient(20)
                    api.createSteyPlusPayment(activity.billData?.projectId, activity.billData?.reservationBillId,
                        "alipay",BillResponseCallback(activity,1),MultiCallbackListener(3))
                }else if(activity.binding.f.isChecked){//微信支付
                    // Without WeChat installed the progress is cancelled and no payment is
                    // created.
                    if(!WXPayUtil.isWxAppInstalled(activity)) {
                        UiUtils.cancel()
                    } else {
                        val api = ApiClient(20)
                        api.createSteyPlusPayment(activity.billData?.projectId, activity.billData?.reservationBillId,
                            "wechat",BillResponseCallback(activity,2),MultiCallbackListener(3))
                    }
                }else if(activity.binding.d.isChecked){//AsiaPay 支付
                    val api = ApiClient(20)
                    api.createSteyPlusPayment(activity.billData?.projectId, activity.billData?.reservationBillId,
                        "asiapay",BillResponseCallback(activity,3),MultiCallbackListener(3))
                }else if(activity.binding.e.isChecked){//钱包支付
                    val api = ApiClient(20)
                    // The wallet channel has no dedicated ApiClient method here, so the same
                    // projectId and reservationBillId pair goes through the generic request call
                    // and the reply is mapped to DefaultEntity.
                    api.request("https://gateway.example" + "/api/app" + "/stey-plus/service/create-stey-wallet-payment",
                        BillResponseCallback(activity,4),MultiCallbackListener(3),DefaultEntity::class.java,
                        mapOf("projectId" to activity.billData?.projectId, "reservationBillId" to activity.billData?.reservationBillId),
                        true,true)
                }
            }
            1 -> {
                activity.finish()
            }
            // Actions 2, 3 and 4 and the fallback check d, c, f and e respectively.
            2 -> {
                activity.binding.v.visibility = View.VISIBLE
                activity.binding.d.isChecked = true
                activity.binding.f.isChecked = false
                activity.binding.e.isChecked = false
                activity.binding.c.isChecked = false

                activity.updatePayButtonState()
            }
            3 -> {
                activity.binding.v.visibility = View.VISIBLE
                activity.binding.c.isChecked = true
                activity.binding.f.isChecked = false
                activity.binding.e.isChecked = false
                activity.binding.d.isChecked = false

                activity.updatePayButtonState()
            }
            4 -> {
                activity.binding.v.visibility = View.VISIBLE
                activity.binding.c.isChecked = false
                activity.binding.f.isChecked = true
                activity.binding.e.isChecked = false
                activity.binding.d.isChecked = false

                activity.updatePayButtonState()

            }
            else -> {
                // Only this fallback branch hides v; actions 2 to 4 make it visible.
                activity.binding.v.visibility = View.INVISIBLE
                activity.binding.e.isChecked = true
                activity.binding.c.isChecked = false
                activity.binding.f.isChecked = false
                activity.binding.d.isChecked = false

                activity.updatePayButtonState()
            }
        }
    }
}
