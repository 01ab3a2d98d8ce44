/*
 * Shows a centered popup from pop_login_limit whose only control is an OK text that closes it.
 */
package com.torrozo.app.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R

class LoginLimitPop(var ctx: Context) : CenterPopupView(ctx) {

    override fun getImplLayoutId() = R.layout.pop_login_limit

    private lateinit var tvOk: TextView


    /**
     * Both size caps return 0 instead of the base class's values.
     */
    override fun getMaxHeight() = 0
    override fun getMaxWidth() = 0


    override fun onCreate() {
        super.onCreate()

        tvOk = findViewById(R.id.tv_ok)

        tvOk.setOnClickListener { dismissClick(this, it) }
    }

    companion object{
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun dismissClick(ctx: LoginLimitPop, view: View) {
            ctx.dismiss()
        }
    }
}
