/*
 * Draws one calendar month as a grid of day numbers, with an optional month title and weekday row,
 * and turns a tap into a CalendarDay for a registered listener. The constructor reads colors,
 * sizes and flags from a TypedArray, fixes the reference "today" and builds the paints.
 * setMonthParams must then supply the month, year, week start, selection bounds and day lists
 * before the view is measured or drawn, because the row count and cell offsets come from it.
 * onMeasure derives square cells from the width and onSizeChanged stores that width. onDraw and
 * getDayFromLocation both map between day numbers and grid cells using the same column offset.
 */
package com.torrozo.app.widget.CalendarExtension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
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
import com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.CalendarDay;
import com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.SelectedDays;

import java.security.InvalidParameterException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

/**
 * A single-month grid view. Several size fields are static and are assigned in every constructor
 * call, so the most recently constructed instance sets them for all instances.
 */
class SimpleMonthView extends View
{
    private static final String TAG                            = "SimpleMonthView";
    /**
     * Keys of the map passed to setMonthParams; month and year are required and the rest are
     * optional.
     */
    public static final String  VIEW_PARAMS_HEIGHT             = "height";
    public static final String  VIEW_PARAMS_MONTH              = "month";
    public static final String  VIEW_PARAMS_YEAR               = "year";
    public static final String  VIEW_PARAMS_SELECTED_BEGIN_DAY =
                                                   "selected_begin_day";
    public static final String  VIEW_PARAMS_SELECTED_LAST_DAY  =
                                                   "selected_last_day";
    public static final String  VIEW_PARAMS_SELECTED_BEGIN_MONTH   =
                                                   "selected_begin_month";
    public static final String  VIEW_PARAMS_SELECTED_LAST_MONTH    =
                                                   "selected_last_month";
    public static final String  VIEW_PARAMS_SELECTED_BEGIN_YEAR    =
                                                   "selected_begin_year";
    public static final String  VIEW_PARAMS_SELECTED_LAST_YEAR     =
                                                   "selected_last_year";
    public static final String  VIEW_PARAMS_WEEK_START         = "week_start";
    /**
     * Row height in pixels until setMonthParams or onMeasure replaces it.
     */
    protected static int        DEFAULT_HEIGHT                 = 28;
    /**
     * Lower bound that setMonthParams clamps a supplied row height to.
     */
    protected static int        MIN_HEIGHT                     = 10;
    /**
     * Height reserved above the grid. It comes from the headerMonthHeight attribute with a default
     * of 0 and shifts both the drawn rows and the rows used for touches.
     */
    protected static int        MONTH_HEADER_SIZE;
    protected static int        MONTH_LABEL_TEXT_SIZE;
    protected static int        MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int        MINI_DAY_NUMBER_TEXT_SIZE;
    
    protected static int        START_END_CORNER_RADIUS;
    protected static int        START_END_TEXT_SIZE;
    protected static int        DAY_SELECTED_CIRCLE_SIZE;
    protected static int        DAY_UNSELECTED_LINE_SIZE;
    /**
     * Subtracted from the first row's text baseline in drawMonthNums.
     */
    protected static int        DAY_SEPARATOR_WIDTH            = 10;
    /**
     * Row count used before setMonthParams computes the real one, and restored by reuse. Six rows
     * fit any month of up to 31 days with any offset: the offset is at most 6, 6 + 31 = 37, and 37
     * / 7 rounds up to 6.
     */
    protected static final int  DEFAULT_NUM_ROWS               = 6;
    private static final int    SELECTED_CIRCLE_ALPHA          = 20;
    protected Paint             mMonthDayLabelPaint;
    protected Paint             mMonthNumPaint;
    protected Paint             mMonthTitleBGPaint;
    protected Paint             mMonthTitlePaint;
    protected Paint             mSelectedCirclePaint;
    protected Paint             mDesPaint;
    protected Paint             mTodayCirclePaint;
    protected Paint             mSelectedRangePaint;
    protected Paint             mStartEndPaint;
    protected int               mPadding                       = 0;
    private final String        mDayOfWeekTypeface;
    private final String        mMonthTitleTypeface;
    protected int               mCurrentDayTextColor;
    protected int               mMonthTitleBGColor;
    protected int               mMonthTextColor;
    protected int               mDayTextColor;
    protected int               mDayNumColor;
    protected int               mPreviousDayColor;
    protected int               mSelectedDaysBgColor;
    protected int               mSelectedRangeBgColor;
    protected int               mSelectDaysNumColor;
    private final StringBuilder mStringBuilder;
    protected boolean           mHasToday                      = false;
    protected boolean           mIsPrev                        = false;
    /**
     * Selection bounds from setMonthParams, where -1 means not set. Months are 0-based like
     * Calendar.MONTH. checkDrawRect fills the in-between days only when both the begin and the
     * last day are set.
     */
    protected int               mSelectedBeginDay              = -1;
    protected int               mSelectedLastDay               = -1;
    protected int               mSelectedBeginMonth            = -1;
    protected int               mSelectedLastMonth             = -1;
    protected int               mSelectedBeginYear             = -1;
    protected int               mSelectedLastYear              = -1;
    protected int               mToday                         = -1;
    /**
     * Calendar.DAY_OF_WEEK value of the first column, 1 (Sunday) by default.
     */
    protected int               mWeekStart                     = 1;
    /**
     * Number of days in the shown month, set in setMonthParams.
     */
    protected int               mNumCells                      = 7;
    /**
     * Columns per row.
     */
    protected int               mNumDays                       = 7;
    /**
     * DAY_OF_WEEK of the first day of the shown month, set in setMonthParams.
     */
    private int                 mDayOfWeekStart                = 0;
    private final Calendar      mDayLabelCalendar;
    private final Calendar      mCalendar;
    protected Boolean           mDrawRect;
    
