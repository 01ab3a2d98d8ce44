/*
 * Calendar controller for the room cleaning screen. It gives the calendar widget fixed min and max
 * dates and, when a single day is tapped, looks that day up among the room's cleaning tasks. The
 * bounds and the room info are captured once at construction, so a new controller is needed when
 * they change. A day with a matching task opens CleaningDetailActivity at that task's position.
 * Other days do nothing, and range selection is ignored.
 */
package com.torrozo.app.activity;

import android.content.Intent;

import com.torrozo.app.entity.HskpRoomInfoResponse;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.CalendarCleaningView.DatePickerController;
import com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter;

import java.util.ArrayList;

public final class CleaningDatePickerController implements DatePickerController {
    public final MyRoomCleaningActivity activity;
    public final int maxDay;
    public final int maxMonth;
    public final int maxYear;
    public final int minDay;
    public final int minMonth;
    public final int minYear;
    public final HskpRoomInfoResponse roomInfo;

    /**
     * The argument order is minYear, maxYear, maxMonth, maxDay, minMonth, minDay, not grouped as
     * min then max. Callers must pass them in exactly this order, because a swap would silently
     * narrow or invert the selectable range.
     */
    public CleaningDatePickerController(int minYear, int maxYear, int maxMonth, int maxDay, int minMonth, int minDay, MyRoomCleaningActivity myRoomCleaningActivity, HskpRoomInfoResponse hskpRoomInfoResponse) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.activity = myRoomCleaningActivity;
        this.roomInfo = hskpRoomInfoResponse;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final boolean firstCanChange() {
        return true;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMaxDay() {
        return this.maxDay;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMaxMonth() {
        return this.maxMonth;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMaxYear() {
        return this.maxYear;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMinDay() {
        return this.minDay;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMinMonth() {
        return this.minMonth;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final int getMinYear() {
        return this.minYear;
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    @Override // com.torrozo.app.widget.CalendarCleaningView.DatePickerController
    public final void onDayOfMonthSelected(int year, int month, int day) {
        // The tapped day is formatted by formatTimeYMD2. It can only match a task whose getDate
        // value equals that formatted result, so the two formats must agree.
        long time = new SimpleMonthAdapter.CalendarDay(year, month, day).getDate().getTime();
        MyRoomCleaningActivity myRoomCleaningActivity = this.activity;
        CharSequence charSequenceFormatTimeYMD2 = SteyDateUtil.formatTimeYMD2(myRoomCleaningActivity, time);
        HskpRoomInfoResponse hskpRoomInfoResponse = this.roomInfo;
        HskpRoomInfoResponse.Data data = hskpRoomInfoResponse.getData();
        ArrayList<HskpRoomInfoResponse.Task> tasks;
        ArrayList arrayList;
        // With no data or no task list, arrayList stays null and the tap does nothing. Otherwise
        // the task dates are copied in task order, so a list index equals the task's position in
        // getTasks.
        if (data != null && (tasks = data.getTasks()) != null) {
            arrayList = new ArrayList<>(tasks.size());
            int size = tasks.size();
            int index = 0;
            while (index < size) {
                Object task = tasks.get(index);
                index++;
                arrayList.add(((HskpRoomInfoResponse.Task) task).getDate());
            }
        } else {
            arrayList = null;
        }
        // indexOf returns the first match, so if two tasks share a date the earlier one opens.
        // Example: task dates [d1, d2, d3] with the tapped day formatting to d2 give currentIndex
        // 1.
        if (arrayList != null && arrayList.contains(charSequenceFormatTimeYMD2)) {
            int indexOf = arrayList.indexOf(charSequenceFormatTimeYMD2);
            // reservationId and projectId are forwarded from the intent that started the cleaning
            // activity, together with the whole room data and whether the room is available.
            myRoomCleaningActivity.startActivity(new Intent(myRoomCleaningActivity, CleaningDetailActivity.class).putExtra("currentIndex", indexOf).putExtra("reservationId", myRoomCleaningActivity.getIntent().getStringExtra("reservationId")).putExtra("roomInfo", hskpRoomInfoResponse.getData()).putExtra("hasUpcomingTasks", myRoomCleaningActivity.isRoomAvailable()).putExtra("projectId", myRoomCleaningActivity.getIntent().getStringExtra("projectId")));
        }
    }
}
