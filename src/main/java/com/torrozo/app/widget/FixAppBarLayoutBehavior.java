/*
 * Extends the standard AppBarLayout behaviour: after the normal nested-scroll handling, it ends a
 * non-touch nested scroll once the app bar has reached an end it cannot go past. @Keep keeps the
 * class through code shrinking, since CoordinatorLayout can create behaviours by reflection
 * through the (Context, AttributeSet) constructor.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

@Keep
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {


    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An offset of 0 means fully expanded and -getTotalScrollRange() means fully collapsed. A
     * non-touch scroll moving up (dy < 0) at the first, or down (dy > 0) at the second, is stopped
     * on the target; touch scrolls are left alone.
     */
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int currentOffset = getTopAndBottomOffset();
            if (dy < 0 && currentOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }

            if (dy > 0 && currentOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the unconsumed distance is checked, which is the part the scrolling target could
        // not use itself.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }
}
