/*
 * Two-button prompt. Confirm clears SessionState.isKickedByOtherDevice, closes the prompt and
 * posts a WebSocketReconnectEvent with a null argument on the default EventBus. Cancel only closes
 * the prompt, leaving the flag as it was and posting nothing.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.chat.WebSocketReconnectEvent

class ChatKickedByOtherPopup(var mContext: Context) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_chat_kicked_by_other
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvConfirm.setOnClickListener { onFirstButtonClick(this, it) }
        tvCancel.setOnClickListener { onSecondButtonClick(this, it) }
    }

    companion object {
        /** The confirm button, as the popup wires it: clears the flag and asks for a reconnect. */
        @JvmStatic
        fun onFirstButtonClick(popup: ChatKickedByOtherPopup, v: View?) = with(popup) {
            // The flag is cleared before the event is posted, so a handler that checks it while
            // reconnecting already reads false.
            SessionState.isKickedByOtherDevice = false
            dismiss()
            EventBus.getDefault()
                .post(
                    WebSocketReconnectEvent(null)
                )
        }

        /** The cancel button: closes the prompt. */
        @JvmStatic
        fun onSecondButtonClick(popup: ChatKickedByOtherPopup, v: View?) {
            // Leaves isKickedByOtherDevice untouched and posts no event.
            popup.dismiss()
        }
    }
}
