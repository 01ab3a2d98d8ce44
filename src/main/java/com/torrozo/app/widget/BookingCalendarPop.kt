/*
 * Shows a bottom sheet where the user picks a stay range on a calendar limited to one year from a
 * start day, can type a promo code, and sends the result through EventBus. The constructor copies
 * any preselected range into mSelectDays. onCreate binds the views, works out the allowed date
 * window, fills the summary texts and gives the day picker a DatePickerController plus
 * mSelectDays. The picker callbacks rewrite the start, end and nights texts and switch the confirm
 * button on or off. Confirming posts a SelectDateRangeEvent built from mSelectDays, the promo text
 * and from, then dismisses.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.event.SelectDateRangeEvent
import app.text.StringFormatter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CalendarRerent.DatePickerController
import com.torrozo.app.widget.CalendarRerent.DayPickerView
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter
import logging.AppLogger
import java.util.Calendar
import kotlin.math.abs

/**
 * mSystemDate, once parsed, sets the earliest selectable day. When isExclusive is true, both promo
 * code views are hidden.
 */
class BookingCalendarPop(
        private val ctx: Context,
        private val from: String?,
        private val promoCode: String?,
        private val isExclusive: Boolean,
        private var mSystemDate: String?,
        preSelectDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?,
        private val isExtend: Boolean // 是否是延期入住
) : BottomPopupView(ctx) {
    private lateinit var ivClose: ImageView
    private lateinit var tvTotalDays: TextView

    private lateinit var tvStartDateDetail: TextView
    private lateinit var tvEndDateDetail: TextView
    private lateinit var tvPromoCode: TextView
    private lateinit var etPromoCode: EditText
    private lateinit var tvConfirm: TextView
    private lateinit var dayPickerView: DayPickerView
    private lateinit var tvStartWeekDay: TextView
    private lateinit var tvEndWeekDay: TextView
    /**
     * One range object is read by the first summary, passed to the picker through setController
     * and posted on confirm. It stays empty when no preselection is given.
     */
    private var mSelectDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>

    init {
        //填充预选日期
        val selectDays = SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>()
        // Each end is rebuilt as a new CalendarDay from its Date, so the popup keeps its own
        // SelectedDays rather than the caller's preSelectDays object.
        val newCalendar = Calendar.getInstance()
        if (preSelectDays != null) {
            newCalendar.time = preSelectDays.first.date
            val calendarStart = SimpleMonthAdapter.CalendarDay(newCalendar)
            newCalendar.time = preSelectDays.last.date
            val calendarEnd = SimpleMonthAdapter.CalendarDay(newCalendar)
            selectDays.first = calendarStart
            selectDays.last = calendarEnd
        }
        mSelectDays = selectDays
    }


    /**
     * Caps the height at 90% of XPopupUtils.k(ctx) plus XPopupUtils.s().
     */
    override fun getMaxHeight(): Int {
        return ((XPopupUtils.k(ctx) + XPopupUtils.s()) * 0.9F).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_booking_calendar
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = this.findViewById(R.id.iv_close)
        dayPickerView = this.findViewById(R.id.calendarView)
        tvStartDateDetail = this.findViewById(R.id.tv_start_date_detail)
        tvEndDateDetail = this.findViewById(R.id.tv_end_date_detail)
        tvTotalDays = this.findViewById(R.id.tv_total_days)
        tvConfirm = this.findViewById(R.id.tv_confirm)
        tvStartWeekDay = findViewById(R.id.tv_start_week_day)
        tvEndWeekDay = findViewById(R.id.tv_end_week_day)
        tvPromoCode = findViewById(R.id.tv_promo_code)
        etPromoCode = findViewById(R.id.et_promo_code)
        // Both branches test isExclusive the same way: exclusive hides the label and the input,
        // and otherwise both are shown.
        tvPromoCode.visibility = if (isExclusive)  View.GONE else View.VISIBLE
        etPromoCode.visibility = if (!isExclusive)  View.VISIBLE else View.GONE
        ivClose.setOnClickListener(::onCloseClick)
        dayPickerView.init(1, false, false, mSystemDate, isExtend)
        AppLogger.d("onCreate: $mSystemDate")
        // The input is prefilled only when the passed code is neither null nor empty.
        if (!TextUtils.isEmpty(promoCode)){
            etPromoCode.setText(promoCode)
        }
        // The window starts today by default, and the parsed system date replaces that only when
        // it parses to a non-null Date.
        val newCalendar = Calendar.getInstance()
        if (SteyDateUtil.formatToDate(mSystemDate) != null){
            newCalendar.time = SteyDateUtil.formatToDate(mSystemDate)
        }

        // For an extension, the window starts at the preselected check-in date and overrides the
        // system date, so mSelectDays.first must be set in this mode.
        if (isExtend){
            newCalendar.time = mSelectDays.first.date
        }

        val startYear = newCalendar.get(Calendar.YEAR)
        val startMonth = newCalendar.get(Calendar.MONTH)
        val startDay = newCalendar.get(Calendar.DAY_OF_MONTH)
        // The last selectable day is exactly one year after the first. For example, month index 2,
        // day 15 gives month index 2, day 15 of the next year. Calendar months are zero-based.
        newCalendar.add(Calendar.YEAR, 1)
        val endYear = newCalendar.get(Calendar.YEAR)
        val endMonth = newCalendar.get(Calendar.MONTH)
        val endDay = newCalendar.get(Calendar.DAY_OF_MONTH)

        // The preselected range is shown at once, and confirm is enabled only if it spans at least
        // one night.
        setDateRangeText(mSelectDays, tvConfirm, tvStartDateDetail, tvStartWeekDay, tvEndDateDetail, tvEndWeekDay, tvTotalDays)
        ivClose.setOnClickListener(::onCloseClick)
        tvConfirm.setOnClickListener(::onConfirmClick)
        dayPickerView.setController(object : DatePickerController {
            override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
                setDateRangeText(selectedDays, tvConfirm, tvStartDateDetail, tvStartWeekDay, tvEndDateDetail, tvEndWeekDay, tvTotalDays)
            }

            // A single tap starts a new range. Confirm stays disabled until an end day comes in,
            // the end texts go back to placeholders, and nights shows 0.
            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
                changeApplyBtnColor(false, tvConfirm)
                val date = SimpleMonthAdapter.CalendarDay(year, month, day)
                tvStartDateDetail.text = SteyDateUtil.formatTimeYMD(ctx, date.date.time)
                tvStartWeekDay.text = SteyDateUtil.formatTimeWeekDay(date.date.time, false)
                tvEndDateDetail.text = "--/--/--"
                tvEndWeekDay.text = "--"
                StringFormatter.setFormatted(arrayOf<Any>(0), 1, context.getString(R.string.Hint_SomeNight), tvTotalDays)
            }

            override fun getMaxYear() = endYear

            override fun getMaxDay() = endDay

            override fun getMaxMonth() = endMonth

            override fun getMinYear() = startYear

            override fun getMinDay() = startDay

            override fun getMinMonth() = startMonth

            // When isExtend is true this returns false.
            override fun firstCanChange() = !isExtend
        }, null, null, null, null, mSelectDays)

        // The picker opens scrolled to the month of the chosen start, or to the current month when
        // there is none.
        val defPosition = getDefPosition(startYear, startMonth, mSelectDays)
        dayPickerView.scrollToPosition(defPosition)
    }

    /**
     * The result is the number of months between the window's first month and the target month,
     * and it is used as the scroll position. For example, window month 10 of year Y and a start in
     * month 1 of Y+1 give 1*12 + (1-10) = 3. abs turns a target before the window into a positive
     * distance.
     */
    private fun getDefPosition(startYear: Int, startMonth: Int, selectDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?): Int {
        val first = selectDays?.first
        if (first != null) {
            val date = first
            return abs(((date.year - startYear) * 12 + (date.month - startMonth)))
        } else {
            val date = SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
            return abs(((date.year - startYear) * 12 + (date.month - startMonth)))
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The posted range is the mSelectDays instance that was handed to the picker. The promo text
     * is sent as typed and may be empty.
     */
    private fun onConfirmClick(view: View) {
        EventBus.getDefault().post(SelectDateRangeEvent(mSelectDays, etPromoCode.text.toString(), from))
        dismiss()
    }

    /**
     * The enabled state and the background change together: enabled uses corner_200_6d and
     * disabled uses corner_200_d0.
     */
    fun changeApplyBtnColor(bol: Boolean, tv_confirm: TextView) {
        tv_confirm.isEnabled = bol
        tv_confirm.setBackgroundResource(if (bol) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
    }

    /**
     * The night count comes from SteyDateUtil.getRange, and confirm is enabled only when it is at
     * least 1. If only one end is set, no text or button changes. A null range disables confirm.
     */
    internal fun setDateRangeText(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?,
                                  tvConfirm: TextView,
                                  tvStartTime: TextView,
                                  tvStartWeek: TextView,
                                  tvEndTime: TextView,
                                  tvEndWeek: TextView,
                                  tvNights: TextView) {
        if (selectedDays != null) {
            val end = selectedDays.last
            val start = selectedDays.first
            if (end != null && start != null) {
                val range = SteyDateUtil.getRange(start.date, end.date)


                tvStartTime.text = SteyDateUtil.formatTimeYMD(ctx, start.date.time)
                tvStartWeek.text = SteyDateUtil.formatTimeWeekDay(start.date.time, false)
                tvEndTime.text = SteyDateUtil.formatTimeYMD(ctx, end.date.time)
                tvEndWeek.text = SteyDateUtil.formatTimeWeekDay(end.date.time, false)
                StringFormatter.setFormatted(arrayOf<Any>(range), 1, context.getString(R.string.Hint_SomeNights), tvNights)
                changeApplyBtnColor(range >= 1, tvConfirm)
            }
        } else {
            changeApplyBtnColor(false, tvConfirm)
        }
    }

    /**
     * These static forwarders let Java or layout bindings call the private click handlers on a
     * given popup instance.
     */
    companion object {
        @JvmStatic
        fun onCloseClick(pop: BookingCalendarPop, view: View) {
            pop.onCloseClick(view)
        }

        /** The close icon's second wiring (after the promo code setup). */
        @JvmStatic
        fun onCancelClick(pop: BookingCalendarPop, view: View) {
            pop.onCloseClick(view)
        }

        @JvmStatic
        fun onConfirmClick(pop: BookingCalendarPop, view: View) {
            pop.onConfirmClick(view)
        }
    }
}
