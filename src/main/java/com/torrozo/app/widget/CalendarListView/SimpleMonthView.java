/*
 * Draws one month on a grid of seven columns whose cells follow from firstDayOffset and
 * daysInMonth, both worked out in setMonth each time the adapter binds the view. onDraw walks the
 * days of the month and picks a background and text colour for each from the shared selection.
 * onTouchEvent runs the same grid backwards through dayAt to turn a lifted finger into a date.
 * Drawing and tapping both go through isPickable, which joins this view's before-today rule with
 * the adapter's isEnabled, so a day drawn as not pickable is also ignored when tapped.
 */
package com.torrozo.app.widget.CalendarListView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrozo.app.R;
import com.torrozo.app.utils.FontCustom;
import com.torrozo.app.widget.CalendarUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One month of the month-list calendar: a row of weekday names (drawWeek) above the day grid.
 * Picked days are drawn on a circle, days inside a picked range on a band, and days that cannot be
 * picked (disabled, after the last day, or before today when enablePreviousDay is false) in the
 * previous-day colour.
 */
class SimpleMonthView extends View {

    private static final int DAYS_IN_WEEK = 7;

    private final SimpleMonthAdapter adapter;
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int normalDayColor;
    private final int currentDayColor;
    private final int previousDayColor;
    private final int selectedDayTextColor;
    private final int dayNameColor;
    private final float selectedRadius;
    private final boolean drawWeek;
    private final boolean previousDayEnabled;
    private final boolean canClick;
    private final int rowHeight;
    private final int weekHeight;
    private final SimpleMonthAdapter.CalendarDay today;

    private int year;
    private int month;
    private int firstDayOffset;
    private int daysInMonth;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    private OnDayClickListener onDayClickListener;

