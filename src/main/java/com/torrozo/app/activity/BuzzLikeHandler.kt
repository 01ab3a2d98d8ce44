/*
 * Applies the result of a like or unlike request to the open buzz detail screen. With kind 0 it
 * removes the signed-in user from the activity's like list; with any other kind it adds the user
 * at the front. Both paths then copy the list size into the buzz item's like count and into the
 * second tab title. They rebuild the tabs, show page 1, re-enable the tapped view, and post an
 * EventBus event so the screen the detail came from can update the same item. The handler keeps no
 * state of its own and writes straight into the activity's fields.
 */
package com.torrozo.app.activity

import android.view.View
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import app.event.EventFilter
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.databinding.ActivityBuzzDetailBinding
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.BuzzListBean.Creator
import com.torrozo.app.entity.DefaultEntity
import java.time.Instant
import java.util.ArrayList

/**
 * kind picks the branch in onData: 0 takes the unlike path and any other value takes the like
 * path.
 */
internal class BuzzLikeHandler (
    private val activity: BuzzDetailActivity,
    private val view: View,
    private val kind: Int
) : DataCallback<Any>  {
    override fun onData(data: Any?) {
        when (kind) {
            0 -> {
                val defaultEntity = data as DefaultEntity
                // A null list is replaced by an empty one so the size reads below work and give a
                // count of 0.
                if (activity.likeList == null) {
                    activity.likeList = ArrayList<BuzzListBean.Creator>()
                } else {
                    // The loop walks backwards so removeAt does not shift entries still to be
                    // checked, and every match is removed. For example, [A, me, B, me] loses index
                    // 3 and then index 1, leaving [A, B] and a count of 2.
                    var i = activity.likeList!!.size - 1
                    while (i >= 0) {
                        if ((activity.likeList!!.get(i) as Creator).userId == SessionAccessor.getUserId()) {
                            activity.likeList!!.removeAt(i)
                        }
                        i--
                    }
                }

                activity.buzzItem!!.hasLiked = false
                // The count is taken from the list size, so it always equals what the likes tab
                // lists.
                activity.buzzItem!!.likesCount = activity.likeList!!.size

                (activity.binding as ActivityBuzzDetailBinding).ivLike.setImageResource(
                    R.mipmap.icon_heart
                )
                // Index 1 of tabTitles holds the like count, and initTabLayout runs afterwards so
                // the new title appears.
                if (activity.tabTitles != null) {
                    activity.tabTitles!![1] = activity.likeList!!.size.toString()
                }
                activity.initTabLayout()

                (activity.binding as ActivityBuzzDetailBinding).viewPager.currentItem = 1
                view.isEnabled = true
                // A from value of "community" posts BUZZ_LIKE and "mybuzz" posts BUZZ_LIKE_MY,
                // each with the item and its list position; any other value posts nothing.
                if ("community" == activity.from) {
                    EventBus.getDefault().post(
                        EventFilter(
                            "BUZZ_LIKE", activity.buzzItem,
                            activity.position
                        )
                    )
                } else if ("mybuzz" == activity.from) {
                    EventBus.getDefault().post(
                        EventFilter(
                            "BUZZ_LIKE_MY", activity.buzzItem,
                            activity.position
                        )
                    )
                }
            }
            else -> {
                val defaultEntity = data as DefaultEntity

                if (activity.likeList == null) {
                    activity.likeList = ArrayList<BuzzListBean.Creator>()
                }
                // A null user id or user number becomes an empty string, and the timestamp is
                // Instant.toString's ISO-8601 UTC text.
                var creator: Creator = Creator(
                    SessionAccessor.getUserId().orEmpty(),
                    SessionAccessor.getUserNumber().orEmpty(),
                    SessionAccessor.getAvatar(),
                    SessionAccessor.getDisplayName(),
                    "",
                    "",
                    Instant.now().toString()
                )
                // Inserting at index 0 puts the newest like first; each call adds one entry
                // without looking for an existing one.
                activity.likeList!!.add(0, creator)

                activity.buzzItem!!.hasLiked = true
                activity.buzzItem!!.likesCount = activity.likeList!!.size

                (activity.binding as ActivityBuzzDetailBinding).ivLike.setImageResource(
                    R.mipmap.icon_heart_select
                )
                activity.buzzItem!!.hasLiked = true
                if (activity.tabTitles != null) {
                    activity.tabTitles!![1] = activity.likeList!!.size.toString()
                }
                activity.initTabLayout()

                (activity.binding as ActivityBuzzDetailBinding).viewPager.currentItem = 1
                view.isEnabled = true
                if ("community" == activity.from) {
                    EventBus.getDefault().post(
                        EventFilter(
                            "BUZZ_LIKE", activity.buzzItem,
                            activity.position
                        )
                    )
                } else if ("mybuzz" == activity.from) {
                    EventBus.getDefault().post(
                        EventFilter(
                            "BUZZ_LIKE_MY", activity.buzzItem,
                            activity.position
                        )
                    )
                }
            }
        }
    }
}
