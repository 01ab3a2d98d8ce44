/*
 * Handles the reply to a like request (mode 0) or an unlike request (any other mode) on the event
 * detail screen. A like inserts a record built from the current session at the head of the host's
 * likes list, sets the filled heart and stores the user id in replyHint; an unlike removes every
 * entry whose userId equals replyHint and then clears it. Both paths write the list size into
 * counts[1], rebuild the view pager, select page 1 and re-enable the tapped view. data must be a
 * DefaultEntity or the cast throws.
 */
package com.torrozo.app.activity

import android.view.View
import callback.DataCallback as DataReceiver
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.databinding.ActivityEventDetailBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventLikeListBean
import java.time.Instant

class LikeResultCallback(val activity: EventDetailActivity, val view: View, val mode: Int) : DataReceiver<Any> {

    override fun onData(data: Any?) {
        val result = data as DefaultEntity
        when (mode) {
            0 -> {
                if (activity.likes == null) {
                    activity.likes = ArrayList()
                }
                
                val newLike = EventLikeListBean.User(
                    SessionAccessor.getUserId(),
                    SessionAccessor.getUserNumber(),
                    "",
                    "",
                    SessionAccessor.getDisplayName(),
                    Instant.now().toString(),
                    SessionAccessor.getAvatar()
                )
                // Inserting at index 0 lists the newest like first.
                activity.likes!!.add(0, newLike)
                
                (activity.binding as ActivityEventDetailBinding).ivLike.setImageResource(R.mipmap.icon_heart_select)
                activity.replyHint = SessionAccessor.getUserId()
                
                activity.counts[1] = activity.likes!!.size.toString()
                activity.setupViewPager()
                (activity.binding as ActivityEventDetailBinding).viewPager.currentItem = 1
                view.isEnabled = true
            }
            else -> {
                // Unlike case
                val likesList = activity.likes ?: return
                
                // Walking backwards keeps the indices still to be visited valid after each
                // removal.
                for (i in likesList.indices.reversed()) {
                    if (likesList[i].userId == activity.replyHint) {
                        likesList.removeAt(i)
                    }
                }
                
                (activity.binding as ActivityEventDetailBinding).ivLike.setImageResource(R.mipmap.icon_heart)
                activity.replyHint = null
                
                activity.counts[1] = likesList.size.toString()
                activity.setupViewPager()
                (activity.binding as ActivityEventDetailBinding).viewPager.currentItem = 1
                view.isEnabled = true
            }
        }
    }
}
