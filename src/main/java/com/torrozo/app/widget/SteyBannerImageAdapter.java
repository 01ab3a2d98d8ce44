/*
 * Abstract banner adapter whose holders each wrap a full-size ShapeableImageView, center-cropped
 * and rounded only at the top corners. Subclasses provide the binding that loads data into each
 * holder's image.
 */
package com.torrozo.app.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torrozo.app.utils.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class SteyBannerImageAdapter<T> extends BannerAdapter<T, SteyBannerImageHolder> {
    public SteyBannerImageAdapter(List<T> datas) {
        super(datas);
    }

    /** The adapter's item list, for callers outside the adapter (e.g. an image viewer over it). */
    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public SteyBannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ShapeableImageView imageView = new ShapeableImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 24 is passed through ScreenUtil.dip2px, and the result is used as the corner size for
        // both top corners. The bottom corners keep the builder's default of zero, so they stay
        // square.
        int radius = ScreenUtil.dip2px(parent.getContext(),24);
        imageView.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(radius) // 左上角圆角
                        .setTopRightCornerSize(radius) // 右上角圆角
                        .build());
        return new SteyBannerImageHolder(imageView);
    }
}
