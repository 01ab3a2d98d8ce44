/*
 * Binds three kinds of rows in a multi-type list according to each holder's view type: a
 * month-by-month calendar of a contract period, a line with a total of successful rerent days, and
 * a card for one rerent record. The calendar row turns the item's rerenting, upcoming and past
 * date ranges into coloured, date-sorted spans and its success and high-probability date strings
 * into millisecond lists, then hands them to the picker together with a date controller. It works
 * out how many months the contract spans and which month to open on, and keeps that month position
 * in one mutable holder shared by the snap helper and both arrow listeners, so a swipe and an
 * arrow tap move the same index. The companion's bindMonthHeader turns a month position into
 * header text and arrow icons, and is called on first bind and after each in-range snap. The
 * record card picks singular or plural strings by count and sets its status text, background and
 * action views from the item's status string.
 */
package com.torrozo.app.activity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.MyRerentViewBean
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CalendarRerentPreview.DayPickerView
import com.torrozo.app.widget.CalendarRerentPreview.SimpleMonthAdapter
import com.torrozo.app.widget.CalendarRerentPreview.SimpleMonthAdapter.CalendarDay
import com.torrozo.app.widget.CalendarRerentPreview.SimpleMonthAdapter.SelectedDays
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import logging.AppLogger
import com.torrozo.app.SessionState
import app.ui.CalendarArrowClickListener

/**
 * Passes the layout id and list unchanged to the base multi-item adapter, which supplies the view
 * type that convert switches on.
 */