    SimpleMonthView(Context context, TypedArray typedArray, SimpleMonthAdapter adapter, String systemDate) {
        super(context);
        this.adapter = adapter;
        Resources res = context.getResources();
        float dp = res.getDisplayMetrics().density;
        // Each colour falls back to its resource colour when the attribute is not set or when
        // there are no styled attributes at all.
        normalDayColor = color(typedArray, R.styleable.DayPickerView_colorNormalDay, R.color.normal_day);
        currentDayColor = color(typedArray, R.styleable.DayPickerView_colorCurrentDay, R.color.normal_day);
        previousDayColor = color(typedArray, R.styleable.DayPickerView_colorPreviousDay, R.color.unable_day);
        selectedDayTextColor = color(typedArray, R.styleable.DayPickerView_colorSelectedDayText, R.color.selected_day_text);
        dayNameColor = color(typedArray, R.styleable.DayPickerView_colorDayName, R.color.month_week_color);
        int selectedBg = color(typedArray, R.styleable.DayPickerView_colorSelectedDayBackground, R.color.selected_day_background);
        int rangeBg = color(typedArray, R.styleable.DayPickerView_colorRangeBackground, R.color.selected_range_background);
        float daySize = typedArray != null
                ? typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay, res.getDimensionPixelSize(R.dimen.text_size_day))
                : res.getDimensionPixelSize(R.dimen.text_size_day);
        float dayNameSize = typedArray != null
                ? typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDayName, res.getDimensionPixelSize(R.dimen.text_size_day_name))
                : res.getDimensionPixelSize(R.dimen.text_size_day_name);
        selectedRadius = typedArray != null
                ? typedArray.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius, res.getDimensionPixelOffset(R.dimen.selected_day_radius))
                : res.getDimensionPixelOffset(R.dimen.selected_day_radius);
        // Without styled attributes every flag, including the weekday row and tapping, is on.
        drawWeek = typedArray == null || typedArray.getBoolean(R.styleable.DayPickerView_drawWeek, true);
        previousDayEnabled = typedArray == null || typedArray.getBoolean(R.styleable.DayPickerView_enablePreviousDay, true);
        canClick = typedArray == null || typedArray.getBoolean(R.styleable.DayPickerView_canClick, true);
        boolean bold = typedArray == null || typedArray.getBoolean(R.styleable.DayPickerView_textDayBold, true);
        int height = typedArray != null ? typedArray.getDimensionPixelSize(R.styleable.DayPickerView_calendarHeight, 0) : 0;

        // The attribute height is shared by seven rows, the weekday row plus six weeks; for
        // example, 700 px gives 100 px rows. Without it a row is 44 dp truncated to whole pixels,
        // for example 66 px at density 1.5.
        rowHeight = height > 0 ? height / 7 : (int) (44 * dp);
        // With the weekday row hidden, the grid starts at the top and dayAt accepts touches from y
        // = 0.
        weekHeight = drawWeek ? rowHeight : 0;

        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(daySize);
        dayPaint.setTypeface(bold ? FontCustom.setFontBold(context) : FontCustom.setFontRegular(context));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(dayNameSize);
        weekPaint.setColor(dayNameColor);
        weekPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setColor(selectedBg);
        rangePaint.setColor(rangeBg);

        // Fixed when the view is created, so a recycled view keeps the same today across binds.
        today = new SimpleMonthAdapter.CalendarDay(todayMillis(systemDate));
    }

    private int color(TypedArray typedArray, int index, int fallbackRes) {
        int fallback = ContextCompat.getColor(getContext(), fallbackRes);
        return typedArray != null ? typedArray.getColor(index, fallback) : fallback;
    }

    /** "Today" is the server's date when one is given as yyyy-MM-dd, else the device's. */
    private static long todayMillis(String systemDate) {
        // A null, empty or unparseable date falls back to the device clock; a parsed date is
        // midnight of that day in the default time zone.
        if (systemDate != null && !systemDate.isEmpty()) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(systemDate);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
                // Not a date: use the device clock.
            }
        }
        return System.currentTimeMillis();
    }

    void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        this.year = year;
        this.month = month;
        this.selectedDays = selectedDays;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // Counts the blank cells before the 1st in a Sunday-first week: 0 when the month starts on
        // Sunday, 3 on Wednesday, 6 on Saturday.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = CalendarUtils.getDaysInMonth(month, year);
        // Requests a new layout and a redraw, because a recycled view now shows another month.
        requestLayout();
        invalidate();
    }

    void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    private int rows() {
        // Rounds up to whole weeks. Example: offset 5 and 31 days give (5 + 31 + 6) / 7 = 6 rows;
        // offset 0 and 28 days give 4.
        return (firstDayOffset + daysInMonth + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six rows are kept for every month so that pages of a snapping list are all the same height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), weekHeight + rowHeight * 6);
    }

    private boolean isPickable(SimpleMonthAdapter.CalendarDay day) {
        // Days before today are blocked only when enablePreviousDay is off; every other rule comes
        // from the adapter.
        if (!previousDayEnabled && day.getDate().before(today.getDate())) {
            return false;
        }
        return adapter.isEnabled(day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
        if (drawWeek) {
            // getShortWeekdays is indexed by the Calendar constants, with Sunday at 1 and slot 0
            // unused, hence the Calendar.SUNDAY + i lookup.
            String[] names = new DateFormatSymbols().getShortWeekdays();
            Paint.FontMetrics fm = weekPaint.getFontMetrics();
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                float x = cellWidth * i + cellWidth / 2;
                // Ascent is negative, so subtracting half of ascent plus descent centres the text
                // on the row's midline.
                float y = weekHeight / 2f - (fm.ascent + fm.descent) / 2;
                canvas.drawText(names[Calendar.SUNDAY + i], x, y, weekPaint);
            }
        }
        SimpleMonthAdapter.CalendarDay first = selectedDays != null ? selectedDays.getFirst() : null;
        SimpleMonthAdapter.CalendarDay last = selectedDays != null ? selectedDays.getLast() : null;
        Paint.FontMetrics fm = dayPaint.getFontMetrics();
        for (int d = 1; d <= daysInMonth; d++) {
            // Days fill cells row by row after the blank cells. Example: offset 3 puts the 1st in
            // column 3 of row 0 and the 5th, cell 7, in column 0 of row 1.
            int cell = firstDayOffset + d - 1;
            float cx = cellWidth * (cell % DAYS_IN_WEEK) + cellWidth / 2;
            float cy = weekHeight + rowHeight * (cell / DAYS_IN_WEEK) + rowHeight / 2f;
            SimpleMonthAdapter.CalendarDay day = new SimpleMonthAdapter.CalendarDay(year, month, d);
            // isSameDay gives false for a null first or last, so an empty selection draws no
            // circle.
            boolean isFirst = day.isSameDay(first);
            boolean isLast = day.isSameDay(last);
            // Only days strictly between both ends get the band; the ends get the circle instead.
            boolean inRange = first != null && last != null
                    && day.getDate().after(first.getDate()) && day.getDate().before(last.getDate());
            int textColor;
            // Colour priority is range ends, then days inside the range, then days that cannot be
            // picked, then today, then the rest; a disabled day inside a picked range is drawn as
            // part of the range.
            if (isFirst || isLast) {
                canvas.drawCircle(cx, cy, selectedRadius, selectedPaint);
                textColor = selectedDayTextColor;
            } else if (inRange) {
                // The band spans the full cell width and the circle's height, so the bands of
                // neighbouring days join into one strip.
                canvas.drawRect(cx - cellWidth / 2, cy - selectedRadius, cx + cellWidth / 2, cy + selectedRadius, rangePaint);
                textColor = normalDayColor;
            } else if (!isPickable(day)) {
                textColor = previousDayColor;
            } else if (day.isSameDay(today)) {
                textColor = currentDayColor;
            } else {
                textColor = normalDayColor;
            }
            dayPaint.setColor(textColor);
            canvas.drawText(String.valueOf(d), cx, cy - (fm.ascent + fm.descent) / 2, dayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP and only when canClick is on. Returning true for every event
        // keeps the view receiving the rest of the gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP && canClick) {
            SimpleMonthAdapter.CalendarDay day = dayAt(event.getX(), event.getY());
            // Days that cannot be picked are dropped here, before the listener sees them.
            if (day != null && isPickable(day) && onDayClickListener != null) {
                onDayClickListener.onDayClick(this, day);
            }
        }
        return true;
    }

    private SimpleMonthAdapter.CalendarDay dayAt(float x, float y) {
        // Touches on the weekday row, or before the view has a width, hit no day.
        if (y < weekHeight || getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / (float) DAYS_IN_WEEK));
        int row = (int) ((y - weekHeight) / rowHeight);
        // Reverses the cell layout of onDraw. Example: with offset 3, a touch in row 0, column 1
        // gives d = 0 + 1 − 3 + 1 = −1, a blank cell before the 1st, so null is returned.
        int d = row * DAYS_IN_WEEK + column - firstDayOffset + 1;
        if (column < 0 || column >= DAYS_IN_WEEK || row >= rows() || d < 1 || d > daysInMonth) {
            return null;
        }
        return new SimpleMonthAdapter.CalendarDay(year, month, d);
    }

    interface OnDayClickListener {
        void onDayClick(SimpleMonthView view, SimpleMonthAdapter.CalendarDay day);
    }
}
