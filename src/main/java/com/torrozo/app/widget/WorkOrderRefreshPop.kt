/*
 * A centered popup with one OK button that calls the given confirm listener, if any, and then
 * dismisses itself. WorkOrderTipPop opens it with its own listener when a cancel fails with
 * STATUS_CHANGED.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R

class WorkOrderRefreshPop (var ctx: Context,
var onConfirmListener: WorkOrderTipPop.OnConfirmListener?
):
    CenterPopupView(ctx)  {
    private lateinit var tvOk: TextView
    override fun onCreate() {
        super.onCreate()
        tvOk = findViewById(R.id.tv_ok)
        // tvOk is assigned only in onCreate, so it must not be read before the popup is created.
        tvOk.setOnClickListener { handleConfirmClick(this, it) }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_work_order_refresh
    }


    companion object {
        /** OK, as the popup wires it. */
        @JvmStatic
        fun handleConfirmClick(pop: WorkOrderRefreshPop, view: View?) = with(pop) {
            onConfirmListener?.onConfirm()
            dismiss()
        }
    }
}
