/*
 * Handles system back by setting SessionState.spaceRoomDetailClosed before finishing the activity.
 * The callback is enabled from the start.
 */
package com.torrozo.app.activity

import androidx.activity.OnBackPressedCallback
import com.torrozo.app.SessionState

class SpaceRoomBackCallback(private val activity: SpaceRoomDetailActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        SessionState.spaceRoomDetailClosed = true
        activity.finish()
    }
}
