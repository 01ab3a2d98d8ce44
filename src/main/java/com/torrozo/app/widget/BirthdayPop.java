/*
 * Shows a centered calendar, paged one month at a time, for picking a date between the month
 * parsed from "1990-01-01" and today. An optional preset date string becomes the highlighted
 * selection. Tapping a day stores it in selectTime and posts a CollectionConstructor on EventBus.
 * Pages change through a PagerSnapHelper fling or the left and right arrows, and each keeps
 * currentPosition and the month header in step. refreshView must run before the page position and
 * count are computed, because it sets the year and month bounds they use.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.CalendarListView.DatePickerController;
import com.torrozo.app.widget.CalendarListView.DayPickerView;
import com.torrozo.app.widget.CalendarListView.SimpleMonthAdapter;
import app.common.CollectionConstructor;

import java.util.Calendar;

public class BirthdayPop extends CenterPopupView {


    DayPickerView dayPickerView;
    TextView tv_cancel, tv_ok, tv_date;
    Context context;
    ImageView iv_left, iv_right;
    Calendar mCalendar;
    private Calendar selectTime;
    /**
     * Filled in by refreshView. Month values are zero-based as in Calendar, and endDay is today's
     * day of month.
     */
    int startYear, endYear, startMonth, endMonth, endDay;
    /**
     * Index of the visible month page, where 0 is the start month. It is shared by the snap helper
     * and both arrow listeners.
     */
    private int currentPosition;
    private int itemCount;

    /**
     * A non-empty confirmText is parsed by SteyDateUtil.formatToDate and becomes the initial
     * selection. A null or empty value leaves selectTime null, so OK does nothing until a day is
     * tapped.
     */
    public BirthdayPop(Context context, String confirmText) {
        super(context);
        this.context = context;
        if (!TextUtils.isEmpty(confirmText)) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(SteyDateUtil.formatToDate(confirmText));
            this.selectTime = instance;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_birthday;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        tv_date = findViewById(R.id.tv_date);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        dayPickerView = findViewById(R.id.calendarView);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the popup stays open. This click only dismisses and passes the
                // date to no one; the pick is announced only by the EventBus post in
                // onDayOfMonthSelected.
                if (selectTime == null) {
                    return;
                }
                dismiss();
            }
        });
        initDate();
    }

    private void initDate() {
        dayPickerView.init(0, true, null);
        // Clears any existing fling listener, because SnapHelper.attachToRecyclerView throws
        // IllegalStateException if the RecyclerView already has one.
        dayPickerView.setOnFlingListener(null);
        refreshView();

        mCalendar = Calendar.getInstance();
        mCalendar.set(startYear, startMonth, 1);
        // Passing null makes the popup open on the current month rather than the preset date's
        // month. With start month 0 and today in month 2 of the year 34 years later, (2-0)+34*12 =
        // 410.
        currentPosition = getDefPosition(startYear, startMonth, null);
        // Counts the months from start to today inclusive. In the example above, 35 years give
        // (35*12) - 0 - (11-2) = 411 pages, so the last index 410 is the current month.
        itemCount = getItemCount(startMonth, endYear, mCalendar, endMonth);
        SnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // keep the snapped page within the month range
                currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // When the target is below itemCount, the header follows the new page. At or past
                // itemCount, the position is pulled back by one and the header is left unchanged.
                if (currentPosition < itemCount) {
                    setMonthAndYearView(tv_date, startMonth, currentPosition, mCalendar);
                } else {
                    currentPosition--;
                }
                return currentPosition;
            }
        };

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last page, itemCount-1. scrollToPosition jumps to the page without
                // animation, so currentPosition is updated by hand here.
                if (currentPosition < itemCount - 1) {
                    dayPickerView.scrollToPosition(currentPosition + 1);
                    currentPosition += 1;
                    setMonthAndYearView(tv_date, startMonth, currentPosition, mCalendar);
                }
            }
        });

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at page 0, the start month, mirroring the right-arrow bound.
                if (currentPosition > 0) {
                    dayPickerView.scrollToPosition(currentPosition - 1);
                    currentPosition -= 1;
                    setMonthAndYearView(tv_date, startMonth, currentPosition, mCalendar);
                }
            }
        });

        // Attached only after the fling listener was cleared in initDate.
        snapHelper.attachToRecyclerView(dayPickerView);

        dayPickerView.scrollToPosition(currentPosition);
        setMonthAndYearView(tv_date, startMonth, currentPosition, mCalendar);


    }

    private void refreshView() {
        Calendar endDate = Calendar.getInstance();
        // The upper bound is taken from today's date before the same Calendar object is
        // overwritten with the start date.
        endYear = endDate.get(Calendar.YEAR);
        endMonth = endDate.get(Calendar.MONTH);
        endDay = endDate.get(Calendar.DAY_OF_MONTH);
        endDate.setTime(SteyDateUtil.formatToDate("1990-01-01"));
        startYear = endDate.get(Calendar.YEAR);
        startMonth = endDate.get(Calendar.MONTH);
        // Stays null when no preset was given, so the picker opens with no highlighted day.
        SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = null;
        if (selectTime != null) {
            selectedDays = new SimpleMonthAdapter.SelectedDays<>();
            SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(selectTime.get(Calendar.YEAR), selectTime.get(Calendar.MONTH), selectTime.get(Calendar.DAY_OF_MONTH));
            selectedDays.setFirst(calendarDay);
        }
        dayPickerView.setController(new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                if (selectTime == null) {
                    selectTime = Calendar.getInstance();
                }
                // Reuses one Calendar and zeroes hour, minute and second. The millisecond field
                // keeps whatever value it already had.
                selectTime.set(year, month, day, 0, 0, 0);
                // The event carries only the number 12 and not the date itself.
                EventBus.getDefault().post(new CollectionConstructor(12));
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }

            // All bounds are read from the fields set earlier in refreshView, so they match the
            // page count computed in initDate.
            @Override
            public int getMaxYear() {
                return endYear;
            }

            @Override
            public int getMinYear() {
                return startYear;
            }

            @Override
            public int getMaxMonth() {
                return endMonth;
            }

            @Override
            public int getMinMonth() {
                return startMonth;
            }

            @Override
            public int getMaxDay() {
                return endDay;
            }

            @Override
            public boolean firstCanChange() {
                return true;
            }
        }, null, null, selectedDays);
    }

    // position counts months from the start month of minDate's year
    private void setMonthAndYearView(TextView dateTv, int minMonth, int position, Calendar minDate) {
        // Example with minMonth 5 and position 8: month = (8+5)%12 = 1, year = 13/12 + start year
        // + 0 = start year + 1. The integer division by 12 carries the year over.
        int month = (position % 12 + minMonth) % 12;
        int year = ((position % 12 + minMonth) / 12) + (minDate.get(Calendar.YEAR) + position / 12);
        // Day is set to 1 so that only the month and year affect the header text.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dateTv.setText(SteyDateUtil.formatTimeYearMon(calendar));
    }

    private int getDefPosition(int minYear, int minMonth, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        if (selectedDays != null) {
            // This is the signed month distance from the start month to the selected day. Math.abs
            // turns a date before the start into a positive distance.
            return Math.abs((selectedDays.getFirst().getMonth() - minMonth) + (selectedDays.getFirst().getYear() - minYear) * 12);
        } else {
            SimpleMonthAdapter.CalendarDay calendar = new SimpleMonthAdapter.CalendarDay(System.currentTimeMillis());
            return Math.abs((calendar.getMonth() - minMonth) + (calendar.getYear() - minYear) * 12);
        }
    }

    private int getItemCount(int minMonth, int maxY, Calendar minDate, int maxMonth) {
        // A value of -1 for minMonth or maxMonth skips that trim. initDate passes real months, so
        // both the leading and trailing months are removed.
        int itemCount = (maxY - minDate.get(Calendar.YEAR) + 1) * 12;
        if (minMonth != -1) {
            itemCount -= minMonth;
        }

        if (maxMonth != -1) {
            itemCount -= (11 - maxMonth);
        }

        return itemCount;
    }

}
