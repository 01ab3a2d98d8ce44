/*
 * Routes gesture callbacks to a host object chosen by the integer kind, casting target to the host
 * type each branch expects. Kind 0 and kind 2 forward long presses to the host's long-click
 * listener, and kind 1 records a double tap on a GestureScaleTracker. Any other kind falls back to
 * the default SimpleOnGestureListener behaviour.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.attacher.ViewAttacher
import gesture.GestureScaleTracker

class ViewGestureListener(
    val target: Any,
    val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {

        when (kind) {

            0 -> {
                val host = target as GalleryUploadCallback
                // With no listener set, the safe call skips the call and the long press is
                // dropped.
                host.longClickListener?.onLongClick(host.view)
            }

            2 -> {
                val host = target as ViewAttacher
                host.detectorListener?.onLongClick(host.view)
            }

            else -> super.onLongPress(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {

        when (kind) {

            1 -> {
                val host = target as GestureScaleTracker
                // Stores the tap coordinates as the focus point and returns true, so the detector
                // treats the double tap as consumed.
                host.focusX = e.x
                host.focusY = e.y
                host.pointerCount = 1
                return true
            }

            else -> return super.onDoubleTap(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        return when (kind) {

            0 -> {
                // The cast result is not used; false leaves the fling unconsumed for kinds 0 and
                // 2.
                target as GalleryUploadCallback
                false
            }

            2 -> {
                target as ViewAttacher
                false
            }

            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }
}
