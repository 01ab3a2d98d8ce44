package image;

import android.content.Context;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * The image viewer's save job: copies the picture behind url into the device's pictures through
 * the viewer's image loader. kind is kept as given; the save does not depend on it.
 */
public final class SaveImageTask implements Runnable {
    public final XPopupImageLoader imageLoader;
    public final Context context;
    public final Object url;
    public final int kind;

    public SaveImageTask(XPopupImageLoader imageLoader, Context context, Object url, int kind) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        XPopupUtils.saveBmpToAlbum(context, imageLoader, url);
    }
}
