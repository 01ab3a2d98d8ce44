// Stand-in for XPopup's SmartGlideImageLoader (library not served by the registry): loads the image
// viewer's images with Glide. com.lxj.xpopup.util.g in the decompiled sources is this class.
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    /** Downloads (or takes from Glide's cache) the image behind uri; null when that fails. Not for the main thread. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
