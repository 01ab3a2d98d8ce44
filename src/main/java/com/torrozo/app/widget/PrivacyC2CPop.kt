package com.torrozo.app.widget

import com.torrozo.app.entity.DefaultEntity
import android.view.View
import android.content.Context
import android.widget.TextView
import app.api.ApiClient
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor

class PrivacyC2CPop(var ctx: Context, private val onClickListener: OnClickListener?) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
       return R.layout.pop_privacy_c2c
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()

        val btnAgree = findViewById<TextView>(R.id.btn_agree)
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        tvTip.text = ctx.getString(R.string.Chat_PrivacyNoticePop_Tip)

        btnCancel.setOnClickListener { onFirstButtonClick(this, it) }

        btnAgree.setOnClickListener { onSecondButtonClick(this, it) }
    }

    private fun disagree(){
        ApiClient(20).setAccountPrivacyConsent(SessionAccessor.getUserId(),false, { onFirstData(this, it) }, {

        })
    }

    private fun agreement(){
        ApiClient(20).setAccountPrivacyConsent(SessionAccessor.getUserId(),true, { onSecondData(this, it) }, {

        })
    }

    interface OnClickListener{
        fun agree()
        fun disagree()
    }

    companion object {
        /** Cancel, as the popup wires it. */
        @JvmStatic
        fun onFirstButtonClick(popup: PrivacyC2CPop, v: View?) = with(popup) {
            dismiss()
            disagree()
        }

        /** Agree, as the popup wires it. */
        @JvmStatic
        fun onSecondButtonClick(popup: PrivacyC2CPop, v: View?) = with(popup) {
            dismiss()
            agreement()
        }

        /** The refusal was saved. */
        @JvmStatic
        fun onFirstData(popup: PrivacyC2CPop, entity: DefaultEntity?) {
            popup.onClickListener?.disagree()
        }

        /** The consent was saved. */
        @JvmStatic
        fun onSecondData(popup: PrivacyC2CPop, entity: DefaultEntity?) {
            popup.onClickListener?.agree()
        }

        @JvmStatic
        fun onFirstError(entity: DefaultEntity?) {
        }

        @JvmStatic
        fun onSecondError(entity: DefaultEntity?) {
        }
    }
}
