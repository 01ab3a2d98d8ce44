/*
 * Turns the controller's first month and last day into a fixed count of RecyclerView positions,
 * and maps each position back to a year and month when a SimpleMonthView is bound. One
 * SelectedDays object is handed to every month view. A tap that changes it through onDayClick
 * therefore shows up in every month once notifyDataSetChanged rebinds them. Month views call
 * isEnabled before drawing or forwarding a tap, and onDayClick calls it again, so both paths
 * follow the same rule for the last day and the disabled days and ranges.
 */
package com.torrozo.app.widget.CalendarListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

/**
 * Months of the month-list calendar, one SimpleMonthView per month from the controller's first
 * month to its last; keeps the picked day (or range) and tells the controller about taps.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {
    protected static final int MONTHS_IN_YEAR = 12;

    private final Context mContext;
    private final DatePickerController mController;
    private final TypedArray typedArray;
    private final List<Long> unAbleDays;
    private final List<SelectedDays<CalendarDay>> unAbleSelectList;
    private final SelectedDays<CalendarDay> selectedDays;
    private final boolean isNotRange;
    private final String systemDate;
    private final int firstMonth;
    private final int firstYear;
    private final CalendarDay lastDay;

    public SimpleMonthAdapter(Context context, DatePickerController controller, TypedArray typedArray,
                              List<Long> unAbleDays, List<SelectedDays<CalendarDay>> unAbleSelectList,
                              SelectedDays<CalendarDay> selectedDays, boolean isNotRange, String systemDate) {
        this.mContext = context;
        this.mController = controller;
        this.typedArray = typedArray;
        this.unAbleDays = unAbleDays;
        this.unAbleSelectList = unAbleSelectList;
        // A null selection becomes an empty one, so onDayClick and the month views can read first
        // and last without a null check; a given selection is kept and changed in place by later
        // taps.
        this.selectedDays = selectedDays != null ? selectedDays : new SelectedDays<CalendarDay>();
        this.isNotRange = isNotRange;
        this.systemDate = systemDate;
        this.firstMonth = controller.getMinMonth();
        this.firstYear = controller.getMinYear();
        this.lastDay = new CalendarDay(controller.getMaxYear(), controller.getMaxMonth(), controller.getMaxDay());
    }

    /**
     * Example: first month 10 of 2024 and a last day in month 1 of 2025 give 1 × 12 + 1 − 10 + 1 =
     * 4 positions, November through February.
     */
    @Override
    public int getItemCount() {
        // From firstMonth of the first year through the last month, both included.
        return (lastDay.year - firstYear) * MONTHS_IN_YEAR + lastDay.month - firstMonth + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    /** Whether the day may be picked: not after the last day and not among the disabled days. */
    boolean isEnabled(CalendarDay day) {
        // Only the upper limit is checked here; the month view adds its own before-today rule.
        if (day.getDate().after(lastDay.getDate())) {
            return false;
        }
        if (unAbleDays != null) {
            for (Long time : unAbleDays) {
                // Each disabled entry is an epoch-millisecond time matched to the day with
                // isSameDay rather than by exact millisecond.
                if (time != null && new CalendarDay(time).isSameDay(day)) {
                    return false;
                }
            }
        }
        if (unAbleSelectList != null) {
            Date date = day.getDate();
            for (SelectedDays<CalendarDay> range : unAbleSelectList) {
                if (range.getFirst() == null) {
                    continue;
                }
                Date start = range.getFirst().getDate();
                // A range with no last day blocks only its first day; both ends are blocked, so a
                // range from the 3rd to the 5th blocks all three days.
                Date end = range.getLast() != null ? range.getLast().getDate() : start;
                if (!date.before(start) && !date.after(end)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDayClick(SimpleMonthView view, CalendarDay day) {
        if (day == null || !isEnabled(day)) {
            return;
        }
        CalendarDay first = selectedDays.getFirst();
        // Only an open range in range mode takes a later day as its end. Example: first on the
        // 5th, no last, a tap on the 9th closes the range 5th–9th; a tap on the same or an earlier
        // day falls to the next branch.
        if (!isNotRange && first != null && selectedDays.getLast() == null
                && first.getDate().before(day.getDate())) {
            selectedDays.setLast(day);
            mController.onDateRangeSelected(selectedDays);
        } else if (isNotRange || first == null || mController.firstCanChange()) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            mController.onDayOfMonthSelected(day.year, day.month, day.day);
        } else {
            return;
        }
        // Rebinds every month because a range can span several month views.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions count months from firstMonth, carrying into later years. Example: firstMonth
        // 10 and position 3 give months 13, so year firstYear + 1 and month 1.
        int months = firstMonth + position;
        holder.monthView.setMonth(firstYear + months / MONTHS_IN_YEAR, months % MONTHS_IN_YEAR, selectedDays);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed in as the source of isEnabled and, on the next line, set as the
        // tap listener.
        SimpleMonthView view = new SimpleMonthView(mContext, typedArray, this, systemDate);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnDayClickListener(this);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        ViewHolder(SimpleMonthView itemView) {
            super(itemView);
            monthView = itemView;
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

        /**
         * Treats a null other as a different day, which lets the month view compare each drawn day
         * against a selection whose first or last is still null.
         */
        @Override
        public boolean isSameDay(com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter.CalendarDay other) {
            return other != null && super.isSameDay(other);
        }
    }

    /** A range of days, last null while open: the cleaning calendar's, named as this calendar names it. */
    public static class SelectedDays<K> extends com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter.SelectedDays<K> {
    }
}
