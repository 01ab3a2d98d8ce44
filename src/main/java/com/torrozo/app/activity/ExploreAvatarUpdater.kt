/*
 * Fills three rows of avatar views on the explore screen from three user lists, one row per list.
 * The user at index i in a list is bound to the view at index i in the activity's matching view
 * list. That view is shown, given an ExploreUserClickListener tagged 0, 1 or 2 for its row, and
 * has its avatar loaded as a circle by GlideUtil. As a Runnable that changes views, it has to run
 * on the main thread.
 */
package com.torrozo.app.activity

import com.torrozo.app.entity.DiscoverUserResponse
import com.torrozo.app.utils.GlideUtil

class ExploreAvatarUpdater(
    private val staffUsers: List<DiscoverUserResponse.UserBean>?,
    private val hotelUsers: List<DiscoverUserResponse.UserBean>?,
    private val longUsers: List<DiscoverUserResponse.UserBean>?,
    private val activity: ExploreActivity
) : Runnable {

    override fun run() {
        val NO_FLAG4 = ExploreActivity.DEFAULT_FLAG4
        // A null list leaves its row untouched. Each list must be no longer than its view list,
        // and views past the list's size keep whatever state they had.
        if (staffUsers != null) {
            for ((i, user) in staffUsers.withIndex()) {
                val avatarUrl = user.avatar
                val staffImageView = activity.staffViewList.get(i)
                staffImageView.setVisibility(android.view.View.VISIBLE)
                staffImageView.setOnClickListener(
                    ExploreUserClickListener(
                        user,
                        activity,
                        0
                    )
                )
                GlideUtil.displayCircleImage(activity, avatarUrl, staffImageView)
            }
        }
        if (hotelUsers != null) {
            for ((i, user) in hotelUsers.withIndex()) {
                val avatarUrl = user.avatar
                val hotelImageView = activity.hotelViewList.get(i)
                hotelImageView.setVisibility(android.view.View.VISIBLE)
                hotelImageView.setOnClickListener(
                    ExploreUserClickListener(
                        user,
                        activity,
                        1
                    )
                )
                GlideUtil.displayCircleImage(activity, avatarUrl, hotelImageView)
            }
        }
        if (longUsers != null) {
            for ((i, user) in longUsers.withIndex()) {
                val avatarUrl = user.avatar
                val longImageView = activity.longViewList.get(i)
                longImageView.setVisibility(android.view.View.VISIBLE)
                longImageView.setOnClickListener(
                    ExploreUserClickListener(
                        user,
                        activity,
                        2
                    )
                )
                GlideUtil.displayCircleImage(activity, avatarUrl, longImageView)
            }
        }
    }
}
