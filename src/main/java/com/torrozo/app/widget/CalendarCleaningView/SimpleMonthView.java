/*
 * Draws one month of a day-picker grid as a custom Android View and turns taps back into days. The
 * constructor reads colors, sizes and flags from the styled attributes, fixes the reference
 * "today" and builds the paints. setMonthParams must then supply the month, year, selection and
 * per-day status lists before the view is measured or drawn, because it computes the first
 * weekday, the month length and the row count that onMeasure, onDraw and getDayFromLocation read.
 * onDraw can draw a title and weekday labels, then paints each day number with a color and icons
 * chosen from the status lists and the firstDay/lastDay bounds. On a finger lift the touch point
 * is mapped to a CalendarDay and passed to the OnDayClickListener only when that day passes the
 * same status and bounds checks.
 */
package com.torrozo.app.widget.CalendarCleaningView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.widget.CalendarUtils;
import com.torrozo.app.utils.FontCustom;
import com.torrozo.app.utils.SteyDateUtil;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Columns run from mWeekStart through the next six weekdays and rows are weeks. Day d sits in cell
 * d - 1 + findDayOffset(), counted row by row from the top left.
 */
class SimpleMonthView extends View {
    private static final String TAG = "SimpleMonthView";
    protected static final int DEFAULT_NUM_ROWS = 6;
    private static final int SELECTED_CIRCLE_ALPHA = 20;
    /**
     * Keys of the params map read by setMonthParams. Month and year are required; every other key
     * is optional and is applied only when present.
     */
    public static final String VIEW_PARAMS_HEIGHT = "height";
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_DAY = "selected_begin_day";
    public static final String VIEW_PARAMS_SELECTED_LAST_DAY = "selected_last_day";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_MONTH = "selected_begin_month";
    public static final String VIEW_PARAMS_SELECTED_LAST_MONTH = "selected_last_month";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_YEAR = "selected_begin_year";
    public static final String VIEW_PARAMS_SELECTED_LAST_YEAR = "selected_last_year";
    public static final String VIEW_PARAMS_WEEK_START = "week_start";

    /**
     * Row height used until setMonthParams receives a height or onMeasure derives one from the
     * width. MIN_HEIGHT is the floor applied to a height passed in the params.
     */
    protected static int DEFAULT_HEIGHT = 28;
    protected static int MIN_HEIGHT = 10;
    /**
     * These sizes are static but reassigned by every constructor, so building a new view changes
     * them for views that already exist. They must be set before initView copies them into the
     * paints.
     */
    protected static int MINI_DAY_NUMBER_TEXT_SIZE;
    protected static int MONTH_LABEL_TEXT_SIZE;
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int START_END_TEXT_SIZE;
    protected static int MONTH_HEADER_SIZE;
    protected static int START_END_CORNER_RADIUS;
    /**
     * Subtracted from the first row's baseline in drawMonthNumsPreview, which moves every day
     * number up by this many pixels.
     */
    protected static int DAY_SEPARATOR_WIDTH = 10;
    protected static int DAY_UNSELECTED_LINE_SIZE;
    protected static int DAY_SELECTED_CIRCLE_SIZE;

    protected Paint mMonthTitlePaint;
    protected Paint mMonthTitleBGPaint;
    protected Paint mSelectedCirclePaint;
    protected Paint mTodayCirclePaint;
    protected Paint mSelectedRangePaint;
    protected Paint mMonthDayLabelPaint;
    protected Paint mMonthNumPaint;
    protected Paint mStartEndPaint;
    protected Paint mDesPaint;

    protected int mMonthTitleBGColor;
    protected int mMonthTextColor;
    protected int mDayTextColor;
    protected int mCurrentDayTextColor;
    protected int mDayNumColor;
    protected int mPreviousDayColor;
    protected int mSelectedDaysBgColor;
    protected int mSelectedRangeBgColor;
    protected int mSelectDaysNumColor;
    protected Boolean mDrawRect;  //是否繪製選定區間圓角矩形

