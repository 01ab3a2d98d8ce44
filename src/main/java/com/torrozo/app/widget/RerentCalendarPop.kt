/*
 * Shows a bottom-sheet calendar for picking a date range inside a contract's start and end dates,
 * then posts the chosen range on EventBus. onCreate binds the views and fills the summary from
 * startOn/endOn or from placeholders. It then converts the day-string lists to millis and hands
 * DayPickerView a controller holding the min/max dates and the selection callbacks. Those
 * callbacks either fill the summary through setDateRangeText or clear its end fields, and
 * changeApplyBtnColor turns confirm on only when getRange gives two or more. The companion
 * handlers close the popup, or post a RerentSelectionHolder and dismiss when the picker has a
 * selection.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import app.event.RerentSelectionHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SteyDateUtil.formatStringToLong
import com.torrozo.app.utils.SteyDateUtil.formatTimeWeekDay
import com.torrozo.app.utils.SteyDateUtil.formatTimeYMD
import com.torrozo.app.utils.SteyDateUtil.getRange
import com.torrozo.app.widget.CalendarRerent.DatePickerController
import com.torrozo.app.widget.CalendarRerent.DayPickerView
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter
import logging.AppLogger
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

class RerentCalendarPop(
    val ctx: Context,
    val contractStartOn: String,
    val contractEndOn: String,
    val startOn: String?,
    val endOn: String?,
    val systemDate: String?,
    val isRerenting: Boolean,
    val unavailableDays: ArrayList<String>?,
    val highProbabilityDays: ArrayList<String>?
) : BottomPopupView(ctx) {

    /**
     * All views are lateinit and assigned only in onCreate, so the controller callbacks and the
     * companion handlers, which read them, may run only after onCreate.
     */
    private lateinit var ivClose: ImageView
    private lateinit var dayPickerView: DayPickerView
    private lateinit var tvStartDateDetail: TextView
    private lateinit var tvStartWeekDay: TextView
    private lateinit var tvEndDateDetail: TextView
    private lateinit var tvEndWeekDay: TextView
    private lateinit var tvTotalDays: TextView
    private lateinit var tvConfirm: TextView

    override fun getImplLayoutId(): Int =R.layout.pop_rerent_calendar
    /**
     * Returns 90% of the sum of the two XPopupUtils values; for example, 120 and 80 give (200 *
     * 0.9f).toInt() = 180.
     */
    override fun getMaxHeight(): Int {
        val navBarHeight= XPopupUtils.k(ctx)
        val statusBarHeight = XPopupUtils.s()
        val bottomHeight = navBarHeight + statusBarHeight

        return (bottomHeight * 0.9f).toInt()
    }


    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        dayPickerView=findViewById<DayPickerView>(R.id.calendarView)
        tvStartDateDetail = findViewById(R.id.tv_start_date_detail)
        tvEndDateDetail = findViewById(R.id.tv_end_date_detail)
        tvTotalDays = findViewById(R.id.tv_total_days)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvStartWeekDay = findViewById(R.id.tv_start_week_day)
        tvEndWeekDay = findViewById(R.id.tv_end_week_day)
        ivClose.setOnClickListener { onFirstButtonClick(this, it) }
        dayPickerView.init(1, false,isRerenting,null, false)
        var selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>? = null
        // A preselected range is built only when both ends are given; if either is null, all
        // summary fields show placeholders instead.
        if (startOn != null && endOn != null) {
            selectedDays = SimpleMonthAdapter.SelectedDays()
            val selectDayStart = SimpleMonthAdapter.CalendarDay(SteyDateUtil.formatStringToLong(startOn))
            val selectDayEnd = SimpleMonthAdapter.CalendarDay(SteyDateUtil.formatStringToLong(endOn))
            selectedDays.first = selectDayStart
            selectedDays.last = selectDayEnd
            // Besides the texts, this call sets the confirm button's enabled state and background
            // for the preselected range.
            setDateRangeText(
                selectedDays,
                tvConfirm,
                tvStartDateDetail, tvStartWeekDay,
                tvEndDateDetail, tvEndWeekDay,
                tvTotalDays)

        } else {
            tvStartDateDetail.text = "--/--/--"
            tvStartWeekDay.text = "--"
            tvEndDateDetail.text = "--/--/--"
            tvEndWeekDay.text = "--"
            // The zero-count placeholder uses Hint_SomeNight, while a real range in
            // setDateRangeText uses Hint_SomeNights.
            val textStay = context.getString(R.string.Hint_SomeNight)
            tvTotalDays.text = String.format(textStay, 0)
        }
        val unavailableList = ArrayList<Long>()
        val availableList = ArrayList<Long>()
        // map is used here only for its side effect: each day string is parsed to millis and
        // appended to its list.
        unavailableDays?.map { unavailableList.add(formatStringToLong(it)) }
        highProbabilityDays?.map { availableList.add(formatStringToLong(it)) }
        //设置最早最晚日期
        val endCalendar = Calendar.getInstance()
        // The contract end date becomes the picker's maximum year, month and day through the
        // controller below.
        endCalendar.time = SteyDateUtil.formatToDate(contractEndOn)
        val endYear = endCalendar.get(Calendar.YEAR)
        val endMonth = endCalendar.get(Calendar.MONTH)
        val endDay = endCalendar.get(Calendar.DAY_OF_MONTH)
        val startCalendar=Calendar.getInstance()
        startCalendar.setTime(SteyDateUtil.formatToDate(contractStartOn))
        val startYear=startCalendar.get(Calendar.YEAR)
        val startMonth=startCalendar.get(Calendar.MONTH)
        val startDay=startCalendar.get(Calendar.DAY_OF_MONTH)
        // The day is reset to 1 only after startDay has been read, so getMinDay still returns the
        // contract's real start day.
        startCalendar.set(startYear,startMonth,1)
        //获取默认位置
        val defPosition = getDefPosition(startYear,startMonth,systemDate,selectedDays)
        AppLogger.d("onCreate: $defPosition")
        dayPickerView.setController(object : DatePickerController {
            override fun getMaxYear(): Int =endYear
            override fun getMaxMonth(): Int =endMonth
            override fun getMaxDay(): Int =endDay
            override fun getMinYear(): Int = startYear
            override fun getMinMonth(): Int = startMonth
            override fun getMinDay(): Int = startDay
            // Called with a completed range; it refreshes the start, end and count texts and the
            // confirm state.
            override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
                setDateRangeText(
                    selectedDays,
                    tvConfirm,
                    tvStartDateDetail,tvStartWeekDay,tvEndDateDetail,tvEndWeekDay,
                    tvTotalDays)

            }
            // A single tapped day starts a new range: the start fields show it, the end fields go
            // back to placeholders, the count shows 0 and confirm is disabled.
            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
                changeApplyBtnColor(false,tvConfirm)
                val calendarDay = SimpleMonthAdapter.CalendarDay(year,month,day)
                val time = calendarDay.date.time
                tvStartDateDetail.text = formatTimeYMD(ctx, time)
                tvStartWeekDay.text = formatTimeWeekDay(time,false)
                tvEndDateDetail.text="--/--/--"
                tvEndWeekDay.text="--"
                val textStay = context.getString(R.string.Hint_SomeNight)
                tvTotalDays.text = String.format(textStay, 0)
            }
            // Returns false while rerenting and true otherwise.
            override fun firstCanChange(): Boolean = !isRerenting
        }, unavailableList, null, availableList, null,selectedDays)
        dayPickerView.scrollToPosition(defPosition)
        tvConfirm.setOnClickListener{ onSecondButtonClick(this, it) }
    }

    /**
     * Picks the month to show first: the preselected range's first day, else systemDate, else the
     * device clock. The distance is (year difference) * 12 + (month difference) from the
     * contract's start month. For example, start month 10 (zero-based) and target year + 1, month
     * 1 give 12 + (1 - 10) = 3; abs makes a month before the start count the same as one after.
     */
    private fun getDefPosition(
            startYear:Int,startMonth:Int,system: String?,
            selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?): Int {
        var distance = 0
        if (selectedDays!=null){
            val firstDay = selectedDays.getFirst()
            val y = firstDay.year
            val m = firstDay.month
            distance=abs((y-startYear)*12+(m-startMonth))
        }else if (TextUtils.isEmpty(system)) {
            val currentDay = SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
            val y = currentDay.year
            val m = currentDay.month
            distance=abs((y-startYear)*12+(m-startMonth))
        } else{
            val currentDay = SimpleMonthAdapter.CalendarDay(formatStringToLong(system))
            val y = currentDay.year
            val m = currentDay.month
            distance=abs((y-startYear)*12+(m-startMonth))
        }
        return  distance
    }

    /**
     * The enabled flag and the background change together, so the button's look always matches
     * whether it can be tapped.
     */
    private fun changeApplyBtnColor(active: Boolean, tvConfirm: TextView) {
        tvConfirm.isEnabled =active
        tvConfirm.setBackgroundResource(if (active)
            R.drawable.corner_200_6d else R.drawable.corner_200_d0)

    }

    private fun setDateRangeText(
        selectedDays:SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?,tvConfirm:TextView,
        tvStartDate:TextView,tvStartWeek:TextView,
        tvEndDate:TextView,tvEndWeek:TextView,
        tvTotal:TextView){
        // With a null selection, confirm is disabled. With a selection that lacks either end,
        // nothing is changed at all.
        if (selectedDays != null) {
            val lastDay = selectedDays.getLast()
            val firstDay = selectedDays.getFirst()
            if (lastDay!=null&&firstDay!=null){
                // The day count from getRange drives both the shown total and the rule that
                // confirm needs at least 2.
                val count = getRange(firstDay.date, lastDay.date)
                tvStartDate.text = formatTimeYMD(ctx, firstDay.date.time)
                tvStartWeek?.text = formatTimeWeekDay(firstDay.date.time,false)
                tvEndDate.text = formatTimeYMD(ctx, lastDay.date.time)
                tvEndWeek?.text = formatTimeWeekDay(lastDay.date.time,false)
                val textStay = context.getString(R.string.Hint_SomeNights)
                tvTotal.text = String.format(textStay, count)
                changeApplyBtnColor(count>=2,tvConfirm)
            }
        } else changeApplyBtnColor(false,tvConfirm)
    }




    companion object {
        /** The close icon: closes the calendar. */
        @JvmStatic
        fun onFirstButtonClick(popup: RerentCalendarPop, v: View?) {
            popup.dismiss()
        }

        /** The confirm button, as the popup wires it: posts the chosen days. */
        @JvmStatic
        fun onSecondButtonClick(popup: RerentCalendarPop, v: View?) = with(popup) {
            // Without a selection the tap does nothing and the popup stays open.
            if (dayPickerView.selectedDays != null) {
                val eventBus = EventBus.getDefault()
                val days = dayPickerView.selectedDays
                val holder = RerentSelectionHolder()
                holder.selectedDays = days
                // The holder carries the picker's current selectedDays to whatever EventBus
                // subscribers are registered for it. The popup is dismissed only after posting.
                eventBus.post(holder)
                dismiss()
            }
        }
    }
}
