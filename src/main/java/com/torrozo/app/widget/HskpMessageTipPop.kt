/*
 * Shows a centered one-button message popup whose icon and text are chosen from a type string.
 * onCreate maps five known types to a success or error icon and a hint string. An unknown type
 * leaves the layout's own icon and text. Pressing OK dismisses the popup and, for the three
 * success types, posts HskpCleanEvent and calls CommonUtil.postClosePagesEvent with the default
 * EventBus.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.google.android.gms.measurement.internal.CommonUtil
import org.greenrobot.eventbus.EventBus
import app.event.HskpCleanEvent

/**
 * type is matched against literal keys in both onCreate and onOkClick, so a new success type has
 * to be added to both when blocks.
 */
class HskpMessageTipPop(var ctx: Context, val type:String) : CenterPopupView(ctx) {

    private lateinit var tvTip: TextView
    private lateinit var tvOk: TextView
    private lateinit var ivIcon: ImageView

    override fun getImplLayoutId(): Int {
     return R.layout.pop_hskp_message_tip
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

   override fun onCreate() {
       super.onCreate()
       ivIcon = findViewById(R.id.iv_icon)
       tvTip = findViewById(R.id.tv_message)
       tvOk = findViewById(R.id.tv_ok)
       tvOk.setOnClickListener { onOkClick(this, it) }

       // For example, "insufficient_credit_error" shows the error icon with the create-task error
       // hint, while "insufficient_capacity_error" uses the update-task error hint.
       when(type){
           "cancel_task_success" -> {
               ivIcon.setImageResource(R.mipmap.icon_hskp_success)
               tvTip.text = ctx.getString(R.string.HSKP_MsgPop_CancelTaskSuccessHint)
           }
           "update_task_success" -> {
               ivIcon.setImageResource(R.mipmap.icon_hskp_success)
               tvTip.text = ctx.getString(R.string.HSKP_MsgPop_UpdateTaskSuccessHint)
           }
           "insufficient_credit_error" -> {
               ivIcon.setImageResource(R.mipmap.icon_hskp_pop_error)
               tvTip.text = ctx.getString(R.string.HSKP_MsgPop_CreateTaskErrorHint)
           }
           "insufficient_capacity_error" -> {
               ivIcon.setImageResource(R.mipmap.icon_hskp_pop_error)
               tvTip.text = ctx.getString(R.string.HSKP_MsgPop_UpdateTaskErrorHint)
           }
           "create_task_success" -> {
               ivIcon.setImageResource(R.mipmap.icon_hskp_success)
               tvTip.text = ctx.getString(R.string.HSKP_MsgPop_CreateTaskSuccessHint)
           }
       }
    }


    companion object {
        /** OK, as the popup wires it. */
        @JvmStatic
        fun onOkClick(pop: HskpMessageTipPop, view: View?) = with(pop) {
            // Dismissal comes first for every type; the two error types do nothing beyond it.
            dismiss()
            // Successful task changes notify listeners to refresh
            when (type) {
                "create_task_success", "update_task_success", "cancel_task_success" -> {
                    // HskpCleanEvent is posted before the close-pages call, so its subscribers
                    // receive it first.
                    EventBus.getDefault().post(HskpCleanEvent())
                    CommonUtil.postClosePagesEvent(EventBus.getDefault())
                }
            }
        }
    }
}
