/*
 * Handles the result of a data request for InvoiceDetailActivity, with the mode chosen at
 * construction deciding how the result is read. In mode 0 it reads a utility popup response. It
 * then shows a tip popup, a wallet payment popup or the PayInvoiceActivity screen. Any other mode
 * reads a bill detail response, stores it in activity.billData, sets the payment views and feeds
 * list rows to the activity's adapter. It also manages a pending-payment popup kept in
 * activity.popupView. Mode 0 reads the billData that the detail path wrote, so the detail result
 * must arrive first.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.databinding.ActivityInvoiceDetailBinding
import com.torrozo.app.entity.BillDetailEntity
import com.torrozo.app.entity.BillDetailViewBean
import com.torrozo.app.entity.ShowUtilityPopupResponse
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.HavePendingPaymentPop
import com.torrozo.app.widget.InvoiceTipPop
import com.torrozo.app.widget.PayWalletPop
import callback.DataCallback
import app.event.HomeRefreshEvent

class InvoiceDetailCallback(
    val activity: InvoiceDetailActivity,
    val payWithWallet: Boolean,
    val mode: Int,
) : DataCallback<Any> {

    override fun onData(data: Any?) {
        when (mode) {
            MODE_SHOW -> {
                val d = data as ShowUtilityPopupResponse?
                if (d?.data?.showPopup == true) {
                    val popupInfo = com.lxj.xpopup.core.PopupInfo()
                    val popupView: BasePopupView = InvoiceTipPop(activity)
                    popupView.popupInfo = popupInfo
                    popupView.show()
                } else {
                    if (payWithWallet) {
                        val popupInfo = com.lxj.xpopup.core.PopupInfo()
                        popupInfo.z = false
                        popupInfo.C = false
                        // Values come from the bill stored by the detail path; before that they
                        // are all null.
                        val walletBanlance = activity.billData?.walletBalance
                        val dueAmount = activity.billData?.dueAmount
                        val apartmentBillId = activity.billData?.apartmentBillId
                        val projectId = activity.billData?.projectId
                        val popupView: BasePopupView = PayWalletPop(
                            activity,
                            walletBanlance,
                            dueAmount,
                            apartmentBillId,
                            projectId
                        )
                        popupView.popupInfo = popupInfo
                        popupView.show()
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                PayInvoiceActivity::class.java
                            ).putExtra("data", activity.billData)
                        )
                    }
                }
            }

            else -> {
                // A null response throws at the !! below, after the refresh indicator has been
                // stopped.
                val billEntity = data as BillDetailEntity?
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                UiUtils.cancel()
                activity.billData = billEntity!!.data
                // Example: paid 100 and total 100 give true, but paid 0 and total 0 give false,
                // because a zero total is never treated as settled.
                val isFullyPaidOrDue =
                    activity.billData?.paidAmount == activity.billData?.totalAmount && activity.billData?.totalAmount?.toDouble() != 0.0
                // The mobile or wallet view is offered only for unsettled bills whose content type
                // is rent, utility or others.
                val needShowMobile = !isFullyPaidOrDue &&
                        ("rent" == activity.billData?.content?._type
                                || "utility" == activity.billData?.content?._type
                                || "others" == activity.billData?.content?._type)
                binding.payView.visibility = if (isFullyPaidOrDue) View.GONE else View.VISIBLE
                binding.walletPayView.visibility = if (needShowMobile) View.VISIBLE else View.GONE
                val billDetailEntries: MutableList<BillDetailViewBean> = ArrayList()
                // The same settled test as isFullyPaidOrDue decides the first row's type code: 3
                // when settled, 1 when nothing is paid and 2 otherwise. Settled and partial bills
                // then get one row with code 4 per payment record.
                if (activity.billData?.paidAmount == activity.billData?.totalAmount && activity.billData?.totalAmount?.toDouble() != 0.0) {
                    // 结清状态
                    billDetailEntries.add(BillDetailViewBean(3, activity.billData, null))
                    if (activity.billData?.paymentRecords != null) {
                        for (payment in activity.billData?.paymentRecords!!) {
                            billDetailEntries.add(BillDetailViewBean(4, null, payment))
                        }
                    }
                } else if (activity.billData?.paidAmount?.toDouble() == 0.0) {
                    // 未支付状态
                    billDetailEntries.add(BillDetailViewBean(1, activity.billData, null))
                } else {
                    // 部分欠款状态
                    billDetailEntries.add(BillDetailViewBean(2, activity.billData, null))
                    if (activity.billData?.paymentRecords != null) {
                        for (payment in activity.billData?.paymentRecords!!) {
                            billDetailEntries.add(BillDetailViewBean(4, null, payment))
                        }
                    }
                }
                // The list is rebuilt from scratch on every detail result.
                activity.detailAdapter.setNewData(billDetailEntries)
                // When a wallet payment leaves the bill settled, other screens are told to
                // refresh.
                if (payWithWallet && isFullyPaidOrDue) {
                    EventBus.getDefault().post(HomeRefreshEvent())
                }
                if (activity.fromSource == "wallet" && needShowMobile) {
                    // Clearing the source before the call means later reloads do not open the
                    // utility popup again.
                    activity.fromSource = null
                    activity.loadUtilityPopup(true)
                }

                // 待缴款弹窗
                if (activity.billData?.waitPayPayment != null) {
                    // One pending-payment popup is created per activity and reused. Later results
                    // only reopen it if it was dismissed.
                    if (activity.popupView == null) {
                        val popupInfo = com.lxj.xpopup.core.PopupInfo()
                        popupInfo.b = false
                        popupInfo.a = false
                        val popupView: BasePopupView = HavePendingPaymentPop(
                            activity,
                            activity.billData?.waitPayPayment?.paymentId,
                            activity.billData?.waitPayPayment?.projectId,
                            ""
                        )
                        popupView.popupInfo = popupInfo
                        // The value returned by show() is stored, so later results can test
                        // isDismiss and isShow on it.
                        activity.popupView = popupView.show()
                    } else {
                        if (activity.popupView!!.isDismiss) {
                            activity.popupView!!.show()
                        }
                    }
                } else {
                    // Once no payment is waiting, a popup that is still showing is closed.
                    if (activity.popupView != null && activity.popupView!!.isShow) {
                        activity.popupView!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Casts the activity's binding on every access, so it assumes the activity inflated the
     * invoice detail layout.
     */
    private val binding: ActivityInvoiceDetailBinding
        get() = activity.binding as ActivityInvoiceDetailBinding

    companion object {
        private const val MODE_SHOW = 0
    }
}
