/*
 * Small popup whose whole root area acts as one button: a tap closes it and shows the localized
 * report-success toast. No request is made in this code, so the report is only confirmed to the
 * user.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R

class ChatReportPop(context: Context): PartShadowPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_report_message

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        // The listener sits on ctl_root, so a tap anywhere on the content counts.
        findViewById<ConstraintLayout>(R.id.ctl_root)
            .setOnClickListener { onReportClick(this, it) }
    }

    companion object {
        /** A tap on the popup, as it wires it: closes and confirms the report. */
        @JvmStatic
        fun onReportClick(pop: ChatReportPop, view: View?) = with(pop) {
            dismiss()
            // The toast text comes from the Android_Chat_ReportSuccessToast string resource,
            // resolved through the popup's own context.
            Toaster.show(context.getString(R.string.Android_Chat_ReportSuccessToast))
        }
    }
}
