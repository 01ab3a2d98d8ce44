/*
 * Draws one month of a calendar as a grid of day numbers with coloured range bands, rounded start
 * and end caps and small icons, and turns a tap back into a date for a listener. The constructor
 * reads styling and works out the reference "today"; setMonthParams must then be called for each
 * month shown, which stores the day lists and selection and works out the grid offset, the row
 * count and whether today falls in this month. onMeasure sizes the view from its width, onDraw
 * paints the title, weekday labels and day cells, and onTouchEvent maps a release back to a day.
 * Size fields are static, so every instance shares them.
 */
package com.torrozo.app.widget.CalendarRerentPreview;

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
    private static final String TAG = SimpleMonthView.class.getSimpleName();
    /**
     * Keys read by setMonthParams from its parameter map; month and year are required, the others
     * are optional.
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
     * Row count restored by reuse before setMonthParams works out the real number for a month.
     */
    protected static final int DEFAULT_NUM_ROWS = 6;
    private static final int SELECTED_CIRCLE_ALPHA = 20;
    /**
     * Starting row height in pixels; onMeasure later replaces the row height with the width
     * divided by seven.
     */
    protected static int DEFAULT_HEIGHT = 28;
    /**
     * Lower bound applied to a row height passed in through the parameter map.
     */
    protected static int MIN_HEIGHT = 10;
    /**
     * Pixels subtracted from the first row's baseline in drawMonthNumsPreview, lifting the numbers
     * inside their rows.
     */
    protected static int DAY_SEPARATOR_WIDTH = 10;
    protected int mPadding = 0;
    /**
     * Static sizes are overwritten by every constructor call, so the most recently built view
     * decides the sizes for all instances.
     */
    protected static int MINI_DAY_NUMBER_TEXT_SIZE;
    protected static int MONTH_LABEL_TEXT_SIZE;
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int START_END_TEXT_SIZE;
    protected static int MONTH_HEADER_SIZE;
    protected static int DAY_SELECTED_CIRCLE_SIZE;
    protected static int DAY_UNSELECTED_LINE_SIZE;
    protected static int START_END_CORNER_RADIUS;
    protected int mCurrentDayTextColor;
    protected int mMonthTextColor;
    protected int mDayTextColor;
    protected int mDayNumColor;
    protected int mPreviousDayColor;
    protected int mSelectedDaysBgColor;
    protected int mSelectedRangeBgColor;
    protected int mSelectDaysNumColor;
    protected int mWidth;
    protected boolean mHasToday = false;
    protected boolean mIsPrev = false;
    protected Boolean mDrawRect;
    /**
     * Selection bounds; -1 means unset, and checkDrawRect falls back to the coloured range list
     * when either day is -1.
     */
    protected int mSelectedBeginDay = -1;
    protected int mSelectedLastDay = -1;
    protected int mSelectedBeginMonth = -1;
    protected int mSelectedLastMonth = -1;
    protected int mSelectedBeginYear = -1;
    protected int mSelectedLastYear = -1;
    protected int mMonth;
    protected int mYear;

    /**
     * Dates in milliseconds; each is turned into a Time in the current timezone and matched on
     * year, month and day only.
     */
    protected List<Long> mUnAbleDateList = null;
    protected List<Long> mSuccessDays = null;
    protected List<Long> mHighProbDays = null;
    /**
     * Coloured ranges, each with first and last day and a colour; entries with a null first or
     * last are ignored for fills and caps.
     */
    protected List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> mUnAbleSelectList = null;
    /**
     * Day of month that matches the reference today, or -1 when today is not in this month.
     */
    protected int mToday = -1;
    /**
     * Weekday taken as the first column; compared with mDayOfWeekStart in findDayOffset.
     */
    protected int mWeekStart = 1;
    protected int mNumDays = 7;
    /**
     * Days in the shown month once setMonthParams has run; also the last day that gets drawn or
     * can be hit.
     */
    protected int mNumCells = mNumDays;
    /**
     * Weekday of the first of the month, read from mCalendar in setMonthParams.
     */
    private int mDayOfWeekStart = 0;
    protected float mRowHeight = DEFAULT_HEIGHT;
    private int mNumRows = 6;
    private final DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();
    private OnDayClickListener mOnDayClickListener;
    /**
     * Bounds for normal colouring and tapping: days before firstDay get the previous-day colour,
     * days after lastDay get that colour and cannot be tapped.
     */
    final Time firstDay;
    final Time lastDay;
    protected Paint mDesPaint;
    protected Paint mMonthTitleBGPaint;
    protected Paint mMonthTitlePaint;
    protected Paint mSelectedCirclePaint;
    protected Paint mSelectedRangePaint;
    protected Paint mMonthDayLabelPaint;
    protected Paint mMonthNumPaint;
    protected Paint mStartEndPaint;
    protected Paint mTodayCirclePaint;
    protected int mMonthTitleBGColor;
    private final Boolean isPrevDayEnabled;
    private final Boolean isEnabledAllDay;
    private final Boolean drawMonth;
    private final Boolean drawWeek;
    private final Boolean textDayBold;
    private final int dayNowPlus;
    private final Context mContext;
    private final String mDayOfWeekTypeface;
    private final String mMonthTitleTypeface;
    private final StringBuilder mStringBuilder;
    private final Calendar mDayLabelCalendar;
    private final Calendar mCalendar;
    /**
     * Reference date for the today icon and, unless previous days are enabled, for blocking taps
     * on earlier days.
     */
    final Time today;

    /**
     * Each colour and size comes from the styled attributes with a resource value as default.
     * minDate is parsed first; when it parses, it becomes today, otherwise the current date is
     * shifted by dayNowPlus days. initView runs last because the paints read the colours and sizes
     * set here.
     */
    public SimpleMonthView(Context context, TypedArray typedArray, Time firstDay, Time lastDay, String minDate) {
        super(context);
        Resources resources = context.getResources();
        this.mDayLabelCalendar = Calendar.getInstance();
        this.mCalendar = Calendar.getInstance();
        this.today = new Time(Time.getCurrentTimezone());
        this.mContext = context;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
        this.mDayOfWeekTypeface = resources.getString(R.string.sans_serif);
        this.mMonthTitleTypeface = resources.getString(R.string.sans_serif);
        this.mCurrentDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorCurrentDay, resources.getColor(R.color.normal_day));
        this.mMonthTextColor = typedArray.getColor(R.styleable.DayPickerView_colorMonthName, resources.getColor(R.color.month_color));
        this.mDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorDayName, resources.getColor(R.color.month_week_color));
        this.mDayNumColor = typedArray.getColor(R.styleable.DayPickerView_colorNormalDay, resources.getColor(R.color.normal_day));
        this.mPreviousDayColor = typedArray.getColor(R.styleable.DayPickerView_colorPreviousDay, resources.getColor(R.color.unable_day));
        this.mSelectedDaysBgColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayBackground, resources.getColor(R.color.selected_day_background));
        this.mSelectedRangeBgColor = typedArray.getColor(R.styleable.DayPickerView_colorRangeBackground, resources.getColor(R.color.selected_range_background));
        this.mSelectDaysNumColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayText, resources.getColor(R.color.selected_day_text));
        this.mDrawRect = typedArray.getBoolean(R.styleable.DayPickerView_drawRoundRect, false);
        this.mStringBuilder = new StringBuilder(50);
        MINI_DAY_NUMBER_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay, resources.getDimensionPixelSize(R.dimen.text_size_day));
        MONTH_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth, resources.getDimensionPixelSize(R.dimen.text_size_month));
        MONTH_DAY_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDayName, resources.getDimensionPixelSize(R.dimen.text_size_day_name));
        START_END_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeStartEnd, resources.getDimensionPixelSize(R.dimen.text_size_day));
        MONTH_HEADER_SIZE = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_headerMonthHeight, 0);
        START_END_CORNER_RADIUS = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_radiusStartEnd, resources.getDimensionPixelOffset(R.dimen.unselected_day_radius));
        DAY_SELECTED_CIRCLE_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius, resources.getDimensionPixelOffset(R.dimen.selected_day_radius));
        DAY_UNSELECTED_LINE_SIZE = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_unSelectedLineRadius, resources.getDimensionPixelOffset(R.dimen.unselected_day_radius));
        this.isPrevDayEnabled = typedArray.getBoolean(R.styleable.DayPickerView_enablePreviousDay, true);
        this.isEnabledAllDay = typedArray.getBoolean(R.styleable.DayPickerView_canClick, true);
        this.drawMonth = typedArray.getBoolean(R.styleable.DayPickerView_drawMonth, false);
        this.drawWeek = typedArray.getBoolean(R.styleable.DayPickerView_drawWeek, true);
        this.textDayBold = typedArray.getBoolean(R.styleable.DayPickerView_textDayBold, true);
        this.dayNowPlus = typedArray.getInteger(R.styleable.DayPickerView_dayNowPlus, 0);
        Date minDateFormat = SteyDateUtil.formatToDate(minDate);
        // This local Calendar hides the today field; only its time in milliseconds is copied into
        // the field below.
        Calendar today = Calendar.getInstance();
        if (minDateFormat != null) {
            today.setTime(minDateFormat);
        } else if (dayNowPlus != 0) {
            today.add(Calendar.DATE, dayNowPlus);
        }
        this.today.set(today.getTimeInMillis());
        initView();
    }

    /**
     * Rows needed for the offset plus the month's days, rounded up. Example: offset 3 and 31 days
     * give 34 cells, 34 / 7 = 4 with remainder 6, so 5 rows.
     */
    private int calculateNumRows() {
        int dayOffset = findDayOffset();
        int i = this.mNumCells;
        int i2 = this.mNumDays;
        return ((dayOffset + i) / i2) + (((dayOffset + i) % i2 > 0) ? 1 : 0);
    }

    /**
     * True when the day is the selected last day of this month and year, or the last day of any
     * range entry whose first and last are both present.
     */
    private boolean checkDayIsEnd(int i) {
        if (mMonth == mSelectedLastMonth && mSelectedLastDay == i && mSelectedLastYear == mYear) {
            return true;
        }
        if (this.mUnAbleSelectList != null && this.mUnAbleSelectList.size() > 0) {
            for (int i3 = 0; i3 < mUnAbleSelectList.size(); i3++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectDay = mUnAbleSelectList.get(i3);
                int getDay = -1;
                int getMonth = -1;
                int getYear = -1;
                int lastDay = -1;
                int lastMonth = -1;
                int lastYear = -1;
                if (selectDay.getFirst() != null) {
                    getDay = selectDay.getFirst().day;
                    getMonth = selectDay.getFirst().month;
                    getYear = selectDay.getFirst().year;
                }
                if (selectDay.getLast() != null) {
                    lastDay = selectDay.getLast().day;
                    lastMonth = selectDay.getLast().month;
                    lastYear = selectDay.getLast().year;
                }
                // The -1 check keeps entries with a missing first or last from drawing an end cap.
                if (mMonth == lastMonth && lastDay == i && lastYear == mYear) {
                    if (getDay != -1 && lastDay != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a Time for each entry and compares year, month and day, so the time of day stored in
     * the milliseconds does not matter.
     */
    private boolean checkDayIsHighProb(int i) {
        if (mHighProbDays == null) {
            return false;
        }
        for (int i2 = 0; i2 < mHighProbDays.size(); i2++) {
            Time highProbTime = new Time(Time.getCurrentTimezone());
            highProbTime.set(mHighProbDays.get(i2));
            if (sameDay(i, highProbTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as checkDayIsEnd but on the first day of the selection and of each range entry,
     * which gives the day a left-rounded start cap.
     */
    private boolean checkDayIsStart(int i) {
        if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == i && mSelectedBeginYear == mYear) {
            return true;
        }
        if (this.mUnAbleSelectList != null && this.mUnAbleSelectList.size() > 0) {
            for (int i3 = 0; i3 < mUnAbleSelectList.size(); i3++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectDay = mUnAbleSelectList.get(i3);
                int getDay = -1;
                int getMonth = -1;
                int getYear = -1;
                int lastDay = -1;
                int lastMonth = -1;
                int lastYear = -1;
                if (selectDay.getFirst() != null) {
                    getDay = selectDay.getFirst().day;
                    getMonth = selectDay.getFirst().month;
                    getYear = selectDay.getFirst().year;
                }
                if (selectDay.getLast() != null) {
                    lastDay = selectDay.getLast().day;
                    lastMonth = selectDay.getLast().month;
                    lastYear = selectDay.getLast().year;
                }
                if (mMonth == getMonth && getDay == i && getYear == mYear) {
                    if (getDay != -1 && lastDay != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean checkDayIsStartOrEnd(int i) {
        boolean bl = false;
        if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == i && mSelectedBeginYear == mYear) {
            return true;
        }
        if (mMonth == mSelectedLastMonth && mSelectedLastDay == i && mSelectedLastYear == mYear) {
            return true;
        }
        if (this.mUnAbleSelectList != null && this.mUnAbleSelectList.size() > 0) {
            for (int i3 = 0; i3 < mUnAbleSelectList.size(); i3++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectDay = mUnAbleSelectList.get(i3);
                int getDay = -1;
                int getMonth = -1;
                int getYear = -1;
                int lastDay = -1;
                int lastMonth = -1;
                int lastYear = -1;
                if (selectDay.getFirst() != null) {
                    getDay = selectDay.getFirst().day;
                    getMonth = selectDay.getFirst().month;
                    getYear = selectDay.getFirst().year;
                }
                if (selectDay.getLast() != null) {
                    lastDay = selectDay.getLast().day;
                    lastMonth = selectDay.getLast().month;
                    lastYear = selectDay.getLast().year;
                }
                if ((mMonth == getMonth && getDay == i && getYear == mYear) || (mMonth == lastMonth && lastDay == i && lastYear == mYear)) {
                    bl = true;
                    break;
                }
            }
        }
        return bl;
    }

    /**
     * Same matching as checkDayIsHighProb, over the success list; a match draws the success icon
     * over the number.
     */
    private boolean checkDayIsSuccess(int i) {
        if (mSuccessDays == null) {
            return false;
        }
        for (int i2 = 0; i2 < mSuccessDays.size(); i2++) {
            Time successTime = new Time(Time.getCurrentTimezone());
            successTime.set(mSuccessDays.get(i2));
            if (sameDay(i, successTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether the day gets the flat middle band. With a full selection only that range
     * counts and the range list is not consulted; otherwise each complete range entry is tried in
     * turn. Whether the end days themselves count is left to SteyDateUtil.isMidDate.
     */
    private boolean checkDrawRect(int i) {
        if (this.mSelectedBeginDay == -1 || this.mSelectedLastDay == -1) {
            if (this.mUnAbleSelectList != null && this.mUnAbleSelectList.size() > 0) {
                for (int i3 = 0; i3 < this.mUnAbleSelectList.size(); i3++) {
                    SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectDay = this.mUnAbleSelectList.get(i3);
                    int getDay = -1;
                    int getMonth = -1;
                    int getYear = -1;
                    int lastDay = -1;
                    int lastMonth = -1;
                    int lastYear = -1;
                    if (selectDay.getFirst() != null) {
                        getDay = selectDay.getFirst().day;
                        getMonth = selectDay.getFirst().month;
                        getYear = selectDay.getFirst().year;
                    }
                    if (selectDay.getLast() != null) {
                        lastDay = selectDay.getLast().day;
                        lastMonth = selectDay.getLast().month;
                        lastYear = selectDay.getLast().year;
                    }
                    if (getDay != -1 && lastDay != -1) {
                        // Calendar.set only changes the date fields, so the three calendars keep
                        // the time of day from getInstance and the comparison is effectively by
                        // date.
                        Calendar dayCalendar = Calendar.getInstance();
                        dayCalendar.set(mYear, mMonth, i);
                        Calendar beginCalendar = Calendar.getInstance();
                        beginCalendar.set(getYear, getMonth, getDay);
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.set(lastYear, lastMonth, lastDay);
                        if (SteyDateUtil.isMidDate(dayCalendar.getTime(), beginCalendar, endCalendar)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }else {
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.set(mYear, mMonth, i);
            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.set(this.mSelectedBeginYear, this.mSelectedBeginMonth, this.mSelectedBeginDay);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(this.mSelectedLastYear, this.mSelectedLastMonth, this.mSelectedLastDay);
            return SteyDateUtil.isMidDate(dayCalendar.getTime(), beginCalendar, endCalendar);
        }
    }

    /**
     * Labels sit half a label height above the header bottom. The usable width is split into half
     * columns, and label n is centred at odd multiples (1, 3, 5...) of that half, the same centres
     * the day numbers use when padding is zero.
     */
    private void drawMonthDayLabels(Canvas canvas) {
        int i = MONTH_HEADER_SIZE - (MONTH_DAY_LABEL_TEXT_SIZE / 2);
        int i2 = (mWidth - (mPadding * 2)) / (this.mNumDays * 2);
        for (int i3 = 0; i3 < this.mNumDays; i3++) {
            // Wraps around the week so the labels start at mWeekStart; the weekday read back from
            // mDayLabelCalendar picks the entry in week_array.
            int i4 = (mWeekStart + i3) % this.mNumDays;
            int i5 = (i3 * 2) + 1;
            this.mDayLabelCalendar.set(7, i4);
            canvas.drawText(this.getResources().getStringArray(R.array.week_array)[this.mDayLabelCalendar.get(7)], (i5 * i2) + mPadding, i, this.mMonthDayLabelPaint);
        }
    }

    /**
     * Centred horizontally and placed at twice the month label text size from the top; the text is
     * lowercased and then only its first letter is uppercased.
     */
    private void drawMonthTitle(Canvas canvas) {
        int i = ((mPadding * 2) + this.mWidth) / 2;
        int i2 = (MONTH_LABEL_TEXT_SIZE * 2);
        StringBuilder sb = new StringBuilder(getMonthAndYearString().toLowerCase());
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        canvas.drawText(sb.toString(), i, i2, this.mMonthTitlePaint);
    }

    /**
     * Columns between the week start and the first of the month. Example: first of month on
     * weekday 1 with the week starting on weekday 2: 1 < 2, so 1 + 7 - 2 = 6, and day 1 goes in
     * the last column.
     */
    private int findDayOffset() {
        int firstDayOfWeek = (this.mDayOfWeekStart < this.mWeekStart) ? this.mDayOfWeekStart + this.mNumDays : this.mDayOfWeekStart;
        return firstDayOfWeek - this.mWeekStart;
    }

    /**
     * Formats mCalendar's single instant as a range with identical ends, so the text comes from
     * the platform's date formatting.
     */
    private String getMonthAndYearString() {
        this.mStringBuilder.setLength(0);
        long timeInMillis = this.mCalendar.getTimeInMillis();
        return DateUtils.formatDateRange(getContext(), timeInMillis, timeInMillis, 52);
    }

    /**
     * Colour of the first range entry that covers the day, or 0 when none does; callers treat 0 as
     * no colour. With z true (the day is both a start and an end) only an entry that starts on the
     * day matches by its ends; otherwise a start or an end matches. After that, a day inside an
     * entry matches through isMidDate.
     */
    private int getRangeColor(int i, boolean z) {
        if (mUnAbleSelectList != null && mUnAbleSelectList.size() > 0) {
            for (int j = 0; j < mUnAbleSelectList.size(); j++) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectDays = mUnAbleSelectList.get(j);

                int getDay = -1;
                int getMonth = -1;
                int getYear = -1;
                if (selectDays.getFirst() != null) {
                    getDay = selectDays.getFirst().day;
                    getMonth = selectDays.getFirst().month;
                    getYear = selectDays.getFirst().year;
                }
                int lastDay = -1;
                int lastMonth = -1;
                int lastYear = -1;
                if (selectDays.getLast() != null) {
                    lastDay = selectDays.getLast().day;
                    lastMonth = selectDays.getLast().month;
                    lastYear = selectDays.getLast().year;
                }
                if (z) {
                    if (mMonth == getMonth && getDay == i && getYear == mYear) {
                        if (getDay != -1 && lastDay != -1) {
                            return selectDays.getColor();
                        }
                    }
                } else {
                    if (mMonth == getMonth && getDay == i && getYear == mYear) {
                        if (getDay != -1 && lastDay != -1) {
                            return selectDays.getColor();
                        }
                    }
                    if (mMonth == lastMonth && lastDay == i && lastYear == mYear) {
                        if (getDay != -1 && lastDay != -1) {
                            return selectDays.getColor();
                        }
                    }
                }
                if (getDay != -1 && lastDay != -1) {
                    Calendar todayCal = Calendar.getInstance();
                    todayCal.set(mYear, mMonth, i);
                    Calendar startCal = Calendar.getInstance();
                    startCal.set(getYear, getMonth, getDay);
                    Calendar endCal = Calendar.getInstance();
                    endCal.set(lastYear, lastMonth, lastDay);
                    if (SteyDateUtil.isMidDate(todayCal.getTime(), startCal, endCal)) {
                        return selectDays.getColor();
                    }
                }
            }
        }
        return 0;
    }

    private RectF getSelectRectFByDay(float f, float f2, int i, float f3, int i2) {
        float f4 = f - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - f2;
        float f5 = f - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + f2;
        float f6;
        float f7;
        if (i == 1) {
            f6 = mPadding;
            if (i2 != mNumDays - 1) {
                f7 = f3 + f2;
            } else {
                f7 = mWidth - mPadding;
            }
        } else if (i == this.mNumCells) {
            f6 = f3 - f2;
            f7 = mWidth - mPadding;
        } else {
            f6 = f3 - f2;
            if (i2 != mNumDays - 1) {
                f7 = f3 + f2;
            } else {
                f7 = mWidth - mPadding;
            }
        }
        return new RectF(f6, f4, f7, f5);
    }

    /**
     * Flat middle band for one day: vertically it spans f2 above and below the line at f less a
     * third of the text size; horizontally it spans half a column (f3) each side of the centre f4.
     * In the last column it stretches to the right padding, except on the month's last day.
     */
    private RectF getSelectRectFByDayPreview(float f, float f2, float f3, int i, float f4, int i2) {
        float f5 = f - (MINI_DAY_NUMBER_TEXT_SIZE / 3) - f2;
        float f6 = f - (MINI_DAY_NUMBER_TEXT_SIZE / 3) + f2;
        float f7;
        float f8;
        if (i != 1) {
            if (i != this.mNumCells) {
                f7 = f4 - f3;
                if (i2 == mNumDays - 1) {
                    f8 = mWidth - mPadding;
                } else {
                    f8 = f4 + f3;
                }
            } else {
                f7 = f4 - f3;
                f8 = f4 + f3;
            }
        } else {
            f7 = f4 - f3;
            if (i2 == mNumDays - 1) {
                f8 = mWidth - mPadding;
            } else {
                f8 = f4 + f3;
            }
        }
        return new RectF(f7, f5, f8, f6);
    }

    /**
     * Same day matching as the other list checks; a matching day refuses taps in onDayClick.
     */
    private boolean isUnableDay(int i) {
        if (mUnAbleDateList == null) {
            return false;
        }
        boolean isUnableDay = false;
        for (int i2 = 0; i2 < mUnAbleDateList.size(); i2++) {
            Time unableTime = new Time(Time.getCurrentTimezone());
            unableTime.set(mUnAbleDateList.get(i2));
            if (sameDay(i, unableTime)) {
                return true;
            }
        }
        return isUnableDay;
    }

    /**
     * Forwards the tap only when clicking is enabled, a listener is set, the day is not before
     * today unless previous days are enabled, the day is on or before lastDay, and it is not in
     * the unable list.
     */
    private void onDayClick(SimpleMonthAdapter.CalendarDay calendarDay) {
        if (isEnabledAllDay && this.mOnDayClickListener != null && (isPrevDayEnabled || !prevDay(calendarDay.day, today))) {
            if ((prevDay(calendarDay.day, lastDay) || sameDay(calendarDay.day, this.lastDay)) && !isUnableDay(calendarDay.day)) {
                this.mOnDayClickListener.onDayClick(this, calendarDay);
            }
        }
    }

    /**
     * Compares this view's year and month with the time, then day of month; true only when
     * strictly earlier.
     */
    private boolean prevDay(int i, Time time) {
        return mYear < time.year || (mYear == time.year && mMonth < time.month) || (mYear == time.year && mMonth == time.month && i < time.monthDay);
    }

    private boolean sameDay(int i, Time time) {
        return mYear == time.year && mMonth == time.month && i == time.monthDay;
    }

    /**
     * Walks days 1 to mNumCells in row order. Each cell's centre x is (2 * column + 1) times half
     * a column width; with width 700 that half is 50, so column 2 is centred at 250. The first
     * baseline is header + (text size + row height) / 2 minus the separator, e.g. 0 + (30 + 100) /
     * 2 - 10 = 55, and it grows by one row height at each wrap.
     */
    public void drawMonthNumsPreview(Canvas canvas) {
        float baseline = (float) MONTH_HEADER_SIZE + ((((float) MINI_DAY_NUMBER_TEXT_SIZE) + mRowHeight) / 2.0f) - ((float) DAY_SEPARATOR_WIDTH);
        float daySelectedWidth = ((float) mWidth) / 14.0f;
        int dayOffset = findDayOffset();
        AppLogger.Companion.d("drawMonthNums: y=" + baseline + ",mPadding=" + mPadding + ",mNumDays=" + this.mNumDays + ",mWidth=" + mWidth + ",paddingDay=" + daySelectedWidth + ",dayoffSet=" + dayOffset + ",mRowHeight=" + mRowHeight);
        int day = 1;
        while (day <= this.mNumCells) {
            float f2 = ((float) ((dayOffset * 2) + 1)) * daySelectedWidth;
            boolean isSelectedDay = checkDrawRect(day);
            boolean isSuccessDay = checkDayIsSuccess(day);
            boolean isHighProbDay = checkDayIsHighProb(day);
            boolean isStartDay = checkDayIsStart(day);
            boolean isEndDay = checkDayIsEnd(day);
            // The colour is looked up once here for the caps; the end cap and the middle band may
            // choose it again below.
            int rangeColor = getRangeColor(day, isStartDay && isEndDay);
            if (rangeColor != 0) {
                mSelectedRangePaint.setColor(rangeColor);
                mSelectedRangePaint.setAlpha(179);
            }
            // Number colour: today's colour first, else the previous-day colour before firstDay,
            // the normal colour up to and including lastDay, and the previous-day colour after it.
            boolean hasCurrentDay = mHasToday && mToday == day;
            if (hasCurrentDay) {
                mMonthNumPaint.setColor(mCurrentDayTextColor);
            } else {
                if (prevDay(day, firstDay)) {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                } else if (prevDay(day, lastDay) || sameDay(day, lastDay)) {
                    mMonthNumPaint.setColor(mDayNumColor);
                } else {
                    mMonthNumPaint.setColor(mPreviousDayColor);
                }
            }
            // Start cap: from a circle radius left of the centre to half a column right of it,
            // with only its two left corners rounded.
            if (isStartDay) {
                RectF startRectF = new RectF(f2 - ((float) DAY_SELECTED_CIRCLE_SIZE), baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) - ((float) DAY_SELECTED_CIRCLE_SIZE), f2 + daySelectedWidth, baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) + ((float) DAY_SELECTED_CIRCLE_SIZE));
                Path path = new Path();
                float rectHalfArc = (float) DAY_SELECTED_CIRCLE_SIZE;
                path.addRoundRect(startRectF, new float[]{rectHalfArc, rectHalfArc, 0.0f, 0.0f, 0.0f, 0.0f, rectHalfArc, rectHalfArc}, Path.Direction.CW);
                canvas.drawPath(path, mSelectedRangePaint);
            }
            if (isEndDay) {
                // A day that ends one range and starts another repaints the end cap with the
                // colour found when ends also count.
                if (isStartDay) {
                    int endRangeColor = getRangeColor(day, false);
                    if (endRangeColor != 0) {
                        mSelectedRangePaint.setColor(endRangeColor);
                        mSelectedRangePaint.setAlpha(179);
                    }
                }
                // End cap mirrors the start cap: half a column left of the centre to a radius
                // right of it, with only its right corners rounded.
                RectF endRectF = new RectF(f2 - daySelectedWidth, baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) - ((float) DAY_SELECTED_CIRCLE_SIZE), f2 + ((float) DAY_SELECTED_CIRCLE_SIZE), baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) + ((float) DAY_SELECTED_CIRCLE_SIZE));
                Path path = new Path();
                float rectArc = (float) DAY_SELECTED_CIRCLE_SIZE;
                path.addRoundRect(endRectF, new float[]{0.0f, 0.0f, rectArc, rectArc, rectArc, rectArc, 0.0f, 0.0f}, Path.Direction.CW);
                canvas.drawPath(path, mSelectedRangePaint);
            }
            // Resets the paint so the middle band uses the range colour, or the default range
            // background when no entry covers the day.
            mSelectedRangePaint.setColor(rangeColor != 0 ? rangeColor : mSelectedRangeBgColor);
            mSelectedRangePaint.setAlpha(179);
            if (isSelectedDay) {
                canvas.drawRoundRect(getSelectRectFByDayPreview(baseline, (float) DAY_SELECTED_CIRCLE_SIZE, daySelectedWidth, day, f2, dayOffset), 0.0f, 0.0f, mSelectedRangePaint);
            }
            // A one-day range gets a full circle at full opacity, drawn over the caps and the
            // band.
            if (isStartDay && isEndDay) {
                mSelectedRangePaint.setAlpha(255);
                canvas.drawCircle(f2, baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)), (float) DAY_SELECTED_CIRCLE_SIZE, mSelectedRangePaint);
            }
            // The icons are centred on the same line as the caps; the high probability icon is
            // drawn before the number and the success icon after, so only the success icon covers
            // it.
            if (hasCurrentDay) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rerent_today);
                AppLogger.Companion.d("drawMonthNumsPreview: " + bitmap.getWidth() + "," + bitmap.getHeight(), new Object[0]);
                canvas.drawBitmap(bitmap, f2 - ((float) (bitmap.getWidth() / 2)), baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) - ((float) (bitmap.getHeight() / 2)), null);
            }
            if (isHighProbDay) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rerent_hot);
                canvas.drawBitmap(bitmap, f2 - ((float) (bitmap.getWidth() / 2)), baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) - ((float) (bitmap.getHeight() / 2)), null);
            }
            canvas.drawText(String.format("%d", day), f2, baseline, mMonthNumPaint);
            if (isSuccessDay) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rerent_suc);
                canvas.drawBitmap(bitmap, f2 - ((float) (bitmap.getWidth() / 2)), baseline - ((float) (MINI_DAY_NUMBER_TEXT_SIZE / 3)) - ((float) (bitmap.getHeight() / 2)), null);
            }
            // Moves to the next column and wraps to column 0 of the next row after the last
            // weekday.
            dayOffset++;
            if (dayOffset == this.mNumDays) {
                dayOffset = 0;
                baseline += mRowHeight;
            }
            day++;
        }
    }

    /**
     * Returns null outside the horizontal padding, for an invalid month or when the cell has no
     * day. The row is the y below the header divided by the row height; the column is x scaled to
     * the column count. Example: width 700, no padding, x 250 gives column 2; with offset 3 and
     * row 1 the day is 2 - 3 + 1 + 7 = 7.
     */
    public SimpleMonthAdapter.CalendarDay getDayFromLocation(float f, float f2) {
        float f3 = (float) mPadding;
        if (f < f3 || f > ((float) (mWidth - mPadding))) {
            return null;
        }
        int i = (int) (f2 - ((float) MONTH_HEADER_SIZE)) / ((int) mRowHeight);
        int dayPosition = (((int) (((f - f3) * ((float) this.mNumDays)) / ((float) (mWidth - mPadding - mPadding)))) - findDayOffset()) + 1 + (this.mNumDays * i);
        if (mMonth > 11 || mMonth < 0 || CalendarUtils.getDaysInMonth(mMonth, mYear) < dayPosition || dayPosition < 1) {
            return null;
        }
        return new SimpleMonthAdapter.CalendarDay(mYear, mMonth, dayPosition);
    }

    /**
     * Builds every paint from the colours and sizes read in the constructor; the day number paint
     * gets its colour per cell while drawing.
     */
    public void initView() {
        this.mMonthTitlePaint = new Paint();
        this.mMonthTitlePaint.setAntiAlias(true);
        this.mMonthTitlePaint.setTextSize((float) MONTH_LABEL_TEXT_SIZE);
        this.mMonthTitlePaint.setTypeface(FontCustom.setFontBold(mContext));
        this.mMonthTitlePaint.setColor(this.mMonthTextColor);
        this.mMonthTitlePaint.setTextAlign(Paint.Align.CENTER);
        this.mMonthTitlePaint.setStyle(Paint.Style.FILL);
        this.mMonthTitleBGPaint = new Paint();
        this.mMonthTitleBGPaint.setFakeBoldText(false);
        this.mMonthTitleBGPaint.setAntiAlias(true);
        this.mMonthTitleBGPaint.setColor(this.mMonthTitleBGColor);
        this.mMonthTitleBGPaint.setTextAlign(Paint.Align.CENTER);
        this.mMonthTitleBGPaint.setStyle(Paint.Style.FILL);
        this.mSelectedCirclePaint = new Paint();
        this.mSelectedCirclePaint.setFakeBoldText(false);
        this.mSelectedCirclePaint.setAntiAlias(true);
        this.mSelectedCirclePaint.setColor(this.mSelectedDaysBgColor);
        this.mSelectedCirclePaint.setTextAlign(Paint.Align.CENTER);
        this.mSelectedCirclePaint.setStyle(Paint.Style.FILL);
        this.mDesPaint = new Paint();
        this.mDesPaint.setAntiAlias(true);
        this.mDesPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.mTodayCirclePaint = new Paint();
        this.mTodayCirclePaint.setFakeBoldText(false);
        this.mTodayCirclePaint.setAntiAlias(true);
        this.mTodayCirclePaint.setColor(this.mSelectedDaysBgColor);
        this.mTodayCirclePaint.setTextAlign(Paint.Align.CENTER);
        this.mTodayCirclePaint.setStyle(Paint.Style.STROKE);
        this.mSelectedRangePaint = new Paint();
        this.mSelectedRangePaint.setFakeBoldText(false);
        this.mSelectedRangePaint.setAntiAlias(true);
        this.mSelectedRangePaint.setColor(this.mSelectedRangeBgColor);
        this.mSelectedRangePaint.setTextAlign(Paint.Align.CENTER);
        this.mSelectedRangePaint.setStyle(Paint.Style.FILL);
        this.mMonthDayLabelPaint = new Paint();
        this.mMonthDayLabelPaint.setAntiAlias(true);
        this.mMonthDayLabelPaint.setTextSize((float) MONTH_DAY_LABEL_TEXT_SIZE);
        this.mMonthDayLabelPaint.setColor(this.mDayTextColor);
        this.mMonthDayLabelPaint.setTypeface(FontCustom.setFontBold(mContext));
        this.mMonthDayLabelPaint.setStyle(Paint.Style.FILL);
        this.mMonthDayLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.mMonthNumPaint = new Paint();
        this.mMonthNumPaint.setAntiAlias(true);
        if (textDayBold) {
            this.mMonthNumPaint.setTypeface(FontCustom.setFontBold(mContext));
        } else {
            this.mMonthNumPaint.setTypeface(FontCustom.setFontRegular(mContext));
        }
        this.mMonthNumPaint.setTextSize((float) MINI_DAY_NUMBER_TEXT_SIZE);
        this.mMonthNumPaint.setStyle(Paint.Style.FILL);
        this.mMonthNumPaint.setTextAlign(Paint.Align.CENTER);
        this.mStartEndPaint = new Paint();
        this.mStartEndPaint.setAntiAlias(true);
        this.mStartEndPaint.setTypeface(FontCustom.setFontRegular(mContext));
        this.mStartEndPaint.setTextSize((float) START_END_TEXT_SIZE);
        this.mStartEndPaint.setStyle(Paint.Style.FILL);
        this.mStartEndPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The title and weekday labels are optional through styled attributes; the day grid is always
     * drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawMonth) {
            drawMonthTitle(canvas);
        }
        if (drawWeek) {
            drawMonthDayLabels(canvas);
        }
        drawMonthNumsPreview(canvas);
    }

    /**
     * The row height becomes the width divided by seven, replacing any height from setMonthParams.
     * Example: width 700 gives rows of 100, so 5 rows give height 500 plus the header.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mRowHeight = width / 7.0f;

        AppLogger.Companion.d("onMeasure: " + mRowHeight);
        setMeasuredDimension(width, (((int) mRowHeight) * this.mNumRows) + MONTH_HEADER_SIZE);
    }

    /**
     * mWidth drives both drawing and hit testing, so it is 0 until the first size change.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
    }

    /**
     * Returns true for every event so the view keeps getting the gesture; only the action with
     * code 1 is turned into a day and passed to onDayClick.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            SimpleMonthAdapter.CalendarDay calendarDay = getDayFromLocation(motionEvent.getX(), motionEvent.getY());
            if (calendarDay != null) {
                onDayClick(calendarDay);
            }
        }
        return true;
    }

    /**
     * Puts the row count back to the default and asks for a new layout before the view is bound to
     * another month.
     */
    public void reuse() {
        this.mNumRows = 6;
        requestLayout();
    }

    /**
     * Throws unless month and year are present. Optional selection keys only overwrite when
     * present, so values from an earlier call stay when a key is missing. The lists are kept as
     * given. The order matters: month and year must be set before the today scan, and mNumCells
     * and mDayOfWeekStart before calculateNumRows.
     */
    @SuppressLint("WrongConstant")
    public void setMonthParams(HashMap<String, Integer> hashMap, List<Long> unableList,
                               List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> SelectedDays,
                               List<Long> successList, List<Long> highProbList) {
        if (!hashMap.containsKey(VIEW_PARAMS_MONTH) || !hashMap.containsKey(VIEW_PARAMS_YEAR)) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        setTag(hashMap);
        this.mUnAbleDateList = unableList;
        this.mSuccessDays = successList;
        this.mHighProbDays = highProbList;
        this.mUnAbleSelectList = SelectedDays;
        // A height from the map is clamped to at least MIN_HEIGHT.
        if (hashMap.containsKey(VIEW_PARAMS_HEIGHT)) {
            this.mRowHeight = (float) hashMap.get(VIEW_PARAMS_HEIGHT).intValue();
            if (this.mRowHeight < ((float) MIN_HEIGHT)) {
                this.mRowHeight = (float) MIN_HEIGHT;
            }
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_BEGIN_DAY)) {
            this.mSelectedBeginDay = hashMap.get(VIEW_PARAMS_SELECTED_BEGIN_DAY).intValue();
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_LAST_DAY)) {
            this.mSelectedLastDay = hashMap.get(VIEW_PARAMS_SELECTED_LAST_DAY).intValue();
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_BEGIN_MONTH)) {
            this.mSelectedBeginMonth = hashMap.get(VIEW_PARAMS_SELECTED_BEGIN_MONTH).intValue();
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_LAST_MONTH)) {
            this.mSelectedLastMonth = hashMap.get(VIEW_PARAMS_SELECTED_LAST_MONTH).intValue();
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_BEGIN_YEAR)) {
            this.mSelectedBeginYear = hashMap.get(VIEW_PARAMS_SELECTED_BEGIN_YEAR).intValue();
        }
        if (hashMap.containsKey(VIEW_PARAMS_SELECTED_LAST_YEAR)) {
            this.mSelectedLastYear = hashMap.get(VIEW_PARAMS_SELECTED_LAST_YEAR).intValue();
        }
        this.mMonth = hashMap.get(VIEW_PARAMS_MONTH).intValue();
        this.mYear = hashMap.get(VIEW_PARAMS_YEAR).intValue();
        this.mHasToday = false;
        this.mToday = -1;
        this.mCalendar.set(2, this.mMonth);
        this.mCalendar.set(1, this.mYear);
        this.mCalendar.set(5, 1);
        this.mDayOfWeekStart = this.mCalendar.get(7);
        // The week start falls back to the calendar's locale first day when the map does not give
        // one.
        this.mWeekStart = hashMap.containsKey(VIEW_PARAMS_WEEK_START) ? hashMap.get(VIEW_PARAMS_WEEK_START).intValue() : this.mCalendar.getFirstDayOfWeek();
        this.mNumCells = CalendarUtils.getDaysInMonth(this.mMonth, this.mYear);
        // Scans every day of the month to find today; mHasToday and mToday stay false and -1 when
        // it is not in this month.
        int day = 0;
        while (day < this.mNumCells) {
            day++;
            if (sameDay(day, this.today)) {
                this.mHasToday = true;
                this.mToday = day;
            }
            this.mIsPrev = prevDay(day, this.today);
        }
        this.mNumRows = calculateNumRows();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.mOnDayClickListener = onDayClickListener;
    }

    /**
     * Called only after onDayClick's checks pass, with the view and the tapped date.
     */
    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView simpleMonthView, SimpleMonthAdapter.CalendarDay calendarDay);
    }
}