    // 計算布局的相關參數
    protected int mPadding = 0;
    private final StringBuilder mStringBuilder;
    // 每一行的高度
    protected float mRowHeight = DEFAULT_HEIGHT;
    // 該view的寬度
    protected int mWidth;
    // 與繪製日期顏色相關的信息
    protected boolean mHasToday = false;
    /**
     * Overwritten for every day in setMonthParams, so it ends holding the result for the month's
     * last day. That result is true only when the whole month lies before today.
     */
    protected boolean mIsPrev = false;
    /**
     * -1 marks an unset end of the view's own selection. setMonthParams replaces these only when
     * the key is present, so a value from an earlier call stays if a later map omits it. A
     * selection end counts only when its month and year also match the shown month.
     */
    protected int mSelectedBeginDay = -1;
    protected int mSelectedLastDay = -1;
    protected int mSelectedBeginMonth = -1;
    protected int mSelectedLastMonth = -1;
    protected int mSelectedBeginYear = -1;
    protected int mSelectedLastYear = -1;
    /**
     * Epoch-millisecond instants. Each is converted to a Time in the current time zone and matched
     * to a day by year, month and day of month; null means none.
     */
    protected List<Long> mUnavailableDays = null;
    protected List<Long> mCompletedDays = null;
    protected List<Long> mUpcomingDays = null;
    /**
     * Ranges, each with its own color, checked after the view's own selection in the start, end
     * and in-range tests. An entry missing its first or last day keeps -1 in those fields.
     */
    protected List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> mUnAbleSelectList = null;
    /**
     * Only "create_task" and "update_task" change behavior. They block taps on unavailable,
     * completed and upcoming days and turn on the start/end coloring and icon.
     */
    protected String mHskpType = null;
    /**
     * Day of month of today when today falls in the shown month; otherwise -1 with mHasToday
     * false. Recomputed by each setMonthParams call.
     */
    protected int mToday = -1;
    /**
     * Calendar.DAY_OF_WEEK of the 1st of the shown month, from 1 (Sunday) to 7 (Saturday).
     */
    private int mDayOfWeekStart = 0;
    /**
     * Calendar.DAY_OF_WEEK value shown in the first column; 1 means weeks start on Sunday.
     */
    protected int mWeekStart = 1;
    //单行天数 7
    protected int mNumDays = 7;
    //月份天数 30/29/28/31
    protected int mNumCells = mNumDays;
    /**
     * Rows the month needs, set by calculateNumRows and used by onMeasure for the view height.
     * reuse resets it to six.
     */
    private int mNumRows = DEFAULT_NUM_ROWS;
    // 當前顯示的月份和年份
    protected int mMonth;
    protected int mYear;
    // 代表今天,或者選中的Day(天time對象)
    final Time today;
    /**
     * Bounds for taps and colors. Days before firstDay are greyed and tappable only when
     * isPrevDayEnabled; days after lastDay are greyed and never tappable.
     */
    final Time firstDay;
    final Time lastDay;
    private final Context mContext;
    private final String mDayOfWeekTypeface;
    private final String mMonthTitleTypeface;
    // 用來包含每一個繪製的月份
    private final Calendar mCalendar;
    // 用來記錄每個月日子所在的星期;
    private final Calendar mDayLabelCalendar;
    /**
     * isEnabledAllDay gates every tap. drawMonth and drawWeek decide whether onDraw adds the title
     * and the weekday labels.
     */
    private final Boolean isPrevDayEnabled;
    private final Boolean isEnabledAllDay;
    private final Boolean drawMonth;
    private final Boolean drawWeek;
    private final Boolean textDayBold;
    /**
     * Days added to the current date to form today when the start date string yields no Date.
     */
    private final int dayNowPlus;
    private OnDayClickListener mOnDayClickListener;

