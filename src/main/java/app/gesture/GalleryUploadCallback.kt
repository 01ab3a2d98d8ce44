package app.gesture

import android.view.View

// A view and the long-click listener that ViewGestureListener (kind 0) hands its long presses to.
class GalleryUploadCallback(@JvmField val view: View) {
    @JvmField
    var longClickListener: View.OnLongClickListener? = null
}
