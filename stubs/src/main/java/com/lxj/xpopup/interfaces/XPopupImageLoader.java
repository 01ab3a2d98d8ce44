// Stand-in for XPopup's XPopupImageLoader (library not served by the registry): loads one image of
// the image viewer into its view, and fetches it as a file for saving.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
