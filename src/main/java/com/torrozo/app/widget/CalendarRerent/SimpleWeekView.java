/*
 * Draws one row of single-character weekday labels spaced evenly across the view's width, starting
 * from the day in mWeekStart. Text colour and size come from the SimpleWeekView styled attributes
 * when the view is inflated with attributes, and initView builds the one Paint used for every
 * label. The label size is a static shared by all instances and also sets the view's height in
 * onMeasure. As a result, the last instance inflated with attributes decides the size for every
 * instance.
 */
package com.torrozo.app.widget.CalendarRerent;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.utils.LocalManageUtil;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A view representing a week in a simplified week view.
 */
class SimpleWeekView extends View {
    /**
     * Static, so each inflation with attributes overwrites it for every instance; it is 0 until
     * such an inflation happens.
     */
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected int mPadding = 0;
    /**
     * Calendar.DAY_OF_WEEK value of the first column; 1 is Sunday.
     */
    protected int mWeekStart = 1;
    protected int mNumDays = 7;
    /**
     * Reused for every label; only its DAY_OF_WEEK field is changed, to look up the matching short
     * name.
     */
    private final Calendar mDayLabelCalendar;
    private final DateFormatSymbols mDateFormatSymbols;
    protected int mWidth;
    protected int mDayTextColor;
    protected Paint mMonthDayLabelPaint;
    private String mDayOfWeekTypeface;

    public SimpleWeekView(Context context) {
        super(context);
        mDateFormatSymbols = new DateFormatSymbols();
        mDayLabelCalendar = Calendar.getInstance();
        init(context, null);
    }

    public SimpleWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDateFormatSymbols = new DateFormatSymbols();
        mDayLabelCalendar = Calendar.getInstance();
        init(context, attrs);
    }

    public SimpleWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDateFormatSymbols = new DateFormatSymbols();
        mDayLabelCalendar = Calendar.getInstance();
        init(context, attrs);
    }

    private void drawMonthDayLabels(Canvas canvas) {
        // The text size serves as the baseline, so the labels sit at the top of the view.
        int y = MONTH_DAY_LABEL_TEXT_SIZE;
        // Splits the inner width into 14 half-columns; for example, width 700 and padding 0 give
        // 50, so column centres fall at 50, 150, up to 650. Before onSizeChanged the width is 0,
        // so every label is drawn at mPadding.
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // With mWeekStart 1 this yields 1 to 6 and then 0 for the last column; the lenient
            // Calendar turns 0 into Saturday, so get returns 1 to 7, all valid indexes into
            // getShortWeekdays.
            int calendarDay = (i + mWeekStart) % mNumDays;
            int x = 2 * i * dayWidthHalf + dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            String day;
            // A Chinese app language takes the second character of the default locale's short name
            // and other languages take the first, so the names must be long enough for the chosen
            // branch.
            if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
                day = mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(1, 2).toUpperCase(Locale.getDefault());
            } else {
                day = mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(0, 1).toUpperCase(Locale.getDefault());
            }
            canvas.drawText(day, x, y, mMonthDayLabelPaint);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        TypedArray ta;

        mDayOfWeekTypeface = res.getString(R.string.sans_serif);
        // Without attributes, colour and size keep their current values: colour 0, and whatever
        // static size an earlier instance set.
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleWeekView);
            mDayTextColor = ta.getColor(R.styleable.SimpleWeekView_dayNameColor, res.getColor(R.color
                    .normal_day));
            MONTH_DAY_LABEL_TEXT_SIZE = ta.getDimensionPixelSize(R.styleable.SimpleWeekView_dayNameSize,
                    res.getDimensionPixelSize(R.dimen.text_size_day_name));
            ta.recycle();
        }
        initView();
    }

    public void initView() {
        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(MONTH_DAY_LABEL_TEXT_SIZE);
        mMonthDayLabelPaint.setColor(mDayTextColor);
        mMonthDayLabelPaint.setTypeface(Typeface.create(mDayOfWeekTypeface, Typeface.NORMAL));
        mMonthDayLabelPaint.setStyle(Paint.Style.FILL);
        mMonthDayLabelPaint.setTextAlign(Paint.Align.CENTER);
        mMonthDayLabelPaint.setFakeBoldText(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawMonthDayLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 times the label size, so 40 px text gives 60 px; the width is taken from
        // the spec whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MONTH_DAY_LABEL_TEXT_SIZE * 1.5));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
    }

}
