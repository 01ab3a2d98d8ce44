/*
 * Draws one row of seven weekday initials in equal-width columns across the view's width. The
 * attributes read in init set the colour and text size, initView builds the Paint from them, and
 * onSizeChanged records the width that onDraw spreads the labels over.
 */
package com.torrozo.app.widget.CalendarCleaningView;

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

class SimpleWeekView extends View {
    /**
     * Static, so the size read by the latest view inflated with attributes applies to all
     * instances. A view built without attributes keeps whatever value is already there, or 0.
     */
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected int mPadding = 0;
    protected int mWeekStart = 1;
    protected int mNumDays = 7;
    private String mDayOfWeekTypeface;
    protected Paint mMonthDayLabelPaint;
    protected int mWidth;//日历的宽度
    //星期标签文字颜色
    protected int mDayTextColor;
    private final Calendar mDayLabelCalendar = Calendar.getInstance();
    private final DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();

    public SimpleWeekView(Context context) {
        super(context);

        init(context, null);
    }

    public SimpleWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleWeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void drawMonthDayLabels(Canvas canvas) {
        int y = MONTH_DAY_LABEL_TEXT_SIZE;
        // Half a column width. With width 700 and no padding this is 700 / 14 = 50, so label
        // centres fall at 50, 150, and so on up to 650.
        final int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // With mWeekStart 1, columns map to 1 (Sunday) through 6, and then 0 for the last
            // column. The day is read back from the calendar, so the array index stays within 1 to
            // 7 after the lenient calendar normalises that 0.
            final int calendarDay = (i + mWeekStart) % mNumDays;
            final int x = (2 * i + 1) * dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            // In Chinese, the second character of the short name is shown, for example the day
            // character after the week prefix. Otherwise the first letter is shown, so "Mon" gives
            // "M".
            String label = LocalManageUtil.INSTANCE.isAppZh(MainClass.instance) ?
                    mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(1, 2).
                            toUpperCase(Locale.getDefault())
                    :
                    mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].substring(0, 1).
                            toUpperCase(Locale.getDefault());
            canvas.drawText(label, x, y, mMonthDayLabelPaint);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        mDayOfWeekTypeface = res.getString(R.string.sans_serif);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleWeekView);
            mDayTextColor = ta.getColor(R.styleable.SimpleWeekView_dayNameColor,
                    res.getColor(R.color.normal_day));
            // Attribute values are read only when inflated from XML. Code-built views keep the
            // defaults of 0 colour and the static size.
            MONTH_DAY_LABEL_TEXT_SIZE = ta.getDimensionPixelSize(R.styleable.SimpleWeekView_dayNameSize,
                    res.getDimensionPixelSize(R.dimen.text_size_day_name));
            ta.recycle();
        }

        // The Paint copies the colour and size at this moment, so it must be built after they are
        // read.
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
        // Height is one and a half times the label size, leaving room below the baseline at y
        // equal to the text size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MONTH_DAY_LABEL_TEXT_SIZE * 1.5));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Until the first size change, mWidth is 0 and every label is drawn at the padding.
        mWidth = w;
    }
}
