package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import app.event.SaveLaterEvent

class OnboardingSkipPop(var ctx: Context, val position: Int) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
       return R.layout.pop_onboarding_skip
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    lateinit var tvSaveLater:TextView
    lateinit var tvContinue:TextView

    override fun onCreate() {
        super.onCreate()

        tvContinue = findViewById<TextView>(R.id.tv_continue)
        tvSaveLater = findViewById<TextView>(R.id.tv_save_later)
        tvContinue.setOnClickListener { onContinueClick(this, it) }

        tvSaveLater.setOnClickListener { onSaveLaterClick(this, it) }

    }

    companion object {
        @JvmStatic
        fun onContinueClick(pop: OnboardingSkipPop, view: View?) {
            pop.dismiss()
        }

        @JvmStatic
        fun onSaveLaterClick(pop: OnboardingSkipPop, view: View?) = with(pop) {
            dismiss()
            EventBus.getDefault().post(SaveLaterEvent(position))
        }
    }
}
