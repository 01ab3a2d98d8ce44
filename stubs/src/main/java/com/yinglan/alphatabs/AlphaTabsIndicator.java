// Stand-in for AlphaTabsIndicator (com.yinglan.alphatabs; library not served by the registry): a bottom tab bar over its AlphaTabView children; a click selects that tab and tells the listener.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AlphaTabsIndicator extends LinearLayout {

    /** True once the child tabs have been gathered by a(). */
    public boolean d;

    private final List<AlphaTabView> tabs = new ArrayList<>();
    private OnTabChangedListner listener;
    private int current;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!d) {
            a();
        }
    }

    /** Gathers the AlphaTabView children, wires their clicks and selects the first one. */
    public void a() {
        tabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                AlphaTabView tab = (AlphaTabView) child;
                int index = tabs.size();
                tabs.add(tab);
                tab.setOnClickListener(v -> select(index, true));
            }
        }
        d = true;
        if (!tabs.isEmpty()) {
            select(Math.min(current, tabs.size() - 1), false);
        }
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    private void select(int index, boolean notify) {
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).showSelected(i == index);
        }
        if (notify && listener != null) {
            listener.onTabSelected(index);
        }
    }
}
