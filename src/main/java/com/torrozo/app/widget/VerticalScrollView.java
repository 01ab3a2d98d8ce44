package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Intercepts touch events as soon as a move is more vertical than horizontal.
 */
public class VerticalScrollView extends NestedScrollView {

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    /**
     * Constructor
     *
     * @param context The context.
     */
    public VerticalScrollView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context The context.
     * @param attrs   The attribute set.
     */
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  The context.
     * @param attrs    The attribute set.
     * @param defStyle The style.
     */
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * On the first move whose vertical offset from the down point exceeds the horizontal one, the
     * gesture is taken from the children. Otherwise NestedScrollView decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, not from the previous move, and no
                // touch slop applies. A down at (50, 50) and a move to (52, 53) give 2 against 3,
                // which already intercepts.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                if (deltaY > deltaX)
                    return true;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
