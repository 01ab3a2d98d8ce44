// Stand-in for XPopup's OnSrcViewUpdateListener (library not served by the registry): told when the
// image viewer pages, so the caller can hand it the thumbnail that matches the new page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
