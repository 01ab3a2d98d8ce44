/*
 * Reports whether the soft keyboard is showing by checking the visible frame on each layout pass,
 * so listeners may get repeated opened or closed calls.
 */
package com.torrozo.app.utils

import android.graphics.Rect
import android.view.View

object SoftKeyBoardUtil {
    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)

        fun onSoftKeyboardClosed()
    }

    fun softKeyboardStateHelper(
        activityRootView: View,
        listener: SoftKeyboardStateListener
    ) {
        activityRootView.viewTreeObserver
            .addOnGlobalLayoutListener {
                val r = Rect().also { activityRootView.getWindowVisibleDisplayFrame(it); }
                val heightDiff = activityRootView.rootView.height - r.bottom

                // The keyboard counts as open when the hidden strip exceeds a third of the root
                // height, e.g. 800 of 2000 px.
                if (heightDiff > activityRootView.rootView.height / 3) {
                    listener.onSoftKeyboardOpened(heightDiff)
                } else {
                    listener.onSoftKeyboardClosed()
                }
            }
    }
}
