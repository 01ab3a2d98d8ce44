/*
 * Shows a scrolling list with one month per item, covering the months between the controller's
 * minimum and maximum dates, and keeps the user's chosen day or day range. The constructor reads
 * the bounds from DatePickerController and fixes the anchor year. getItemCount and
 * onBindViewHolder both turn a list position into a year and month from that anchor. A tap on a
 * SimpleMonthView reaches onDayClick, then setSelectedDay, which updates the shared SelectedDays,
 * reports to the controller and rebinds every month. Each bind then passes the selection and the
 * status day lists to the view for drawing.
 */
package com.torrozo.app.widget.CalendarCleaningView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.CommonUtil;
import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.utils.SteyDateUtil;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {
    protected static final int MONTHS_IN_YEAR = 12;

    private final TypedArray typedArray;
    private final Calendar calendar;
    private final DatePickerController mController;
    private final Integer firstMonth;
    private final Integer firstDay;
    private final Integer firstYear;
    private final Integer lastMonth;
    private final Integer lastDay;
    private final Integer lastYear;
    private final Context mContext;
    private final SelectedDays<CalendarDay> selectedDays;
    private final Time startTime;
    private final Time lastTime;
    //不可选
    private final List<SelectedDays<CalendarDay>> unAbleList;
    //不可用日期
    private final List<Long> unavailableDays;
    //已经完成
    private final List<Long> completedDays;
    //即将到期
    private final List<Long> upcomingDays;
    /**
     * 起始日期有没有改变权限
     */
    private final boolean firstCanChange;
    /**
     * 是否为单日选择模式（非范围选择）
     */
    private final boolean isNotRange;
    /**
     * 保洁类型
     */
    private final String hskpType;
    /**
     * 当前系统日期
     */
    private final String systemDate;

    /**
     * The status day lists are kept by reference and handed unchanged to every month view. Months
     * are 0-based as in Calendar.
     */
    public SimpleMonthAdapter(Context context,
                              DatePickerController calendarController,
                              TypedArray typedArray,
                              List<Long> unavailableDays,
                              List<Long> completedDays,
                              List<Long> upcomingDays,
                              List<SelectedDays<CalendarDay>> unAbleList,
                              SelectedDays<CalendarDay> selectedDays,
                              boolean isNotRange,
                              String systemDate,
                              String hskpType) {

        this.typedArray = typedArray;

        this.unavailableDays = unavailableDays;
        this.completedDays = completedDays;
        this.upcomingDays = upcomingDays;
        this.isNotRange = isNotRange;
        this.hskpType = hskpType;
        this.unAbleList = unAbleList;
        this.systemDate = systemDate;
        calendar = Calendar.getInstance();
        // A null selection becomes an empty holder, so later code only has to null-check first and
        // last, not the holder itself.
        if (selectedDays == null) {
            this.selectedDays = new SelectedDays<>();
        } else {
            this.selectedDays = selectedDays;
        }

        mContext = context;
        mController = calendarController;
        firstMonth = mController.getMinMonth();
        firstYear = mController.getMinYear();
        firstDay = mController.getMinDay();
        lastMonth = mController.getMaxMonth();
        lastDay = mController.getMaxDay();
        lastYear = mController.getMaxYear();
        firstCanChange = mController.firstCanChange();

        // Only the year of this calendar is read later; it anchors position 0 of the list.
        calendar.set(firstYear, firstMonth, 1);
        lastTime = new Time(Time.getCurrentTimezone());
        // Time.set takes day, month and year in that order, unlike Calendar.set.
        lastTime.set(lastDay, lastMonth, lastYear);
        startTime = new Time(Time.getCurrentTimezone());
        startTime.set(firstDay, firstMonth, firstYear);

        // init can run setSelectedDay, which uses the controller and selection, so it must come
        // after every field is assigned.
        init();
    }

    /**
     * 选择第二个的时候判断范围内是不是有不可选中
     */
    private boolean canBeTheLast(Date start, Date end) {
        // With no unavailable list, any end date is accepted. Otherwise, any unavailable timestamp
        // that SteyDateUtil.isMidDate places between start and end rejects the range. One Date
        // object is reused for every timestamp.
        if (unavailableDays == null) {
            return true;
        } else {
            Calendar newStart = Calendar.getInstance();
            Calendar newEnd = Calendar.getInstance();
            newStart.setTime(start);
            newEnd.setTime(end);
            Date midDate = new Date();
            for (int i = 0; i < unavailableDays.size(); i++) {
                midDate.setTime(unavailableDays.get(i));
                if (SteyDateUtil.isMidDate(midDate, newStart, newEnd)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // Full years from the anchor year to the max year, trimmed at both ends. For min March
        // 2024 (month 2) and max May 2025 (month 4): 2 years gives 24, minus 2 gives 22, minus (11
        // - 4) gives 15, which is March 2024 through May 2025.
        int itemCount = (mController.getMaxYear() - calendar.get(Calendar.YEAR) + 1) * MONTHS_IN_YEAR;
        if (firstMonth != -1) {
            itemCount -= firstMonth;
        }
        if (lastMonth != -1) {
            itemCount -= (11 - lastMonth);
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    public void init() {
        // When the currentDaySelected style attribute is set, today is selected at construction
        // through the normal tap path, including controller callbacks.
        if (typedArray.getBoolean(R.styleable.DayPickerView_currentDaySelected, false))
            onDayTapped(new CalendarDay(System.currentTimeMillis()));
    }

    @Override
    public void onDayClick(SimpleMonthView view, CalendarDay day) {
        if (day != null) {
            onDayTapped(day);
        }
    }

    public void onDayTapped(CalendarDay day) {
        setSelectedDay(day);
    }

    public void setSelectedDay(CalendarDay day) {
        AppLogger.AppLogger.d("setSelectedDay: ------");
        // Single-day mode always replaces the selection with the tapped day and clears any end.
        if (isNotRange) {
            AppLogger.AppLogger.d("setSelectedDay: -----");
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            mController.onDayOfMonthSelected(day.year, day.month, day.day);
        } else {
            // A tap becomes the range end only when a start exists, no end exists yet, the day
            // falls strictly after the start, and no unavailable day lies between the two.
            if (selectedDays.getFirst() != null &&
                    !SteyDateUtil.isSameDate(selectedDays.getFirst().getDate(), day.getDate()) &&
                    selectedDays.getLast() == null &&
                    selectedDays.getFirst().getDate().before(day.getDate()) &&
                    canBeTheLast(selectedDays.getFirst().getDate(), day.getDate())) {
                selectedDays.setLast(day);
                mController.onDateRangeSelected(selectedDays);
            } else {
                // When the start date is locked, a later valid tap replaces the existing end. Any
                // other tap, including one made with no start yet, shows the "cannot select" toast
                // and leaves the selection as it was.
                if (!firstCanChange) {
                    if (selectedDays.getFirst() != null &&
                            selectedDays.getLast() != null &&
                            !SteyDateUtil.isSameDate(selectedDays.getFirst().getDate(), day.getDate()) &&
                            selectedDays.getFirst().getDate().before(day.getDate()) &&
                            canBeTheLast(selectedDays.getFirst().getDate(), day.getDate())) {
                        selectedDays.setLast(day);
                        mController.onDateRangeSelected(selectedDays);
                    } else {
                        Toaster.show("不能选择");
                    }
                } else {
                    // When the start may change, any tap that cannot complete the range starts a
                    // new one from this day.
                    selectedDays.setFirst(day);
                    selectedDays.setLast(null);
                    mController.onDayOfMonthSelected(day.year, day.month, day.day);
                }
            }
        }

        // The whole list is rebound, because a range can cover days in several month items.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SimpleMonthView v = holder.simpleMonthView;
        final HashMap<String, Integer> drawParams = new HashMap<String, Integer>();
        // These locals shadow the bound fields of the same names, so the bounds are read through
        // this. A value of -1 means that part of the selection is unset.
        int firstYear = -1;
        int firstMonth = -1;
        int firstDay = -1;
        int lastYear = -1;
        int lastMonth = -1;
        int lastDay = -1;
        // The position is offset by the first month. For first month 10 (November) and position 3:
        // month is (10 + 3) % 12 = 1 (February), and year is 0 + anchor + 13 / 12, which is the
        // anchor year plus 1.
        int month = (this.firstMonth + (position % MONTHS_IN_YEAR)) % MONTHS_IN_YEAR;
        int year = position / MONTHS_IN_YEAR + calendar.get(Calendar.YEAR) + ((this.firstMonth + (position % MONTHS_IN_YEAR)) / MONTHS_IN_YEAR);
        if (selectedDays.getFirst() != null) {
            firstDay = selectedDays.getFirst().day;
            firstMonth = selectedDays.getFirst().month;
            firstYear = selectedDays.getFirst().year;
        }
        if (selectedDays.getLast() != null) {
            lastDay = selectedDays.getLast().day;
            lastMonth = selectedDays.getLast().month;
            lastYear = selectedDays.getLast().year;
        }
        v.reuse();
        //选中范围的起止年、月、日
        CommonUtil.putMonthDrawParams(firstYear, drawParams, "selected_begin_year", lastYear, "selected_last_year");
        CommonUtil.putMonthDrawParams(firstMonth, drawParams, "selected_begin_month", lastMonth, "selected_last_month");
        CommonUtil.putMonthDrawParams(firstDay, drawParams, "selected_begin_day", lastDay, "selected_last_day");
        CommonUtil.putMonthDrawParams(year, drawParams, "year", month, "month");
        // 1 equals Calendar.SUNDAY.
        drawParams.put("week_start", 1);

        v.setMonthParams(drawParams, unavailableDays, unAbleList, completedDays, upcomingDays, hskpType);
        // Redraws the recycled view with its new parameters.
        v.postInvalidate();
    }

    @Override
    public SimpleMonthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every month view gets the same style attributes, the same min and max Time bounds and
        // the same system date.
        SimpleMonthView v = new SimpleMonthView(mContext, typedArray, startTime, lastTime, systemDate);
        return new ViewHolder(v, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView simpleMonthView;

        public ViewHolder(View itemView, SimpleMonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            simpleMonthView = (SimpleMonthView) itemView;
            simpleMonthView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            simpleMonthView.setClickable(true);
            // The adapter is the listener, so day taps in any month land in onDayClick.
            simpleMonthView.setOnDayClickListener(onDayClickListener);
        }
    }

    /**
     * year, month (0-based) and day are public and hold the date. The Calendar is created lazily
     * and reused as scratch space by getDate and getWeekDay.
     */
    public static class CalendarDay implements Serializable {
        private static final long serialVersionUID = -5456695978688356202L;
        private final DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();
        private Calendar calendar;

        public int year;
        public int month;
        public int day;

        public CalendarDay() {
            setTime(System.currentTimeMillis());
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public CalendarDay(long timeInMillis) {
            setTime(timeInMillis);
        }

        /**
         * This path never sets the scratch calendar; the getters create it on first use.
         */
        public CalendarDay(Calendar calendar) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        private void setTime(long timeInMillis) {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            calendar.setTimeInMillis(timeInMillis);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        public Date getDate() {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            // Time fields are zeroed, so comparing two results with before compares whole days
            // only.
            calendar.set(year, month, day, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }

        public int getMonth() {
            return month;
        }

        public String getWeekDay() {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            // Only the date fields are set here. DAY_OF_WEEK runs from 1 to 7, which matches the
            // indexes of getWeekdays, whose slot 0 is unused.
            calendar.set(year, month, day);
            String weekName = mDateFormatSymbols.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];

            return weekName;
        }

        public int getYear() {
            return year;
        }

        public boolean isSameDay(CalendarDay CalendarDay) {
            return (year == CalendarDay.year && month == CalendarDay.month && day == CalendarDay.day);
        }

        public void set(CalendarDay date) {
            year = date.year;
            month = date.month;
            day = date.day;
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            // Month 0, day 5, year 2024 gives "Jan 5, 2024" with English symbols.
            return mDateFormatSymbols.getShortMonths()[month] +
                    " " +
                    day +
                    ", " +
                    year;
        }
    }

    /**
     * A null first means nothing is selected; a null last means the range has only a start, or the
     * picker is in single-day mode.
     */
    public static class SelectedDays<K> implements Serializable {
        private static final long serialVersionUID = 3942549765282708376L;
        private K first;
        private K last;
        private int color;

        public int getColor() {
            return color;
        }

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public void setLast(K last) {
            this.last = last;
        }


    }
}
