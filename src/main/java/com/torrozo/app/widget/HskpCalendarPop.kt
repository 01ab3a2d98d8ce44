/*
 * Shows a bottom-sheet month calendar where the user picks one cleaning day, then posts that day
 * to create a housekeeping task or change its date. onCreate binds the views and works out the
 * pickable range, from the day after systemDate (or startOn) to the day before endOn. It counts
 * the months in that range and pages the DayPickerView one month per position. A single
 * currentPosition is shared by the snap helper and both arrow buttons, and each change goes
 * through setMonthAndYearView to refresh the header and arrow colours. A day tap stores
 * mSelectDate; confirm dismisses the popup and sends it, and the companion callbacks show a result
 * tip.
 */
package com.torrozo.app.widget

import kotlin.jvm.internal.Ref
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.lxj.xpopup.core.BottomPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CalendarCleaningView.DatePickerController
import com.torrozo.app.widget.CalendarCleaningView.DayPickerView
import com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter
import app.api.ApiClient
import java.util.Calendar
import kotlin.math.abs
import org.json.JSONObject

/**
 * All dates arrive as strings parsed by SteyDateUtil. hskpType picks both the title and the
 * request clickConfirm sends, and "update_task" and "create_task" are the only two values the code
 * acts on. unavailableDays and upcomingDays are passed to the picker and also decide which legend
 * rows show.
 */
