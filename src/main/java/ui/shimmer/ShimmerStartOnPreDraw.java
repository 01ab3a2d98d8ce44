/*
 * One-shot pre-draw hook that starts the shimmer animation just before the layout is first drawn.
 */
package ui.shimmer;

import android.view.ViewTreeObserver;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerStartOnPreDraw implements ViewTreeObserver.OnPreDrawListener
{
    public final ShimmerLayout shimmerLayout;

    @Override
    public final boolean onPreDraw() {
        // Unregistering first limits the start to a single pre-draw pass. Returning true lets that
        // frame draw.
        shimmerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        shimmerLayout.startShimmerAnimation();
        return true;
    }

    public ShimmerStartOnPreDraw(ShimmerLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }
}
