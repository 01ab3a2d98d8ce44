/*
 * Handles taps on the contract extension payment screen, and the action code given at construction
 * selects the behavior. Four codes act as a radio group over the wallet, Alipay, WeChat and
 * AsiaPay boxes in the activity binding. Each checks one box, clears the other three and then
 * calls updatePayButton; the third-party tip is hidden only when the wallet is selected. Action 1
 * reads which box is checked and starts the matching payment for the contract's projectId and
 * billId. Action 2 builds and shows a ContractExtendExitPop.
 */
package com.torrozo.app.activity

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.databinding.ActivityPayContractExtendBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.WXPayUtil
import com.torrozo.app.widget.ContractExtendExitPop
import app.api.ApiClient

/**
 * action 0 selects the wallet, 3 selects AsiaPay, 4 selects Alipay, and any value other than 0 to
 * 4 selects WeChat; 1 pays and 2 shows the exit popup.
 */
class PayContractExtendClickListener(private val activity: PayContractExtendActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (activity.binding as ActivityPayContractExtendBinding).thirdPartyTip.visibility = View.INVISIBLE
                (activity.binding as ActivityPayContractExtendBinding).cbWallet.isChecked = true
                (activity.binding as ActivityPayContractExtendBinding).cbAlipay.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbWechat.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbAsiapay.isChecked = false
                // updatePayButton runs after all four boxes are set, so it reads the new
                // selection.
                activity.updatePayButton()
            }
            1 -> {
                // Payment starts only when antiShake.check() returns false. The progress indicator
                // is shown before the channel is chosen.
                if (!activity.antiShake.check()) {
                    UiUtils.showProgress(activity)
                    // The boxes are tested in the order Alipay, WeChat, wallet, AsiaPay, and the
                    // first checked one wins. Each select action leaves exactly one box checked.
                    if ((activity.binding as ActivityPayContractExtendBinding).cbAlipay.isChecked) {
                        // contractData is nullable, so when it is missing, null projectId and
                        // billId are passed on here instead of throwing.
                        ApiClient(20).createExtensionPayment(
                            activity.contractData?.projectId,
                            activity.contractData?.billId,
                            "alipay",
                            PaymentCallback(
                                activity,
                                0
                            ),
                            MultiCallbackListener(1)
                        )
                    } else if ((activity.binding as ActivityPayContractExtendBinding).cbWechat.isChecked) {
                        // If the WeChat app is not installed, no payment is created and
                        // UiUtils.cancel() is called after the showProgress above.
                        if (!WXPayUtil.isWxAppInstalled(activity)) {
                            UiUtils.cancel()
                        } else {
                            ApiClient(20).createExtensionPayment(
                                activity.contractData?.projectId,
                                activity.contractData?.billId,
                                "wechat",
                                PaymentCallback(
                                    activity,
                                    1
                                ),
                                MultiCallbackListener(1)
                            )
                        }
                    } else if ((activity.binding as ActivityPayContractExtendBinding).cbWallet.isChecked) {
                        // The wallet is paid through a direct post with projectId and billId
                        // instead of createExtensionPayment. PaymentCallback modes 0 to 3 tell
                        // apart Alipay, WeChat, wallet and AsiaPay.
                        val client = ApiClient(20)
                        val projectId = activity.contractData?.projectId
                        val billId = activity.contractData?.billId
                        client.post(
                            "https://gateway.example" + "/api/app" + "/me/contract/extension/create-wallet-payment",
                            PaymentCallback(
                                activity,
                                2
                            ),
                            MultiCallbackListener(1),
                            DefaultEntity::class.java,
                            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                androidx.collection.a_2.s("projectId", projectId, "billId", billId)
                            ),
                            true,
                            true
                        )
                    } else if ((activity.binding as ActivityPayContractExtendBinding).cbAsiapay.isChecked) {
                        ApiClient(20).createExtensionPayment(
                            activity.contractData?.projectId,
                            activity.contractData?.billId,
                            "asiapay",
                            PaymentCallback(
                                activity,
                                3
                            ),
                            MultiCallbackListener(1)
                        )
                    }
                }
            }
            2 -> {
                val popup = PopupInfo()
                val dd = ContractExtendExitPop(activity)
                dd.popupInfo = popup
                dd.show()
            }
            // AsiaPay, like Alipay and WeChat, shows the third-party tip that the wallet selection
            // hides.
            3 -> {
                (activity.binding as ActivityPayContractExtendBinding).thirdPartyTip.visibility = View.VISIBLE
                (activity.binding as ActivityPayContractExtendBinding).cbAsiapay.isChecked = true
                (activity.binding as ActivityPayContractExtendBinding).cbAlipay.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbWechat.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbWallet.isChecked = false
                activity.updatePayButton()
            }
            4 -> {
                (activity.binding as ActivityPayContractExtendBinding).thirdPartyTip.visibility = View.VISIBLE
                (activity.binding as ActivityPayContractExtendBinding).cbAlipay.isChecked = true
                (activity.binding as ActivityPayContractExtendBinding).cbWechat.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbWallet.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbAsiapay.isChecked = false
                activity.updatePayButton()
            }
            else -> {
                (activity.binding as ActivityPayContractExtendBinding).thirdPartyTip.visibility = View.VISIBLE
                (activity.binding as ActivityPayContractExtendBinding).cbWechat.isChecked = true
                (activity.binding as ActivityPayContractExtendBinding).cbAlipay.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbWallet.isChecked = false
                (activity.binding as ActivityPayContractExtendBinding).cbAsiapay.isChecked = false
                activity.updatePayButton()
            }
        }
    }
}
