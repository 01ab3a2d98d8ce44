// Stand-in for XPopup's ScaleAlphaAnimator (library not served by the registry): the content starts
// small and transparent and ends at full size and opacity; only the end states are applied.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {

    public ScaleAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (targetView == null) return;
        targetView.setScaleX(0f);
        targetView.setScaleY(0f);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        if (targetView == null) return;
        targetView.setScaleX(1f);
        targetView.setScaleY(1f);
        targetView.setAlpha(1f);
    }

    @Override
    public void animateDismiss() {
        if (targetView == null) return;
        targetView.setScaleX(0f);
        targetView.setScaleY(0f);
        targetView.setAlpha(0f);
    }
}
