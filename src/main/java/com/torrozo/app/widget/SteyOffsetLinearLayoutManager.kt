/*
 * Reports a horizontal scroll offset built from item widths, each remembered when that item is the
 * first visible one, for lists whose items differ in width.
 */
package com.torrozo.app.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SteyOffsetLinearLayoutManager(
    private val context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val widthMap = HashMap<Int, Int>()

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        return try {
            val viewPosition = findFirstVisibleItemPosition()
            val findView = findViewByPosition(viewPosition)
            if (null == findView) {
                val state = super.computeHorizontalScrollOffset(state)
                state
            } else {
                widthMap[viewPosition] = findView.width
                // Example: items 0 and 1 remembered as 100 wide and item 2 first visible at x -30
                // give 30 + 100 + 100 = 230; items never recorded add 0.
                var offset = -findView.x.toInt()
                for (i in 0 until viewPosition) {
                    offset += widthMap[i] ?: 0
                }
                offset
            }
        } catch (e: Exception) {
            super.computeHorizontalScrollOffset(state)
        }
    }
}
