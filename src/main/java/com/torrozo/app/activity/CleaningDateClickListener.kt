/*
 * Moves a month list one page forward or back on each click, then refreshes the month header. The
 * page index lives in a shared Ref.IntRef, so a forward listener and a back listener built with
 * the same holder see each other's changes. The two public constructors differ only in parameter
 * order, and each fixes the direction.
 */
package com.torrozo.app.activity

import android.view.View
import java.util.Calendar
import kotlin.jvm.internal.Ref

class CleaningDateClickListener private constructor(
    val type: Int,
    val currentIndex: Ref.IntRef,
    val activity: MyRoomCleaningActivity,
    val maxLimit: Int,
    val calendar: Calendar,
    val initialIndex: Int
) : View.OnClickListener {

    // Steps forward one position
    constructor(
        index: Ref.IntRef,
        pageCount: Int,
        activity: MyRoomCleaningActivity,
        currentMonthIndex: Int,
        calendar: Calendar
    ) : this(0, index, activity, pageCount, calendar, currentMonthIndex)

    // Steps back one position
    constructor(
        index: Ref.IntRef,
        activity: MyRoomCleaningActivity,
        pageCount: Int,
        calendar: Calendar,
        currentMonthIndex: Int
    ) : this(1, index, activity, pageCount, calendar, currentMonthIndex)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Step forward
                if (currentIndex.element < maxLimit - 1) {
                    // The list scrolls to the next position before the shared index is
                    // incremented. With 12 pages the index stops at 11, and a click at 11 changes
                    // nothing.
                    activity.binding.m.scrollToPosition(currentIndex.element+1)
                    currentIndex.element++
                    MyRoomCleaningActivity.updateMonthHeader(
                        activity.binding.r,
                        initialIndex,
                        currentIndex.element,
                        calendar,
                        maxLimit,
                        activity.binding.e,
                        activity.binding.f
                    )
                }
            }

            else -> {
                // Step back
                if (currentIndex.element > 0) {
                    // Back stops at index 0, so a click there leaves both the list and the header
                    // untouched.
                    activity.binding.m.scrollToPosition(currentIndex.element-1)
                    currentIndex.element--
                    MyRoomCleaningActivity.updateMonthHeader(
                        activity.binding.r,
                        maxLimit,
                        currentIndex.element,
                        calendar,
                        initialIndex,
                        activity.binding.e,
                        activity.binding.f
                    )
                }
            }
        }
    }
}
