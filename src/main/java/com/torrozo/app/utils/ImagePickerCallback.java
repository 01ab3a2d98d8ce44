/*
 * One activity-result callback serves three image-picker launches, told apart by callbackType. It
 * casts the result to the type that launch produces and hands it, together with the owning picker,
 * to a static ImagePickerUtil delivery method.
 */
package com.torrozo.app.utils;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

/**
 * 功能描述：图片选择器回调
 */

public final class ImagePickerCallback implements ActivityResultCallback {
    public final int callbackType;
    public final ImagePickerUtil picker;

    public ImagePickerCallback(ImagePickerUtil picker, int i) {
        this.callbackType = i;
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Type 0 expects a Boolean, type 1 a List, and any other value a single Uri; a result of
        // the wrong type throws ClassCastException.
        switch (this.callbackType) {
            case 0:
                ImagePickerUtil.deliverCameraResult(this.picker, (Boolean) obj);
                return;
            case 1:
                ImagePickerUtil.deliverMultipleImages(this.picker, (List) obj);
                return;
            default:
                ImagePickerUtil.deliverSingleImage(this.picker, (Uri) obj);
                return;
        }
    }
}
