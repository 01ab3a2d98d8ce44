/*
 * Runs one banner's countdown with a CountDownTimer. Each one-second tick writes the remaining
 * time as hh:mm:ss into tx1 through a format string. On finish it switches the four views to the
 * overdue text, GIF and background, using the adapter's context, which must be set while the timer
 * runs.
 */
package com.torrozo.app.fragment

import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.torrozo.app.R

class BannerCountDownTimer(
    l1: Long,
    val adapt : HomeFragment.TopBannerAdapter,
    val tx1: TextView?,
    val tx2: ImageView?,
    val tx3: ConstraintLayout?,
    val tx4: TextView?
) :
    CountDownTimer(
        l1,
        1000,
    ) {
    override fun onFinish() {
        // The overdue state is applied only when all four views were given.
        if (tx1 != null && tx2 != null && tx3 != null && tx4 != null) {
            tx1.setText(R.string.Home_Banner_OverdueHint)
            Glide
                .with(adapt.context!!)
                .asGif()
                .load(R.mipmap.icon_count_down3)
                .into(tx2)
            tx3.setBackgroundResource(R.drawable.bg_200_invoice3)
            tx4.setText(R.string.Home_Banner_OverdueTip)
        }
    }

    override fun onTick(p0: Long) {
        val days = p0 / (1000 * 60 * 60 * 24)
        // hours is the full total and is not wrapped at 24. Example: 3,725,000 ms gives 1 hour, 2
        // minutes and 5 seconds, shown as 01:02:05.
        val hours = p0 / (1000 * 60 * 60)
        val minutes = (p0 - hours * (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (p0 - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
        tx1?.setText(
            String.format(
                adapt.context!!.getString(R.string.Home_Banner_TimeLeftHint),
                "${ if (hours < 10) { "0$hours" } else { "$hours" } }:${ if (minutes < 10) "0$minutes" else minutes }:${ if (seconds < 10) "0$seconds" else seconds }"
            )
        )
    }
}
