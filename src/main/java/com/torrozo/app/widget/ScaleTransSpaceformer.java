/*
 * Shrinks ViewPager pages as they slide away from the centre. Scale falls linearly from 1.0 at
 * position 0 to MIN_SCALE one page away, and pages further out are held at MIN_SCALE.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransSpaceformer implements ViewPager.PageTransformer {
    private static final String TAG = "ScaleTransformer";
    private static final float MIN_SCALE = 0.9f;

    private final Context context;
    private final float elevation;

    public ScaleTransSpaceformer(Context context) {
        this.context = context;
        this.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            // 当视图不在视野内时（即当前不可见或完全不可见），重置视图的缩放到最小值
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            // Both branches compute 1 - |position| * 0.1. For example, position -0.5 or 0.5 gives
            // 0.95, and at ±1 the scale reaches 0.9, which equals MIN_SCALE, so there is no jump
            // at the edges.
            if (position < 0) {
                page.setScaleX(1 + position * 0.1f);
                page.setScaleY(1 + position * 0.1f);
            } else {
                page.setScaleX(1 - position * 0.1f);
                page.setScaleY(1 - position * 0.1f);
            }
        }
    }
}
