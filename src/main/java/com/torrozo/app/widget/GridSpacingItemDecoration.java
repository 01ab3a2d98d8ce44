package com.torrozo.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items fill rows left to right, spanCount per row, so column = position % spanCount.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     *
     * @param rect 这个ItemView的偏移量
     * @param view itemView
     * @param parent RecyclerView
     * @param state RecyclerView的状态，包括滚动的位置，当前滚动状态等
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state)
    {
        //The Pixel offsets to apply to this item's bounds.
        int position = parent.getChildAdapterPosition(view);//position就是当前的item的位置
        int column = position % spanCount; // spanCount is the total column number, column item position in the total column number

        if (includeEdge) {
            // Each column gives spacing/spanCount of its left inset to its right one. Outer edges
            // get full spacing and every inner gap sums to spacing. Example, 3 columns, spacing
            // 30: left/right 30/10, 20/20, 10/30.
            rect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            rect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top inset, but every row gets a bottom one.
            if (position < spanCount) { // top edge
                rect.top = spacing;
            }
            rect.bottom = spacing; // item bottom
        } else {
            // Outer sides get 0 while inner gaps still sum to spacing. Example, 3 columns, spacing
            // 30: 0/20, 10/10, 20/0.
            rect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            rect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /spanCount) * spacing)
            // Every row except the first gets a top inset, so there is no space above the first
            // row or below the last.
            if (position >= spanCount) {
                rect.top = spacing; // item top
            }
        }

    }
}
