/*
 * Click handler for SteyFitClassActivity. Mode 0 opens TrainingActivity with the workout's full
 * value and name as extras, and does nothing when the workout or its full value is missing or
 * empty; any other mode calls i() on playerHelper.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View

class FitClassClickListener(
    val activity: SteyFitClassActivity,
    /**
     * 点击类型
     * 0：跳转训练页
     * 其他：调用视频播放器
     */
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (activity.workout == null || TextUtils.isEmpty(activity.workout?.full)) {
                    return
                }
                activity.startActivity(Intent(activity, TrainingActivity::class.java).putExtra("url", activity.workout!!.full).putExtra("name", activity.workout!!.name))
            }
            else -> {
                activity.playerHelper!!.i()
            }
        }
    }
}
