/*
 * Source-view listener for an XPopup image viewer that points the popup at one fixed ImageView
 * whatever the position; both mode branches make the same call, so mode changes nothing.
 */
package app.ui;

import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public final class ImageViewerUpdater implements OnSrcViewUpdateListener {

    public final ImageView imageView;
    public final int mode;

    public ImageViewerUpdater(ImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        switch (mode) {
            case 0:
                popupView.updateSrcView(imageView);
                break;
            default:
                popupView.updateSrcView(imageView);
                break;
        }
    }

}
