/*
 * Draws one row of single-character weekday labels, evenly spaced across the view's width and
 * starting from the weekday in mWeekStart. The constructors read the label colour and size from
 * SimpleWeekView attributes, and initView then builds the Paint from them. onSizeChanged records
 * the width that onDraw uses to place each label, and onMeasure takes the height from the label
 * text size.
 */
package com.torrozo.app.widget.CalendarExtension;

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
 * A view drawing the row of day-of-week labels above a calendar month.
 */
class SimpleWeekView extends View {
    /**
     * Static, so all instances share it. The instance most recently built with attributes sets it;
     * an instance built without attributes uses the earlier value, or 0 if none was set.
     */
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected int mPadding = 0;
    /**
     * Calendar.DAY_OF_WEEK value of the first column, where 1 is Sunday.
     */
    protected int mWeekStart = 1;
    protected int mNumDays = 7;
    protected Paint mMonthDayLabelPaint;
    protected int mDayTextColor;
    private final Calendar mDayLabelCalendar = Calendar.getInstance();
    private final DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();
    protected int mWidth;
    private String mDayOfWeekTypeface;

    public SimpleWeekView(Context context) {
        super(context);
        init(context, null);
    }

    private void drawMonthDayLabels(Canvas canvas) {
        // The text size doubles as the baseline, so the labels sit at the top of the view.
        int y = MONTH_DAY_LABEL_TEXT_SIZE;
        // Half a column width. For example, width 700, padding 0 and 7 days give 700 / 14 = 50, so
        // the line below centres the labels at x = 50, 150, ..., 650.
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // With mWeekStart 1 this gives 1 to 6 and then 0 for the last column. The lenient
            // Calendar turns 0 into Saturday (7) on get, so the index into getShortWeekdays stays
            // within 1 to 7.
            int calendarDay = (i + mWeekStart) % mNumDays;
            int x = (2 * i + 1) * dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            // When isAppZh returns true, the second character of the short name is drawn,
            // otherwise the first. That branch needs short names at least two characters long.
            canvas.drawText(
                    LocalManageUtil.INSTANCE.isAppZh(MainClass.Companion.getAppMainInstance())
                            ? mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(1, 2)
                            .toUpperCase(Locale.getDefault()) :
                            mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(0, 1)
                                    .toUpperCase(Locale.getDefault()), x, y, mMonthDayLabelPaint);
        }
    }

    public SimpleWeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public SimpleWeekView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        Resources resources = context.getResources();
        mDayOfWeekTypeface = resources.getString(R.string.sans_serif);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleWeekView);
            // Without attributes, mDayTextColor keeps its default of 0.
            mDayTextColor = typedArray.getColor(R.styleable.SimpleWeekView_dayNameColor, resources.getColor(R.color.normal_day));
            MONTH_DAY_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(R.styleable.SimpleWeekView_dayNameSize, resources.getDimensionPixelSize(R.dimen.text_size_day_name));
            typedArray.recycle();
        }

        // Must come after the attribute reads, because the Paint copies size and colour only once.
        // If they change later, initView has to be called again.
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
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 1.5 times the label size, so 40 px gives 60 px. The width is used as given,
        // whatever the measure mode.
        setMeasuredDimension(width, (int) (MONTH_DAY_LABEL_TEXT_SIZE * 1.5));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stored for drawMonthDayLabels. It is 0 before the first size change, so until then the
        // label positions have no width to spread over.
        mWidth = w;
    }
}
