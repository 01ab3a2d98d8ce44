/*
 * Scroll listener that fades the fragment's top bar from transparent to a light tint. The fade
 * covers the first 200dp of scrolling minus the bar's bottom edge; past that point the bar
 * switches to the white_home color resource. The padding passed at construction is applied again
 * on every scroll inside the range.
 */
package com.torrozo.app.fragment;

import android.graphics.Color;
import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.databinding.FragmentMeBinding;
import com.torrozo.app.utils.ScreenUtil;

public final class MeScrollListener implements View.OnScrollChangeListener {
    public final MeFragment fragment;
    public final int paddingLeft;
    public final int paddingTop;

    public MeScrollListener(MeFragment fragment, int i, int i2) {
        this.fragment = fragment;
        this.paddingLeft = i;
        this.paddingTop = i2;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        MeFragment fragment = this.fragment;
        // Fade range in pixels. For example, if 200dp is 600px and the bar ends at 150px, the
        // range is 450.
        int fadeRange = ScreenUtil.dip2px(fragment.getActivity(), 200.0F)
                - ((FragmentMeBinding) fragment.binding).topBar.getBottom();
        if (i2 <= fadeRange) {
            // Fade the top bar background in while scrolling through the header area
            View topBar = ((FragmentMeBinding) fragment.binding).topBar;
            topBar.setPadding(paddingLeft, paddingTop, paddingLeft, 0);
            ScreenUtil.setMargins(((FragmentMeBinding) fragment.binding).topBar, 0, 0, 0, 0);
            // i2 is the new vertical scroll offset. With a 450px range, an offset of 225 gives
            // fraction 0.5 and alpha 127.5, which is cast to 127. Negative offsets clamp to alpha
            // 0.
            float fraction = (float) i2 / fadeRange;
            float alpha = (fraction < 0.0F ? 0.0F : fraction) * 255;
            ((FragmentMeBinding) fragment.binding).topBar.setBackgroundColor(Color.argb((int) alpha, 248, 250, 254));
            return;
        }
        ((FragmentMeBinding) fragment.binding).topBar.setBackgroundResource(R.color.white_home);
    }
}
