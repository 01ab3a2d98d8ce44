/*
 * Scroller that eases with a quintic ease-out curve by default and can be switched to finish every
 * scroll instantly by forcing a zero duration.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MScroller extends Scroller {

    /**
     * 调整缓冲动画
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        // Computes 1 + (t-1)^5: input 0 gives 0, input 0.5 gives 1 - 0.03125 = 0.96875 and input 1
        // gives 1, so most of the distance is covered early.
        public float getInterpolation(float input) {
            input -= 1.0F;
            return 1.0F + input * input * input * input * input;
        }
    };

    public MScroller(Context context) {
        this(context, sInterpolator);
    }

    /**
     * 无过渡
     */
    public boolean noDuration;

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (this.noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
            return;
        }
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
