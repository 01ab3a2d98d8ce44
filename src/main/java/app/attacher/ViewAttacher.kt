package app.attacher

import android.view.View

// A view and the long-click listener that ViewGestureListener (kind 2) hands its long presses to.
class ViewAttacher(@JvmField val view: View) {
    @JvmField
    var detectorListener: View.OnLongClickListener? = null
}
