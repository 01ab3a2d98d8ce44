/*
 * A centered popup with two modes chosen by type: "submit_success" shows a submission notice, and
 * any other value shows a cancel prompt. onCreate fills the title, tip, icon and both buttons for
 * the chosen mode and wires the buttons to companion handlers. In cancel mode, OK shows progress
 * and posts a cancel request. On success the popup closes, shows a toast and calls
 * onConfirmListener. On failure it swaps in WorkOrderRefreshPop if the status changed, or else
 * shows the server error. workOrderId and projectId are used only by the cancel request.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.measurement.internal.CommonUtil
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import com.torrozo.app.R
import com.torrozo.app.activity.MyWorkOrderActivity
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.UiUtils

class WorkOrderTipPop (var ctx: Context,
var type:String,
private val workOrderId:String?=null,
private val projectId:String?=null,
private val onConfirmListener:OnConfirmListener?=null

):CenterPopupView(ctx) {
    private lateinit var tvTitle:TextView
    private lateinit var tvTip:TextView
    private lateinit var ivIcon:ImageView
    private lateinit var tvOk:TextView
    private lateinit var tvCancel:TextView
    override fun onCreate() {
        super.onCreate()
        tvOk=findViewById(R.id.tv_ok)
        tvCancel=findViewById(R.id.tv_cancel)
        tvTitle=findViewById(R.id.tv_title)
        tvTip=findViewById(R.id.tv_tip)
        ivIcon=findViewById(R.id.iv_icon)

        // The comparison is exact and case-sensitive; any other string gets the cancel layout.
        if (type=="submit_success"){
            tvTitle.text=ctx.getString(R.string.WorkOrder_SubmitSuccessPop_Title)
            tvTip.text=ctx.getString(R.string.WorkOrder_SubmitSuccessPop_Tip)
            tvOk.text=ctx.getString(R.string.Button_Ok2)
            tvCancel.text=ctx.getString(R.string.Label_TicketHistory)
            ivIcon.setImageResource(R.mipmap.icon_work_order_submit)
            tvOk.setOnClickListener { onSupportClick(this, it) }
            tvCancel.setOnClickListener { onOpenOrdersClick(this, it) }
        }else{
            tvTitle.text=ctx.getString(R.string.WorkOrder_CancelPop_Title)
            tvTip.text=ctx.getString(R.string.WorkOrder_CancelPop_Tip)
            tvOk.text=ctx.getString(R.string.Button_Confirm)
            tvCancel.text=ctx.getString(R.string.Button_Close)
            ivIcon.setImageResource(R.mipmap.icon_work_order_cancel_tip)
            tvOk.setOnClickListener { requestCancel(this, it) }
            tvCancel.setOnClickListener { onDismissClick(this, it) }
        }
    }

    private fun requestCancel() {
        // The progress shown here is closed by UiUtils.cancel in both onCancelSuccess and
        // onCancelResponse.
        UiUtils.showProgress(ctx)
        ApiClient(20).run {
            // Success goes to onCancelSuccess and failure to onCancelResponse. Both receive this
            // popup so they can dismiss it and reach onConfirmListener. The body is built with
            // projectId and workOrderId, either of which may be null.
            this.postRequest("https://gateway.service.example/api/app"+"/service/maintenance/cancel",{ onCancelSuccess(this@WorkOrderTipPop, it) },{ onCancelResponse(this@WorkOrderTipPop, it) },DefaultEntity::class.java,CommonUtil.jsonBody(
                androidx.collection.a_2.s("projectId", projectId, "workOrderId", workOrderId)
            ),true,false)
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_work_order_tip
    }

    interface OnConfirmListener{
        fun onConfirm()
    }

    companion object {
        /** OK after a submission: closes and opens support. */
        @JvmStatic
        fun onSupportClick(pop: WorkOrderTipPop, view: View?) = with(pop) {
            // Dismisses first, then passes the default EventBus to CommonUtil.postClosePagesEvent.
            dismiss()
            CommonUtil.postClosePagesEvent(EventBus.getDefault())
        }

        /** Ticket history after a submission. */
        @JvmStatic
        fun onOpenOrdersClick(pop: WorkOrderTipPop, view: View?) {
            // Opens the ticket history screen and leaves this popup open.
            pop.ctx.startActivity(Intent(pop.ctx, MyWorkOrderActivity::class.java))
        }

        /** Confirm of the cancel prompt. */
        @JvmStatic
        fun requestCancel(pop: WorkOrderTipPop, view: View?) {
            // Forwards the click to the private instance method, which the companion can call
            // because it is nested in the same class.
            pop.requestCancel()
        }

        /** Close of the cancel prompt. */
        @JvmStatic
        fun onDismissClick(pop: WorkOrderTipPop, view: View?) {
            pop.dismiss()
        }

        /** The cancel's success, as requestCancel's callback handles it. */
        @JvmStatic
        fun onCancelSuccess(pop: WorkOrderTipPop, entity: DefaultEntity?) = with(pop) {
            UiUtils.cancel()
            dismiss()
            Toaster.show(ctx.getString(R.string.WorkOrder_Status_CanceledLabel))
            // The listener runs after dismiss and the toast, so callers see the popup already
            // closed.
            onConfirmListener?.onConfirm()
        }

        /** The cancel's failure, as requestCancel's callback handles it. */
        @JvmStatic
        fun onCancelResponse(pop: WorkOrderTipPop, entity: DefaultEntity) = with(pop) {
            UiUtils.cancel()
            // On a STATUS_CHANGED subCode this popup is replaced by WorkOrderRefreshPop with the
            // same confirm listener. Pressing OK there reaches the caller just as a successful
            // cancel would.
            if (entity.subCode=="STATUS_CHANGED"){
                dismiss()
                val popupInfo = PopupInfo()
                val refreshPop: BasePopupView = WorkOrderRefreshPop(ctx,onConfirmListener)
                refreshPop.popupInfo = popupInfo
                refreshPop.show()
            }else if (!TextUtils.isEmpty(entity.error)){
                Toaster.show(entity.error)
            }
        }
    }
}
