/*
 * Gives every card 20dp of inset on the left and right and every card except the first a 10dp gap
 * above it, converting dp to pixels once at construction.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the home card list: a 10dp gap between cards and 20dp on both sides.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int gap;
    private final int side;

    public HomeSpaceItemDecoration(Context context) {
        gap = dp(context, 10);
        side = dp(context, 20);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = side;
        outRect.right = side;
        // Position 0, and NO_POSITION (-1) for a view being removed, get no top gap, so the list
        // starts flush.
        outRect.top = position > 0 ? gap : 0;
    }

    private static int dp(Context context, float value) {
        if (context == null) {
            return 0;
        }
        // The cast truncates, so 10dp at density 2.625 is 26.25px and is stored as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
