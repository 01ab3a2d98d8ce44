/*
 * Forwards the ScrollView's onOverScrolled callback to one optional listener. The platform
 * ScrollView fires that callback as it applies drag and fling scrolling. Only the vertical clamp
 * flag is passed on, which matches a ScrollView that scrolls vertically.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll step to a listener, with whether the step hit the top or
 * bottom edge (was clamped).
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // super runs first, so the view's scroll position already holds scrollX and scrollY by the
        // time the listener reads it.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(this, scrollX, scrollY, clampedY);
        }
    }

    public interface OnScrollListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, boolean clamped);
    }
}
