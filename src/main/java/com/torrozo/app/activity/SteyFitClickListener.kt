/*
 * Handles taps on the SteyFit screen. Actions 0 and 1 each show one view and hide another. Action
 * 2, or any other value, plays the first or second trainer's intro in VideoPlayerActivity, passing
 * the intro as the url extra and a fixed hint string as the name.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.torrozo.app.R

class SteyFitClickListener (val activity:SteyFitActivity, val action:Int): View.OnClickListener {
    override fun onClick(v:View) {
        when(action) {
            0 -> {
                activity.binding.k.visibility = View.VISIBLE
                activity.binding.i.visibility = View.GONE
            }
            1 -> {
                activity.binding.l.visibility = View.VISIBLE
                activity.binding.j.visibility = View.GONE
            }
            2 -> {
                // Playback needs a non-null, non-empty trainers list and a non-empty intro;
                // otherwise the tap does nothing.
                if(activity.fitBean?.trainers!=null&&activity.fitBean!!.trainers!!.isNotEmpty()) {
                    val intro = activity.fitBean!!.trainers!![0].intro
                    if(!TextUtils.isEmpty(intro)) {
                        activity.startActivity(Intent(activity,VideoPlayerActivity::class.java).putExtra("url",intro).putExtra("name",activity.getString(R.string.SteyFit_TrainerIntroductionHint)))
                    }
                }
            }
            else -> {
                // The second trainer needs at least two entries, so a list with only one trainer
                // leaves this tap doing nothing.
                if(activity.fitBean?.trainers!=null&&activity.fitBean!!.trainers!!.size>1) {
                    val intro = activity.fitBean!!.trainers!![1].intro
                    val name = activity.fitBean!!.trainers!![1].name
                    if(!TextUtils.isEmpty(intro)) {
                        activity.startActivity(Intent(activity,VideoPlayerActivity::class.java).putExtra("url",intro).putExtra("name",activity.getString(R.string.SteyFit_TrainerIntroductionHint)))
                    }
                }
            }
        }
    }
}
