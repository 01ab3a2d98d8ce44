/*
 * Fades in the hotel detail title bar as the page scrolls. The title text alpha and the alpha of a
 * white background follow the fraction (scrollY - bottom) / bottom clamped to 0..1, where bottom
 * is the title bar's bottom edge.
 */
package com.torrozo.app.activity;

import android.graphics.Color;
import android.view.View;

import com.torrozo.app.databinding.ActivityHotelDetailBinding;
import com.torrozo.app.utils.ScreenUtil;

public final class HotelDetailScrollListener implements View.OnScrollChangeListener {
    public final HotelDetailActivity activity;

    public HotelDetailScrollListener(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int i5 = HotelDetailActivity.defaultValue;
        HotelDetailActivity hotelDetailActivity = this.activity;
        // threshold is the anchor view's top plus 20dp converted to pixels. Both branches compute
        // the same fraction, but the upper branch only caps it at 1.
        int threshold = ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).anchorView.getTop() + ScreenUtil.dip2px(hotelDetailActivity, 20.0f);
        int bottom = ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).titleBar.getBottom();
        // Fades the title bar in as the content scrolls past it
        if (scrollY > threshold - bottom) {
            float f = (float) bottom;
            // For example, with bottom 200 and scrollY 300 the fraction is 0.5, giving text alpha
            // 0.5 and background alpha 127; at scrollY 400 or more it caps at 1 and 255.
            float f2 = (scrollY - f) / f;
            if (f2 > 1.0f) {
                f2 = 1.0f;
            }
            float f3 = f2 * ((float) 255);
            ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).titleText.setAlpha(f2);
            ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).titleBar.setBackgroundColor(Color.argb((int) f3, 255, 255, 255));
            return;
        }
        float f = (float) bottom;
        float f2 = (scrollY - f) / f;
        // At or below the threshold the fraction is floored at 0 and capped at 1. This hides the
        // bar while scrollY is under bottom.
        if (f2 < 0.0f) {
            f2 = 0.0f;
        } else if (f2 > 1.0f) {
            f2 = 1.0f;
        }
        float f3 = f2 * ((float) 255);
        ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).titleText.setAlpha(f2);
        ((ActivityHotelDetailBinding) hotelDetailActivity.getBinding()).titleBar.setBackgroundColor(Color.argb((int) f3, 255, 255, 255));
    }
}