    private final DateFormatSymbols mDateFormatSymbols =
                                        new DateFormatSymbols();
                                        
    /**
     * Replaced in onMeasure by one seventh of the width.
     */
    protected float                 mRowHeight             =
                                                   SimpleMonthView.DEFAULT_HEIGHT;
    /**
     * Set in onSizeChanged and used for column widths both in drawing and in getDayFromLocation.
     */
    protected int                   mWidth;
    private int                     mNumRows               = DEFAULT_NUM_ROWS;
    /**
     * Flags read once from attributes in the constructor.
     */
    private final Boolean           isPrevDayEnabled;
    private final Boolean           isEnabledAllDay;
    private final Boolean           drawMonth;
    private final Boolean           drawWeek;
    private final Boolean           textDayBold;
    private final int               dayNowPlus;
    /**
     * Enables the greying of selected days before today in drawMonthNums.
     */
    private final Boolean           isRerenting;
    private final Context           mContext;
    private OnDayClickListener      mOnDayClickListener;
    protected int                   mMonth;
    protected int                   mYear;
    /**
     * Bounds of the clickable window. Days before firstDay are drawn in the previous-day color and
     * refused by onDayClick unless previous days are enabled. Days after lastDay are drawn in that
     * color too and are always refused.
     */
    final Time                      firstDay;
    final Time                      lastDay;
    /**
     * Blocked periods, each given by a first and last CalendarDay. A range takes part in the
     * start, end and fill checks only when both ends are present.
     */
    protected List<SelectedDays<CalendarDay>>
                                    mUnAbleSelectList = null;
    /**
     * Reference date for the rerenting dimming; the constructor sets it from the parsed date
     * string, or from the current time shifted by dayNowPlus days.
     */
    final Time today = new Time(Time.getCurrentTimezone());
    /**
     * Millisecond timestamps of single days that onDayClick refuses. Each is matched by year,
     * month and day in the device's current time zone.
     */
    protected List<Long> mUnAbleDateList = null;
    
    /**
     * List success days
     */
    protected List<Long> mSuccessDays = null;

    /**
     * List high probability days
     */
    protected List<Long> mHighProbDays = null;
    
    /**
     * Whether the given day of the displayed month lies before the date of the given time.
     *
     * @param day
     * @param time
     * @return
     */
    private boolean prevDay(int day, Time time) {
        // Compares year, then month, then day, so a month earlier than time's month in the same
        // year returns true whatever the day. Example: showing March 2024 with time on 10 April
        // 2024 gives true for day 31, while showing April with day 10 gives false, since an equal
        // day is not before.
        if (mYear < time.year)
            return true;
        if (mYear == time.year && mMonth < time.month)
            return true;
        if ((mYear == time.year && mMonth == time.month) && day < time.monthDay)
            return true;
        return false;
    }
    
    /**
     * True only when the shown month and year equal time's and day equals its day of month.
     * Time.month is 0-based, matching the Calendar month stored in mMonth.
     */
    private boolean sameDay(int day, Time time) {
        return mYear == time.year &&
                mMonth == time.month &&
                day == time.monthDay;
    }
    
