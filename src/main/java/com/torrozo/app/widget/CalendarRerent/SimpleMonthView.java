/*
 * Draws one calendar month as a grid of day cells and turns taps on those cells into day-click
 * callbacks. The constructor reads colours, sizes and flags from the styled attributes and fixes
 * the reference "today". setMonthParams must then supply the month, year, selection and day lists,
 * and it works out the grid's offset and row count. onMeasure sizes the view from its width, and
 * onDraw paints the optional title, the weekday labels and the day numbers with their selection
 * shapes. A finished tap goes from onTouchEvent through getDayFromLocation and onDayClick's rules
 * to the registered listener.
 */
package com.torrozo.app.widget.CalendarRerent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import java.security.InvalidParameterException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

class SimpleMonthView extends View {
    private static final String TAG = "SimpleMonthView";

    public static final String VIEW_PARAMS_HEIGHT = "height";
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_WEEK_START = "week_start";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_DAY = "selected_begin_day";
    public static final String VIEW_PARAMS_SELECTED_LAST_DAY = "selected_last_day";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_MONTH = "selected_begin_month";
    public static final String VIEW_PARAMS_SELECTED_LAST_MONTH = "selected_last_month";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_YEAR = "selected_begin_year";
    public static final String VIEW_PARAMS_SELECTED_LAST_YEAR = "selected_last_year";

    /**
     * A month spans at most six week rows. reuse restores this value, and setMonthParams replaces
     * it with the real count.
     */
    protected static final int DEFAULT_NUM_ROWS = 6;

    private static final int SELECTED_CIRCLE_ALPHA = 20;

    /**
     * Starting row height in pixels. onMeasure replaces it with the width divided by seven.
     */
    protected static int DEFAULT_HEIGHT = 28;

    /**
     * These sizes are static, so each new instance's constructor overwrites them for every other
     * instance of this class.
     */
    protected static int MINI_DAY_NUMBER_TEXT_SIZE;
    protected static int START_END_TEXT_SIZE;
    protected static int MONTH_LABEL_TEXT_SIZE;
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int MONTH_HEADER_SIZE;
    protected static int DAY_SELECTED_CIRCLE_SIZE;
    protected static int DAY_UNSELECTED_LINE_SIZE;
    protected static int START_END_CORNER_RADIUS;

    /**
     * Smallest row height setMonthParams accepts from the "height" parameter. DAY_SEPARATOR_WIDTH
     * moves the first row of numbers up by this many pixels.
     */
    protected static int MIN_HEIGHT = 10;
    protected static int DAY_SEPARATOR_WIDTH = 10;

    protected int mPadding = 0;
    private final StringBuilder mStringBuilder;

    protected int mMonthTextColor;
    protected int mDayTextColor;
    protected int mDayNumColor;
    protected int mPreviousDayColor;
    protected int mSelectedDaysBgColor;
    protected int mSelectedRangeBgColor;
    protected int mSelectDaysNumColor;

    protected Boolean mDrawRect;
    protected int mCurrentDayTextColor;
    protected int mMonthTitleBGColor;
    protected boolean mHasToday = false;
    protected boolean mIsPrev = false;
    /**
     * Begin and end of the main selection. Each of the six values stays -1 until setMonthParams
     * receives its key.
     */
    protected int mSelectedBeginDay = -1;
    protected int mSelectedLastDay = -1;
    protected int mSelectedBeginMonth = -1;
    protected int mSelectedLastMonth = -1;
    protected int mSelectedBeginYear = -1;
    protected int mSelectedLastYear = -1;
    /**
     * Day lists held as epoch milliseconds. Each entry is compared with a day of this month at day
     * precision in the current time zone.
     */
    protected List<Long> mUnAbleDateList = null;
    protected List<Long> mSuccessDays = null;
    protected List<Long> mHighProbDays = null;
    /**
     * Extra ranges, each with a first day, a last day and a colour. A range missing either end is
     * skipped by most of the checks below.
     */
    protected List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> mUnAbleSelectList = null;

    /**
     * Day of this month that matches the reference today, or -1. setMonthParams sets it.
     */
    protected int mToday = -1;
    /**
     * First column's weekday, in Calendar.DAY_OF_WEEK numbering (1 = Sunday to 7 = Saturday).
     */
    protected int mWeekStart = 1;

    private final Context mContext;
    protected int mNumDays = 7;
    /**
     * Number of days in the shown month once setMonthParams has run.
     */
    protected int mNumCells = mNumDays;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day. Together with mWeekStart it sets how many
     * cells come before day 1.
     */
    private int mDayOfWeekStart = 0;
    protected int mMonth;
    protected Paint mMonthTitlePaint;
    protected Paint mMonthNumPaint;
    protected Paint mSelectedCirclePaint;
    protected Paint mSelectedRangePaint;
    protected Paint mTodayCirclePaint;
    protected int mWidth;
    protected int mYear;
    final Time today;

    private final Boolean isPrevDayEnabled;
    private final Boolean isEnabledAllDay;
    private final Boolean drawMonth;
    private final Boolean drawWeek;
    private final Boolean textDayBold;

