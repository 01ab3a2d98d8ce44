/*
 * Handles every tap on the invoice payment screen, with kind choosing which action one instance
 * performs. Each branch reads and writes views through the activity's ActivityPayInvoiceBinding,
 * so the binding must be of that type and inflated before any tap. Kind 2 turns the typed amount
 * and the checked payment box into a PayRequestBean and sends it with ApiClient, passing the
 * answer to a PayInvoiceResultCallback. Kinds 4 to 6 and any other value only change view state,
 * and the payment-box kinds also ask the activity to recompute through onAmountChanged.
 */
package com.torrozo.app.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.api.ApiClient
import com.torrozo.app.databinding.ActivityPayInvoiceBinding
import com.torrozo.app.entity.PayRequestBean
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.WXPayUtil

/**
 * kind is fixed when the listener is built. Kinds 0 and 1 do the same thing, 2 submits, 3 closes
 * the activity and 4 restores the due amount. Kinds 5 and 6 pick AsiaPay and Alipay, and every
 * other value picks WeChat.
 */
class ClickListener(
    private val activity: PayInvoiceActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Focuses the amount field, opens the soft keyboard, then clears the text so a fresh
            // amount can be typed. The focusable flags are set first because requestFocus does
            // nothing on a view that cannot take focus.
            0 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                val editText = (activity.binding as ActivityPayInvoiceBinding).etMoney
                editText.setFocusable(true)
                editText.setFocusableInTouchMode(true)
                editText.requestFocus()
                val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                imm.showSoftInput(editText, 0)
                (activity.binding as ActivityPayInvoiceBinding).etMoney.setText("")
            }
            1 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                val editText = (activity.binding as ActivityPayInvoiceBinding).etMoney
                editText.setFocusable(true)
                editText.setFocusableInTouchMode(true)
                editText.requestFocus()
                val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                imm.showSoftInput(editText, 0)
                (activity.binding as ActivityPayInvoiceBinding).etMoney.setText("")
            }
            2 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                // The anti-shake guard drops repeated taps, so one press sends at most one payment
                // request.
                if (activity.antiShake.check()) return
                val requestBean = PayRequestBean()
                val amount = (activity.binding as ActivityPayInvoiceBinding).etMoney.text.toString().replace(",", "")
                    .toDouble()
                requestBean.apartmentBillId = activity.apartmentBillId
                requestBean.amount = amount
                requestBean.projectId = activity.billDetail?.projectId
                UiUtils.showProgress(activity)
                // The boxes are tested in the order Alipay, AsiaPay, WeChat, so the first checked
                // one wins. The last argument of PayInvoiceResultCallback (0, 1 or 2) matches the
                // branch taken.
                when {
                    (activity.binding as ActivityPayInvoiceBinding).cbAlipay.isChecked -> {
                        requestBean.paymentType = "alipay"
                        ApiClient(20).createOnlinePayment(
                            requestBean,
                            PayInvoiceResultCallback(activity, requestBean, 0),
                            MultiCallbackListener(2)
                        )
                    }
                    (activity.binding as ActivityPayInvoiceBinding).cbAsia.isChecked -> {
                        requestBean.paymentType = "asiapay"
                        ApiClient(20).createOnlinePayment(
                            requestBean,
                            PayInvoiceResultCallback(activity, requestBean, 1),
                            MultiCallbackListener(2)
                        )
                    }
                    // If neither Alipay nor AsiaPay is checked and WeChat is not installed,
                    // UiUtils.cancel is called and no request is sent.
                    !WXPayUtil.isWxAppInstalled(activity) -> {
                        UiUtils.cancel()
                    }
                    else -> {
                        requestBean.paymentType = "wechat"
                        ApiClient(20).createOnlinePayment(
                            requestBean,
                            PayInvoiceResultCallback(activity, requestBean, 2),
                            MultiCallbackListener(2)
                        )
                    }
                }
            }
            3 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                activity.finish()
            }
            // Refills the field with the due amount formatted by NumberUtil, shows tvRevise and
            // hides the clear icon. This is the reverse of what FocusChangeListener does when the
            // field gains focus with text.
            4 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                (activity.binding as ActivityPayInvoiceBinding).etMoney.setText(
                    NumberUtil.formatDouble2WithoutZero(activity.dueAmount)
                )
                (activity.binding as ActivityPayInvoiceBinding).tvRevise.setVisibility(android.view.View.VISIBLE)
                (activity.binding as ActivityPayInvoiceBinding).ivClearMoney.setVisibility(android.view.View.GONE)
            }
            // Kinds 5, 6 and the fallback each check one payment box and uncheck the other two, so
            // kind 2 sees a single choice.
            5 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                (activity.binding as ActivityPayInvoiceBinding).x.setVisibility(android.view.View.VISIBLE)
                (activity.binding as ActivityPayInvoiceBinding).cbAsia.setChecked(true)
                (activity.binding as ActivityPayInvoiceBinding).cbWechat.setChecked(false)
                (activity.binding as ActivityPayInvoiceBinding).cbAlipay.setChecked(false)
                activity.onAmountChanged(null)
            }
            6 -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                (activity.binding as ActivityPayInvoiceBinding).x.setVisibility(android.view.View.VISIBLE)
                (activity.binding as ActivityPayInvoiceBinding).cbAlipay.setChecked(true)
                (activity.binding as ActivityPayInvoiceBinding).cbWechat.setChecked(false)
                (activity.binding as ActivityPayInvoiceBinding).cbAsia.setChecked(false)
                activity.onAmountChanged(null)
            }
            else -> {
                val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
                (activity.binding as ActivityPayInvoiceBinding).x.setVisibility(android.view.View.VISIBLE)
                (activity.binding as ActivityPayInvoiceBinding).cbWechat.setChecked(true)
                (activity.binding as ActivityPayInvoiceBinding).cbAlipay.setChecked(false)
                (activity.binding as ActivityPayInvoiceBinding).cbAsia.setChecked(false)
                activity.onAmountChanged(null)
            }
        }
    }
}
