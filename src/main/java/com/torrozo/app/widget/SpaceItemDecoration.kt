/*
 * Adds spacing around the items of a RecyclerView driven by a LinearLayoutManager, with separate
 * rules for vertical and horizontal lists.
 */
package com.torrozo.app.widget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val leftRight: Int,
    private val topBottom: Int,
    private val firstNeedTop: Boolean = true
) : RecyclerView.ItemDecoration() {

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the list uses a layout manager that is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        when (layoutManager.orientation) {
            LinearLayoutManager.VERTICAL -> {
                //判断是当前item是否为最后一个，是则设置底部偏移
                if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                    outRect.bottom = topBottom
                }
                // Example with topBottom 12 and three items: firstNeedTop true gives tops 12, 12,
                // 12; false gives 0, 12, 12; either way only the last item also gets a bottom of
                // 12.
                if (firstNeedTop) {
                    outRect.top = topBottom
                } else {
                    //判断是当前item是否为第一个，是则不设置顶部偏移
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = 0
                    } else {
                        outRect.top = topBottom
                    }
                }
                outRect.left = leftRight
                outRect.right = leftRight
            }
            else -> {
                //判断当前item是否为最后一个，不是则设置右边偏移
                if (parent.getChildAdapterPosition(view) != layoutManager.itemCount - 1) {
                    outRect.right = leftRight
                }
                outRect.top = topBottom
                outRect.left = 0
                outRect.bottom = topBottom
            }
        }
    }
}
