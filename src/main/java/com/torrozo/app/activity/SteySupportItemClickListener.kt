/*
 * Handles long presses on chat items in the support screen, with `type` choosing the popup. Type 0
 * opens a report popup tied to the pressed view. Any other type looks up the pressed item and
 * opens a resend popup, placed at the top, only when its message status is send_failed. Every
 * press is reported as consumed.
 */
package com.torrozo.app.activity

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.torrozo.app.chat.ChatViewBean
import com.torrozo.app.widget.ChatReportPop
import com.torrozo.app.widget.ChatResendPop

class SteySupportItemClickListener(
    val activity: SteySupportActivity,
    val type: Int
) : BaseQuickAdapter.OnItemChildLongClickListener<ChatViewBean> {

    override fun onItemLongClick(adapter: BaseQuickAdapter<ChatViewBean, *>, view: View, position: Int): Boolean {
        val activity = activity
        // Branch 1 and the else branch run the same steps, so every type other than 0 behaves like
        // type 1.
        when (type) {
            0 -> {
                val info = PopupInfo().apply {
                    w = 1
                    d = false
                    f = view
                }
                ChatReportPop(activity).run {
                    popupInfo = info
                    show()
                }
            }
            1 -> {
                val item = adapter.getItem(position) as ChatViewBean
                // A missing message or status becomes the empty string, which never equals
                // send_failed, so no popup appears for it.
                if ((item.message?.messageStatus ?: "") == "send_failed") {
                    val info = PopupInfo().apply {
                        q = PopupPosition.Top
                        w = 1
                        d = false
                        f = view
                    }
                    ChatResendPop(activity, item.message).run {
                        popupInfo = info
                        show()
                    }
                }
            }
            else -> {
                val item = adapter.getItem(position) as ChatViewBean
                if ((item.message?.messageStatus ?: "") == "send_failed") {
                    val info = PopupInfo().apply {
                        q = PopupPosition.Top
                        w = 1
                        d = false
                        f = view
                    }
                    ChatResendPop(activity, item.message).run {
                        popupInfo = info
                        show()
                    }
                }
            }
        }
        // Returning true consumes the long press even when no popup was shown.
        return true
    }

}