    /**
     * The TypedArray is read only inside this constructor and is not kept. When
     * SteyDateUtil.formatToDate turns startDateCalendar into a non-null Date, that date becomes
     * today; otherwise today is now, shifted by dayNowPlus days.
     */
    public SimpleMonthView(Context context, TypedArray typedArray, Time firstDay, Time lastDay, String startDateCalendar){
        super(context);
        Resources res = context.getResources();
        mDayLabelCalendar = Calendar.getInstance();
        mCalendar = Calendar.getInstance();
        today = new Time(Time.getCurrentTimezone());
        mContext = context;

        this.firstDay = firstDay;
        this.lastDay = lastDay;

        mDayOfWeekTypeface = res.getString(R.string.sans_serif);
        mMonthTitleTypeface = res.getString(R.string.sans_serif);
        // Each color falls back to a resource color when the attribute is absent.
        mCurrentDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorCurrentDay, res.getColor(R.color.normal_day));
        mMonthTextColor = typedArray.getColor(R.styleable.DayPickerView_colorMonthName, res.getColor(R.color.month_color));
        mDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorDayName, res.getColor(R.color.month_week_color));
        mDayNumColor = typedArray.getColor(R.styleable.DayPickerView_colorNormalDay, res.getColor(R.color.normal_day));
        mPreviousDayColor = typedArray.getColor(R.styleable.DayPickerView_colorPreviousDay, res.getColor(R.color.unable_day));
        mSelectedDaysBgColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayBackground, res.getColor(R.color.selected_day_background));
        mSelectedRangeBgColor = typedArray.getColor(R.styleable.DayPickerView_colorRangeBackground, res.getColor(R.color.selected_range_background));
        mSelectDaysNumColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayText, res.getColor(R.color.selected_day_text));
        mDrawRect = typedArray.getBoolean(R.styleable.DayPickerView_drawRoundRect, false);

        mStringBuilder = new StringBuilder(50);

        MINI_DAY_NUMBER_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay, res.getDimensionPixelSize(R.dimen.text_size_day));
        MONTH_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth, res.getDimensionPixelSize(R.dimen.text_size_month));
        MONTH_DAY_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDayName, res.getDimensionPixelSize(R.dimen.text_size_day_name));
        START_END_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeStartEnd, res.getDimensionPixelSize(R.dimen.text_size_day));
        // The header height defaults to 0; the grid then starts at the top edge and the header
        // adds nothing to the draw or touch offsets.
        MONTH_HEADER_SIZE = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_headerMonthHeight, 0);
        START_END_CORNER_RADIUS = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_radiusStartEnd, res.getDimensionPixelOffset(R.dimen.unselected_day_radius));
        DAY_SELECTED_CIRCLE_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius, res.getDimensionPixelOffset(R.dimen.selected_day_radius));
        DAY_UNSELECTED_LINE_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_unSelectedLineRadius, res.getDimensionPixelOffset(R.dimen.unselected_day_radius));

        isPrevDayEnabled = typedArray.getBoolean(R.styleable.DayPickerView_enablePreviousDay, true);
        isEnabledAllDay = typedArray.getBoolean(R.styleable.DayPickerView_canClick, true);

        drawMonth = typedArray.getBoolean(R.styleable.DayPickerView_drawMonth, false);
        drawWeek = typedArray.getBoolean(R.styleable.DayPickerView_drawWeek, true);
        textDayBold = typedArray.getBoolean(R.styleable.DayPickerView_textDayBold, true);

        int dayNowPlus0 = typedArray.getInteger(R.styleable.DayPickerView_dayNowPlus, 0);
        dayNowPlus = dayNowPlus0;

        Date reference = SteyDateUtil.formatToDate(startDateCalendar);
        Calendar calToday = Calendar.getInstance();


        // The parsed start date takes priority, so dayNowPlus is ignored whenever a reference date
        // exists.
        if(reference != null) {
            calToday.setTime(reference);
        } else if(dayNowPlus0 != 0){
            calToday.add(Calendar.DATE, dayNowPlus0);
        }

        // Only the date part is used later: prevDay and sameDay compare this Time's year, month
        // and monthDay.
        today.set(calToday.getTimeInMillis());

        // 初始化日历的大小，字体大小等等
        initView();
    }

    /**
     * Rounds (offset + days in month) / 7 up. Example: the 1st sits 6 columns in and the month has
     * 31 days, so 37 / 7 is 5 with remainder 2, giving 6 rows. With offset 0 and 28 days the
     * result is exactly 4.
     */
    private int calculateNumRows() {
        int offset = findDayOffset();
        int dividend = (offset + mNumCells) / mNumDays;
        int remainder = (offset + mNumCells) % mNumDays;
        return (dividend + (remainder > 0 ? 1 : 0));
    }

    //判断日期是否已完成打扫
    private boolean checkDayIsCompleted(int day) {
        // A null list means no completed days. Otherwise every entry is converted and compared
        // until the first match, so each drawn day costs one pass over the list.
        if(mCompletedDays==null) return false;
        for (int i = 0; i < mCompletedDays.size(); i++) {
            Time time = new Time(Time.getCurrentTimezone());
            time.set(mCompletedDays.get(i));
            boolean result = sameDay(day, time);
            if (result) return true;
        }
        return false;
    }

    //判断日期是否为预约的结束日期
    private boolean checkDayIsEnd(int day) {
        // True when the day is the end of the view's own selection, or the last day of any list
        // range that has both a first and a last day.
        if(mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear) return true;

        if(mUnAbleSelectList!=null && mUnAbleSelectList.size()>0){
            for (int i = 0; i < mUnAbleSelectList.size(); i++) {

                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(i);
                int startSelectMonth = -1, lastSelectMonth = -1, startSelectDay = -1,
                        lastSelectDay = -1, startSelectYear = -1, lastSelectYear = -1;
                if (selectedDays.getFirst() != null) {
                    startSelectDay = selectedDays.getFirst().day;
                    startSelectMonth = selectedDays.getFirst().month;
                    startSelectYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    lastSelectDay = selectedDays.getLast().day;
                    lastSelectMonth = selectedDays.getLast().month;
                    lastSelectYear = selectedDays.getLast().year;
                }

                if(mMonth == lastSelectMonth && lastSelectDay == day && lastSelectYear == mYear &&
                  startSelectDay != -1 && lastSelectDay != -1) return true;
            }
        }
        return false;
    }

    //判断日期是否为预约的开始日期
    private boolean checkDayIsStart(int day) {
        // Mirror of checkDayIsEnd for the first day: the begin of the view's own selection, or the
        // first day of any list range with both ends set.
        if(mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear) return true;

        if(mUnAbleSelectList!=null && mUnAbleSelectList.size()>0){
            for (int i = 0; i < mUnAbleSelectList.size(); i++) {

                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(i);
                int startSelectMonth = -1, lastSelectMonth = -1, startSelectDay = -1,
                        lastSelectDay = -1, startSelectYear = -1, lastSelectYear = -1;
                if (selectedDays.getFirst() != null) {
                    startSelectDay = selectedDays.getFirst().day;
                    startSelectMonth = selectedDays.getFirst().month;
                    startSelectYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    lastSelectDay = selectedDays.getLast().day;
                    lastSelectMonth = selectedDays.getLast().month;
                    lastSelectYear = selectedDays.getLast().year;
                }

                if(mMonth == startSelectMonth && startSelectDay == day && startSelectYear == mYear &&
                  startSelectDay != -1 && lastSelectDay != -1) return true;
            }
        }
        return false;
    }

    //判断日期是否为预约的开始或结束日期
    private boolean checkDayIsStartOrEnd(int day) {
        // Unlike checkDayIsStart and checkDayIsEnd, a list entry here need not have both ends. An
        // entry with only a last day still matches on that day, because the -1 month of its
        // missing first day equals no shown month from 0 to 11.
        if((mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear) ||
            (mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear)) return true;

        if(mUnAbleSelectList!=null && mUnAbleSelectList.size()>0){
            for (int i = 0; i < mUnAbleSelectList.size(); i++) {

                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(i);
                int startSelectMonth = -1, lastSelectMonth = -1, startSelectDay = -1,
                        lastSelectDay = -1, startSelectYear = -1, lastSelectYear = -1;

                if (selectedDays.getFirst() != null) {
                    startSelectDay = selectedDays.getFirst().day;
                    startSelectMonth = selectedDays.getFirst().month;
                    startSelectYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    lastSelectDay = selectedDays.getLast().day;
                    lastSelectMonth = selectedDays.getLast().month;
                    lastSelectYear = selectedDays.getLast().year;
                }
                if((mMonth == startSelectMonth && startSelectDay == day && startSelectYear == mYear) ||
                    (mMonth == lastSelectMonth && lastSelectDay == day && lastSelectYear == mYear)) return true;
            }
        }
        return false;
    }

    //判断日期是否不可接任务
    private boolean checkDayIsUnavailable(int day) {
        // Same scan as checkDayIsCompleted, run against mUnavailableDays; null means no
        // unavailable days.
        if(mUnavailableDays==null) return false;
        for (int i = 0; i < mUnavailableDays.size(); i++) {
            Time time = new Time(Time.getCurrentTimezone());
            time.set(mUnavailableDays.get(i));
            boolean result = sameDay(day, time);
            if (result) return true;
        }
        return false;
    }

    //判断日期是否有即将开始的任务
    private boolean checkDayIsUpcoming(int day) {
        // Same scan, run against mUpcomingDays; null means no upcoming days.
        if(mUpcomingDays==null) return false;
        for (int i = 0; i < mUpcomingDays.size(); i++) {
            Time time = new Time(Time.getCurrentTimezone());
            time.set(mUpcomingDays.get(i));
            boolean result = sameDay(day, time);
            if (result) return true;
        }
        return false;
    }

    //判断日期是否在选中区间之内
    private boolean checkDrawRect(int day) {
        // The view's own selection is used when both its begin day and last day are set, and the
        // list is then not consulted. Otherwise the day is tested against each list range that has
        // both ends, until one accepts it. Each decision rests on SteyDateUtil.isMidDate.
        if(mSelectedBeginDay != -1 && mSelectedLastDay != -1) {
            // Calendar.getInstance carries the current time of day, and set(year, month, day)
            // changes only the date fields. All three calendars therefore share that time of day
            // and differ in their dates.
            Calendar dayOfCalendar = Calendar.getInstance();
            dayOfCalendar.set(mYear, mMonth, day);
            Calendar selectedBeginCal = Calendar.getInstance();
            selectedBeginCal.set(mSelectedBeginYear, mSelectedBeginMonth, mSelectedBeginDay);
            Calendar selectedLastCal = Calendar.getInstance();
            selectedLastCal.set(mSelectedLastYear, mSelectedLastMonth, mSelectedLastDay);
            return SteyDateUtil.isMidDate(dayOfCalendar.getTime(), selectedBeginCal, selectedLastCal);
        } else if(mUnAbleSelectList!=null && mUnAbleSelectList.size()>0){
            for (int i = 0; i < mUnAbleSelectList.size(); i++) {

                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(i);
                int startSelectMonth = -1, lastSelectMonth = -1, startSelectDay = -1,
                        lastSelectDay = -1, startSelectYear = -1, lastSelectYear = -1;

                if (selectedDays.getFirst() != null) {
                    startSelectDay = selectedDays.getFirst().day;
                    startSelectMonth = selectedDays.getFirst().month;
                    startSelectYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    lastSelectDay = selectedDays.getLast().day;
                    lastSelectMonth = selectedDays.getLast().month;
                    lastSelectYear = selectedDays.getLast().year;
                }

                if(startSelectDay != -1 && lastSelectDay != -1) {
                    Calendar dayOfCalendar = Calendar.getInstance();
                    dayOfCalendar.set(mYear, mMonth, day);
                    Calendar startSelectDayCal = Calendar.getInstance();
                    startSelectDayCal.set(startSelectYear, startSelectMonth, startSelectDay);
                    Calendar lastSelectDayCal = Calendar.getInstance();
                    lastSelectDayCal.set(lastSelectYear, lastSelectMonth, lastSelectDay);
                    if(SteyDateUtil.isMidDate(dayOfCalendar.getTime(), startSelectDayCal, lastSelectDayCal)) return true;
                }
            }
        }
        return false;
    }

    // 繪製星期的數字或者英文
    private void drawMonthDayLabels(Canvas canvas) {
        int dayOffset;
        int dayCols;
        // The label baseline sits half a label text size above the bottom of the header.
        int y = MONTH_HEADER_SIZE - (MONTH_DAY_LABEL_TEXT_SIZE / 2);
        // 將繪製的日期表格水平分為14份來算
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // Weekday value for column i, wrapped with % 7. With mWeekStart 2 the columns get 2,
            // 3, 4, 5, 6, 0, 1.
            dayOffset = (mWeekStart + i) % mNumDays;
            dayCols = ((1 + i * 2) * dayWidthHalf) + mPadding;

            // The week_array lookup uses the DAY_OF_WEEK read back after this set. The lenient
            // calendar resolves that value into the range 1 to 7, including the 0 the wrap can
            // produce, so the array is indexed by Calendar's Sunday-is-1 numbering.
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, dayOffset);
            canvas.drawText(getResources().getStringArray(R.array.week_array)[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)],
                    dayCols,
                    y,
                    mMonthDayLabelPaint);
        }
    }

    // 繪製當前View的Title(例如“2014年10月”);
    private void drawMonthTitle(Canvas canvas) {
        // The horizontal anchor is mPadding plus half the width, and the title paint centers text
        // on it. The baseline is two title text sizes below the top.
        int dayCols = (2 * mPadding + mWidth) / 2;
        int y = 2 * MONTH_LABEL_TEXT_SIZE;
        StringBuilder monthDayStr = new StringBuilder(getMonthAndYearString().toLowerCase());
        // Lowercases the formatted month and year, then uppercases only the first character.
        monthDayStr.setCharAt(0, Character.toUpperCase(monthDayStr.charAt(0)));
        canvas.drawText(monthDayStr.toString(),
                dayCols,
                y,
                mMonthTitlePaint);
    }

    private int findDayOffset() {
        // Counts the columns from the week start to the 1st, wrapping past Saturday. Example: a
        // Sunday 1st (1) with weeks starting Monday (2) gives 1 + 7 - 2 = 6, so the 1st lands in
        // the last column. A Wednesday 1st (4) with the same start gives 2.
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays)
                : mDayOfWeekStart)
                - mWeekStart;
    }

    private String getMonthAndYearString() {
        mStringBuilder.setLength(0);
        long millis = mCalendar.getTimeInMillis();
        // Formats the zero-length range at mCalendar's instant, which setMonthParams moves to the
        // 1st of the shown month. The flags ask for month and year without the day of month.
        return DateUtils.formatDateRange(getContext(), millis, millis, DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_NO_MONTH_DAY |
                DateUtils.FORMAT_SHOW_YEAR);
    }

    //獲取選中區間的背景色
    private int getRangeColor(int day, boolean isStartDay) {
        // Ignores the view's own selection and checks the list ranges in order. It returns the
        // color of the first range whose start matches the day (or, when isStartDay is false,
        // whose start or end matches), or that isMidDate places the day within. With no match it
        // returns Color.TRANSPARENT. When isStartDay is true and the day is a range's end, only
        // the isMidDate test can still pick that range.
        if(mUnAbleSelectList!=null && mUnAbleSelectList.size()>0){
            for (int i = 0; i < mUnAbleSelectList.size(); i++) {

                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(i);
                int startSelectMonth = -1, lastSelectMonth = -1, startSelectDay = -1,
                        lastSelectDay = -1, startSelectYear = -1, lastSelectYear = -1;

                if (selectedDays.getFirst() != null) {
                    startSelectDay = selectedDays.getFirst().day;
                    startSelectMonth = selectedDays.getFirst().month;
                    startSelectYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    lastSelectDay = selectedDays.getLast().day;
                    lastSelectMonth = selectedDays.getLast().month;
                    lastSelectYear = selectedDays.getLast().year;
                }

                if(isStartDay){
                    if(mMonth == startSelectMonth && startSelectDay == day && startSelectYear == mYear &&
                            startSelectDay != -1 && lastSelectDay != -1) return selectedDays.getColor();
                } else {
                    if(mMonth == startSelectMonth && startSelectDay == day && startSelectYear == mYear &&
                            startSelectDay != -1 && lastSelectDay != -1) return selectedDays.getColor();

                    if(mMonth == lastSelectMonth && lastSelectDay == day && lastSelectYear == mYear &&
                            startSelectDay != -1 && lastSelectDay != -1) return selectedDays.getColor();
                }


                if(startSelectDay != -1 && lastSelectDay != -1){
                    Calendar dayOfCalendar = Calendar.getInstance();
                    dayOfCalendar.set(mYear, mMonth, day);
                    Calendar startSelectDayCal = Calendar.getInstance();
                    startSelectDayCal.set(startSelectYear, startSelectMonth, startSelectDay);
                    Calendar lastSelectDayCal = Calendar.getInstance();
                    lastSelectDayCal.set(lastSelectYear, lastSelectMonth, lastSelectDay);
                    if(SteyDateUtil.isMidDate(dayOfCalendar.getTime(), startSelectDayCal, lastSelectDayCal))
                        return selectedDays.getColor();
                }
            }
        }
        return Color.TRANSPARENT;
    }

    private RectF getSelectRectFByDay(float rowMonthIndex, float xRadius, int day, float lineLeft, int dayOfWeek){
        // The band is 2 * xRadius tall and centered a third of the text size above the number's
        // baseline, using integer division of the text size. This is the same center the icons in
        // drawMonthNumsPreview use.
        float lineTop = rowMonthIndex - MINI_DAY_NUMBER_TEXT_SIZE / 3 - xRadius;
        float lineBottom = rowMonthIndex - MINI_DAY_NUMBER_TEXT_SIZE / 3 + xRadius;
        float reactLeft;
        float reactRight;
        // The left edge is the padding for day 1 and lineLeft - xRadius for other days. The right
        // edge is the far padding for the month's last day and for any day in the last column, and
        // lineLeft + xRadius otherwise. Example: lineLeft 250 and xRadius 30 give a mid-week day
        // spanning 220 to 280.
        if (day == 1) {
            reactLeft = mPadding;
            if (dayOfWeek == mNumDays - 1) {
                reactRight = mWidth - mPadding;
            } else {
                reactRight = lineLeft + xRadius;
            }
        } else if (day == mNumCells) {
            reactLeft = lineLeft - xRadius;
            reactRight = mWidth - mPadding;
        } else {
            reactLeft = lineLeft - xRadius;
            if (dayOfWeek == mNumDays - 1) {
                reactRight = mWidth - mPadding;
            } else {
                reactRight = lineLeft + xRadius;
            }
        }
        return new RectF(reactLeft, lineTop, reactRight, lineBottom);
    }

    /**
     * Same band as getSelectRectFByDay, but both sides lie one columnWidth from lineLeft; with the
     * half-column width from drawMonthNumsPreview this covers exactly one cell. Days in the last
     * column stretch to the right padding edge, except the month's last day. Example: columnWidth
     * 50 and lineLeft 250 give 200 to 300.
     */
    private RectF getSelectRectFByDayPreview(float rowMonthIndex, float xRadius, float columnWidth, int day, float lineLeft, int dayOfWeek){
        float lineTop = rowMonthIndex - MINI_DAY_NUMBER_TEXT_SIZE / 3 - xRadius;
        float lineBottom = rowMonthIndex - MINI_DAY_NUMBER_TEXT_SIZE / 3 + xRadius;
        float reactLeft;
        float reactRight;
        if (day == 1) {
            reactLeft = lineLeft - columnWidth;
            if (dayOfWeek == mNumDays - 1) {
                reactRight = mWidth - mPadding;
            } else {
                reactRight = lineLeft + columnWidth;
            }
        } else if (day == mNumCells) {
            reactLeft = lineLeft - columnWidth;
            reactRight = lineLeft + columnWidth;
        } else {
            reactLeft = lineLeft - columnWidth;
            if (dayOfWeek == mNumDays - 1) {
                reactRight = mWidth - mPadding;
            } else {
                reactRight = lineLeft + columnWidth;
            }
        }
        return new RectF(reactLeft, lineTop, reactRight, lineBottom);
    }

    /**
     * Taps are handled only when the canClick attribute is on. In the task modes, a day that is
     * unavailable, completed or upcoming is dropped first. The listener then fires only when it is
     * set, the day is not before firstDay (unless isPrevDayEnabled), and the day is on or before
     * lastDay.
     */
    private void onDayClick(SimpleMonthAdapter.CalendarDay day) {

        if (isEnabledAllDay) {
            if (("update_task".equals(mHskpType) || "create_task".equals(mHskpType)) && (
                    checkDayIsUnavailable(day.day) || checkDayIsCompleted(day.day) || checkDayIsUpcoming(day.day))) {
                return;
            }
            if (mOnDayClickListener != null && (isPrevDayEnabled || !prevDay(day.day, firstDay))
                    && (prevDay(day.day, lastDay) || sameDay(day.day, lastDay))) {
                mOnDayClickListener.onDayClick(this, day);
            }
        }
    }

    private boolean prevDay(int day, Time compareDate){
        // True when this view's year and month, with the given day, fall strictly before
        // compareDate. Time.month and Calendar months both count from 0, so the fields compare
        // directly. Example: with the same year and month, day 5 against monthDay 10 gives true,
        // and day 10 gives false.
        return  mYear < compareDate.year
                ||  (mYear == compareDate.year
                && mMonth < compareDate.month)
                || (mYear == compareDate.year
                    && mMonth == compareDate.month
                    && day < compareDate.monthDay);
    }

    // 判斷是否是同一天
    private boolean sameDay(int day, Time today) {
        // The parameter hides the field of the same name. The day's year and month always come
        // from the shown month.
        return mYear == today.year &&
                mMonth == today.month &&
                day == today.monthDay;
    }

    // 繪製日期的數字
    public void drawMonthNumsPreview(Canvas canvas) {
        // Baseline of the first row: half the sum of row height and text size, lifted by
        // DAY_SEPARATOR_WIDTH and pushed below the header. Example: row height 100, text 30,
        // separator 10 and header 0 give 65 - 10 = 55.
        float rowMonthIndex = (mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_SEPARATOR_WIDTH + MONTH_HEADER_SIZE;

        // Half a column (width / 14), so colLeft below lands on a column center. It does not use
        // mPadding, while drawMonthDayLabels and getDayFromLocation do; the three agree while
        // mPadding is 0.
        float columnWidth = mWidth / 14.0f;
        // Starts at the column of the 1st and walks across, wrapping to the next row.
        int dayOfWeek = findDayOffset();

        for (int day = 1; day <= mNumCells; day++) {
            // Example: columnWidth 50 and column 3 give 50 * 7 = 350, the middle of the fourth
            // cell.
            float colLeft  = columnWidth * (1 + dayOfWeek * 2);

            // Each status flag is computed up front with a full scan of its list.
            boolean isCompleted = checkDayIsCompleted(day);
            boolean isUnAbleDay = checkDayIsUnavailable(day);
            boolean isDayUpcoming = checkDayIsUpcoming(day);
            boolean isStartOrEnd = checkDayIsStartOrEnd(day);

            // The number color is reassigned for every day, because the one paint is shared by all
            // days. Precedence: a start/end day in a task mode first, then today, then upcoming,
            // then before firstDay (grey), up to and including lastDay (normal), and after lastDay
            // (grey).
            boolean isDrawTodayBg = false;
            //如果是在预订时间段的开始或结束
            if(isStartOrEnd && ("update_task".equals(mHskpType) || "create_task".equals(mHskpType))){
                mMonthNumPaint.setColor(mSelectDaysNumColor);
                isDrawTodayBg = false;
            } else if(mHasToday && mToday == day) {// 繪製出背景的圓圈
                // In the task modes today is drawn in the previous-day color. An upcoming task
                // then overrides it with the current-day color.
                if("create_task".equals(mHskpType) || "update_task".equals(mHskpType)){
                    mMonthNumPaint.setColor(mPreviousDayColor);
                } else {
                    mMonthNumPaint.setColor(mDayNumColor);
                }
                // 如果有即将开始的任务 不可约
                if(isDayUpcoming) mMonthNumPaint.setColor(mCurrentDayTextColor);
                isDrawTodayBg = true;
            } else {
                //如果有即将开始的任务 不可约
                if(isDayUpcoming){
                    mMonthNumPaint.setColor(mCurrentDayTextColor);
                    //在firstDay之前的日期 不可约
                } else if(prevDay(day, firstDay)){
                    mMonthNumPaint.setColor(mPreviousDayColor);
                    //在可点击范围内的日期 可约
                } else if(prevDay(day, lastDay) || sameDay(day, lastDay)) {
                    mMonthNumPaint.setColor(mDayNumColor);
                    //如果不在可点击范围内 不可约
                } else {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                }
            }

            if(isDrawTodayBg){
                // Each bitmap is decoded from resources on every draw, for every day that needs
                // it.
                Bitmap todayBgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hskp_bg_today);
                // Centered horizontally on the column center and vertically a third of the text
                // size above the baseline, the same point used for every icon below.
                canvas.drawBitmap(todayBgBitmap, colLeft - (todayBgBitmap.getWidth() / 2),
                        (rowMonthIndex - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (todayBgBitmap.getHeight() / 2)), null);
            }

            //即将开始的任务图标
            if(isDayUpcoming){
                // The upcoming icon wins over the rerent icon. Its today variant is used whenever
                // the today background was drawn.
                Bitmap upcomingBitmap;
                if(isDrawTodayBg){
                    upcomingBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_hskp_task_upcoming_today);
                } else {
                    upcomingBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_hskp_task_upcoming);
                }
                canvas.drawBitmap(upcomingBitmap, colLeft - (upcomingBitmap.getWidth() / 2),
                        (rowMonthIndex - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (upcomingBitmap.getHeight() / 2)), null);
                //画rerent图标
            } else if(isStartOrEnd && ("update_task".equals(mHskpType) || "create_task".equals(mHskpType))) {
                Bitmap rerentBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rerent_today);
                canvas.drawBitmap(rerentBitmap, colLeft - (rerentBitmap.getWidth() / 2),
                        (rowMonthIndex - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (rerentBitmap.getHeight()) / 2), null);
            }

            //画数字
            String dayString = String.format("%d", day);
            // Drawn after the background icons and before the completed and unavailable icons, so
            // those two sit on top of the number.
            canvas.drawText(dayString, colLeft, rowMonthIndex, mMonthNumPaint);

            //已完成任务图标
            if (isCompleted) {
                Bitmap completedBitmap;
                if(isDrawTodayBg){
                    completedBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_hskp_task_completed_today);
                } else {
                    completedBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_hskp_task_completed);
                }
                canvas.drawBitmap(completedBitmap,colLeft - (completedBitmap.getWidth() / 2),
                        (rowMonthIndex - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (completedBitmap.getHeight() / 2)), null);
            }

            //日期不可约符号 只有不在firstDay之前才显示
            if (isUnAbleDay && !prevDay(day, firstDay)) {
                // Skipped for days before firstDay, which are already greyed.
                Bitmap completedBitmap;
                completedBitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_hskp_unavailable);

                canvas.drawBitmap(completedBitmap,colLeft - (completedBitmap.getWidth() / 2),
                        (rowMonthIndex - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (completedBitmap.getHeight() / 2)), null);
            }

            // After the last column, the next day goes to column 0 one row lower.
            dayOfWeek++;
            if (dayOfWeek == mNumDays) {
                dayOfWeek = 0;
                rowMonthIndex += mRowHeight;
            }
        }
    }

    // Find the day of the month from a given location.
    // 根據給定的(x,y)點的位置來找到在當前月份裡找到所在Day
    public SimpleMonthAdapter.CalendarDay getDayFromLocation(float x, float y) {
        // 判斷(x,y)所在的點距離我們繪製的日曆左右沒有padding的位置。
        if (x < mPadding || x > mWidth - mPadding) {
            // Touches in the left or right padding map to no day.
            return null;
        }

        // 判斷x,y所在的行和列;
        int yDay = (int) (y - MONTH_HEADER_SIZE) / (int) mRowHeight;
        // The column comes from x scaled to seven columns of the padded width, and the leading
        // blank cells are removed to get a day. The row adds seven days per row; it divides the
        // truncated y offset, so a y slightly above the header bottom still counts as row 0.
        // Example: width 700, padding 0, row height 100, header 0 and offset 2; a tap at (360,
        // 150) gives column 3, row 1, and day 3 - 2 + 1 + 7 = 9.
        int day = (int) (((float) (x - mPadding) * mNumDays) / (float) (mWidth - mPadding - mPadding)) - findDayOffset() + 1;

        day += yDay * mNumDays;
        // Blank cells before the 1st or after the last day, and any month outside 0 to 11, give
        // null, so no click is reported.
        if (mMonth > 11 || mMonth < 0
                || CalendarUtils.getDaysInMonth(mMonth, mYear) < day
                || day < 1)
            return null;
        return new SimpleMonthAdapter.CalendarDay(mYear, mMonth, day);
    }

    /**
     * 該函數主要是用來初始化一些繪製的參數；
     */
    public void initView() {
        // Builds every paint from fields the constructor set, so it must run after them. The text
        // paints center on x, so draw calls pass column centers.
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(MONTH_LABEL_TEXT_SIZE);
        mMonthTitlePaint.setTypeface(FontCustom.setFontBold(mContext));
        mMonthTitlePaint.setColor(mMonthTextColor);
        mMonthTitlePaint.setTextAlign(Align.CENTER);
        mMonthTitlePaint.setStyle(Style.FILL);

        mMonthTitleBGPaint = new Paint();
        mMonthTitleBGPaint.setFakeBoldText(false);
        mMonthTitleBGPaint.setAntiAlias(true);
        mMonthTitleBGPaint.setColor(mMonthTitleBGColor);
        mMonthTitleBGPaint.setTextAlign(Align.CENTER);
        mMonthTitleBGPaint.setStyle(Style.FILL);

        mSelectedCirclePaint = new Paint();
        mSelectedCirclePaint.setFakeBoldText(false);
        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(mSelectedDaysBgColor);
        mSelectedCirclePaint.setTextAlign(Align.CENTER);
        mSelectedCirclePaint.setStyle(Style.FILL);

        // SRC_IN keeps source pixels only where the destination already has pixels.
        mDesPaint = new Paint();
        mDesPaint.setAntiAlias(true);
        mDesPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mTodayCirclePaint = new Paint();
        mTodayCirclePaint.setFakeBoldText(false);
        mTodayCirclePaint.setAntiAlias(true);
        mTodayCirclePaint.setColor(mSelectedDaysBgColor);
        mTodayCirclePaint.setTextAlign(Align.CENTER);
        // The today paint strokes its outline instead of filling it.
        mTodayCirclePaint.setStyle(Style.STROKE);

        mSelectedRangePaint = new Paint();
        mSelectedRangePaint.setFakeBoldText(false);
        mSelectedRangePaint.setAntiAlias(true);
        mSelectedRangePaint.setColor(mSelectedRangeBgColor);
        mSelectedRangePaint.setTextAlign(Align.CENTER);
        mSelectedRangePaint.setStyle(Style.FILL);

        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(MONTH_DAY_LABEL_TEXT_SIZE);
        mMonthDayLabelPaint.setColor(mDayTextColor);
        mMonthDayLabelPaint.setTypeface(FontCustom.setFontBold(mContext));
        mMonthDayLabelPaint.setStyle(Style.FILL);
        mMonthDayLabelPaint.setTextAlign(Align.CENTER);

        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        // textDayBold picks the bold or the regular app font for day numbers.
        if(textDayBold) {
            mMonthNumPaint.setTypeface(FontCustom.setFontBold(mContext));
        } else {
            mMonthNumPaint.setTypeface(FontCustom.setFontRegular(mContext));
        }
        mMonthNumPaint.setTextSize(MINI_DAY_NUMBER_TEXT_SIZE);
        mMonthNumPaint.setStyle(Style.FILL);
        mMonthNumPaint.setTextAlign(Align.CENTER);

        mStartEndPaint = new Paint();
        mStartEndPaint.setAntiAlias(true);
        mStartEndPaint.setTypeface(FontCustom.setFontRegular(mContext));
        mStartEndPaint.setTextSize(START_END_TEXT_SIZE);
        mStartEndPaint.setStyle(Style.FILL);
        mStartEndPaint.setTextAlign(Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Title and weekday labels are optional; the day grid is always drawn after them.
        if(drawMonth) drawMonthTitle(canvas);
        if(drawWeek) drawMonthDayLabels(canvas);
        drawMonthNumsPreview(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The row height becomes width / 7, making cells square and replacing any height from
        // setMonthParams. Example: a width of 700 gives rows of 100, so a six-row month measures
        // 600 plus the header.
        mRowHeight = measuredWidth / 7.0f;
        setMeasuredDimension(measuredWidth, (int)mRowHeight * mNumRows + MONTH_HEADER_SIZE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the laid-out width for drawing and touch mapping; it stays 0 until the first size
        // change.
        mWidth = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on, but returning true for every event, ACTION_DOWN included,
        // keeps the view receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://当手指抬起的时候
                SimpleMonthAdapter.CalendarDay day = getDayFromLocation(event.getX(), event.getY());
                if (day != null) {
                    onDayClick(day);
                }
                break;
        }
        return true;
    }

    public void reuse() {
        // Restores the six-row default and asks for a new layout; setMonthParams sets the real row
        // count.
        mNumRows = DEFAULT_NUM_ROWS;
        requestLayout();
    }

    @SuppressLint("WrongConstant")
    public void setMonthParams(HashMap<String, Integer> params, List<Long> unavailableDays, List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> unAbleSelectList, List<Long> completedDays, List<Long> upcomingDays, String hskpType) {
        // Month and year are mandatory; a missing one throws before any state changes.
        if (!params.containsKey(VIEW_PARAMS_MONTH) || !params.containsKey(VIEW_PARAMS_YEAR)) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        // The whole params map is kept as the view's tag.
        setTag(params);
        mUnavailableDays = unavailableDays;
        mCompletedDays = completedDays;
        mUpcomingDays = upcomingDays;
        mHskpType = hskpType;
        mUnAbleSelectList = unAbleSelectList;

        // 設置行高，不能小於最小高度
        if (params.containsKey(VIEW_PARAMS_HEIGHT)) {
            // A height below MIN_HEIGHT is raised to it. onMeasure later replaces mRowHeight with
            // width / 7.
            mRowHeight = params.get(VIEW_PARAMS_HEIGHT);
            if (mRowHeight < MIN_HEIGHT) {
                mRowHeight = MIN_HEIGHT;
            }
        }

        // Set the selected day
        if (params.containsKey(VIEW_PARAMS_SELECTED_BEGIN_DAY)) {
            // Each optional selection key overwrites its field only when present.
            mSelectedBeginDay = params.get(VIEW_PARAMS_SELECTED_BEGIN_DAY);
        }

        if (params.containsKey(VIEW_PARAMS_SELECTED_LAST_DAY)) {
            mSelectedLastDay = params.get(VIEW_PARAMS_SELECTED_LAST_DAY);
        }

        if (params.containsKey(VIEW_PARAMS_SELECTED_BEGIN_MONTH)) {
            mSelectedBeginMonth = params.get(VIEW_PARAMS_SELECTED_BEGIN_MONTH);
        }

        if (params.containsKey(VIEW_PARAMS_SELECTED_LAST_MONTH)) {
            mSelectedLastMonth = params.get(VIEW_PARAMS_SELECTED_LAST_MONTH);
        }

        if (params.containsKey(VIEW_PARAMS_SELECTED_BEGIN_YEAR)) {
            mSelectedBeginYear = params.get(VIEW_PARAMS_SELECTED_BEGIN_YEAR);
        }

        if (params.containsKey(VIEW_PARAMS_SELECTED_LAST_YEAR)) {
            mSelectedLastYear = params.get(VIEW_PARAMS_SELECTED_LAST_YEAR);
        }

        mMonth = params.get(VIEW_PARAMS_MONTH);
        mYear = params.get(VIEW_PARAMS_YEAR);

        // Clears the previous month's today marker before the scan below.
        mHasToday = false;
        mToday = -1;

        // Points mCalendar at the 1st of the shown month. The first weekday read next and the
        // title text both depend on this.
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Without the key, the week starts on the calendar's locale first day.
        if (params.containsKey(VIEW_PARAMS_WEEK_START)) {
            mWeekStart = params.get(VIEW_PARAMS_WEEK_START);
        } else {
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }

        // The length must be known before the scan for today and before the row count.
        mNumCells = CalendarUtils.getDaysInMonth(mMonth, mYear);
        for (int i = 0; i < mNumCells; i++) {
            final int day = i + 1;
            if (sameDay(day, today)) {
                mHasToday = true;
                mToday = day;
            }
            mIsPrev = prevDay(day, today);
        }
        // calculateNumRows reads mDayOfWeekStart, mWeekStart and mNumCells, so it has to come
        // after all three are set.
        mNumRows = calculateNumRows();
    }

    public void setOnDayClickListener( OnDayClickListener onDayClickListener) {
        // Holds one listener; a new call replaces it, and null stops click reports.
        mOnDayClickListener = onDayClickListener;
    }

    /**
     * Receives the view and the tapped day once onDayClick's checks pass.
     */
    public static interface OnDayClickListener {
        public void onDayClick(SimpleMonthView view, SimpleMonthAdapter.CalendarDay day);
    }
}
