/*
 * Works out the month range from its controller once, in the constructor. calendar holds the first
 * year, and with firstMonth it is the base that getItemCount and onBindViewHolder count positions
 * from. startTime and lastTime are handed to every month view as its limits. Binding packs the
 * current selection and the month into a map of view parameters, passed on with the day and range
 * lists. Taps come back through onDayClick to setSelectedDay, which changes the shared
 * SelectedDays in place, tells the controller and rebinds every month.
 */
package com.torrozo.app.widget.CalendarRerent;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Months of the booking and rerent calendar, one SimpleMonthView per month from the controller's
 * first to last month; keeps the picked day or range and tells the controller about it.
 */
@SuppressWarnings("deprecation")
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {
    protected static final int MONTHS_IN_YEAR = 12;

    private final TypedArray typedArray;
    private final Calendar calendar;
    private final DatePickerController mController;
    private final Integer firstMonth;
    private final Context mContext;
    private final SelectedDays<CalendarDay> selectedDays;
    private final Time startTime;
    private final Time lastTime;
    /** Ranges drawn in their own colour (the rerents), which a new range may not cross. */
    private final List<SelectedDays<CalendarDay>> unAbleSelectList;
    private final List<Long> unAbleDays;
    private final List<Long> successDays;
    private final List<Long> highProbDays;
    private final boolean firstCanChange;
    private final boolean isNotRange;
    /** Editing an existing range: the month views mark its days for rerenting. */
    private final boolean isEdit;
    private final String systemDate;
    /** Extending a stay: the start is the current check-out day and never moves. */
    private final boolean isExtend;

    public SimpleMonthAdapter(Context context,
                              DatePickerController calendarController,
                              TypedArray typedArray,
                              List<Long> unAbleDays,
                              List<Long> successDays,
                              List<Long> highProbDays,
                              List<SelectedDays<CalendarDay>> unAbleSelectList,
                              SelectedDays<CalendarDay> selectedDays,
                              boolean isNotRange,
                              boolean isEdit,
                              String systemDate,
                              boolean isExtend) {
        this.typedArray = typedArray;
        this.unAbleDays = unAbleDays;
        this.successDays = successDays;
        this.highProbDays = highProbDays;
        this.unAbleSelectList = unAbleSelectList;
        this.isNotRange = isNotRange;
        this.isEdit = isEdit;
        this.systemDate = systemDate;
        this.isExtend = isExtend;
        // A null selection becomes an empty one; a given selection is kept and changed in place by
        // later taps.
        this.selectedDays = selectedDays != null ? selectedDays : new SelectedDays<CalendarDay>();
        calendar = Calendar.getInstance();
        mContext = context;
        mController = calendarController;
        firstMonth = mController.getMinMonth();
        // Extending a stay always fixes the start, whatever the controller allows.
        firstCanChange = mController.firstCanChange() && !isExtend;

        // Position 0 is the first month of the controller's first year.
        calendar.set(mController.getMinYear(), firstMonth, 1);
        // Limits for the month views: lastTime is the controller's last day and startTime its
        // first day. Time.set takes day, month and year in that order.
        lastTime = new Time(Time.getCurrentTimezone());
        lastTime.set(mController.getMaxDay(), mController.getMaxMonth(), mController.getMaxYear());
        startTime = new Time(Time.getCurrentTimezone());
        startTime.set(mController.getMinDay(), firstMonth, mController.getMinYear());

        // With currentDaySelected set, today goes through the same path as a tap, so the
        // controller is told of it and the range rules apply.
        if (typedArray != null && typedArray.getBoolean(R.styleable.DayPickerView_currentDaySelected, false)) {
            onDayTapped(new CalendarDay(System.currentTimeMillis()));
        }
    }

    @Override
    public int getItemCount() {
        // Counts whole years from the first to the last year, then cuts the months before
        // firstMonth and after the last month; -1 for either month skips its cut. Example: first
        // month 10 of 2024 and last month 1 of 2025 give 24 − 10 − 10 = 4.
        int itemCount = (mController.getMaxYear() - calendar.get(Calendar.YEAR) + 1) * MONTHS_IN_YEAR;
        if (firstMonth != -1) {
            itemCount -= firstMonth;
        }
        if (mController.getMaxMonth() != -1) {
            itemCount -= (11 - mController.getMaxMonth());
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

    @Override
    public void onDayClick(SimpleMonthView view, CalendarDay day) {
        // A null day is ignored; any other day takes the same path as a preselected one.
        if (day != null) {
            onDayTapped(day);
        }
    }

    public void onDayTapped(CalendarDay day) {
        setSelectedDay(day);
    }

    /** No unavailable day and no marked range lies between start and end. */
    private boolean canBeTheLast(Date start, Date end) {
        // Disabled days block only when strictly between start and end, compared in milliseconds,
        // so one on the start or end itself does not stop the range.
        if (unAbleDays != null) {
            for (Long time : unAbleDays) {
                if (time != null && time > start.getTime() && time < end.getTime()) {
                    return false;
                }
            }
        }
        if (unAbleSelectList != null) {
            for (SelectedDays<CalendarDay> range : unAbleSelectList) {
                if (range.getFirst() == null) {
                    continue;
                }
                Date rangeStart = range.getFirst().getDate();
                Date rangeEnd = range.getLast() != null ? range.getLast().getDate() : rangeStart;
                // Marked ranges block on any overlap, ends included. Example: a rerent from the
                // 10th to the 12th blocks a range ending on the 10th, because its start is not
                // after that end.
                if (!rangeEnd.before(start) && !rangeStart.after(end)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Single-day mode replaces the selection. Range mode closes an open range with a later day when
     * nothing blocks it; with a fixed start only the end moves, otherwise the tap starts a new range.
     */
    public void setSelectedDay(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        // Single-day mode skips the range rules and the firstCanChange flag.
        if (isNotRange) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            mController.onDayOfMonthSelected(day.year, day.month, day.day);
        } else if (first != null && !first.isSameDay(day) && first.getDate().before(day.getDate())
                && (selectedDays.getLast() == null || !firstCanChange)
                && canBeTheLast(first.getDate(), day.getDate())) {
            // Reached for a later day when the range is open, or when the start is fixed so the
            // end may move again. Example: with the start fixed on the 20th and the end on the
            // 25th, a tap on the 27th moves the end, and a tap on the 18th falls through to the
            // return below.
            selectedDays.setLast(day);
            mController.onDateRangeSelected(selectedDays);
        } else if (firstCanChange) {
            // A movable start is replaced by any tap that cannot end the range, including a later
            // day once a range is closed; the range then reopens.
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            mController.onDayOfMonthSelected(day.year, day.month, day.day);
        } else {
            // The start is fixed and this day cannot end the range: nothing changes.
            return;
        }
        // Rebinds every month, since the range can cross month views.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SimpleMonthView v = holder.simpleMonthView;
        final HashMap<String, Integer> drawParams = new HashMap<String, Integer>();
        // Month and year come from the position, carrying past December. Example: firstMonth 10
        // and position 14 give month (10 + 2) % 12 = 0 and year 1 + the first year + 12 / 12, that
        // is the first year + 2.
        int month = (firstMonth + (position % MONTHS_IN_YEAR)) % MONTHS_IN_YEAR;
        int year = position / MONTHS_IN_YEAR + calendar.get(Calendar.YEAR) + ((firstMonth + (position % MONTHS_IN_YEAR)) / MONTHS_IN_YEAR);
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        v.reuse();
        // -1 marks a missing first or last in the view parameters.
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_BEGIN_YEAR, first != null ? first.year : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_LAST_YEAR, last != null ? last.year : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_BEGIN_MONTH, first != null ? first.month : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_LAST_MONTH, last != null ? last.month : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_BEGIN_DAY, first != null ? first.day : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_SELECTED_LAST_DAY, last != null ? last.day : -1);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_YEAR, year);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_MONTH, month);
        drawParams.put(SimpleMonthView.VIEW_PARAMS_WEEK_START, Calendar.SUNDAY);
        v.setMonthParams(drawParams, unAbleDays, unAbleSelectList, successDays, highProbDays);
        v.invalidate();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every month view gets the same startTime and lastTime objects and the edit flag; the
        // holder attaches the adapter as the tap listener.
        SimpleMonthView v = new SimpleMonthView(mContext, typedArray, startTime, lastTime, systemDate, isEdit);
        return new ViewHolder(v, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView simpleMonthView;

        public ViewHolder(View itemView, SimpleMonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            simpleMonthView = (SimpleMonthView) itemView;
            simpleMonthView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            simpleMonthView.setClickable(true);
            // The adapter passed in receives every day tap of this view.
            simpleMonthView.setOnDayClickListener(onDayClickListener);
        }
    }

    /** One calendar date (month 0-based): the cleaning calendar's, named as this calendar names it. */
    public static class CalendarDay extends com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter.CalendarDay {
        public CalendarDay(int year, int month, int day) {
            super(year, month, day);
        }

        public CalendarDay(long timeInMillis) {
            super(timeInMillis);
        }

        public CalendarDay(Calendar calendar) {
            super(calendar);
        }
    }

    /** A range of days, last null while open: the cleaning calendar's, named as this calendar names it. */
    public static class SelectedDays<K> extends com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter.SelectedDays<K> {
    }
}
