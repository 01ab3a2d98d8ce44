/*
 * A PagerSnapHelper that, on each fling, writes the target page into an IntRef shared with its
 * creator and refreshes MyRoomCleaningActivity's month header and arrows through
 * updateMonthHeader.
 */
package com.torrozo.app.activity

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.jvm.internal.Ref

class MyRoomCleaningSnapHelper(
    val realMonth: Ref.IntRef,
    val pageCount: Int,
    val activity: MyRoomCleaningActivity,
    val mStartPage: Int,
    val calendar: Calendar
) : PagerSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? = let {
        // A layout is requested on every snap lookup before the standard search runs.
        layoutManager.requestLayout()
        super.findSnapView(layoutManager)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, vX: Int, vY: Int): Int {
        val current = super.findTargetSnapPosition(layoutManager, vX, vY)
        realMonth.element = current
        // A target at or beyond pageCount is pulled back by one and the header is left unchanged.
        // For example, with pageCount 6, a target of 6 returns 5.
        if (current < pageCount) {
            MyRoomCleaningActivity.updateMonthHeader(
                activity.binding.tvMonth,
                mStartPage,
                realMonth.element,
                calendar,
                pageCount,
                activity.binding.ivLeft,
                activity.binding.ivRight
            )
        } else {
            realMonth.element -= 1
        }
        return realMonth.element
    }
}
