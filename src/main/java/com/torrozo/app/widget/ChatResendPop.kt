/*
 * Popup whose root area acts as a single resend button for one message. A tap closes it and posts
 * a ResendMessageEvent carrying that message on the default EventBus, leaving the actual resend to
 * whatever subscribes.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.chat.Message
import app.event.ResendMessageEvent

class ChatResendPop(
    context: Context,
    val message: Message?,
) : PartShadowPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_resend_message

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ConstraintLayout>(R.id.ctl_root)
            .setOnClickListener { onResendClick(this, it) }
    }

    companion object {
        /** A tap on the popup, as it wires it: closes and asks for the resend. */
        @JvmStatic
        fun onResendClick(pop: ChatResendPop, view: View?) = with(pop) {
            dismiss()
            // This popup does no resending itself; the message, null or not, goes into the event
            // as-is.
            EventBus.getDefault().post(ResendMessageEvent(message))
        }
    }
}
