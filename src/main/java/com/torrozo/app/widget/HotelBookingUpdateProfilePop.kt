/*
 * Shows a centered two-button dialog that forwards its cancel and OK taps to an optional listener,
 * and each tap then dismisses the popup. onCreate binds the two text views to static companion
 * handlers that take the popup as an argument.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R

class HotelBookingUpdateProfilePop(
    var ctx: Context,
    var onSelectListener: OnSelectListener?
) : CenterPopupView(ctx) {

    private lateinit var tvCancel: TextView

    private lateinit var tvOk: TextView

    interface OnSelectListener {
        fun onOk()
        fun onCancel()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_hotel_booking_update_profile
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        tvOk = findViewById(R.id.tv_ok)
        tvCancel = findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener { onFirstButtonClick(this, it) }
        tvOk.setOnClickListener { onSecondButtonClick(this, it) }
    }

    companion object {
        /** Cancel: tells the listener, then closes. */
        @JvmStatic
        fun onFirstButtonClick(popup: HotelBookingUpdateProfilePop, v: View?) = with(popup) {
            // The listener runs before dismiss, while the popup is still showing; a null listener
            // only closes it.
            onSelectListener?.onCancel()
            dismiss()
        }

        /** OK: tells the listener, then closes. */
        @JvmStatic
        fun onSecondButtonClick(popup: HotelBookingUpdateProfilePop, v: View?) = with(popup) {
            onSelectListener?.onOk()
            dismiss()
        }
    }
}
