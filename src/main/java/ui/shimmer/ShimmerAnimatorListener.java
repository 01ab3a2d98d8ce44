/*
 * Animator update hook that moves a ShimmerLayout's position field and redraws the layout once
 * that position, plus a width offset, reaches zero or more.
 */
package ui.shimmer;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ShimmerLayout shimmerLayout;
    public final int offset;
    public final int widthOffset;

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // throws ClassCastException.
        Integer infact = (Integer) animation.getAnimatedValue();
        shimmerLayout.a = infact + offset;
        // Example: with offset 20 and widthOffset 50, a value of -100 gives a = -80 and -30, so
        // there is no redraw. A value of -60 gives -40 and 10, which invalidates.
        if (shimmerLayout.a + widthOffset >= 0) {
            shimmerLayout.invalidate();
        }
    }

    public ShimmerAnimatorListener(@NonNull ShimmerLayout shimmerLayout, int offset, int widthOffset) {
        this.shimmerLayout = shimmerLayout;
        this.offset = offset;
        this.widthOffset = widthOffset;
    }
}