class MyRerentAdapter(layoutResId: Int, data: MutableList<MyRerentViewBean>?) :
    BaseMultiItemQuickAdapter<MyRerentViewBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs on every bind of a row; view types other than 1, 2 and 3 are left untouched. Holders
     * are recycled, so each branch rebuilds its lists, listeners and helper from the item every
     * time.
     */
    override fun convert(holder: BaseViewHolder, item: MyRerentViewBean) {
        when (holder.itemViewType) {
            1 -> {
                val pickerView = holder.getView<DayPickerView>(R.id.pickerView)
                val ivLeft = holder.getView<ImageView>(R.id.iv_left)
                val ivRight = holder.getView<ImageView>(R.id.iv_right)
                val tvMonth = holder.getView<TextView>(R.id.tv_month)
                pickerView.init(0, false, null)
                // A recycled row still has the PagerSnapHelper from an earlier bind installed as
                // its fling listener, and PagerSnapHelper.attachToRecyclerView throws
                // IllegalStateException when one is already set, so it is cleared before the new
                // helper is attached below.
                pickerView.onFlingListener = null
                // Fresh per bind: coloured date spans, success days and high-probability days, the
                // last two as millisecond values.
                val selectedDays: ArrayList<SelectedDays<CalendarDay>> = ArrayList()
                val successDays: ArrayList<Long> = ArrayList()
                val hotDays: ArrayList<Long> = ArrayList()
                // When calendarBean is null all three lists stay empty and only the contract-date
                // code below runs, with null dates.
                item.calendarBean?.apply {
                    // Each entry is a run of dates; only its first and last elements are read,
                    // giving one span from the first date to the last.
                    if (rerentingDays != null) {
                        for (days in rerentingDays) {
                            val selectedDays1 = SimpleMonthAdapter.SelectedDays<CalendarDay>()
                            selectedDays1.color = ContextCompat.getColor(mContext, R.color.color_8b)
                            val mFirstDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.first(), null))
                            val mLastDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.last(), null))
                            selectedDays1.first = mFirstDayCalendarDay
                            selectedDays1.last = mLastDayCalendarDay
                            selectedDays.add(selectedDays1)
                        }
                    }
                    // Same span building as above, with a separate colour for upcoming ranges.
                    if (upcomingDays != null) {
                        for (days in upcomingDays) {
                            val selectedDays1 = SimpleMonthAdapter.SelectedDays<CalendarDay>()
                            selectedDays1.color = ContextCompat.getColor(mContext, R.color.color_invoice1)
                            val mFirstDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.first(), null))
                            val mLastDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.last(), null))
                            selectedDays1.first = mFirstDayCalendarDay
                            selectedDays1.last = mLastDayCalendarDay
                            selectedDays.add(selectedDays1)
                        }
                    }
                    // Past ranges get a third colour.
                    if (pastDays != null) {
                        for (days in pastDays) {
                            val selectedDays1 = SimpleMonthAdapter.SelectedDays<CalendarDay>()
                            selectedDays1.color = ContextCompat.getColor(mContext, R.color.color_d0)
                            val mFirstDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.first(), null))
                            val mLastDayCalendarDay: CalendarDay =
                                SimpleMonthAdapter.CalendarDay(SteyDateUtil.dateToLong(days.last(), null))
                            selectedDays1.first = mFirstDayCalendarDay
                            selectedDays1.last = mLastDayCalendarDay
                            selectedDays.add(selectedDays1)
                        }
                    }
                    // Spans are appended group by group, so sorting by start date puts them in
                    // calendar order; for example a past span starting May 1 moves ahead of a
                    // rerenting span starting June 3.
                    if (selectedDays.size > 1) {
                        selectedDays.sortWith(Comparator.comparing<SelectedDays<CalendarDay>, Date> {
                            selected -> selected.getFirst().getDate()
                        })
                    }
                    for (temp in selectedDays) {
                        AppLogger.d("convert: " + temp.getFirst() + "--" + temp.getLast() + "--" + temp.getColor())
                    }

                    // Each date string is parsed to milliseconds; a null or empty list leaves
                    // successDays empty.
                    if (!successfulRerentDays.isNullOrEmpty()) {
                        for (successfulDay in successfulRerentDays) {
                            successDays.add(SteyDateUtil.formatStringToLong(successfulDay))
                        }
                    }
                    if (!highProbabilityDays.isNullOrEmpty()) {
                        for (successfulDay in highProbabilityDays) {
                            hotDays.add(SteyDateUtil.formatStringToLong(successfulDay))
                        }
                    }
                }
                // The outer tip takes whether either list has entries, the two inner tips whether
                // their own list does.
                holder.f(R.id.ll_tip, successDays.isNotEmpty() || hotDays.isNotEmpty())
                holder.f(R.id.ll_suc_tip, successDays.isNotEmpty())
                holder.f(R.id.ll_hot_tip, hotDays.isNotEmpty())
                val mYearEnd: Int
                val mMonthEnd: Int
                val mDayEnd: Int
                val mYearStart: Int
                val mMonthStart: Int
                val mDayStart: Int
                // One Calendar is reused: read for the end date, then for the start date, then
                // left on day 1 of the start month; that final state is the base the header and
                // arrow listeners count months from.
                val now = Calendar.getInstance()
                // Calendar.MONTH is zero-based, so both mMonthEnd and mMonthStart run from 0 to
                // 11.
                now.setTime(SteyDateUtil.formatToDate(item.calendarBean?.contractEndOn))
                mYearEnd = now.get(Calendar.YEAR)
                mMonthEnd = now.get(Calendar.MONTH)
                mDayEnd = now.get(Calendar.DAY_OF_MONTH)
                now.setTime(SteyDateUtil.formatToDate(item.calendarBean?.contractStartOn))
                mYearStart = now.get(Calendar.YEAR)
                mMonthStart = now.get(Calendar.MONTH)
                mDayStart = now.get(Calendar.DAY_OF_MONTH)
                now.set(mYearStart, mMonthStart, 1)
                // 计算本月第几个月
                val currentIndex = Ref.IntRef()
                // Uses systemDate when present, otherwise the device clock; a today before the
                // start month is clamped to 0. Example: start March 2023 (month 2), today January
                // 2024 (month 0) gives (0 - 2) + 12 * 1 = 10.
                currentIndex.element = if (TextUtils.isEmpty(item.systemDate)) {
                    val current = SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
                    ((current.getMonth() - mMonthStart) + 12 * (current.getYear() - mYearStart)).coerceAtLeast(0)
                } else {
                    val current = SimpleMonthAdapter.CalendarDay(
                        SteyDateUtil.formatStringToLong(item.systemDate)
                    )
                    ((current.getMonth() - mMonthStart) + 12 * (current.getYear() - mYearStart)).coerceAtLeast(0)
                }
                // Counts the months from start month to end month inclusive: 12 per year of
                // difference plus 12, minus the months before the start month, minus the months
                // after the end month. Example: start March 2023, end February 2024 gives 24, then
                // 24 - 2 = 22, then 22 - (12 - 1 - 1) = 12, i.e. March through February.
                var totalRange = 12 * (mYearEnd - now.get(Calendar.YEAR)) + 12
                if (mMonthStart != 0) {
                    totalRange -= mMonthStart
                }
                if (mMonthEnd != 12) {
                    totalRange -= 12 - mMonthEnd - 1
                }
                AppLogger.d("convert: $totalRange,${currentIndex.element}")
                // Read-only copies captured by the snap helper; currentIndex stays the same
                // mutable holder, so the helper's writes are seen by the arrow listeners and the
                // initial scroll.
                val finalTotalRange = totalRange
                val finalMMonthStart = mMonthStart
                val finalCurrentIndex = currentIndex
                val finalNow = now
                val pagerSnapHelper = object : PagerSnapHelper() {
                    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                        // Requests a layout every time the snap view is looked up, before the
                        // default lookup runs.
                        layoutManager.requestLayout()
                        return super.findSnapView(layoutManager)
                    }

                    override fun findTargetSnapPosition(
                        layoutManager: RecyclerView.LayoutManager,
                        velocityX: Int,
                        velocityY: Int
                    ): Int {
                        // The default target page becomes the shared current month. A target
                        // inside the range redraws the header; a target at or past totalRange is
                        // pulled back one page and returned without redrawing the header.
                        finalCurrentIndex.element = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                        if (finalCurrentIndex.element < finalTotalRange) {
                            bindMonthHeader(
                                tvMonth,
                                finalMMonthStart,
                                finalCurrentIndex.element,
                                finalNow,
                                finalTotalRange,
                                ivLeft,
                                ivRight
                            )
                        } else {
                            finalCurrentIndex.element = finalCurrentIndex.element - 1
                        }
                        return finalCurrentIndex.element
                    }
                }
                // Safe to attach only because onFlingListener was cleared above.
                pagerSnapHelper.attachToRecyclerView(pickerView)
                // The controller receives start and end year, month and day; the coloured spans
                // and the two millisecond lists go to the picker beside it.
                pickerView.setController(
                    RerentPreviewDateController(mYearStart, mYearEnd, mMonthEnd, mDayEnd, mMonthStart, mDayStart),
                    null, successDays, hotDays, selectedDays, null
                )
                // Both arrows share currentIndex, totalRange, the base Calendar and the header
                // views with the snap helper; the two calls pass these values in different orders.
                ivRight.setOnClickListener(CalendarArrowClickListener(currentIndex, totalRange, pickerView, this, tvMonth, mMonthStart, now, ivLeft, ivRight))
                ivLeft.setOnClickListener(CalendarArrowClickListener(currentIndex, pickerView, this, tvMonth, mMonthStart, now, totalRange, ivLeft, ivRight))
                // Opens on the computed month and draws its header directly, since no snap has
                // happened yet.
                pickerView.scrollToPosition(currentIndex.element)
                bindMonthHeader(tvMonth, mMonthStart, currentIndex.element, now, totalRange, ivLeft, ivRight)
            }

            2 -> {
                holder.a(R.id.tv_days)
                holder.a(R.id.iv_more)
                // The flag depends only on whether the count is present.
                holder.f(R.id.tv_days, item.totalSuccessfulRerentDaysCount != null)
                // A count below 2, or a missing count treated as 0 for the choice, selects the
                // singular string resource, otherwise the plural one; the raw count is what gets
                // formatted.
                holder.setText(
                    R.id.tv_days,
                    if ((item.totalSuccessfulRerentDaysCount ?: 0) < 2)
                        String.format(
                            mContext.getString(R.string.Rerent_MyRerent_SuccessfulRerentTotalDayHint),
                            item.totalSuccessfulRerentDaysCount
                        ) else
                        String.format(
                            mContext.getString(R.string.Rerent_MyRerent_SuccessfulRerentTotalDaysHint),
                            item.totalSuccessfulRerentDaysCount
                        )
                )
            }

            3 -> {
                // When rerentBean is null the whole card binding is skipped.
                item.rerentBean?.apply {
                    holder.a(R.id.tv_cancel)
                    holder.a(R.id.tv_start)
                    holder.a(R.id.tv_edit)
                    // Start and end dates are formatted with formatToPoint; totalDaysCount both
                    // picks the singular (below 2) or plural string and fills it.
                    holder.setText(
                        R.id.tv_date,
                        if (totalDaysCount < 2)
                            String.format(
                                mContext.getString(R.string.Rerent_DateAndTotalDayHint),
                                SteyDateUtil.formatToPoint(startOn),
                                SteyDateUtil.formatToPoint(endOn),
                                totalDaysCount
                            ) else
                            String.format(
                                mContext.getString(R.string.Rerent_DateAndTotalDaysHint),
                                SteyDateUtil.formatToPoint(startOn),
                                SteyDateUtil.formatToPoint(endOn),
                                totalDaysCount
                            )
                    )
                    // Same singular/plural rule, driven by the record's successfulRerentDays.
                    holder.setText(
                        R.id.tv_success_days,
                        if (successfulRerentDays < 2)
                            String.format(
                                mContext.getString(R.string.Rerent_MyRerent_SuccessfulRerentDayHint),
                                successfulRerentDays
                            ) else
                            String.format(
                                mContext.getString(R.string.Rerent_MyRerent_SuccessfulRerentDaysHint),
                                successfulRerentDays
                            )
                    )
                    // From here the status string drives the card: only past passes true for the
                    // success-day line, only upcoming for cancel, and an unknown status gets empty
                    // text, drawable id 0 and false for every flag.
                    holder.f(R.id.tv_success_days, when (item.status) {
                        "rerenting" -> false
                        "past" -> true
                        "upcoming" -> false
                        else -> false
                    })
                    holder.setText(
                        R.id.tv_status, when (item.status) {
                            "rerenting" -> mContext.getString(R.string.Rerent_MyRerent_StatusRerenting)
                            "past" -> mContext.getString(R.string.Rerent_MyRerent_StatusPast)
                            "upcoming" -> mContext.getString(R.string.Rerent_MyRerent_StatusUpcoming)
                            else -> ""
                        }
                    )
                    holder.d(
                        R.id.tv_status, when (item.status) {
                            "rerenting" -> R.drawable.corner_200_6e
                            "past" -> R.drawable.corner_200_e8
                            "upcoming" -> R.drawable.bg_200_invoice1
                            else -> 0
                        }
                    )
                    holder.f(R.id.tv_cancel, when (item.status) {
                        "rerenting" -> false
                        "past" -> false
                        "upcoming" -> true
                        else -> false
                    })
                    // Edit is offered for rerenting while isEndTodayOrBefore is false, and for
                    // upcoming only if isStartDayToday is also false; start is offered only for
                    // upcoming when isStartToday holds.
                    holder.f(R.id.tv_edit, when (item.status) {
                        "rerenting" -> !item.isEndTodayOrBefore()
                        "past" -> false
                        "upcoming" -> !item.isEndTodayOrBefore() && !item.isStartDayToday()
                        else -> false
                    })
                    holder.f(R.id.tv_start, when (item.status) {
                        "rerenting" -> false
                        "past" -> false
                        "upcoming" -> item.isStartToday()
                        else -> false
                    })
                    // Reads back the visibility left by the four calls above, so it must stay
                    // after them; the line is flagged whenever any of the four views is visible.
                    holder.f(R.id.view_line,
                        holder.getView<TextView>(R.id.tv_success_days).visibility == View.VISIBLE ||
                                holder.getView<TextView>(R.id.tv_cancel).visibility == View.VISIBLE ||
                                holder.getView<TextView>(R.id.tv_edit).visibility == View.VISIBLE ||
                                holder.getView<TextView>(R.id.tv_start).visibility == View.VISIBLE
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindMonthHeader(
            textView: TextView,
            finalMMonthStart: Int,
            position: Int,
            now: Calendar,
            totalRange: Int,
            previousArrow: ImageView,
            nextArrow: ImageView
        ) {
            // The month may exceed 11; the lenient Calendar rolls it over into the following year.
            val displayMonth = position % 12 % 12 + finalMMonthStart
            // Example with start month March (2) and a base Calendar in 2023: position 10 gives
            // month 12 and year 2023, which the Calendar rolls to January 2024; position 13 gives
            // month 3 and year 2024, i.e. April 2024.
            val displayYear =
                now.get(Calendar.YEAR) +
                position / 12 +
                ((finalMMonthStart + position) % 12) / 12
            // Builds a new Calendar on the first of the month, so the base Calendar passed in is
            // only read, never changed.
            val monthData = Calendar.getInstance().apply {
                set(Calendar.MONTH, displayMonth)
                set(Calendar.YEAR, displayYear)
                set(Calendar.DAY_OF_MONTH, 1)
            }
            textView.text = SteyDateUtil.formatTimeYearMon(monthData)

            // The left arrow gets its gray icon only on the first month, position 0.
            previousArrow.setImageResource(
                if (position == 0) {
                    R.mipmap.icon_left_arrow_gray
                } else {
                    R.mipmap.icon_left_arrow_purple
                }
            )
            // The right arrow gets its gray icon only on the last month, position totalRange - 1;
            // any other position, including one outside the range, gets the purple one.
            nextArrow.setImageResource(
                if (position == totalRange - 1) {
                    R.mipmap.icon_right_arrow_gray
                } else {
                    R.mipmap.icon_right_arrow_purple
                }
            )
        }
    }
}
