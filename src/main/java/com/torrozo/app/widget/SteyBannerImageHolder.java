/*
 * ViewHolder for the banner that exposes its image view as a public field, so binding code can
 * load images into it.
 */
package com.torrozo.app.widget;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public class SteyBannerImageHolder extends RecyclerView.ViewHolder {

    /**
     * 把imageview让用户去加载
     */
    public ShapeableImageView imageView;

    public SteyBannerImageHolder(@NonNull AppCompatImageView view) {
        super(view);
        // The cast throws ClassCastException unless the view is a ShapeableImageView;
        // SteyBannerImageAdapter always passes one.
        this.imageView = (ShapeableImageView) view;
    }
}
