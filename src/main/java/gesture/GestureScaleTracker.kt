/*
 * Turns two-pointer distance readings into a zoom scale factor. The init block builds a
 * GestureDetector with a ViewGestureListener that receives this tracker. The distance,
 * pointer-count and direction fields are public vars that this class only reads, so whatever
 * drives the gesture must set them before scaleFactor is read. While pointerCount is nonzero,
 * scaleFactor uses a damped formula; otherwise it returns a plain distance ratio.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.scan.ImageAnalyzerCallback
import app.gesture.ViewGestureListener
import kotlin.math.abs

class GestureScaleTracker(context: Context, val callback: ImageAnalyzerCallback?) {
    
    val gestureDetector: GestureDetector
    val touchSlop: Int
    
    val scaleEnabled = true
    val panEnabled = true
    
    var initialDistance = 0f
    var currentDistance = 0f
    var focusX = 0f
    var focusY = 0f
    var pointerCount = 0
    var lastDistance = 0f
    var zoomingIn = false
    var pinching = false
    
    init {
        // Twice the system touch slop
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
        gestureDetector = GestureDetector(context, ViewGestureListener(this, 1))
    }
    
    val scaleFactor: Float
        get() {
            if (isGestureActive()) {
                // Half of the relative distance change, added or subtracted depending on the direction
                val stretched = (zoomingIn && currentDistance < initialDistance) ||
                                (!zoomingIn && currentDistance > initialDistance)
                
                val ratio = 1 - (currentDistance / initialDistance)
                val absRatio = abs(ratio) * 0.5f
                
                // Spreads at or below the doubled slop return 1.0. This also covers an
                // initialDistance of 0, where the float division above gives a non-finite value
                // without throwing.
                if (initialDistance <= touchSlop) {
                    return 1.0f
                } else if (stretched) {
                    return 1.0f + absRatio
                } else {
                    return 1.0f - absRatio
                }
            } else {
                // Example: initial 200 and current 300 give 1.5; with no recorded start distance
                // the result stays 1.0.
                return if (initialDistance > 0f) currentDistance / initialDistance else 1.0f
            }
        }
    
    fun isGestureActive(): Boolean {
        return pointerCount != 0
    }
}
