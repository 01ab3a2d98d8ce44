/*
 * Toggles a room-switch popup from the web view title: a click opens it when none is showing and
 * showPopup is true, and otherwise dismisses the one shown.
 */
package com.torrozo.app.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R

class WebViewTitleClickListener(private val activity: WebViewActivity, private val showPopup: Boolean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.popupView == null || activity.popupView!!.isShow.not()) {
            if (showPopup) {
                val popupInfo = PopupInfo()
                popupInfo.f = activity.binding.e
                // The new popup is stored on the activity so that the next click finds it showing
                // and dismisses it.
                activity.popupView = activity.SwitchRoomPopup(
                    activity, activity.binding.e.findViewById<ImageView>(R.id.title_text_img),
                    activity.binding.e.findViewById<TextView>(R.id.title_text)
                ).apply {
                    this.popupInfo = popupInfo
                }.show()
            }
        } else {
            activity.popupView!!.dismiss()
        }
    }
}
