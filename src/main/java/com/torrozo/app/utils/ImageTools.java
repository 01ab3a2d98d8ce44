package com.torrozo.app.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns an expand/collapse arrow: false turns it over (0 to 180 degrees), true turns it back.
 */
public final class ImageTools {

    private ImageTools() {
    }

    public static void rotateArrow(View arrow, boolean turnBack) {
        float from = turnBack ? 180f : 0f;
        float to = turnBack ? 0f : 180f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", from, to);
        animator.setDuration(200);
        animator.start();
    }
}
