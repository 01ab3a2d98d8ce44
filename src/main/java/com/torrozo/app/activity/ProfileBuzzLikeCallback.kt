/*
 * Applies a finished like or unlike to the local buzz: it re-enables the clicked view, moves
 * likesCount by one, sets hasLiked and redraws the profile list through mAdapter.
 */
package com.torrozo.app.activity

import android.view.View
import callback.DataCallback
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.DefaultEntity

// Updates a buzz after a like (mode 1) or unlike (mode 0) request succeeded.
class ProfileBuzzLikeCallback(
    val viewToDisable: View,
    val buzzItem: BuzzListBean.Buzz,
    val activity: ProfileActivity,
    mode: Int,
) : DataCallback<Any> {
    /**
     * 0 means unlike; any other value means like.
     */
    val mode = mode
    override fun onData(data: Any?) {
        // data must be a DefaultEntity, or the cast throws.
        val entity = data as DefaultEntity
        when (mode) {
            0 -> {
                viewToDisable.isEnabled = true
                // Math.max stops the count from dropping below zero, so a count of 0 stays 0 after
                // an unlike.
                buzzItem.likesCount = Math.max(0, buzzItem.likesCount - 1)
                buzzItem.hasLiked = false
                activity.mAdapter.notifyDataSetChanged()
            }

            else -> {
                viewToDisable.isEnabled = true
                buzzItem.likesCount = Math.max(0, buzzItem.likesCount + 1)
                buzzItem.hasLiked = true
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
