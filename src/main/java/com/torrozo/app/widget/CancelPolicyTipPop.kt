/*
 * Shows a bottom sheet with a tip string given by the caller, and both the close icon and the OK
 * button just dismiss it.
 */
package com.torrozo.app.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.torrozo.app.R

class CancelPolicyTipPop(private val ctx: Context, private val tip:String) : BottomPopupView(ctx) {
    private lateinit var ivClose: ImageView
    private lateinit var tvTips: TextView
    private lateinit var tvOk: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.pop_cancel_policy_tip
    }

    override fun onCreate() {
        super.onCreate()
        tvTips = findViewById(R.id.tv_tip)
        tvOk = findViewById(R.id.tv_confirm)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(::onCloseClick)
        tvOk.setOnClickListener(::onOkClick)
        // The text is set once from the constructor value, so showing a different tip needs a new
        // popup.
        tvTips.text = tip
    }

    /**
     * Unlike the handlers in the other popups, both handlers here are public. Neither uses its
     * view argument.
     */
    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onOkClick(view: View) {
        dismiss()
    }
}
