/*
 * A centered XPopup built from pop_block. Its confirm button dismisses the popup and posts a
 * ProfileActionEvent carrying "Block" on the default EventBus.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import event.ProfileActionEvent as MessageEvent

class BlockPop(var ctx: Context) : CenterPopupView(ctx) {

    /**
     * Null until onCreate binds it from the layout.
     */
    var tv_confirm: TextView?=null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_block
    }
    override fun onCreate() {
        super.onCreate()

        tv_confirm = findViewById(R.id.tv_confirm)
        tv_confirm?.setOnClickListener { onConfirmClick(this, it) }
    }
    //最大宽度
    override fun getMaxWidth(): Int {
        return 0
    }

    //最大高度
    override fun getMaxHeight(): Int {
        return 0
    }


    companion object {
        /** Confirm, as the popup wires it. */
        @JvmStatic
        fun onConfirmClick(pop: BlockPop, view: View?) = with(pop) {
            // The popup is dismissed before the event is posted, so subscribers run after it has
            // started closing.
            dismiss()
            EventBus.getDefault().post(MessageEvent("Block"))
        }
    }
}
