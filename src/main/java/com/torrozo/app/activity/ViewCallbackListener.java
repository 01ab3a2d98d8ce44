/*
 * Shared callback that holds one view and a type number. On an error result it re-enables the view
 * for every type, so a view that was disabled elsewhere becomes usable again. For image viewer
 * popups, it reports the held view as the source image. Each method acts the same whatever the
 * type.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;

import callback.ErrorCallback;

public final class ViewCallbackListener implements ErrorCallback, com.lxj.xpopup.interfaces.OnSrcViewUpdateListener {
    public final int type;
    public final View view;

    public ViewCallbackListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override // callback.ErrorCallback
    public final void onError(Object data) {
        // Every branch, including default, does the same thing, so any type value is accepted.
        switch (this.type) {
            case 0: {
                int code = BuzzDetailActivity.FIRST_TAB;
                this.view.setEnabled(true);
                break;
            }
            case 1: {
                int code = BuzzDetailActivity.FIRST_TAB;
                this.view.setEnabled(true);
                break;
            }
            case 2: {
                int code = EventDetailActivity.ZERO;
                this.view.setEnabled(true);
                break;
            }
            case 3: {
                int code = EventDetailActivity.ZERO;
                this.view.setEnabled(true);
                break;
            }
            case 4: {
                int code = MyBuzzActivity.NO_FLAG;
                this.view.setEnabled(true);
                break;
            }
            case 5: {
                int code = MyBuzzActivity.NO_FLAG;
                this.view.setEnabled(true);
                break;
            }
            case 6: {
                int code = ProfileActivity.defaultValue;
                this.view.setEnabled(true);
                break;
            }
            default: {
                int code = ProfileActivity.defaultValue;
                this.view.setEnabled(true);
                break;
            }
        }
    }

    @Override // com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
    public final void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        switch (this.type) {
            case 8: {
                int code = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
                // The held view must be an ImageView, since any other view makes this cast throw
                // ClassCastException. The position argument is ignored, so the same view is used
                // whichever image is shown.
                popupView.updateSrcView((ImageView) this.view);
                break;
            }
            default: {
                int code = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
                popupView.updateSrcView((ImageView) this.view);
                break;
            }
        }
    }
}
