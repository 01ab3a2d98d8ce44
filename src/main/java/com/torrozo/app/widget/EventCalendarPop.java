/*
 * Shows a centred popup with a calendar that pages by month, from today's month to the same date
 * one year later, and lets the user pick a start day. refreshView sets the range and gives the
 * DayPickerView a controller. Picking a day writes midnight of that day into startTime and posts a
 * DateLabel on EventBus. A PagerSnapHelper and two arrow buttons page through the months and share
 * currentPosition, so the header label from setMonthAndYearView stays in step. Confirming after a
 * day is picked closes this popup and opens SelectTimePop on the same Calendar.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.CalendarListView.DatePickerController;
import com.torrozo.app.widget.CalendarListView.DayPickerView;
import com.torrozo.app.widget.CalendarListView.SimpleMonthAdapter;
import app.event.DateLabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventCalendarPop extends CenterPopupView {

    ImageView iv_left;
    ImageView iv_right;
    TextView tv_date;
    TextView tv_cancel;
    TextView tv_ok;
    DayPickerView dayPickerView;

    /**
     * Holds the Calendar passed to the constructor, or null. Day selection changes this same
     * object, so the caller's instance sees the picked date; when it is null, the first selection
     * creates one.
     */
    private Calendar startTime;

    public EventCalendarPop(Context context,Calendar calendar) {
        super(context);
        this.context = context;
        this.startTime = calendar;
    }

    Context context;
    Calendar mCalendar;

    int startYear;//起始年份
    int startMonth;//起始月份 0-11
    int endYear;
    int endMonth;
    int endDay;

    private int currentPosition;//当前月份的下标，第一页下标是0，页数从1开始
    private int itemCount;//总页数

    /**
     * refreshView must run before the position and page count are computed, because it is what
     * fills startYear, startMonth and endMonth.
     */
    private void initDate(){

        dayPickerView.init(0, true,null);
        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener, so any existing one is cleared before the attach below.
        dayPickerView.setOnFlingListener(null);
        refreshView();
        mCalendar = Calendar.getInstance();
        mCalendar.set(startYear, startMonth, 1);
        // With no selected days this measures from today. The range also starts at today's month,
        // so the first page shown is 0.
        currentPosition = getDefPosition(startYear, startMonth, null);
        // mCalendar holds startYear, so the count runs from the start year to endYear.
        itemCount = getItemCount(startMonth, endYear, mCalendar, endMonth);

        SnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {

                return super.findSnapView(layoutManager);
            }

            @Override
            public int findTargetSnapPosition(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                //还是由原先的方法走，获取当前position
                currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // A target at or past itemCount is pulled back one page and the label is left as
                // it is; any other target updates the header.
                if (currentPosition < itemCount) {
                    setMonthAndYearView(tv_date,startMonth, currentPosition, mCalendar);
                }else {
                    currentPosition--;
                }
                return currentPosition;
            }
        };
        //点击向后查看月份
        iv_right.setOnClickListener(view -> {
            if (currentPosition < itemCount - 1) {//最大滑动到 itemCount-1,所以这里需要 减1
                // scrollToPosition jumps without animation and does not go through the snap
                // helper, so currentPosition and the label are moved here by hand.
                dayPickerView.scrollToPosition(currentPosition + 1);
                currentPosition++;
                setMonthAndYearView(tv_date,startMonth, currentPosition, mCalendar);
            }
        });
        //点击向前查看月份
        iv_left.setOnClickListener(view -> {
            if (currentPosition > 0) {
                dayPickerView.scrollToPosition(currentPosition - 1);
                currentPosition--;
                setMonthAndYearView(tv_date,startMonth, currentPosition, mCalendar);
            }
        });
        snapHelper.attachToRecyclerView(dayPickerView);
        // Shows the default page and sets the header before the user pages at all.
        dayPickerView.scrollToPosition(currentPosition);
        setMonthAndYearView(tv_date,startMonth, currentPosition, mCalendar);

    }
    /**
     * 获得默认显示页的位置
     */
    private int getDefPosition(int startYear, int startMonth, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> days) {
        if (days !=  null) {
            SimpleMonthAdapter.CalendarDay calendarDay = days.getFirst();
            int month = calendarDay.getMonth() - startMonth;
            int year = calendarDay.getYear() - startYear;
            // Gives the number of months between the start and the given day. For example, start
            // month 10 of one year and a day in month 1 of the next give 1 - 10 + 12 = 3.
            return Math.abs(month + year*12);
        }else {
            SimpleMonthAdapter.CalendarDay today = new SimpleMonthAdapter.CalendarDay(System.currentTimeMillis());
            int month = today.getMonth() - startMonth;
            int year = today.getYear() - startYear;
            return Math.abs(month + year*12);
        }
    }

    /**
     * 获得总页数
     *
     * @param startMonth 开始月份
     * @param endYear    结束年份
     * @param start      开始时间
     * @param endMonth   结束月份
     */
    private int getItemCount(int startMonth, int endYear, Calendar start, int endMonth) {
        // Counts whole years from the start year to endYear, then removes the months before
        // startMonth and after endMonth. For example, startMonth 4 and endMonth 4 one year later
        // give 24 - 4 - 7 = 13 pages; a value of -1 for either month skips that trim.
        int mItemCount = (endYear - start.get(Calendar.YEAR) + 1) * 12;
        if (startMonth != -1) {
            mItemCount = mItemCount - startMonth;
        }
        if (endMonth != -1) {
            mItemCount = mItemCount - (11 - endMonth);
        }
        return mItemCount;
    }

    private void refreshView(){

        // The range starts at the current month and ends at the same month and day one year on;
        // endDay caps the last month.
        Calendar startDate = Calendar.getInstance();
        startYear = startDate.get(Calendar.YEAR);
        startMonth = startDate.get(Calendar.MONTH);
        startDate.add(Calendar.YEAR,1);
        endYear = startDate.get(Calendar.YEAR);
        endMonth = startDate.get(Calendar.MONTH);
        endDay = startDate.get(Calendar.DAY_OF_MONTH);

        SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = null;
        // A non-null startTime is handed to the picker as the preselected first day.
        if (startTime != null) {
            selectedDays = new SimpleMonthAdapter.SelectedDays<>();
            SimpleMonthAdapter.CalendarDay first = new SimpleMonthAdapter.CalendarDay(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH));
            selectedDays.setFirst(first);
        }

        ArrayList<Long> disableDates = new ArrayList<>();
        // When adding 60 minutes lands on another date, as judged by SteyDateUtil.isSameDate, the
        // current moment goes to the picker in the disabled-date list. This is the case during the
        // last hour of the day.
        Calendar hour = Calendar.getInstance();
        hour.add(Calendar.MINUTE,60);
        if (!SteyDateUtil.isSameDate(hour.getTime(),new Date())) {
            disableDates.add(System.currentTimeMillis());
        }

        dayPickerView.setController(new DatePickerController() {
            @Override
            public int getMaxYear() {
                return endYear;
            }

            @Override
            public int getMaxMonth() {
                return endMonth;
            }

            @Override
            public int getMaxDay() {
                return endDay;
            }

            @Override
            public int getMinYear() {
                return startYear;
            }

            @Override
            public int getMinMonth() {
                return startMonth;
            }

            @Override
            public boolean firstCanChange() {
                return true;
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                if (startTime == null)startTime = Calendar.getInstance();
                // Hours, minutes and seconds are zeroed so startTime marks the start of the picked
                // day; SelectTimePop later receives this same object.
                startTime.set(year,month,day,0,0,0);
                // Subscribers to DateLabel receive the picked day with the tag "day".
                EventBus.getDefault().post(new DateLabel(startTime,"day"));
            }
        },disableDates,null,selectedDays);

    }
    /**
     * 设置当前日历顶部显示的年月
     */
    private void setMonthAndYearView(TextView tv_date,int startMonth, int position, Calendar mCalendar) {
        // Turns the page position into a month offset from startMonth. For example, startMonth 10
        // and position 3 give month (10 + 3) % 12 = 1 and year base + 13 / 12 + 0 = base + 1;
        // position 12 gives month 10 and year base + 1.
        int month = (startMonth + position % 12) % 12;
        int year = mCalendar.get(Calendar.YEAR) + (startMonth + position % 12) / 12 + position / 12;
        Calendar end = Calendar.getInstance();
        end.set(Calendar.MONTH,month);
        end.set(Calendar.YEAR,year);
        // Setting day 1 keeps today's day of month, such as the 31st, from rolling a shorter
        // target month into the next one.
        end.set(Calendar.DAY_OF_MONTH,1);
        tv_date.setText(SteyDateUtil.formatTimeYearMon(end));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_event_calendar;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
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

        tv_cancel.setOnClickListener(view -> dismiss());
        tv_ok.setOnClickListener(view -> {
            // The OK button does nothing until a day has been picked.
            if (startTime == null) {
                return;
            }
            dismiss();
            PopupInfo popupInfo = new PopupInfo();
            BasePopupView popupView = new SelectTimePop(context,context.getString(R.string.Label_StartTime),startTime);
            popupView.popupInfo = popupInfo;
            popupView.show();
        });

        // Runs last because it needs every view bound above.
        initDate();

    }
}
