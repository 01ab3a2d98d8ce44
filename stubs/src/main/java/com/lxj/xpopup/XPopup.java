// Stand-in for XPopup's XPopup (library not served by the registry): the builder the app opens popups with.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private static final int PRIMARY_COLOR = Color.parseColor("#121212");

    /** The colour the library's own list popups mark the checked row with. */
    public static int getPrimaryColor() {
        return PRIMARY_COLOR;
    }

    public static class Builder {
        protected final Context context;
        protected final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Gives the app's own popup this builder's options. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, confirmListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return viewImages(new ImageViewerPopupView(context), srcView, currentPosition, urls,
                    srcViewUpdateListener, imageLoader);
        }

        /** Fills in an image viewer (the library's or a subclass) the way asImageViewer does. */
        protected ImageViewerPopupView viewImages(ImageViewerPopupView popupView, ImageView srcView, int currentPosition,
                                                  List<Object> urls, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            popupView.setSrcView(srcView, currentPosition)
                    .setImageUrls(urls)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
