/*
 * Scales ViewPager pages and lowers their card elevation as they move off centre, logging each
 * position it receives. Both effects peak at position 0 and fade linearly to their edge values one
 * page away. Every page passed in must be a CardView, or the cast fails.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import logging.AppLogger;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final String TAG = ScaleTransformer.class.getSimpleName();
    private static final float MIN_SCALE = 0.9f;

    private final Context context;
    private final float elevation;

    public ScaleTransformer(Context context) {
        this.context = context;
        // 10dp converted to pixels for the current display; this is the elevation given to the
        // centred card.
        this.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        AppLogger.logger.d("transformPage: " + position, new Object[0]);
        if (position < -1 || position > 1) {
            // 当视图不在视野内时（即当前不可见或完全不可见），重置视图的缩放到最小值
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            if (position < 0) {
                page.setScaleX(1 + position * 0.1f);
                page.setScaleY(1 + position * 0.1f);
            } else {
                page.setScaleX(1 - position * 0.1f);
                page.setScaleY(1 - position * 0.1f);
            }

            // Elevation is elevation * (1 - |position|), so position -0.25 gives 7.5dp and ±1
            // gives 0. Pages outside [-1, 1] are not touched here and keep their last elevation.
            if(position < 0){
                ((CardView)page).setCardElevation(elevation * (position + 1.0F));
            }else {
                ((CardView)page).setCardElevation(elevation * (1.0F - position));
            }
        }
    }
}
