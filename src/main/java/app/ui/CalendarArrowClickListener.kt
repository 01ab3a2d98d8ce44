/*
 * Handles the month arrows of a scrolling calendar. Each click moves a shared month index by one,
 * scrolls the DayPickerView to that position and passes the new index, header text and arrow views
 * to MyRerentAdapter.bindMonthHeader. The index lives in a Ref.IntRef, so every holder of that
 * reference sees the current month. Mode 0 steps forward and mode 1 steps back.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torrozo.app.activity.adapter.MyRerentAdapter
import com.torrozo.app.widget.CalendarRerentPreview.DayPickerView
import java.util.Calendar
import kotlin.jvm.internal.Ref

class CalendarArrowClickListener private constructor(
    val mode: Int,
    val start: Ref.IntRef,
    val end: Int,
    val dayPickerView: DayPickerView,
    val titleMonthText: TextView,
    val latestMonthCount: Int,
    val beginDate: Calendar,
    val rightArrow: ImageView,
    val leftArrow: ImageView
) : View.OnClickListener {

    /**
     * Builds a forward-stepping listener (mode 0).
     */
    constructor(
        start: Ref.IntRef,
        end: Int,
        dayPickerView: DayPickerView,
        adapter: MyRerentAdapter,
        titleMonthText: TextView,
        latestMonthCount: Int,
        beginDate: Calendar,
        rightArrow: ImageView,
        leftArrow: ImageView
    ) : this(0, start, end, dayPickerView, titleMonthText, latestMonthCount, beginDate, rightArrow, leftArrow)

    /**
     * Builds a backward-stepping listener (mode 1); end and latestMonthCount come in a different
     * parameter order from the forward constructor.
     */
    constructor(
        start: Ref.IntRef,
        dayPickerView: DayPickerView,
        adapter: MyRerentAdapter,
        titleMonthText: TextView,
        end: Int,
        beginDate: Calendar,
        latestMonthCount: Int,
        rightArrow: ImageView,
        leftArrow: ImageView
    ) : this(1, start, end, dayPickerView, titleMonthText, latestMonthCount, beginDate, rightArrow, leftArrow)

    override fun onClick(v: View) {

        when (mode) {

            1 -> {
                // Steps back only while the index is above 0, so the first month is the floor. For
                // example, index 1 becomes 0, and a further click does nothing.
                if (start.element > 0) {
                    // The pre-decrement updates the shared index before it is used both to scroll
                    // and to bind the header.
                    dayPickerView.scrollToPosition(--start.element)
                    MyRerentAdapter.bindMonthHeader(
                        titleMonthText,
                        end,
                        start.element,
                        beginDate,
                        latestMonthCount,
                        rightArrow,
                        leftArrow
                    )
                }
            }

            0 -> {
                // Steps forward only up to end - 1. With end 12, the index stops at 11, and later
                // clicks do nothing.
                if (start.element < end - 1) {
                    dayPickerView.scrollToPosition(++start.element)
                    MyRerentAdapter.bindMonthHeader(
                        titleMonthText,
                        latestMonthCount,
                        start.element,
                        beginDate,
                        end,
                        rightArrow,
                        leftArrow
                    )
                }
            }
        }
    }
}
