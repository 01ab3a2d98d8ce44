/*
 * Subclasses XPopup's builder so that asImageViewer builds its viewer on a
 * SteyImageViewerPopupView instead of the library's default. All other builder options are
 * inherited unchanged.
 */
package com.torrozo.app.widget

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * XPopup whose image viewer is SteyImageViewerPopupView, which checks the storage permission
 * before saving a picture.
 */
class SteyXpopup {

    class Builder(context: Context?) : XPopup.Builder(context) {

        override fun asImageViewer(
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any?>?,
            srcViewUpdateListener: OnSrcViewUpdateListener?,
            imageLoader: XPopupImageLoader?
        ): ImageViewerPopupView {
            // The custom view is created with the builder's context and passed to the inherited
            // viewImages, together with the caller's arguments as given.
            return viewImages(
                SteyImageViewerPopupView(context), srcView, currentPosition, urls,
                srcViewUpdateListener, imageLoader
            )
        }
    }
}
