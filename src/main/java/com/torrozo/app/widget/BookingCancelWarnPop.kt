/*
 * Shows a centered notice with text from the cancellation policy's getBookingCancelWarnPopTip,
 * which is built with this popup's context. Its confirm button only dismisses it.
 */
package com.torrozo.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.BkPreviewEntity

class BookingCancelWarnPop(val ctx: Context, val cancellationPolicy: BkPreviewEntity.CancellationPolicy) : CenterPopupView(ctx) {
    private var tvConfirm: TextView? = null
    private var tvTip: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_booking_cancel_warn
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        tvConfirm = findViewById(R.id.tv_confirm)
        tvTip = findViewById(R.id.tv_tip)
        tvConfirm?.setOnClickListener(::onConfirmClick)
        // The tip text is computed once when the popup is created, so later changes to
        // cancellationPolicy are not shown while it is open.
        val bookingCancelWarnPopTip = cancellationPolicy.getBookingCancelWarnPopTip(ctx)
        tvTip?.text = bookingCancelWarnPopTip
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * This static entry point lets Java or layout bindings run the private dismiss handler for a
     * given instance.
     */
    companion object {
        @JvmStatic
        fun onConfirmClick(pop: BookingCancelWarnPop, view: View) = pop.onConfirmClick(view)
    }
}