class HskpCalendarPop(
    val ctx: Context,
    val hskpType: String,
    val cleanDate: String?,
    val projectId: String?,
    val taskId: String?,
    val startOn: String?,
    val endOn: String?,
    val systemDate: String?,
    val unavailableDays: List<Long>?,
    val upcomingDays: List<Long>?
) : BottomPopupView(ctx) {

    /**
     * Bound in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ivClose: ImageView
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView
    private lateinit var pickerView: DayPickerView
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvMonth: TextView
    private lateinit var tvTitle: TextView
    private lateinit var llTip: LinearLayout
    private lateinit var ivInfo: ImageView
    private lateinit var tvTip: TextView
    private lateinit var llUpcomingTip: LinearLayout
    private lateinit var llUnavailableTip: LinearLayout

    /**
     * Only a tap in onDayOfMonthSelected sets this, so a day preselected from cleanDate leaves it
     * null until the user taps a day.
     */
    private var mSelectDate: String? = null

    override fun getImplLayoutId(): Int = R.layout.pop_hskp_calendar

    /**
     * Adds the two values from XPopupUtils, takes 90% of the sum and truncates it to an Int.
     */
    override fun getMaxHeight(): Int {
        return ((com.lxj.xpopup.util.XPopupUtils.s() + com.lxj.xpopup.util.XPopupUtils.k(ctx)) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        ivLeft = findViewById(R.id.iv_left)
        ivRight = findViewById(R.id.iv_right)
        pickerView = findViewById(R.id.pickerView)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)
        tvMonth = findViewById(R.id.tv_month)
        tvTitle = findViewById(R.id.tv_title)
        llTip = findViewById(R.id.ll_tip)
        ivInfo = findViewById(R.id.iv_info)
        tvTip = findViewById(R.id.tv_tip)
        llUpcomingTip = findViewById(R.id.ll_upcoming_tip)
        llUnavailableTip = findViewById(R.id.ll_unavailable_tip)

        // "update_task" gets the modify-date title and hides the info icon and tip text; every
        // other type shows both with the new-cleaning title.
        tvTitle.text = if (hskpType == "update_task") ctx.getString(R.string.HSKP_ModifyDateLabel) else ctx.getString(R.string.HSKP_NewCleaningPop_Title)
        ivInfo.visibility = if (hskpType == "update_task") View.GONE else View.VISIBLE
        tvTip.visibility = if (hskpType == "update_task") View.GONE else View.VISIBLE

        tvConfirm.setOnClickListener { clickConfirm() }
        ivClose.setOnClickListener { clickClose() }
        tvCancel.setOnClickListener { clickCancel() }

        pickerView.init(0, true, systemDate, hskpType)
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so it is cleared before the helper below is attached.
        pickerView.onFlingListener = null

        // The legend box shows when either list has entries, and each row shows only for its own
        // list.
        llTip.visibility = if (!unavailableDays.isNullOrEmpty() || !upcomingDays.isNullOrEmpty()) View.VISIBLE else View.GONE
        llUpcomingTip.visibility = if (!upcomingDays.isNullOrEmpty()) View.VISIBLE else View.GONE
        llUnavailableTip.visibility = if (!unavailableDays.isNullOrEmpty()) View.VISIBLE else View.GONE

        val endCalendar = Calendar.getInstance()
        endCalendar.time = SteyDateUtil.formatToDate(endOn)
        // The last pickable day is the day before endOn, so an endOn on the first of a month makes
        // the previous month's last day the maximum.
        endCalendar.add(Calendar.DAY_OF_MONTH, -1) // minus the end day.
        val endYear = endCalendar[Calendar.YEAR]
        val endMonth = endCalendar[Calendar.MONTH]
        val endDay = endCalendar[Calendar.DAY_OF_MONTH]

        // The start is the day after the system date, or startOn when there is no system date
        if (systemDate != null) {
            endCalendar.time = SteyDateUtil.formatToDate(systemDate)
            endCalendar.add(Calendar.DAY_OF_MONTH, +1) // plus the next day.
        } else {
            endCalendar.time = SteyDateUtil.formatToDate(startOn)
        }
        val startYear = endCalendar[Calendar.YEAR]
        val startMonth = endCalendar[Calendar.MONTH]
        val startDay = endCalendar[Calendar.DAY_OF_MONTH]
        // Moves the calendar to day 1 of the start month. From here on endCalendar holds the start
        // month, and getItemCount and setMonthAndYearView read its year as the year of page 0.
        endCalendar[startYear, startMonth] = 1

        var mSelectDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>? = null
        // A non-empty cleanDate becomes the picker's preselected first day and also picks the
        // opening page through getDefPosition.
        if (cleanDate.isNullOrEmpty().not()) {
            mSelectDays = SimpleMonthAdapter.SelectedDays()
            val calendar = Calendar.getInstance()
            calendar.time = SteyDateUtil.formatToDate(cleanDate)
            mSelectDays.first = SimpleMonthAdapter.CalendarDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        }

        // The snap helper and both arrow listeners capture this one variable, so a swipe and a tap
        // move the same page index; 0 is the start month.
        var currentPosition = getDefPosition(startYear, startMonth, mSelectDays)

        // monthCount
        val count = getItemCount(startMonth, endYear, endCalendar, endMonth)
        // findSnapView forces a layout pass before running the stock snap lookup.
        val helper: SnapHelper = object : PagerSnapHelper() {
            override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                layoutManager.requestLayout()
                return super.findSnapView(layoutManager)
            }

            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // A snap target at or past count is stepped back by one, so the index stays on the
                // last month page and the header is left unchanged.
                if (currentPosition < count) {
                    setMonthAndYearView(tvMonth, startMonth, currentPosition, endCalendar, count, ivLeft, ivRight)
                } else {
                    currentPosition--
                }
                return currentPosition
            }
        }
        helper.attachToRecyclerView(pickerView)

        // The bounds given here are the range worked out above. A tapped day is formatted by
        // formatTimeYMD2 into mSelectDate, and the tap enables the confirm button.
        pickerView.setController(object : DatePickerController {
            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
                val date = SimpleMonthAdapter.CalendarDay(year, month, day).date.time
                mSelectDate = SteyDateUtil.formatTimeYMD2(ctx, date).toString()
                changeApplyBtnColor(true, tvConfirm)
            }

            override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
            }

            override fun getMaxYear(): Int = endYear
            override fun getMaxMonth(): Int = endMonth
            override fun getMaxDay(): Int = endDay
            override fun getMinYear(): Int = startYear
            override fun getMinMonth(): Int = startMonth
            override fun getMinDay(): Int = startDay
            override fun firstCanChange(): Boolean = true
        }, unavailableDays, null, upcomingDays, null, mSelectDays)

        // Each arrow moves one page only within 0..count-1 and updates currentPosition itself,
        // because scrollToPosition does not go through findTargetSnapPosition.
        ivRight.setOnClickListener {
            val next = currentPosition + 1
            if (currentPosition < count - 1) {
                pickerView.scrollToPosition(next)
                currentPosition++
                setMonthAndYearView(tvMonth, startMonth, currentPosition, endCalendar, count, ivLeft, ivRight)
            }
        }

        ivLeft.setOnClickListener {
            val last = currentPosition - 1
            if (currentPosition > 0) {
                pickerView.scrollToPosition(last)
                currentPosition--
                setMonthAndYearView(tvMonth, startMonth, currentPosition, endCalendar, count, ivLeft, ivRight)
            }
        }

        // Opens on the page from getDefPosition and draws its header and arrows once, before any
        // swipe or tap.
        pickerView.scrollToPosition(currentPosition)
        setMonthAndYearView(tvMonth, startMonth, currentPosition, endCalendar, count, ivLeft, ivRight)
    }

    /**
     * Returns the page index as the number of months after the start month. For example, a
     * cleanDate in February of the year after a November start gives 1 - 10 + 12 = 3. The
     * cleanDate and current-time branches take the absolute value, so a month two before the start
     * gives 2.
     */
    private fun getDefPosition(startYear: Int, startMonth: Int, mSelectDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?): Int {

        var defYearInt: Int
        var defMonthInt: Int
        if (mSelectDays != null) {
            val current = mSelectDays.first
            defYearInt = current.year
            defMonthInt = current.month -startMonth
            return abs(defMonthInt+(defYearInt-startYear)*12)
        } else {
            if (systemDate.isNullOrEmpty()) {
                val day = SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
                defYearInt = day.year
                defMonthInt = day.month -startMonth
                return abs(defMonthInt+(defYearInt-startYear)*12)
            } else {
                val day = SimpleMonthAdapter.CalendarDay(SteyDateUtil.formatStringToLong(systemDate))
                defYearInt = day.year
                defMonthInt = day.month -startMonth
                // With a systemDate, the start is the next day. When systemDate is the last day of
                // a month, its month is one before the start month, which gives -1, and
                // coerceAtLeast turns that into 0.
                return (defMonthInt+(defYearInt-startYear)*12).coerceAtLeast(0)
            }
        }
    }

    /**
     * Counts the whole months from the start month to maxMonth of maxYear. For a start in March
     * (2) of year Y and an end in January (0) of Y+1: (Y+1-Y+1)*12 = 24, minus 2, minus 11-0,
     * gives 11. A -1 for either month skips that month's trim.
     */
    private fun getItemCount(
        minMonth: Int,
        maxYear: Int,
        endCalendar: Calendar,
        maxMonth: Int
    ): Int {
        // Reads the start year, because endCalendar was moved to the start month before this call.
        val minYear: Int = endCalendar[Calendar.YEAR]
        var monthCount = (maxYear - minYear + 1) * 12
        if (minMonth != -1) {
            monthCount -= minMonth
        }
        if (maxMonth != -1) {
            monthCount -= 11 - maxMonth
        }
        return monthCount
    }

    private fun setMonthAndYearView(
        tvMonth: TextView,
        minMonth: Int,
        position: Int,
        startCalendar: Calendar,
        monthCount: Int,
        ivLeft: ImageView,
        ivRight: ImageView
    ) {
        // month may go past 11; the lenient Calendar rolls it over into the following year
        val month = position % 12 % 12 + minMonth
        // The year is the whole years past page 0 plus the start year; the carry for months past
        // 11 comes from the Calendar, not from this sum. With a November start (10) and position
        // 3, month is 13 and the year stays the start year, which the Calendar reads as February
        // of the next year.
        val month2 = position / 12 + startCalendar[Calendar.YEAR] + (minMonth + position) % 12 / 12
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = month2
        calendar[Calendar.DAY_OF_MONTH] = 1
        tvMonth.text = SteyDateUtil.formatTimeYearMon(calendar)
        // Grey arrows mark the first and last pages. The click listeners check the bounds
        // themselves, so the colour alone does not block a tap.
        ivLeft.setImageResource(if (position == 0) R.mipmap.icon_left_arrow_gray else R.mipmap.icon_left_arrow_purple)
        ivRight.setImageResource(if (position == monthCount - 1) R.mipmap.icon_right_arrow_gray else R.mipmap.icon_right_arrow_purple)
    }

    /**
     * Switches the enabled state and the background together, so the button's look matches whether
     * it takes clicks.
     */
    private fun changeApplyBtnColor(state: Boolean, tvApply: TextView) {
        tvApply.isEnabled = state
        tvApply.setBackgroundResource(if (state) R.drawable.corner_200_6d  else R.drawable.corner_200_d0)
    }

    fun clickClose() {
        dismiss()
    }

    /**
     * Dismisses first, then posts; the handlers get this popup only for its ctx, to show a
     * follow-up tip. "update_task" sends taskId as taskId, "create_task" sends the same taskId as
     * reservationId, and any other hskpType just closes the popup.
     */
    fun clickConfirm() {
        dismiss()
        if (hskpType == "update_task") {
            val url = "https://gateway.example" + "/api/app" + "/home/hskp/update-task-date"
            val params = hashMapOf("projectId" to projectId, "taskId" to taskId, "date" to mSelectDate)
            ApiClient(20).postRequest(url, { response: DefaultEntity? -> onFirstData(this, response) }, { response: DefaultEntity? -> onFirstError(this, response) }, DefaultEntity::class.java, JSONObject(params).toString(), true, true)
        } else if (hskpType == "create_task"){
            val url = "https://gateway.example" + "/api/app" + "/home/hskp/create-task"
            val params = hashMapOf("projectId" to projectId, "reservationId" to taskId, "date" to mSelectDate)
            ApiClient(20).postRequest(url, { response: DefaultEntity? -> onSecondData(this, response) }, { response: DefaultEntity? -> onSecondError(this, response) }, DefaultEntity::class.java, JSONObject(params).toString(), true, true)
        }
    }

    fun clickCancel() {
        dismiss()
    }

    companion object {
        /** The next-month arrow, as the popup's own ivRight listener does it. */
        @JvmStatic
        fun onNextMonthClick(currentPosition: Ref.IntRef, count: Int, pop: HskpCalendarPop, startMonth: Int, endCalendar: Calendar, view: View?) {
            // Works on the caller's IntRef holder, so the caller has to pass the same holder it
            // reads elsewhere; view is not read.
            if (currentPosition.element < count - 1) {
                pop.pickerView.scrollToPosition(currentPosition.element + 1)
                currentPosition.element++
                pop.setMonthAndYearView(pop.tvMonth, startMonth, currentPosition.element, endCalendar, count, pop.ivLeft, pop.ivRight)
            }
        }

        /** The previous-month arrow, as the popup's own ivLeft listener does it. */
        @JvmStatic
        fun onPrevMonthClick(currentPosition: Ref.IntRef, count: Int, pop: HskpCalendarPop, startMonth: Int, endCalendar: Calendar, view: View?) {
            if (currentPosition.element > 0) {
                pop.pickerView.scrollToPosition(currentPosition.element - 1)
                currentPosition.element--
                pop.setMonthAndYearView(pop.tvMonth, startMonth, currentPosition.element, endCalendar, count, pop.ivLeft, pop.ivRight)
            }
        }
    

        /** The date update's success, as clickConfirm's callback handles it. */
        @JvmStatic
        fun onFirstData(pop: HskpCalendarPop, response: DefaultEntity?) = with(pop) {
            // Each success builds a new PopupInfo and hands it to a HskpMessageTipPop of the
            // matching success type.
            val popUpInfo = com.lxj.xpopup.core.PopupInfo().apply {
                w = 1
                a = false
                b = false
            }
            HskpMessageTipPop(ctx, "update_task_success").apply { this.popupInfo = popUpInfo }.show()
        }

        /** The date update's failure: the credit or capacity tip. */
        @JvmStatic
        fun onFirstError(pop: HskpCalendarPop, response: DefaultEntity?) = with(pop) {
            // Only these two subCodes show a tip; any other subCode, or a null response, shows
            // nothing.
            if (TextUtils.equals("HSKP.INSUFFICIENT_CREDIT", response?.subCode)) {
                val popUpInfo = com.lxj.xpopup.core.PopupInfo().apply {
                    w = 1
                }
                HskpMessageTipPop(ctx, "insufficient_credit_error").apply { this.popupInfo = popUpInfo }.show()
            } else if (TextUtils.equals("HSKP.INSUFFICIENT_CAPACITY", response?.subCode)) {
                val popUpInfo = com.lxj.xpopup.core.PopupInfo().apply {
                    w = 1
                }
                HskpMessageTipPop(ctx, "insufficient_capacity_error").apply { this.popupInfo = popUpInfo }.show()
            }
        }

        /** The new task's success, as clickConfirm's callback handles it. */
        @JvmStatic
        fun onSecondData(pop: HskpCalendarPop, response: DefaultEntity?) = with(pop) {
            val popUpInfo = com.lxj.xpopup.core.PopupInfo().apply {
                w = 1
                a = false
                b = false
            }
            HskpMessageTipPop(ctx, "create_task_success").apply { this.popupInfo = popUpInfo }.show()
        }

        /** The new task's failure: the same credit or capacity tip as the date update's. */
        @JvmStatic
        fun onSecondError(pop: HskpCalendarPop, response: DefaultEntity?) = onFirstError(pop, response)
    }
}
