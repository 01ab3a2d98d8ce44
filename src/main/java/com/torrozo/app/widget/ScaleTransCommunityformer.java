/*
 * Tilts each ViewPager2 page by twice its offset in degrees, so the centred page at position 0
 * stays upright and a neighbour one page away at position 1 turns 2 degrees.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleTransCommunityformer implements ViewPager2.PageTransformer {
    private static final String TAG = ScaleTransCommunityformer.class.getSimpleName();

    private final Context context;

    public ScaleTransCommunityformer(Context context) {
        this.context = context;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setRotation(2*position);
    }
}
