/*
 * Shows a bottom sheet that asks the user to confirm cancelling the task identified by projectId
 * and taskId. Confirm dismisses the sheet and posts both ids to a cancel-task endpoint. The first
 * request callback then opens an HskpMessageTipPop with the key cancel_task_success, while the
 * second discards its result. The cancel button and the close icon only dismiss the sheet.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiClient
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity

class HskpCancelTipPop(
    val ctx: Context,
    val projectId: String?,
    val taskId: String?
) : BottomPopupView(ctx) {

    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_hskp_cancel_tip
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm.setOnClickListener { onFirstButtonClick(this, it) }
        tvCancel.setOnClickListener { onSecondButtonClick(this, it) }
        ivClose.setOnClickListener { onThirdButtonClick(this, it) }
    }

    companion object {
        private fun ignoreCancelResult(entity: DefaultEntity) {
        }

        /**
         * Builds a fresh PopupInfo, sets its w, a and b fields and assigns it to the tip popup
         * before show(); popup supplies only its ctx, and the entity is never read.
         */
        private fun showCancelSuccessTip(popup: HskpCancelTipPop, entity: DefaultEntity) {
            val info = PopupInfo()
            info.w = 1
            info.a = false
            info.b = false
            val tipPop: BasePopupView = HskpMessageTipPop(popup.ctx, "cancel_task_success")
            tipPop.popupInfo = info
            tipPop.show()
        }
    

        /** Confirm, as the popup wires it: cancels the task. */
        @JvmStatic
        fun onFirstButtonClick(popup: HskpCancelTipPop, v: View?) = with(popup) {
            // The sheet is dismissed before the request, so it is gone whether the cancel succeeds
            // or fails. The parameter map can carry null ids, since both properties are nullable.
            dismiss()
            ApiClient(20).request(
                "https://gateway.booking.example" + "/api/app" + "/home/hskp/cancel-task",
                { showCancelSuccessTip(this, it) },
                { ignoreCancelResult(it) },
                DefaultEntity::class.java,
                mapOf("projectId" to projectId, "taskId" to taskId),
                true,
                true
            )
        }

        /** The cancel button. */
        @JvmStatic
        fun onSecondButtonClick(popup: HskpCancelTipPop, v: View?) {
            popup.dismiss()
        }

        /** The close icon. */
        @JvmStatic
        fun onThirdButtonClick(popup: HskpCancelTipPop, v: View?) {
            popup.dismiss()
        }

        /**
         * These wrappers reach the same helpers as the request lambdas, so calling one has the
         * same effect as the matching callback.
         */
        @JvmStatic
        fun onCancelData(popup: HskpCancelTipPop, entity: DefaultEntity) = showCancelSuccessTip(popup, entity)

        @JvmStatic
        fun onCancelError(entity: DefaultEntity) = ignoreCancelResult(entity)
    }
}
