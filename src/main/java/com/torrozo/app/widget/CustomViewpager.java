/*
 * Makes a ViewPager that ignores swipes by default and sizes its own height to the page registered
 * at index current. Callers register page views with setObjectForPosition. They call resetHeight
 * when the page changes, which stores the index and reapplies the last measured height to the
 * layout params.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewpager extends ViewPager implements Serializable {

    /**
     * Page views keyed by position, filled only through setObjectForPosition.
     */
    private final HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();
    private boolean noScroll = true;
    private int current;
    private int height = 0;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While noScroll is true this returns false without delegating, so drags are neither
        // intercepted nor handled and paging happens only in code.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mChildrenViews.size() > current) {
            View child = mChildrenViews.get(current);
            // Measuring the page with an UNSPECIFIED height lets it report its full natural
            // height. The pager is then forced to exactly that height. If no page is registered,
            // the previous height (initially 0) is kept.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        if (mChildrenViews.size() > current) {
            // Reuses the height from the last measure pass instead of measuring again. The cast
            // expects the parent to supply LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Every page change jumps straight to the page with no smooth scroll.
        super.setCurrentItem(item, false);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
