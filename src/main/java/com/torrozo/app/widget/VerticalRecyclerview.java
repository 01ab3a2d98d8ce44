/*
 * RecyclerView that records where each gesture went down and, on every move, compares vertical
 * against horizontal travel from that point. Whatever the comparison gives, the intercept decision
 * comes from RecyclerView's own onInterceptTouchEvent, so interception behaves as in the base
 * class.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerview extends RecyclerView {

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public VerticalRecyclerview(Context context) {
        super(context);
    }

    public VerticalRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept in fields because later move events arrive in separate
                // calls.
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                if (deltaY > deltaX)
                    return super.onInterceptTouchEvent(ev);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


}
