/*
 * Click handler for the booking payment screen, where mode picks the action. Mode 0 submits a
 * payment: it shows progress, logs the chosen method and sends a CreatePaymentRequest built from
 * the project id, the hotel bill id and the reservationId intent extra. Each method gets its own
 * PayBookingCallback mode, from 0 to 3. Mode 1 goes back. Modes 2 to 4 and the fallback are the
 * option selectors: each checks one box, unchecks the rest, sets the tip's visibility and
 * refreshes the confirm button.
 */
package com.torrozo.app.activity

import app.analytics.AnalyticsTracker
import android.view.View
import app.api.ApiClient
import com.torrozo.app.entity.CreatePaymentRequest
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.WXPayUtil

class PayMethodClickListener(val activity: PayBookingActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The whole submit is skipped unless activity.antiShake.check() returns false.
                if (!activity.antiShake.check()) {
                    UiUtils.showProgress(activity)
                    // The boxes are tested in a fixed order and the first checked one wins. The
                    // selector modes leave only one box checked, and if none is checked no request
                    // is sent.
                    if (activity.binding.cbAlipay.isChecked) {
                        AnalyticsTracker().logPaymentClick("alipay")
                        val apiClient = ApiClient(20)
                        val bookingReq = CreatePaymentRequest(
                            activity.prePaymentData?.projectId,
                            activity.prePaymentData?.hotelBillId,
                            activity.intent.getStringExtra("reservationId"),
                            "alipay"
                        )
                        // The PayBookingCallback mode tells the response handler which method was
                        // used: 0 here, 1, 2 and 3 for the later branches.
                        apiClient.createBookingPayment(bookingReq, PayBookingCallback(activity, 0), MultiCallbackListener(0))
                    } else if (activity.binding.cbWechat.isChecked) {
                        // This option also requires the app that WXPayUtil checks for; without it,
                        // the progress is dismissed and nothing is sent.
                        if (WXPayUtil.isWxAppInstalled(activity)) {
                            AnalyticsTracker().logPaymentClick("wechat")
                            val apiClient = ApiClient(20)
                            val bookingReq = CreatePaymentRequest(
                                activity.prePaymentData?.projectId,
                                activity.prePaymentData?.hotelBillId,
                                activity.intent.getStringExtra("reservationId"),
                                "wechat"
                            )
                            apiClient.createBookingPayment(bookingReq, PayBookingCallback(activity, 1), MultiCallbackListener(0))
                        } else {
                            UiUtils.cancel()
                        }
                    } else if (activity.binding.cbAsiapay.isChecked) {
                        AnalyticsTracker().logPaymentClick("asiapay")
                        val apiClient = ApiClient(20)
                        val bookingReq = CreatePaymentRequest(
                            activity.prePaymentData?.projectId,
                            activity.prePaymentData?.hotelBillId,
                            activity.intent.getStringExtra("reservationId"),
                            "asiapay"
                        )
                        apiClient.createBookingPayment(bookingReq, PayBookingCallback(activity, 2), MultiCallbackListener(0))
                    } else if (activity.binding.cbWallet.isChecked) {
                        AnalyticsTracker().logPaymentClick("stey_wallet")
                        val apiClient = ApiClient(20)
                        // The method field is null here; this request is serialized with GsonUtil
                        // and posted to a separate endpoint instead of createBookingPayment.
                        val bookingReq = CreatePaymentRequest(
                            activity.prePaymentData?.projectId,
                            activity.prePaymentData?.hotelBillId,
                            activity.intent.getStringExtra("reservationId"),
                            null
                        )
                        // Wallet payments are posted as JSON to their own endpoint
                        apiClient.postRequest(
                            "https://gateway.example" + "/api/app" + "/me/booking/create-stey-wallet-payment",
                            PayBookingCallback(activity, 3),
                            MultiCallbackListener(0),
                            DefaultEntity::class.java,
                            GsonUtil.create().toJson(bookingReq),
                            true,
                            true
                        )
                    }
                }
            }
            // Mode 1 simply delegates to the screen's return handling.
            1 -> activity.onReturnPressed()
            2 -> {
                // The selector modes log the tapped type, then leave exactly this box checked so
                // that mode 0 finds a single choice.
                AnalyticsTracker().logPaymentTypeClick("asiapay")
                activity.binding.thirdPartyPayTip.visibility = View.VISIBLE
                activity.binding.cbAsiapay.isChecked = true
                activity.binding.cbWechat.isChecked = false
                activity.binding.cbWallet.isChecked = false
                activity.binding.cbAlipay.isChecked = false
                // The confirm button is refreshed only after all four boxes are set, so it sees
                // the final selection.
                activity.updateConfirmButton()
            }
            3 -> {
                AnalyticsTracker().logPaymentTypeClick("alipay")
                activity.binding.thirdPartyPayTip.visibility = View.VISIBLE
                activity.binding.cbAlipay.isChecked = true
                activity.binding.cbWechat.isChecked = false
                activity.binding.cbWallet.isChecked = false
                activity.binding.cbAsiapay.isChecked = false
                activity.updateConfirmButton()
            }
            4 -> {
                AnalyticsTracker().logPaymentTypeClick("wechat")
                activity.binding.thirdPartyPayTip.visibility = View.VISIBLE
                activity.binding.cbAlipay.isChecked = false
                activity.binding.cbWechat.isChecked = true
                activity.binding.cbWallet.isChecked = false
                activity.binding.cbAsiapay.isChecked = false
                activity.updateConfirmButton()
            }
            else -> {
                AnalyticsTracker().logPaymentTypeClick("stey_wallet")
                // The wallet option hides the third-party tip with INVISIBLE, which keeps its
                // layout space; the other options make it VISIBLE.
                activity.binding.thirdPartyPayTip.visibility = View.INVISIBLE
                activity.binding.cbWallet.isChecked = true
                activity.binding.cbAlipay.isChecked = false
                activity.binding.cbWechat.isChecked = false
                activity.binding.cbAsiapay.isChecked = false
                activity.updateConfirmButton()
            }
        }
    }
}
