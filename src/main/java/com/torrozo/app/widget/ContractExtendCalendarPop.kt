/*
 * Shows a bottom-sheet calendar limited to the dates between contractStartOn and contractEndOn,
 * and preselects startOn and, if given, endOn. The labels for the end date and the number of
 * nights, and the state of the confirm button, are refreshed as the picker reports taps and ranges
 * through its DatePickerController. onCreate must run first, because it binds the lateinit views
 * that the controller callbacks, setDateRangeText and the companion click handlers all use.
 * Confirming posts the picker's current selection to the default EventBus and closes the sheet.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.SteyDateUtil
import app.event.CalendarSelectionHolder
import com.torrozo.app.widget.CalendarExtension.DatePickerController
import com.torrozo.app.widget.CalendarExtension.DayPickerView
import com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter

import java.util.Calendar
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class ContractExtendCalendarPop(
    val ctx: Context,
    private val contractStartOn: String,
    private val contractEndOn: String,
    val startOn: String,
    val endOn: String?
) :
    BottomPopupView(ctx) {
    /**
     * These views are bound in onCreate, so the controller callbacks and companion handlers must
     * not be reached before onCreate has run.
     */
    private lateinit var ivClose: ImageView
    private lateinit var dayPickerView: DayPickerView
    private lateinit var tvStartDateDetail: TextView
    private lateinit var tvEndDateDetail: TextView
    private lateinit var tvTotalDays: TextView
    private lateinit var tvConfirm: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_contract_extend_calendar
    }

    /**
     * Caps the sheet at 90% of the sum of the two XPopupUtils values, and toInt drops any
     * fraction.
     */
    override fun getMaxHeight(): Int {
        val maxHeight =
            (XPopupUtils.k(ctx) + XPopupUtils.s()) * 0.90f
        return maxHeight.toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        dayPickerView = findViewById(R.id.calendarView)
        tvStartDateDetail = findViewById(R.id.tv_origin_end_date_detail)
        tvEndDateDetail = findViewById(R.id.tv_new_end_date_detail)
        tvTotalDays = findViewById(R.id.tv_total_days)
        tvConfirm = findViewById(R.id.tv_confirm)
        ivClose.setOnClickListener { onFirstButtonClick(this, it) }

        dayPickerView.init(1, false, false, null)
        tvStartDateDetail.text =
            SteyDateUtil.dateToString(SteyDateUtil.formatToDate(startOn), DateFormatEnum.StrikeDateYMD)
        val selectedDays = SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>()
        selectedDays.setFirst(
            SimpleMonthAdapter.CalendarDay(
                SteyDateUtil.formatStringToLong(startOn)
            )
        )
        // When endOn is present the range is complete, so setDateRangeText fills the labels and
        // sets the confirm button. Otherwise the end label shows a placeholder and the nights text
        // is formatted with 0.
        endOn?.let {
            selectedDays.setLast(SimpleMonthAdapter.CalendarDay(
                SteyDateUtil.formatStringToLong(it)
            ))
            setDateRangeText(selectedDays, tvConfirm, tvEndDateDetail, tvTotalDays)
        }?:run{
            tvEndDateDetail.text = "--/--/--"
            val textEnd = context.getString(R.string.Hint_SomeNight)
            val text = java.lang.String.format(textEnd, 0)
            tvTotalDays.text = text
        }

        // Selectable range is bounded by the contract start and end dates
        val calendar = Calendar.getInstance()
        // One Calendar instance is reused, so each bound's fields are read out before its time is
        // replaced. Calendar.MONTH is zero-based, and these values reach the controller unchanged.
        calendar.time = SteyDateUtil.formatToDate(contractEndOn)
        val maxYear = calendar[Calendar.YEAR]
        val maxMonth = calendar[Calendar.MONTH]
        val maxDay = calendar[Calendar.DAY_OF_MONTH]
        calendar.time = SteyDateUtil.formatToDate(contractStartOn)
        val minYear = calendar[Calendar.YEAR]
        val minMonth = calendar[Calendar.MONTH]
        val minDay = calendar[Calendar.DAY_OF_MONTH]
        // endTime is a month offset, not a time. For minYear 2023, minMonth 2 and a first selected
        // day in year 2024, month 0, it is abs(12*1 + (0-2)) = 10.
        val endTime = getDefPosition(
            minYear,
            minMonth,
            selectedDays
        )

        //日历
        val listener: DatePickerController = object : DatePickerController {
            override fun firstCanChange(): Boolean {
                return false
            }

            override fun getMaxYear(): Int {
                return maxYear
            }

            override fun getMaxMonth(): Int {
                return maxMonth
            }

            override fun getMaxDay(): Int {
                return maxDay
            }

            override fun getMinYear(): Int {
                return minYear
            }

            override fun getMinMonth(): Int {
                return minMonth
            }

            override fun getMinDay(): Int {
                return minDay
            }

            @SuppressLint("SetTextI18n")
            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
                changeApplyBtnColor(false, tvConfirm)
                val tempCalendarDay = SimpleMonthAdapter.CalendarDay(year, month, day)
                val time = tempCalendarDay.date.time
                tvStartDateDetail.text = SteyDateUtil.formatTimeYMD(ctx, time)
                tvEndDateDetail.text = "--/--/--"
                val textEnd = context.getString(R.string.Hint_SomeNight)
                val text = java.lang.String.format(textEnd, 0)
                tvTotalDays.text = text
            }

            override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
                setDateRangeText(selectedDays, tvConfirm, tvEndDateDetail, tvTotalDays)
            }
        }
        dayPickerView.setController(
            listener,
            null,
            null,
            null,
            null,
            selectedDays
        )
        // Runs after setController, so that the scroll target applies to the months set up from
        // the controller's bounds.
        dayPickerView.scrollToPosition(endTime)

        tvConfirm.setOnClickListener { onSecondButtonClick(this, it) }

    }


    @SuppressLint("SetTextI18n")
    private fun setDateRangeText(
        selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?,
        tv_confirm: TextView,
        tv_end_time: TextView,
        tv_night: TextView
    ) {
        if (selectedDays != null) {
            val selectedEnd = selectedDays.last
            val selectedStart = selectedDays.first
            if (selectedEnd != null && selectedStart != null) {
                val dateRange = SteyDateUtil.getRange(
                    selectedStart.date,
                    selectedEnd.date
                )
                tv_end_time.text =
                    SteyDateUtil.formatTimeYMD(ctx, selectedEnd.date.time)
                val textEnd = context.getString(R.string.Hint_SomeNights)
                val text = java.lang.String.format(textEnd, dateRange)
                tv_night.text = text
                // A range of 0 leaves confirm disabled, so a selection with no nights cannot be
                // submitted.
                changeApplyBtnColor(dateRange >= 1, tv_confirm)
            }
        } else {
            changeApplyBtnColor(false, tv_confirm)
        }
    }

    /**
     * Keeps the enabled state and the background in step: corner_200_6d when enabled,
     * corner_200_d0 when disabled.
     */
    private fun changeApplyBtnColor(isShowBtn: Boolean, tv_confirm: TextView) {
        tv_confirm.isEnabled = isShowBtn
        tv_confirm.setBackgroundResource(if (isShowBtn) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
    }

    private fun getDefPosition(
        minYear: Int,
        minMonth: Int,
        mSelectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?
    ): Int {
        // abs keeps the position from being negative when the month falls before the minimum. With
        // no selection, the current month is measured from the minimum instead.
        if (mSelectedDays != null) {
            val calendarDay = mSelectedDays.first
            val dif = calendarDay.month - minMonth
            return abs(12 * (calendarDay.year - minYear) + dif)
        } else {
            val mTempCalendarDay = SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
            val dif = mTempCalendarDay.month - minMonth
            return abs(12 * (mTempCalendarDay.year - minYear) + dif)
        }

    }


    companion object {
        /** The close icon: closes the calendar. */
        @JvmStatic
        fun onFirstButtonClick(popup: ContractExtendCalendarPop, v: View?) {
            popup.dismiss()
        }

        /** The confirm button, as the popup wires it: posts the chosen days. */
        @JvmStatic
        fun onSecondButtonClick(popup: ContractExtendCalendarPop, v: View?) = with(popup) {
            // With no selection on the picker this does nothing and the sheet stays open.
            // Otherwise a new CalendarSelectionHolder carrying the picker's own selection is
            // posted before dismissing.
            if (dayPickerView.selectedDays != null) {
                EventBus.getDefault().post(CalendarSelectionHolder().apply {
                    this.selectedDays = dayPickerView.selectedDays
                })
                dismiss()
            }
        }
    }
}
