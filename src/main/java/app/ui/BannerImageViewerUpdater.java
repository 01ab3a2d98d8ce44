/*
 * Source-view update listener for an XPopup image viewer that, on every update, points the popup
 * at the banner holder's image view; both mode branches make the same call.
 */
package app.ui;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.torrozo.app.widget.SteyBannerImageHolder;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public final class BannerImageViewerUpdater implements OnSrcViewUpdateListener {

    public final SteyBannerImageHolder bannerHolder;
    public final int mode;

    public BannerImageViewerUpdater(SteyBannerImageHolder bannerHolder, int mode) {
        this.mode = mode;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        switch (mode) {
            case 0:
                popupView.updateSrcView(bannerHolder.imageView);
                break;
            default:
                popupView.updateSrcView(bannerHolder.imageView);
                break;
        }
    }

}
