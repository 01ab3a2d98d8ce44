// Stand-in for XPopup's AttachPopupView (library not served by the registry): content opened at
// popupInfo.f, below it, or above it when popupInfo.q is Top or there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void placeOver(ViewGroup decorView) {
        View anchor = popupInfo.f;
        View content = getPopupContentView();
        if (anchor == null) return;
        Rect at = boundsIn(anchor, decorView);
        int width = widthOf(decorView);
        int height = heightOf(decorView);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        boolean above = popupInfo.q == PopupPosition.Top
                || (popupInfo.q != PopupPosition.Bottom && at.bottom + h > height && at.top - h >= 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.leftMargin = Math.max(0, Math.min(at.left, width - w));
        lp.topMargin = above ? Math.max(0, at.top - h) : at.bottom;
        content.setLayoutParams(lp);
    }
}