    protected Paint mMonthTitleBGPaint;
    final Time lastDay;
    final Time firstDay;
    private OnDayClickListener mOnDayClickListener;
    protected Paint mMonthDayLabelPaint;
    private final Boolean isDrawStartAndEndText;
    private final Boolean isRerenting;
    protected Paint mDesPaint;

    /**
     * mDayLabelCalendar is only used to look up weekday labels. mCalendar holds the first day of
     * the shown month for the title.
     */
    private final Calendar mDayLabelCalendar;
    private final Calendar mCalendar;

    /**
     * Height of one week row in pixels. It sets both the vertical step between rows and the row
     * hit test.
     */
    protected float mRowHeight = DEFAULT_HEIGHT;
    private int mNumRows = DEFAULT_NUM_ROWS;

    protected Paint mStartEndPaint;

    /**
     * Days to add to the current date when no selected date can be parsed.
     */
    private final int dayNowPlus;
    private final DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();

    private final String mDayOfWeekTypeface;
    private final String mMonthTitleTypeface;

    /**
     * Colours, sizes and flags come from the typed array, with app resources as fallbacks. The
     * reference today is the parsed dateSelected if it parses, otherwise now shifted by dayNowPlus
     * days. All paints are built from these values by initView, which is called last.
     */
    public SimpleMonthView(Context context, TypedArray typedArray, Time firstDay, Time lastDay, String dateSelected, boolean isRerenting) {
        super(context);
        Resources res = context.getResources();
        mDayLabelCalendar = Calendar.getInstance();
        mCalendar = Calendar.getInstance();
        today = new Time(Time.getCurrentTimezone());

        mContext = context;
        this.lastDay = lastDay;
        this.firstDay = firstDay;
        this.isRerenting = isRerenting;

        mDayOfWeekTypeface = res.getString(com.torrozo.app.R.string.sans_serif);
        mMonthTitleTypeface = res.getString(com.torrozo.app.R.string.sans_serif);

        mCurrentDayTextColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorCurrentDay, res.getColor(com.torrozo.app.R.color.normal_day));
        mMonthTextColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorMonthName, res.getColor(com.torrozo.app.R.color.month_color));
        mDayTextColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorDayName, res.getColor(com.torrozo.app.R.color.month_week_color));
        mDayNumColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorNormalDay, res.getColor(com.torrozo.app.R.color.normal_day));
        mPreviousDayColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorPreviousDay, res.getColor(com.torrozo.app.R.color.unable_day));
        mSelectedDaysBgColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorSelectedDayBackground, res.getColor(com.torrozo.app.R.color.selected_day_background));
        mSelectedRangeBgColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorRangeBackground, res.getColor(com.torrozo.app.R.color.selected_range_background));
        mSelectDaysNumColor = typedArray.getColor(com.torrozo.app.R.styleable.DayPickerView_colorSelectedDayText, res.getColor(com.torrozo.app.R.color.selected_day_text));
        mDrawRect = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_drawRoundRect, false);

        mStringBuilder = new StringBuilder(50);

        // These values are written into the static fields, so the most recently built view's
        // attributes apply to all instances.
        MINI_DAY_NUMBER_TEXT_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_textSizeDay, res.getDimensionPixelSize(com.torrozo.app.R.dimen.text_size_day));
        MONTH_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_textSizeMonth, res.getDimensionPixelSize(com.torrozo.app.R.dimen.text_size_month));
        MONTH_DAY_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_textSizeDayName, res.getDimensionPixelSize(com.torrozo.app.R.dimen.text_size_day_name));
        START_END_TEXT_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_textSizeStartEnd, res.getDimensionPixelSize(com.torrozo.app.R.dimen.text_size_day));
        MONTH_HEADER_SIZE = typedArray.getDimensionPixelOffset(com.torrozo.app.R.styleable.DayPickerView_headerMonthHeight, 0);

        START_END_CORNER_RADIUS = typedArray.getDimensionPixelOffset(com.torrozo.app.R.styleable.DayPickerView_radiusStartEnd, res.getDimensionPixelOffset(com.torrozo.app.R.dimen.unselected_day_radius));
        DAY_SELECTED_CIRCLE_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_selectedDayRadius, res.getDimensionPixelOffset(com.torrozo.app.R.dimen.selected_day_radius));
        DAY_UNSELECTED_LINE_SIZE = typedArray.getDimensionPixelSize(com.torrozo.app.R.styleable.DayPickerView_unSelectedLineRadius, res.getDimensionPixelOffset(com.torrozo.app.R.dimen.unselected_day_radius));

        isPrevDayEnabled = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_enablePreviousDay, true);

        isDrawStartAndEndText = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_drawStartAndEndText, true);
        isEnabledAllDay = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_canClick, true);
        drawMonth = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_drawMonth, false);
        drawWeek = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_drawWeek, true);
        textDayBold = typedArray.getBoolean(com.torrozo.app.R.styleable.DayPickerView_textDayBold, true);

        dayNowPlus = typedArray.getInteger(com.torrozo.app.R.styleable.DayPickerView_dayNowPlus, 0);

        // When parsing gives null, the dayNowPlus shift is used instead, and the parsed date
        // itself is never shifted.
        Date date = SteyDateUtil.formatToDate(dateSelected);
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else {
            if (dayNowPlus != 0) calendar.add(Calendar.DATE, dayNowPlus);
        }
        // Every "past day" check and the today marker compare against this value rather than the
        // device clock.
        today.set(calendar.getTimeInMillis());
        initView();
    }

    /**
     * Counts the cells before day 1 plus the days, divided by seven and rounded up. For example,
     * an offset of 6 and 31 days gives 37 cells, which is 5 full rows with 2 left over, so 6 rows.
     * An offset of 3 gives 34 cells, so 5 rows.
     */
    private int calculateNumRows() {
        int offset = findDayOffset();
        int dividend = (offset + mNumCells) / mNumDays;
        int remainder = (offset + mNumCells) % mNumDays;
        return (dividend + (remainder > 0 ? 1 : 0));
    }

    /**
     * True when the day is the end of the main selection, or the last day of any range in
     * mUnAbleSelectList that has both ends set.
     */
    private boolean checkDayIsEnd(int day) {
        if (mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear) {
            return true;
        }
        if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
            for (int index = 0; index < mUnAbleSelectList.size(); index++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(index);
                int selectedDaysFirstDay = -1, selectedDaysFirstMonth = -1, selectedDaysFirstYear = -1, selectedDaysLastDay = -1, selectedDaysLastMonth = -1, selectedDaysLastYear = -1;
                if (selectedDays.getFirst() != null) {
                    selectedDaysFirstDay = selectedDays.getFirst().day;
                    selectedDaysFirstMonth = selectedDays.getFirst().month;
                    selectedDaysFirstYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    selectedDaysLastDay = selectedDays.getLast().day;
                    selectedDaysLastMonth = selectedDays.getLast().month;
                    selectedDaysLastYear = selectedDays.getLast().year;
                }
                // A range whose first day is missing does not count as ending here, even when its
                // last day matches.
                if (mMonth == selectedDaysLastMonth && selectedDaysLastDay == day && selectedDaysLastYear == mYear) {
                    if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans every high-probability timestamp and converts each one to a Time in the current zone
     * before comparing day, month and year.
     */
    private boolean checkDayIsHighProb(int day) {
        if (mHighProbDays == null) {
            return false;
        }
        for (int index = 0; index < mHighProbDays.size(); index++) {
            Time temp = new Time(Time.getCurrentTimezone());
            temp.set(mHighProbDays.get(index));
            if (sameDay(day, temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of checkDayIsEnd for starts: true for the main selection's begin day, or the first
     * day of any complete extra range.
     */
    private boolean checkDayIsStart(int day) {
        if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear) {
            return true;
        }
        if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
            for (int index = 0; index < mUnAbleSelectList.size(); index++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(index);
                int selectedDaysFirstDay = -1, selectedDaysFirstMonth = -1, selectedDaysFirstYear = -1, selectedDaysLastDay = -1, selectedDaysLastMonth = -1, selectedDaysLastYear = -1;
                if (selectedDays.getFirst() != null) {
                    selectedDaysFirstDay = selectedDays.getFirst().day;
                    selectedDaysFirstMonth = selectedDays.getFirst().month;
                    selectedDaysFirstYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    selectedDaysLastDay = selectedDays.getLast().day;
                    selectedDaysLastMonth = selectedDays.getLast().month;
                    selectedDaysLastYear = selectedDays.getLast().year;
                }
                if (mMonth == selectedDaysFirstMonth && selectedDaysFirstDay == day && selectedDaysFirstYear == mYear) {
                    if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike checkDayIsStart and checkDayIsEnd, an extra range counts here even if its other end
     * is missing.
     */
    private boolean checkDayIsStartOrEnd(int day) {
        if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear) {
            return true;
        }
        if (mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear) {
            return true;
        }
        if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
            for (int index = 0; index < mUnAbleSelectList.size(); index++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(index);
                int selectedDaysFirstDay = -1, selectedDaysFirstMonth = -1, selectedDaysFirstYear = -1, selectedDaysLastDay = -1, selectedDaysLastMonth = -1, selectedDaysLastYear = -1;
                if (selectedDays.getFirst() != null) {
                    selectedDaysFirstDay = selectedDays.getFirst().day;
                    selectedDaysFirstMonth = selectedDays.getFirst().month;
                    selectedDaysFirstYear = selectedDays.getFirst().year;
                }
                if (selectedDays.getLast() != null) {
                    selectedDaysLastDay = selectedDays.getLast().day;
                    selectedDaysLastMonth = selectedDays.getLast().month;
                    selectedDaysLastYear = selectedDays.getLast().year;
                }
                if (mMonth == selectedDaysFirstMonth && selectedDaysFirstDay == day && selectedDaysFirstYear == mYear) {
                    return true;
                }
                if (mMonth == selectedDaysLastMonth && selectedDaysLastDay == day && selectedDaysLastYear == mYear) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same day-level scan as checkDayIsHighProb, over the success list.
     */
    private boolean checkDayIsSuccess(int day) {
        if (mSuccessDays == null) {
            return false;
        }
        for (int index = 0; index < mSuccessDays.size(); index++) {
            Time temp = new Time(Time.getCurrentTimezone());
            temp.set(mSuccessDays.get(index));
            if (sameDay(day, temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a day gets the range fill. When the main selection has both a begin and an
     * end day, only that range is tested and the extra ranges are ignored. Otherwise the answer is
     * true if any complete extra range contains the day, according to SteyDateUtil.isMidDate.
     */
    private boolean checkDrawRect(int day) {
        // Only the day fields are tested for -1 here, not the month or year.
        if (mSelectedBeginDay == -1 || mSelectedLastDay == -1) {
            if (mUnAbleSelectList == null || mUnAbleSelectList.size() <= 0) {
                return false;
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth, day);
            Calendar calendarGreater = Calendar.getInstance();
            calendarGreater.set(mSelectedBeginYear, mSelectedBeginMonth, mSelectedBeginDay);
            Calendar calendarLess = Calendar.getInstance();
            calendarLess.set(mSelectedLastYear, mSelectedLastMonth, mSelectedLastDay);
            return SteyDateUtil.isMidDate(calendar.getTime(), calendarGreater, calendarLess);
        }
        // Reached only when the main selection is incomplete and the extra list is non-empty.
        for (int index = 0; index < mUnAbleSelectList.size(); index++) {
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(index);
            int selectedDaysFirstDay = -1, selectedDaysFirstMonth = -1, selectedDaysFirstYear = -1, selectedDaysLastDay = -1, selectedDaysLastMonth = -1, selectedDaysLastYear = -1;
            if (selectedDays.getFirst() != null) {
                selectedDaysFirstDay = selectedDays.getFirst().day;
                selectedDaysFirstMonth = selectedDays.getFirst().month;
                selectedDaysFirstYear = selectedDays.getFirst().year;
            }
            if (selectedDays.getLast() != null) {
                selectedDaysLastDay = selectedDays.getLast().day;
                selectedDaysLastMonth = selectedDays.getLast().month;
                selectedDaysLastYear = selectedDays.getLast().year;
            }
            if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth, day);
            Calendar calendarGreater = Calendar.getInstance();
            calendarGreater.set(selectedDaysFirstYear, selectedDaysFirstMonth, selectedDaysFirstDay);
            Calendar calendarLess = Calendar.getInstance();
            calendarLess.set(selectedDaysLastYear, selectedDaysLastMonth, selectedDaysLastDay);
            if (SteyDateUtil.isMidDate(calendar.getTime(), calendarGreater, calendarLess)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Labels sit just above the end of the header, half a label height above MONTH_HEADER_SIZE.
     * Each label is centred in its column.
     */
    private void drawMonthDayLabels(Canvas canvas) {
        int y = MONTH_HEADER_SIZE - (MONTH_DAY_LABEL_TEXT_SIZE / 2);
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // The weekday for column i counts from mWeekStart and wraps modulo 7, so this value
            // can be 0.
            int calendarDay = (i + mWeekStart) % mNumDays;
            // Gives the column centre. With a width of 700 and no padding, dayWidthHalf is 50, so
            // column 0 is centred at x=50 and column 6 at x=650.
            int x = (2 * i + 1) * dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            // The array is indexed by the normalised value Calendar returns (1 to 7), not by
            // calendarDay. week_array therefore needs at least eight entries.
            canvas.drawText(getResources().getStringArray(R.array.week_array)[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)], x, y, mMonthDayLabelPaint);
        }
    }

    /**
     * Centred horizontally, with the baseline two title text heights down. The formatted
     * month-and-year text is lowercased and its first letter is capitalised.
     */
    private void drawMonthTitle(Canvas canvas) {
        int x = (mWidth + 2 * mPadding) / 2;
        int y = MONTH_LABEL_TEXT_SIZE * 2;
        // Throws if the formatted string is empty, because charAt(0) is read.
        StringBuilder stringBuilder = new StringBuilder(getMonthAndYearString().toLowerCase());
        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
        canvas.drawText(stringBuilder.toString(), x, y, mMonthTitlePaint);
    }

    /**
     * Cells before day 1. If the month starts on Wednesday (4) and weeks start on Monday (2), the
     * offset is 2. If it starts on Sunday (1) with a Monday start, 1 is below 2, so the result is
     * 1 + 7 - 2 = 6.
     */
    private int findDayOffset() {
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays) : mDayOfWeekStart)
                - mWeekStart;
    }

    /**
     * Formats mCalendar's instant as month name and year only, with no day of month, using the
     * device locale.
     */
    private String getMonthAndYearString() {
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR;
        mStringBuilder.setLength(0);
        long millis = mCalendar.getTimeInMillis();
        return DateUtils.formatDateRange(getContext(), millis, millis, flags);
    }

    /**
     * Returns the colour of the first complete extra range where the day is the first day, the
     * last day, or a day that isMidDate places inside. It returns 0 when no range matches or the
     * list is null or empty.
     */
    private int getRangeColor(int day) {
        if (mUnAbleSelectList == null || mUnAbleSelectList.size() <= 0) {
            return 0;
        }
        for (int index = 0; index < mUnAbleSelectList.size(); index++) {
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = mUnAbleSelectList.get(index);
            int selectedDaysFirstDay = -1, selectedDaysFirstMonth = -1, selectedDaysFirstYear = -1, selectedDaysLastDay = -1, selectedDaysLastMonth = -1, selectedDaysLastYear = -1;
            if (selectedDays.getFirst() != null) {
                selectedDaysFirstDay = selectedDays.getFirst().day;
                selectedDaysFirstMonth = selectedDays.getFirst().month;
                selectedDaysFirstYear = selectedDays.getFirst().year;
            }
            if (selectedDays.getLast() != null) {
                selectedDaysLastDay = selectedDays.getLast().day;
                selectedDaysLastMonth = selectedDays.getLast().month;
                selectedDaysLastYear = selectedDays.getLast().year;
            }
            if (mMonth == selectedDaysFirstMonth && selectedDaysFirstDay == day && selectedDaysFirstYear == mYear) {
                if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                    continue;
                }
                return selectedDays.getColor();
            }
            if (mMonth == selectedDaysLastMonth && selectedDaysLastDay == day && selectedDaysLastYear == mYear) {
                if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                    continue;
                }
                return selectedDays.getColor();
            }
            // The first/last checks above run before this guard, but they apply the same
            // completeness test themselves.
            if (selectedDaysFirstDay == -1 || selectedDaysLastDay == -1) {
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth, day);
            Calendar calendarGreater = Calendar.getInstance();
            calendarGreater.set(selectedDaysFirstYear, selectedDaysFirstMonth, selectedDaysFirstDay);
            Calendar calendarLess = Calendar.getInstance();
            calendarLess.set(selectedDaysLastYear, selectedDaysLastMonth, selectedDaysLastDay);
            if (SteyDateUtil.isMidDate(calendar.getTime(), calendarGreater, calendarLess)) {
                return selectedDays.getColor();
            }
        }
        return 0;
    }

    /**
     * Builds a square of side 2 * rectRadius centred on x = position and on y minus a third of the
     * day text size. The third is integer division, so text size 40 gives an offset of 13.
     * posNumber and c do not affect the result.
     */
    private RectF getSelectRectFByDay(float y, float rectRadius, int posNumber, float position, int c) {
        float top = y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - rectRadius;
        float bottom = y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + rectRadius;
        float left = position - rectRadius;
        float right = position + rectRadius;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Same vertical span as getSelectRectFByDay, but horizontally it stretches from the previous
     * cell centre to the next one. Day 1 starts at the left padding. The month's last day, and any
     * day in the last column (c == 6), run to the right edge.
     */
    private RectF getSelectRectFByDayPreview(float y, float rectRadius, float itemWidth, int day, float position, int c) {
        float top = y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - rectRadius;
        float bottom = y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + rectRadius;
        float left, right;
        if (day == 1) {
            left = mPadding;
            right = c != mNumDays - 1 ? position + itemWidth : mWidth - mPadding;
        } else if (day == mNumCells) {
            left = position - itemWidth;
            right = mWidth - mPadding;
        } else {
            left = position - itemWidth;
            right = c != mNumDays - 1 ? position + itemWidth : mWidth - mPadding;
        }
        return new RectF(left, top, right, bottom);
    }

    /**
     * Day-level membership test against the disabled-date timestamps.
     */
    private boolean isUnableDay(int day) {
        if (mUnAbleDateList == null) {
            return false;
        }
        for (int index = 0; index < mUnAbleDateList.size(); index++) {
            Time temp = new Time(Time.getCurrentTimezone());
            temp.set(mUnAbleDateList.get(index));
            if (sameDay(day, temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the click only when all of these hold: clicks are enabled, a listener is set, and
     * the day is in bounds. In bounds means on or before lastDay, not earlier than firstDay or
     * today unless previous days are enabled, and not in the disabled list.
     */
    private void onDayClick(SimpleMonthAdapter.CalendarDay calendarDay) {
        if (isEnabledAllDay
                && mOnDayClickListener != null
                && (isPrevDayEnabled || !prevDay(calendarDay.day, firstDay))
                && (isPrevDayEnabled || !prevDay(calendarDay.day, today))
                && (prevDay(calendarDay.day, lastDay) || sameDay(calendarDay.day, lastDay))
                && !isUnableDay(calendarDay.day)) {
            mOnDayClickListener.onDayClick(this, calendarDay);
        }
    }

    /**
     * Strictly earlier than the given Time, at day precision, for this view's year and month. &&
     * binds tighter than ||, so month and day are only compared within the same year. mMonth must
     * use the same 0-based month numbering as Time.month.
     */
    private boolean prevDay(int day, Time day_time) {
        return mYear < day_time.year
                || mYear == day_time.year
                && (mMonth < day_time.month || mMonth == day_time.month && day < day_time.monthDay);
    }

    /**
     * The parameter shadows the today field. Any Time can be passed here.
     */
    private boolean sameDay(int day, Time today) {
        return mYear == today.year && mMonth == today.month && day == today.monthDay;
    }

    /**
     * Walks days 1 to mNumCells while tracking the column (dayoffSet) and the baseline y. For each
     * day it picks a text colour, draws any start/end cap, range square and hot icon, and draws
     * the number last so the number stays on top.
     */
    public void drawMonthNums(Canvas canvas) {
        // First row baseline. With rowHeight 100, text size 40, separator 10 and no header: (100 +
        // 40) / 2 - 10 = 60.
        float y = (mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_SEPARATOR_WIDTH + MONTH_HEADER_SIZE;

        // Half a column width, taken from the full width without mPadding. With a width of 700,
        // each cell is 100 wide and paddingDay is 50.
        float paddingDay = (mWidth / 14.0f);
        int dayoffSet = findDayOffset();
        AppLogger.INSTANCE.d("drawMonthNums: y=" + y + ",mPadding=" + mPadding + ",mNumDays=" + mNumDays + ",mWidth=" + mWidth + ",paddingDay=" + paddingDay + ",dayoffSet=" + dayoffSet + ",mRowHeight=" + mRowHeight);
        for (int i = 1; i <= mNumCells; i++) {
            // Column centre. In column 2 with paddingDay 50 it is (2 * 2 + 1) * 50 = 250.
            float dayNumberOffset = (2 * dayoffSet + 1) * paddingDay;
            // Named as a current-day flag, but it holds checkDrawRect's range-fill result.
            boolean currentDayOrNot = checkDrawRect(i);
            boolean highProbOrNot = checkDayIsHighProb(i);
            boolean isStart = checkDayIsStart(i), isEnd = checkDayIsEnd(i);
            // Start and end days always use the selected text colour. Other days fall through an
            // ordered chain: disabled, then before firstDay or today when previous days are not
            // enabled, then on or before lastDay (normal colour), then anything after lastDay
            // (dimmed).
            if (isStart || isEnd) {
                mMonthNumPaint.setColor(mSelectDaysNumColor);
                mStartEndPaint.setColor(mSelectDaysNumColor);
            } else {
                if (isUnableDay(i)) {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                } else if (!isPrevDayEnabled && prevDay(i, firstDay)) {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                } else if (!isPrevDayEnabled && prevDay(i, today)) {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                } else if (prevDay(i, lastDay) || sameDay(i, lastDay)) {
                    mMonthNumPaint.setColor(mDayNumColor);
                } else {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                }
            }
            // Both fill paints are reset for every day. The rerent branch below lowers their
            // alpha, and without this reset the dimming would carry into later days.
            mSelectedCirclePaint.setColor(mSelectedDaysBgColor);
            mSelectedCirclePaint.setAlpha(255);
            mSelectedRangePaint.setColor(mSelectedRangeBgColor);
            mSelectedRangePaint.setAlpha(255);
            // When rerenting, selected days that are already past are drawn dimmed
            if (isRerenting && (currentDayOrNot || isStart || isEnd)) {
                if (prevDay(i, today)) {
                    mMonthNumPaint.setColor(mDayNumColor);
                    mStartEndPaint.setColor(mDayNumColor);
                    mSelectedCirclePaint.setColor(mPreviousDayColor);
                    // 179 of 255 is about 70% opacity.
                    mSelectedCirclePaint.setAlpha(179);
                    mSelectedRangePaint.setColor(mPreviousDayColor);
                    mSelectedRangePaint.setAlpha(179);
                }
            }
            // The start cap is a square cell with only its left corners rounded. The radii array
            // lists x,y pairs for top-left, top-right, bottom-right and bottom-left.
            if (isStart) {
                RectF rectF = new RectF(dayNumberOffset - paddingDay, y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - paddingDay, dayNumberOffset + paddingDay, y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + paddingDay);
                // Left corners rounded, so the cap opens to the right toward the rest of the
                // range.
                float[] radis = {START_END_CORNER_RADIUS, START_END_CORNER_RADIUS, 0.0f, 0.0f, 0.0f, 0.0f, START_END_CORNER_RADIUS, START_END_CORNER_RADIUS};
                Path path = new Path();
                path.addRoundRect(rectF, radis, Path.Direction.CW);
                canvas.drawPath(path, mSelectedCirclePaint);
                if (isDrawStartAndEndText)
                    canvas.drawText(mContext.getString(R.string.Rerent_CalendarSelectStartLabel), dayNumberOffset, y - paddingDay / 2 - 5, mStartEndPaint);
            }
            if (isEnd) {
                RectF rectF = new RectF(dayNumberOffset - paddingDay, y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - paddingDay, dayNumberOffset + paddingDay, y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + paddingDay);
                // Right corners rounded, the mirror of the start cap.
                float[] radis = {0.0f, 0.0f, START_END_CORNER_RADIUS, START_END_CORNER_RADIUS, START_END_CORNER_RADIUS, START_END_CORNER_RADIUS, 0.0f, 0.0f};
                Path path = new Path();
                path.addRoundRect(rectF, radis, Path.Direction.CW);
                canvas.drawPath(path, mSelectedCirclePaint);
                if (isDrawStartAndEndText)
                    canvas.drawText(mContext.getString(R.string.Rerent_CalendarSelectEndLabel), dayNumberOffset, y - paddingDay / 2 - 5, mStartEndPaint);
            }

            // Drawn after the caps with zero corner radius, so where a day is both a cap and
            // inside the range, this plain square covers the cap's shape.
            if (currentDayOrNot) {
                canvas.drawRoundRect(getSelectRectFByDay(y, paddingDay, i, dayNumberOffset, dayoffSet), 0, 0, mSelectedRangePaint);
            }

            // The icon is centred on the same point as the selection square.
            if (highProbOrNot) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rerent_hot);
                canvas.drawBitmap(bitmap, dayNumberOffset - (bitmap.getWidth() / 2), y - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - (bitmap.getHeight() / 2), null);
            }

            // The text is centred on dayNumberOffset because mMonthNumPaint is centre-aligned.
            canvas.drawText(String.format("%d", i), dayNumberOffset, y, mMonthNumPaint);
            dayoffSet++;
            // After the seventh column the column index wraps to 0 and the baseline moves down one
            // row.
            if (dayoffSet == mNumDays) {
                dayoffSet = 0;
                y += mRowHeight;
            }
        }
    }

    /**
     * Maps a touch point to a day of this month, or null if it falls outside the padded width or
     * outside 1 to the days in the month.
     */
    public SimpleMonthAdapter.CalendarDay getDayFromLocation(float x, float y) {
        int paddingDay = mPadding;
        if (x < paddingDay || x > mWidth - mPadding) {
            return null;
        }
        // The cast applies to (y - header) before the division, so both operands are truncated.
        // With rowHeight 100, no header and y=250, the row is 2.
        int row = (int) (y - MONTH_HEADER_SIZE) / (int) mRowHeight;
        // Column from the x fraction of the padded width. With a width of 700 and no padding,
        // x=260 gives 260 * 7 / 700 = 2.6, truncated to column 2. With an offset of 2 and row 2,
        // the day is 2 - 2 + 1 + 14 = 15.
        int column = (int) ((x - paddingDay) * mNumDays / (mWidth - paddingDay - mPadding));
        int day = column - findDayOffset() + 1;
        day += row * mNumDays;
        // Taps on the leading blank cells give day values below 1, and taps past the last day
        // exceed the month length. Both return null.
        if (mMonth > 11 || mMonth < 0 || CalendarUtils.getDaysInMonth(mMonth, mYear) < day || day < 1)
            return null;
        return new SimpleMonthAdapter.CalendarDay(mYear, mMonth, day);
    }

    /**
     * Builds every paint from the colour, size and flag fields the constructor has already set. It
     * must run after those fields are assigned.
     */
    public void initView() {
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(MONTH_LABEL_TEXT_SIZE);
        mMonthTitlePaint.setTypeface(FontCustom.setFontBold(mContext));
        mMonthTitlePaint.setColor(mMonthTextColor);
        mMonthTitlePaint.setTextAlign(Paint.Align.CENTER);
        mMonthTitlePaint.setStyle(Paint.Style.FILL);

        mMonthTitleBGPaint = new Paint();
        mMonthTitleBGPaint.setFakeBoldText(false);
        mMonthTitleBGPaint.setAntiAlias(true);
        mMonthTitleBGPaint.setColor(mMonthTitleBGColor);
        mMonthTitleBGPaint.setTextAlign(Paint.Align.CENTER);
        mMonthTitleBGPaint.setStyle(Paint.Style.FILL);

        mSelectedCirclePaint = new Paint();
        mSelectedCirclePaint.setFakeBoldText(false);
        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(mSelectedDaysBgColor);
        mSelectedCirclePaint.setTextAlign(Paint.Align.CENTER);
        mSelectedCirclePaint.setStyle(Paint.Style.FILL);

        mDesPaint = new Paint();
        mDesPaint.setAntiAlias(true);
        mDesPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mTodayCirclePaint = new Paint();
        mTodayCirclePaint.setFakeBoldText(false);
        mTodayCirclePaint.setAntiAlias(true);
        mTodayCirclePaint.setColor(mSelectedDaysBgColor);
        mTodayCirclePaint.setTextAlign(Paint.Align.CENTER);
        mTodayCirclePaint.setStyle(Paint.Style.STROKE);

        mSelectedRangePaint = new Paint();
        mSelectedRangePaint.setFakeBoldText(false);
        mSelectedRangePaint.setAntiAlias(true);
        mSelectedRangePaint.setColor(mSelectedRangeBgColor);
        mSelectedRangePaint.setTextAlign(Paint.Align.CENTER);
        mSelectedRangePaint.setStyle(Paint.Style.FILL);

        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(MONTH_DAY_LABEL_TEXT_SIZE);
        mMonthDayLabelPaint.setColor(mDayTextColor);
        mMonthDayLabelPaint.setTypeface(FontCustom.setFontBold(mContext));
        mMonthDayLabelPaint.setStyle(Paint.Style.FILL);
        mMonthDayLabelPaint.setTextAlign(Paint.Align.CENTER);

        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        if (textDayBold) {
            mMonthNumPaint.setTypeface(FontCustom.setFontBold(mContext));
        } else {
            mMonthNumPaint.setTypeface(FontCustom.setFontRegular(mContext));
        }
        mMonthNumPaint.setTextSize(MINI_DAY_NUMBER_TEXT_SIZE);
        mMonthNumPaint.setStyle(Paint.Style.FILL);
        mMonthNumPaint.setTextAlign(Paint.Align.CENTER);

        mStartEndPaint = new Paint();
        mStartEndPaint.setAntiAlias(true);
        mStartEndPaint.setTypeface(FontCustom.setFontRegular(mContext));
        mStartEndPaint.setTextSize(START_END_TEXT_SIZE);
        mStartEndPaint.setStyle(Paint.Style.FILL);
        mStartEndPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The title and weekday row are drawn only when their attribute flags are set. Day numbers are
     * always drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawMonth) drawMonthTitle(canvas);
        if (drawWeek) drawMonthDayLabels(canvas);
        drawMonthNums(canvas);
    }

    /**
     * Row height is width / 7, so each cell is square. This replaces any height set through
     * setMonthParams. The measured height is the header plus whole rows, so a width of 700 with 5
     * rows gives header + 500.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mRowHeight = (float) width / (float) 7;
        AppLogger.INSTANCE.d("onMeasure: " + mRowHeight);
        setMeasuredDimension(width, MONTH_HEADER_SIZE
                + ((int) mRowHeight * mNumRows));
    }

    /**
     * mWidth drives all horizontal layout and the hit test. It stays 0 until the first size
     * change, and at 0 every positive x misses in getDayFromLocation.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        mWidth = w;
    }

    /**
     * Returns true for every event. The view must take ACTION_DOWN to receive the later ACTION_UP,
     * which is the only action that selects a day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SimpleMonthAdapter.CalendarDay calendarDay = getDayFromLocation(event.getX(), event.getY());
            if (calendarDay != null) {
                onDayClick(calendarDay);
            }
        }
        return true;
    }

    /**
     * Resets the row count to the six-row maximum and asks for a new layout before the view is
     * bound to another month.
     */
    public void reuse() {
        mNumRows = DEFAULT_NUM_ROWS;
        requestLayout();
    }

    /**
     * Binds the view to one month. It stores the day lists and ranges, reads optional selection
     * keys, then derives the first-day weekday, the week start, the day count and the row count.
     * The row count is computed last because calculateNumRows needs all three.
     */
    @SuppressLint("WrongConstant")
    public void setMonthParams(HashMap<String, Integer> params, List<Long> unAbleList, List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> selectedList, List<Long> success, List<Long> highProb) {
        // Month and year are the only required keys. Without either one, an
        // InvalidParameterException is thrown before any state changes.
        if (!params.containsKey("month") || !params.containsKey("year")) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        // The whole parameter map is kept as the view tag.
        setTag(params);
        // The lists are stored by reference, so later changes by the caller show up on the next
        // draw.
        mUnAbleDateList = unAbleList;
        mSuccessDays = success;
        mHighProbDays = highProb;
        mUnAbleSelectList = selectedList;
        // For example, a height of 4 is raised to MIN_HEIGHT (10). onMeasure later replaces it
        // again with width / 7.
        if (params.containsKey("height")) {
            mRowHeight = params.get("height");
            if (mRowHeight < MIN_HEIGHT) {
                mRowHeight = MIN_HEIGHT;
            }
        }
        // Each selection value is changed only when its key is present. Absent keys keep values
        // from an earlier call on a reused view.
        if (params.containsKey("selected_begin_day")) {
            mSelectedBeginDay = params.get("selected_begin_day");
        }
        if (params.containsKey("selected_last_day")) {
            mSelectedLastDay = params.get("selected_last_day");
        }
        if (params.containsKey("selected_begin_month")) {
            mSelectedBeginMonth = params.get("selected_begin_month");
        }
        if (params.containsKey("selected_last_month")) {
            mSelectedLastMonth = params.get("selected_last_month");
        }
        if (params.containsKey("selected_begin_year")) {
            mSelectedBeginYear = params.get("selected_begin_year");
        }
        if (params.containsKey("selected_last_year")) {
            mSelectedLastYear = params.get("selected_last_year");
        }
        // Used directly as Calendar.MONTH, so it is 0-based.
        mMonth = params.get(VIEW_PARAMS_MONTH);
        mYear = params.get("year");
        mHasToday = false;
        mToday = -1;
        // Points mCalendar at the month's first day. Its weekday becomes mDayOfWeekStart, and its
        // instant is what the title shows.
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Without an explicit week_start, the first day of the week comes from mCalendar's locale.
        if (params.containsKey("week_start")) {
            mWeekStart = params.get("week_start");
        } else {
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }
        // The day count must be set before the loop and calculateNumRows, which both read
        // mNumCells.
        mNumCells = CalendarUtils.getDaysInMonth(mMonth, mYear);
        // Finds today's day number if it falls in this month. mIsPrev is overwritten on every
        // pass, so it ends up holding the result for the month's last day.
        for (int day = 0; day < mNumCells; day++) {
            final int dayy = day + 1;
            if (sameDay(dayy, today)) {
                mHasToday = true;
                mToday = dayy;
            }
            mIsPrev = prevDay(dayy, today);
        }
        // For example, an offset of 6 and 30 days gives 36 cells, which rounds up to 6 rows.
        mNumRows = calculateNumRows();
    }

    /**
     * A null listener makes onDayClick ignore every tap.
     */
    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        mOnDayClickListener = onDayClickListener;
    }

    /**
     * Receives the tapped view and the chosen day, after onDayClick's enablement and range checks
     * pass.
     */
    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView simpleMonthView, SimpleMonthAdapter.CalendarDay calendarDay);
    }
}