    /**
     * Only the TypedArray attributes and the date string are read here; the month itself is
     * assigned later in setMonthParams.
     */
    public SimpleMonthView(Context context, TypedArray a, Time firstDay,
            Time lastDay, String dateFormat, boolean isRerenting)
    {
        super(context);
        Resources resources = context.getResources();
        mDayLabelCalendar = Calendar.getInstance();
        mCalendar = Calendar.getInstance();
        
        this.mContext = context;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
        this.isRerenting = isRerenting;
        mDayOfWeekTypeface = resources.getString(R.string.sans_serif);
        mMonthTitleTypeface = resources.getString(R.string.sans_serif);
        // Each color falls back to a resource color when the attribute is absent.
        mCurrentDayTextColor = a.getColor(R.styleable.DayPickerView_colorCurrentDay,
                resources.getColor(R.color.normal_day));
        mMonthTextColor = a.getColor(R.styleable.DayPickerView_colorMonthName,
                resources.getColor(R.color.month_color));
        mDayTextColor = a.getColor(R.styleable.DayPickerView_colorDayName,
                resources.getColor(R.color.month_week_color));
        mDayNumColor = a.getColor(R.styleable.DayPickerView_colorNormalDay,
                resources.getColor(R.color.normal_day));
        mPreviousDayColor = a.getColor(R.styleable.DayPickerView_colorPreviousDay,
                resources.getColor(R.color.unable_day));
        mSelectedDaysBgColor = a.getColor(R.styleable.DayPickerView_colorSelectedDayBackground,
                resources.getColor(R.color.selected_day_background));
        mSelectedRangeBgColor = a.getColor(R.styleable.DayPickerView_colorRangeBackground,
                resources.getColor(R.color.selected_range_background));
        mSelectDaysNumColor = a.getColor(R.styleable.DayPickerView_colorSelectedDayText,
                resources.getColor(R.color.selected_day_text));
        mDrawRect = a.getBoolean(R.styleable.DayPickerView_drawRoundRect, false);
        mStringBuilder = new StringBuilder(50);
        // Text sizes fall back to dimension resources; by default the start/end label reuses the
        // day text size.
        MINI_DAY_NUMBER_TEXT_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay,
                resources.getDimensionPixelSize(R.dimen.text_size_day));
        MONTH_LABEL_TEXT_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth,
                resources.getDimensionPixelSize(R.dimen.text_size_month));
        MONTH_DAY_LABEL_TEXT_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDayName,
                resources.getDimensionPixelSize(R.dimen.text_size_day_name));
        START_END_TEXT_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeStartEnd,
                resources.getDimensionPixelSize(R.dimen.text_size_day));
        
        MONTH_HEADER_SIZE = a.getDimensionPixelOffset(R.styleable.DayPickerView_headerMonthHeight,0);
        START_END_CORNER_RADIUS = a.getDimensionPixelOffset(R.styleable.DayPickerView_radiusStartEnd,
                resources.getDimensionPixelOffset(R.dimen.unselected_day_radius));
        DAY_SELECTED_CIRCLE_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius,
                resources.getDimensionPixelOffset(R.dimen.selected_day_radius));
        DAY_UNSELECTED_LINE_SIZE = a.getDimensionPixelSize(R.styleable.DayPickerView_unSelectedLineRadius,
                resources.getDimensionPixelOffset(R.dimen.unselected_day_radius));
        
        // isPrevDayEnabled lets onDayClick accept days before firstDay, and with isEnabledAllDay
        // off every tap is ignored.
        isPrevDayEnabled = a.getBoolean(R.styleable.DayPickerView_enablePreviousDay, true);

        isEnabledAllDay = a.getBoolean(R.styleable.DayPickerView_canClick, true);

        // drawMonth and drawWeek choose what onDraw paints, and textDayBold picks the number
        // typeface in initView.
        drawMonth = a.getBoolean(R.styleable.DayPickerView_drawMonth, false);
        drawWeek = a.getBoolean(R.styleable.DayPickerView_drawWeek, true);
        textDayBold = a.getBoolean(R.styleable.DayPickerView_textDayBold, true);
        dayNowPlus = a.getInteger(R.styleable.DayPickerView_dayNowPlus, 0);
        // A date parsed from dateFormat takes precedence, and dayNowPlus shifts the current date
        // only when no date was parsed. Example: with no parsable string and dayNowPlus 2, today
        // becomes the current moment plus two days.
        Date date = SteyDateUtil.formatToDate(dateFormat);
        AppLogger.INSTANCE.d("SimpleMonthView: " + dateFormat + "," + dayNowPlus);

        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else if(dayNowPlus != 0){
            calendar.add(Calendar.DAY_OF_MONTH,dayNowPlus);
        }
        today.set(calendar.getTimeInMillis());
        // Must run after the sizes and colors above are read, since it copies them into the
        // paints.
        initView();
    }
    
    /**
     * Counts the leading empty cells plus the days, divided by 7 and rounded up. Example: offset 3
     * and 31 days give 34, which is 4 full rows plus 6, so 5 rows; offset 6 and 31 days give 37,
     * so 6 rows. Relies on mDayOfWeekStart, mWeekStart and mNumCells being set first.
     */
    private int calculateNumRows() {
        int offset = findDayOffset(),
            dividend = (offset + mNumCells) / mNumDays,
            remainder = (offset + mNumCells) % mNumDays;
        return (dividend + (remainder > 0 ? 1 : 0));
    }
    
    /**
     * Whether the day is the last day of the selection or of a non-selectable range.
     * @param day
     * @return
     */
    private boolean checkDayIsEnd(int day) {
        if ( mMonth == mSelectedLastMonth &&
                mSelectedLastDay == day &&
                mSelectedLastYear == mYear ) {
            return true;
        } else {
            // Otherwise a blocked range whose last day falls on this day also counts, but only
            // when both ends of that range are present.
            if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
                for (int i = 0; i < mUnAbleSelectList.size();i++) {
                    SelectedDays<CalendarDay> calendarDays = mUnAbleSelectList.get(i);
                    int beginDay = -1;
                    int beginMoth = -1;
                    int beginYear = -1;
                    // A missing end leaves its fields at -1, which no day number from 1 upward
                    // matches.
                    if (calendarDays.getFirst() != null) {
                        beginDay = calendarDays.getFirst().day;
                        beginMoth = calendarDays.getFirst().month;
                        beginYear = calendarDays.getFirst().year;
                    }
                    int endDay = -1;
                    int endMoth = -1;
                    int endYear = -1;
                    if (calendarDays.getLast() != null) {
                        endDay = calendarDays.getLast().day;
                        endMoth = calendarDays.getLast().month;
                        endYear = calendarDays.getLast().year;
                    }
                    
                    if (mMonth == endMoth &&
                            endDay == day &&
                            endYear == mYear &&
                            beginDay != -1 && endDay != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Scans mHighProbDays, converting each timestamp to a Time in the current time zone and
     * matching it against this month's day. A null list means no day qualifies.
     */
    private boolean checkDayIsHighProb(int day) {
        if (mHighProbDays == null) return false;
        for (int i = 0; i < mHighProbDays.size(); i++) {
            Time date = new Time(Time.getCurrentTimezone());
            date.set(mHighProbDays.get(i));
            if (sameDay(day, date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of checkDayIsEnd for first days: matches the selection's begin date, or the first day
     * of any blocked range that has both ends.
     */
    private boolean checkDayIsStart(int day) {
        if ( mMonth == mSelectedBeginMonth &&
                mSelectedBeginDay == day &&
                mSelectedBeginYear == mYear ) {
            return true;
        } else {
            if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
                for (int i = 0; i < mUnAbleSelectList.size(); i++) {
                    int beginDay = -1;
                    int beginMoth = -1;
                    int beginYear = -1;
                    int endDay = -1;
                    int endMoth = -1;
                    int endYear = -1;
                    SelectedDays<CalendarDay> calendarDays = mUnAbleSelectList.get(i);
                    if (calendarDays.getFirst() != null) {
                        beginDay = calendarDays.getFirst().day;
                        beginMoth = calendarDays.getFirst().month;
                        beginYear = calendarDays.getFirst().year;
                    }

                    if (calendarDays.getLast() != null) {
                        endDay = calendarDays.getLast().day;
                        endMoth = calendarDays.getLast().month;
                        endYear = calendarDays.getLast().year;
                    }
                    if (mMonth == beginMoth &&
                            beginDay == day &&
                            beginYear == mYear &&
                            beginDay != -1 && endDay != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    private boolean checkDayIsStartOrEnd(int day) {
        if ( ( (mMonth == mSelectedBeginMonth &&
                mSelectedBeginDay == day &&
                mSelectedBeginYear == mYear)) || 
                ((mMonth == mSelectedLastMonth &&
                mSelectedLastDay == day &&
                mSelectedLastYear == mYear)) ) {
            return true;
        } else {
            if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
                for (int i = 0; i < mUnAbleSelectList.size(); i++) {
                    int beginDay = -1;
                    int beginMoth = -1;
                    int beginYear = -1;
                    int endDay = -1;
                    int endMoth = -1;
                    int endYear = -1;
                    SelectedDays<CalendarDay> calendarDays = mUnAbleSelectList.get(i);
                    if (calendarDays.getFirst() != null) {
                        beginDay = calendarDays.getFirst().day;
                        beginMoth = calendarDays.getFirst().month;
                        beginYear = calendarDays.getFirst().year;
                    }
                    
                    if (calendarDays.getLast() != null) {
                        endDay = calendarDays.getLast().day;
                        endMoth = calendarDays.getLast().month;
                        endYear = calendarDays.getLast().year;
                    }
                    if ((mMonth == beginMoth &&
                            beginDay == day &&
                            beginYear == mYear) || (
                            mMonth == endMoth &&
                            endDay == day &&
                            endYear == mYear)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    private boolean checkDayIsSuccess(int day) {
        if (mSuccessDays == null) return false;
        for (int i = 0; i < mSuccessDays.size(); i++) {
            Time date = new Time(Time.getCurrentTimezone());
            date.set(mSuccessDays.get(i));
            if (sameDay(day, date)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Decides whether the day gets the plain range fill. When both selection days are set, only
     * the selection is tested, by passing the day and the two bounds to SteyDateUtil.isMidDate,
     * and blocked ranges are ignored. Otherwise each blocked range with both ends is tested in
     * turn, and the first match wins.
     */
    private boolean checkDrawRect(int day) {
        Boolean isDrawTemp = mSelectedBeginDay != -1 && mSelectedLastDay != -1;
        Calendar calendar;
        if (isDrawTemp) {
        calendar = Calendar.getInstance();
        // Calendar.set(year, month, day) takes a 0-based month, the same as mMonth.
        calendar.set(mYear,mMonth,day);
        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.set(mSelectedBeginYear,mSelectedBeginMonth,mSelectedBeginDay);
        Calendar calendarLast = Calendar.getInstance();
        calendarLast.set(mSelectedLastYear,mSelectedLastMonth,mSelectedLastDay);
        return SteyDateUtil.isMidDate(calendar.getTime(),calendarBegin,calendarLast);
        } else {
            if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
                for (int i = 0; i < mUnAbleSelectList.size();i++) {
                    int beginDay = -1;
                    int beginMoth = -1;
                    int beginYear = -1;
                    int endDay = -1;
                    int endMoth = -1;
                    int endYear = -1;
                    SelectedDays<CalendarDay> calendarDays = mUnAbleSelectList.get(i);
                    if (calendarDays.getFirst() != null) {
                        beginDay = calendarDays.getFirst().day;
                        beginMoth = calendarDays.getFirst().month;
                        beginYear = calendarDays.getFirst().year;
                    }
                    
                    if (calendarDays.getLast() != null) {
                        endDay = calendarDays.getLast().day;
                        endMoth = calendarDays.getLast().month;
                        endYear = calendarDays.getLast().year;
                    }
                    if (beginDay != -1 && endDay != -1) {
                        calendar = Calendar.getInstance();
                        calendar.set(mYear,mMonth,day);
                        Calendar calendarBegin = Calendar.getInstance();
                        calendarBegin.set(beginYear, beginMoth, beginDay);
                        Calendar calendarLast = Calendar.getInstance();
                        calendarLast.set(endYear, endMoth, endDay);
                        if (SteyDateUtil.isMidDate(calendar.getTime(), calendarBegin, calendarLast)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private int getRangeColor(int day) {
        if (mUnAbleSelectList == null || mUnAbleSelectList.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mUnAbleSelectList.size();i++) {
            SelectedDays<CalendarDay> calendarDays = mUnAbleSelectList.get(i);
            int beginDay = -1;
            int beginMoth = -1;
            int beginYear = -1;
            CalendarDay first = calendarDays.getFirst();
            if (first != null) {
                beginDay = first.day;
                beginMoth = first.month;
                beginYear = first.year;
            }

            int endDay = -1;
            int endMoth = -1;
            int endYear = -1;
            CalendarDay last = calendarDays.getLast();
            if (last != null) {
                endDay = last.day;
                endMoth = last.month;
                endYear = last.year;
            }
            if ( mMonth == beginMoth && beginDay == day && beginYear == mYear && beginDay != -1 && endDay != -1) {
                return calendarDays.getColor();
            } else if (mMonth == endMoth && endDay == day && endYear == mYear && beginDay != -1 && endDay != -1) {
                return calendarDays.getColor();
            } else if (beginDay != -1 && endDay != -1) {
                final Calendar calendar = Calendar.getInstance();
                calendar.set(mYear, mMonth, day);
                Calendar calendarBegin = Calendar.getInstance();
                calendarBegin.set(beginYear, beginMoth, beginDay);
                Calendar calendarLast = Calendar.getInstance();
                calendarLast.set(endYear, endMoth, endDay);
                if (SteyDateUtil.isMidDate(calendar.getTime(), calendarBegin, calendarLast)) {
                    return calendarDays.getColor();
                }
            }
        }

        return 0;
    }

    private RectF getSelectRectFByDayPreview(float yRelativeToMonthView, float rowWidth, float rowHeight,
            int selectedDay, float x, int columnStartSelected) {
        float mTop = yRelativeToMonthView
                - (MINI_DAY_NUMBER_TEXT_SIZE/3)
                - rowWidth;
        float mBottom = yRelativeToMonthView
                - (MINI_DAY_NUMBER_TEXT_SIZE/3)
                + rowWidth;
        
        float mRight = 0 ;
        float mLeft = 0;
        if (selectedDay == 1) {
            mLeft = mPadding;
            if (columnStartSelected != (mNumDays-1)){
                mRight = x + rowHeight;
            } else {
                mRight = mWidth - mPadding;
            }
        } else if (selectedDay == mNumCells){
            mLeft = x - rowHeight;
            mRight = mWidth - mPadding;
        } else {
            mLeft = x - rowHeight;
            if (columnStartSelected != (mNumDays-1)){
                mRight = x + rowHeight;
            } else {
                mRight = mWidth - mPadding;
            }
        }
        return new RectF(
                mLeft,
                mTop,
                mRight,
                mBottom);
    }
    
    /**
     * Builds a square of half-side rowWidth, centered horizontally on x and vertically on y minus
     * a third of the day text size, so it sits around the glyphs rather than on their baseline.
     * drawMonthNums passes the half column width, so neighbouring squares touch and form a
     * continuous band. Example: y 200, text size 36 and rowWidth 50 give a top of 138 and a bottom
     * of 238.
     */
    private RectF getSelectRectFByDay(float yRelativeToMonthView, float rowWidth, int selectedDay,
            float x, int columnStartSelected) {
        float mTop = yRelativeToMonthView
                - (MINI_DAY_NUMBER_TEXT_SIZE/3)
                - rowWidth;
        float mBottom = yRelativeToMonthView
                - (MINI_DAY_NUMBER_TEXT_SIZE/3)
                + rowWidth;
        
        float mRight = 0 ;
        float mLeft = 0;
        mLeft = x - rowWidth;
        mRight = x + rowWidth;
        
        return new RectF(
                mLeft,
                mTop,
                mRight,
                mBottom);
    }
    
    /**
     * Stops at the first timestamp whose local date is this day, and a null list means no day is
     * blocked. Only single-day entries are checked here, not the ranges in mUnAbleSelectList.
     */
    private boolean isUnableDay(int day) {
        if (mUnAbleDateList == null) return false;
        Boolean isUnableDaysInRange = false;
        for (int i = 0; i < mUnAbleDateList.size();i++) {
            Time dateEnd = new Time(Time.getCurrentTimezone());
            dateEnd.set(mUnAbleDateList.get(i));
            if (sameDay(day, dateEnd)) {
                isUnableDaysInRange = true;
                break;
            }
        }
        return isUnableDaysInRange;
    }
    
    /**
     * Forwards the tap only when a listener is set and the day is not before firstDay (unless
     * previous days are enabled). The day must also be on or before lastDay and not listed in
     * mUnAbleDateList. Blocked ranges do not stop a tap here.
     */
    private void onDayClick(CalendarDay calendarDay) {
        if (!isEnabledAllDay) return;
        AppLogger.INSTANCE.d("onDayClick: "
        + isPrevDayEnabled + ","
        + !prevDay(calendarDay.day, firstDay) + ","
        + prevDay(calendarDay.day, lastDay)+ ","
        + sameDay(calendarDay.day, lastDay) + ","
        + !isUnableDay(calendarDay.day));

        if (mOnDayClickListener != null
        && (isPrevDayEnabled || !prevDay(calendarDay.day, firstDay))
        && (prevDay(calendarDay.day, lastDay) || sameDay(calendarDay.day, lastDay))
        && !isUnableDay(calendarDay.day)) {
            mOnDayClickListener.onDayClick(this, calendarDay);
        }
    }
    
    /**
     * Number of empty cells before day 1 in the first row, 0 to 6. Example: a month starting on
     * Wednesday (DAY_OF_WEEK 4) with weeks starting Monday (2) gives 2. A month starting on Sunday
     * (1) with a Monday start wraps to 1 + 7 - 2 = 6.
     */
    private int findDayOffset() {
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays)
                                             : mDayOfWeekStart)
                - mWeekStart;
    }
    
    /**
     * Formats mCalendar, which setMonthParams points at day 1 of the shown month, as month and
     * year without a day, through DateUtils.
     */
    private String getMonthAndYearString() {
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR;
        mStringBuilder.setLength(0);
        long millis = mCalendar.getTimeInMillis();
        return DateUtils.formatDateRange(getContext(), millis, millis, flags);
    }
    
    /**
     * Centers the title horizontally and draws its baseline at twice the title text size. The text
     * is lowercased, then its first letter is capitalised.
     */
    private void drawMonthTitle(Canvas canvas) {
        int x = (mWidth + 2 * mPadding) / 2;
        int y = (MONTH_LABEL_TEXT_SIZE) * 2;
        StringBuilder stringBuilder = new StringBuilder(getMonthAndYearString().toLowerCase());
        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
        canvas.drawText(stringBuilder.toString(), x, y, mMonthTitlePaint);
    }
    
    /**
     * Draws one weekday label per column on a baseline half a label height above the bottom of the
     * header. Column i shows weekday (i + mWeekStart) % 7, so with mWeekStart 2 the first column
     * is Monday. The text is looked up in R.array.week_array by the DAY_OF_WEEK that
     * mDayLabelCalendar reports after the set, not by the column index.
     */
    private void drawMonthDayLabels(Canvas canvas) {
        int y = MONTH_HEADER_SIZE - ( MONTH_DAY_LABEL_TEXT_SIZE / 2);
        // Half a column width inside the padding; column i is centered at (2i + 1) half widths.
        // Example: width 700 with no padding gives 50, so column 0 is centered at 50 and column 6
        // at 650.
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);
        
        for (int i = 0; i < mNumDays; i++)
        {
            int calendarDay = (i + mWeekStart) % mNumDays;
            int x = (2 * i + 1) * dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            String[] weekDays = getResources().getStringArray(R.array.week_array);
            canvas.drawText(weekDays[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)],
                    x, y, mMonthDayLabelPaint);
        }
    }
    
    /**
     * Walks the days in order, placing each in column j starting at findDayOffset. For each day it
     * chooses the text color, then draws the start, end and in-range shapes and the
     * high-probability icon, and draws the number last so the text lies on top.
     */
    public void drawMonthNums(Canvas canvas) {
        // Baseline of the first row: half of the row height plus the text size, raised by
        // DAY_SEPARATOR_WIDTH and pushed below the header. Example: row height 100, text 36 and
        // header 0 give 68 - 10 = 58.
        float y = (mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_SEPARATOR_WIDTH + MONTH_HEADER_SIZE;
        // Column half width taken from the full width, with no padding subtracted. Example: width
        // 700 gives 50.
        float dayWidthHalf = mWidth / 14.0F;
        int j = findDayOffset();
        AppLogger.INSTANCE.d("drawMonthNums: " + "y=" + y
                +",mPadding=" + mPadding
                + ",mNumDays=" + mNumDays
                + ",mWidth=" + mWidth
                + ",paddingDay=" + dayWidthHalf
                + ",dayoffSet=" + j
                + ",mRowHeight=" + mRowHeight);
        
        //Get X, Y by every date
        for (int dayNumber = 1; dayNumber <= mNumCells; dayNumber++) {
            // Column center. With half width 50 and j = 2 the day sits at 250, the middle of the
            // third column.
            float x = (2 * j + 1) * dayWidthHalf;
            Boolean drawRect = checkDrawRect(dayNumber);
            Boolean checkDayHighProb = checkDayIsHighProb(dayNumber);
            Boolean isStartDay = checkDayIsStart(dayNumber);
            Boolean isEndDay = checkDayIsEnd(dayNumber);

            // The end day takes the selected-text color for its number and its end label. Other
            // days outside firstDay..lastDay get the previous-day color, and days inside get the
            // normal color. The start day gets no special text color.
            if (isEndDay) {
                mMonthNumPaint.setColor(mSelectDaysNumColor);
                mStartEndPaint.setColor(mSelectDaysNumColor);
            } else if (prevDay(dayNumber, firstDay)){
                mMonthNumPaint.setColor(mPreviousDayColor);
            } else if (prevDay(dayNumber,lastDay) || sameDay(dayNumber,lastDay)) {
                mMonthNumPaint.setColor(mDayNumColor);
            } else {
                mMonthNumPaint.setColor(mPreviousDayColor);
            }
            // Both shape paints are reset for every day, because the branch below may have dimmed
            // them for an earlier day and the paints are shared across the loop.
            mSelectedCirclePaint.setColor(mSelectedDaysBgColor);
            mSelectedCirclePaint.setAlpha(255);
            mSelectedRangePaint.setColor(mSelectedRangeBgColor);
            mSelectedRangePaint.setAlpha(255);
            // In rerenting mode, selected or in-range days before today are greyed. Their numbers
            // use the normal color, and their shapes take the previous-day color at alpha 179 of
            // 255, about 70 percent.
            if (isRerenting && (drawRect || isStartDay || isEndDay)
                    && prevDay(dayNumber,today)) {
                mMonthNumPaint.setColor(mDayNumColor);
                mStartEndPaint.setColor(mDayNumColor);
                mSelectedCirclePaint.setColor(mPreviousDayColor);
                mSelectedCirclePaint.setAlpha(179);
                mSelectedRangePaint.setColor(mPreviousDayColor);
                mSelectedRangePaint.setAlpha(179);
            }

            // Start day: a cell-sized square rounded on its left side only, filled with the range
            // paint. The radii array runs top-left, top-right, bottom-right, bottom-left, each as
            // an x,y pair.
            if (isStartDay) {
                RectF rectStart;
                rectStart = new RectF(x - dayWidthHalf,
                        y - (MINI_DAY_NUMBER_TEXT_SIZE/3) - (dayWidthHalf),
                        x + dayWidthHalf,
                        y - (MINI_DAY_NUMBER_TEXT_SIZE/3) + (dayWidthHalf));
                float[] rectRadiusStart = {START_END_CORNER_RADIUS, START_END_CORNER_RADIUS,
                        0, 0,
                        0, 0,
                        START_END_CORNER_RADIUS, START_END_CORNER_RADIUS};
                Path path = new Path();
                path.addRoundRect(rectStart, rectRadiusStart, Path.Direction.CW);
                canvas.drawPath(path, mSelectedRangePaint);
            }
            // End day: rounded on its right side and filled with the selected-day paint. The end
            // label is drawn half a half-width plus 5 pixels above the number.
            if (isEndDay) {
                RectF rectEnd;
                rectEnd = new RectF(x - dayWidthHalf,
                        y - (MINI_DAY_NUMBER_TEXT_SIZE/3) - (dayWidthHalf),
                        x + dayWidthHalf,
                        y - (MINI_DAY_NUMBER_TEXT_SIZE/3) + (dayWidthHalf));
                float[] rectRadiusLast = {0, 0,
                        START_END_CORNER_RADIUS, START_END_CORNER_RADIUS,
                        START_END_CORNER_RADIUS, START_END_CORNER_RADIUS,
                        0, 0};
                Path path = new Path();
                path.addRoundRect(rectEnd, rectRadiusLast, Path.Direction.CW);
                canvas.drawPath(path, mSelectedCirclePaint);
                canvas.drawText(mContext.getString(R.string.Rerent_CalendarSelectEndLabel), x, y - (dayWidthHalf) / 2 - (5),
                        mStartEndPaint);

            }
            // Days inside a range get a square-cornered fill, drawn after the start and end
            // shapes.
            if (drawRect) {
                RectF rect;
                rect = getSelectRectFByDay(y,dayWidthHalf,dayNumber,x,j);
                canvas.drawRoundRect(rect,0,0,mSelectedRangePaint);
            }

            // The icon is decoded from resources for each matching day and centered on the same
            // point as the range shapes.
            if (checkDayHighProb) {
                Bitmap bmp= BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_rerent_hot);
                canvas.drawBitmap(bmp, x-(bmp.getWidth()/2), y-(MINI_DAY_NUMBER_TEXT_SIZE/3)-(bmp.getHeight()/2), null);
            }

            // Draw month number
            canvas.drawText(String.format("%d", dayNumber), x, y, mMonthNumPaint);
            // Wraps to the next row after the seventh column, moving the baseline down one row
            // height.
            j++;
            if (j == mNumDays) {
                j = 0;
                y += mRowHeight;
            }
        }
    }
    
    /**
     * Inverse of the drawing layout. Taps outside the padded width give null; otherwise row and
     * column come from the header height, row height and column width, shifted by the leading
     * offset and turned into a 1-based day. Example: width 700, no padding, header 0, row height
     * 100 and offset 2; a tap at (260, 150) gives row 1 and column 2, then 2 - 2 + 1 = 1, so the
     * day is 7 + 1 = 8. Days below 1 or past the month's length give null.
     */
    public CalendarDay getDayFromLocation(float x, float y) {
        if ((x < mPadding||x > mWidth - mPadding)) {
            return null;
        }
        // The cast applies to y minus the header before the division, so both operands are
        // truncated to whole pixels first.
        int row = (int) (y - MONTH_HEADER_SIZE) / (int)(mRowHeight);
        // Column width here excludes the padding on both sides.
        int column = (int) (((x - mPadding) * mNumDays) / (mWidth - mPadding - mPadding));
        column -= findDayOffset();
        column++;  // First day start with 1 not 0
        if (mMonth >11 || mMonth < 0 || CalendarUtils.getDaysInMonth(mMonth,mYear)< (row * mNumDays + column)
                || (row * mNumDays + column) < 1) {
            return null;
        }
        return new CalendarDay(mYear, mMonth, (row * mNumDays + column));
    }
    
    /**
     * Creates every paint from the colors and sizes read in the constructor. drawMonthNums later
     * changes the color and alpha of mMonthNumPaint, mStartEndPaint, mSelectedCirclePaint and
     * mSelectedRangePaint for each day.
     */
    public void initView() {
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
        mDesPaint = new Paint();
        mDesPaint.setAntiAlias(true);
        mDesPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mTodayCirclePaint = new Paint();
        mTodayCirclePaint.setFakeBoldText(false);
        mTodayCirclePaint.setAntiAlias(true);
        mTodayCirclePaint.setColor(mSelectedDaysBgColor);
        mTodayCirclePaint.setTextAlign(Align.CENTER);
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
        // textDayBold chooses between the bold and the regular custom font for the day numbers.
        if (textDayBold) {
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
    
    /**
     * Draws the optional title and weekday row first and the day grid last.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawMonth) {
            drawMonthTitle(canvas);
        }
        if (drawWeek) {
            drawMonthDayLabels(canvas);
        }
        drawMonthNums(canvas);
    }
    
    /**
     * Takes the full width offered by the parent and makes each row one seventh of it, so cells
     * are square; this replaces any height passed to setMonthParams. Height is the whole row
     * height times the row count, plus the header. Example: width 1080 gives a row height of
     * 154.28, which the cast truncates to 154 before multiplying, so six rows with no header
     * measure 924.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int preferredWidth = MeasureSpec.getSize(widthMeasureSpec);
        mRowHeight = preferredWidth / 7.0F;
        AppLogger.INSTANCE.d("onMeasure: " + mRowHeight);
        int preferredHeight = (int) mRowHeight * mNumRows + this.MONTH_HEADER_SIZE;
        setMeasuredDimension(preferredWidth, preferredHeight);
    }
    
    /**
     * Keeps the laid-out width for drawing and hit testing; the height is not stored.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        mWidth = w;
    }
    
    /**
     * Returns true for every event, including ACTION_DOWN, so the view keeps receiving the gesture
     * and sees its ACTION_UP. Only the up event is turned into a day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                CalendarDay calendarDay = getDayFromLocation(event.getX(), event.getY());
                if (calendarDay != null) onDayClick(calendarDay);
                break;
            default:
                break;
        }
        return true;
    }
    
    /**
     * Resets the row count to six and requests a new layout, so the next measure uses the default
     * row count until setMonthParams computes the real one.
     */
    public void reuse() {
        mNumRows = DEFAULT_NUM_ROWS;
        requestLayout();
    }
    
    /**
     * Binds the view to a month. It throws InvalidParameterException when month or year is
     * missing, stores the map as the view's tag and keeps the four lists by reference. Selection
     * keys absent from the map leave the previous values in place. It then finds the weekday of
     * day 1, the week start (from the map, or else the calendar's default), the day count and
     * today's day if it falls in this month. The row count comes last, since it needs all of
     * those.
     */
    @SuppressLint("WrongConstant")
	public void setMonthParams(HashMap<String, Integer> params, List<Long> unAbleDate,
                               List<SelectedDays<CalendarDay>> unAbleSelectList,
                               List<Long> successDays, List<Long> highProbDays) {
        if (!params.containsKey(VIEW_PARAMS_MONTH) || !params.containsKey(VIEW_PARAMS_YEAR)) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        setTag(params);
        mUnAbleDateList = unAbleDate;
        mSuccessDays = successDays;
        mHighProbDays = highProbDays;
        mUnAbleSelectList = unAbleSelectList;
        if (params.containsKey(VIEW_PARAMS_HEIGHT))
        {
            // A supplied row height is clamped up to MIN_HEIGHT; onMeasure later replaces it with
            // one seventh of the width.
            mRowHeight = params.get(VIEW_PARAMS_HEIGHT);
            if (mRowHeight < MIN_HEIGHT) mRowHeight = MIN_HEIGHT;
        }
        if (params.containsKey(VIEW_PARAMS_SELECTED_BEGIN_DAY)) {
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
        mHasToday = false;
        mToday = -1;
        // Pointing mCalendar at day 1 gives the DAY_OF_WEEK used by findDayOffset and the month
        // shown by the title.
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        if (params.containsKey(VIEW_PARAMS_WEEK_START)) {
            mWeekStart = params.get(VIEW_PARAMS_WEEK_START);
        } else {
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }
        mNumCells = CalendarUtils.getDaysInMonth(mMonth,mYear);
        // Records today's day number when today lies in this month.
        for (int i = 0; i < mNumCells; i++) {
            final int day = i + 1;
            if (sameDay(day,today)) {
                mHasToday = true;
                mToday = day;
            }
            mIsPrev = prevDay(day, today);
        }
        mNumRows = calculateNumRows();
    }
    
    /**
     * Stores a single listener, and a new call replaces the old one. onDayClick calls it only when
     * it is non-null.
     */
    public void setOnDayClickListener(OnDayClickListener listener)
    {
        mOnDayClickListener = listener;
    }
    
    /**
     * Callback that receives the view and the tapped day once onDayClick's bounds and blocked-day
     * checks pass.
     */
    public static interface OnDayClickListener
    {
        public abstract void onDayClick(SimpleMonthView simplemonthview, CalendarDay calendarDay);
    }
}
