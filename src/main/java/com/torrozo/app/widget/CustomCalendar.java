/*
 * Draws a one-day timeline with 25 hour rows from 0:00 to 24:00, fills bookings as bars and fills
 * the externally chosen range on top of them. Callers set the day with setCurrentDate, the
 * selected range with the two select-time setters and the bookings with setBookingListBeans.
 * onDraw then clips each booking and the selection to that day, turns hours and minutes into y
 * positions through getPointByTime, and paints bookings, then the selection, then the grid. A
 * selection that overlaps any booking is drawn only in the right half of the line area, so the
 * booking bar stays visible on the left.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.entity.BookingListBean;
import com.torrozo.app.utils.FontUtil;
import com.torrozo.app.utils.SteyDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendar extends View {

    private final String TAG = "CustomCalendar";
    private final DisplayMetrics mDisplayMetrics;

    /**
     * Fallback size for measuring, 250 by 1000 dp, and the 15 dp margin used left of the labels,
     * above the first row and right of the lines, all converted to pixels once here.
     */
    private final int mDefaultWidth;
    private final int mDefaultHeight;
    private final float mDefaultPadding;
    //线的起始x与线宽
    private float mLineStartX;
    private float mLineWidth;

    /**
     * Recomputed on every draw: true when the selection overlaps at least one booking, which moves
     * the selection bar's left edge to the middle of the line width.
     */
    private boolean isConflict;


    /**
     * 时：分
     */
    private final String[] mHourTextArray;

    /**
     * 预定列表
     */
    private final List<BookingListBean> bookingListBeans;

    /**
     * 线的颜色
     */
    private final int mLineColor;

    /**
     * 已预定的
     */
    private final int mBookColor;

    /**
     * 正选择
     */
    private final int mSelectColor;

    /**
     * 画笔
     */
    private Paint mTextPaint, mLinePaint, mBgPaint;

    /**
     * Set once in initCompute from the text paint; the full value places each label baseline, and
     * half of it is added to the row offset so a line sits level with its label.
     */
    private float mFontHeight;

    /**
     * 时间文字大小
     */
    private final float mTextSizeHour;

    /**
     * 时间之间的间隔
     */
    private final float mLineSpac;

    /**
     * 线的高度
     */
    private final float mLineHeight;

    /**
     * 日历选择的日期
     */
    private Date date;

    /**
     * 当前日历距离时区界面传来的开始与结束时间
     */
    private Date mCurrentSelectTimeStart;
    private Date mCurrentSelectTimeEnd;

    /**
     * 时区界面传来的开始与结束时间
     */
    private Date mSelectTimeStart;
    private Date mSelectTimeEnd;

    /**
     * 当前日期
     */
    private int currentDay;

    /**
     * Normalises the day to 00:00:00.000 local time; every same-day test and the 0:00 and 23:59
     * clipping bounds are derived from this value.
     */
    public void setCurrentDate(Date date) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        this.date = mCalendar.getTime();
    }

    /**
     * Both select-time setters store copies, so later changes to the caller's Date objects do not
     * move the drawn range; neither setter redraws the view.
     */
    public void setmSelectTimeEnd(Date mSelectTimeEnd) {
        this.mSelectTimeEnd = new Date(mSelectTimeEnd.getTime());
    }

    public void setmSelectTimeStart(Date mSelectTimeStart) {
        this.mSelectTimeStart = new Date(mSelectTimeStart.getTime());
    }

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads colours and sizes from the CustomCalendar styleable, falling back to gray lines and
     * bookings, a blue selection, and raw pixel values of 20 for text size, 28 for row spacing and
     * 2 for line height.
     */
    public CustomCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDisplayMetrics = getResources().getDisplayMetrics();
        mDefaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, mDisplayMetrics);

        mDefaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1000, mDisplayMetrics);

        mDefaultPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mDisplayMetrics);

        mLineStartX = 140f;

        mHourTextArray = new String[]{"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00",
                "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00",
                "21:00", "22:00", "23:00", "24:00"};

        bookingListBeans = new ArrayList<>();


        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);

        mLineColor = typedArray.getColor(R.styleable.CustomCalendar_mLineColor, Color.GRAY);

        mBookColor = typedArray.getColor(R.styleable.CustomCalendar_mBookColor, Color.GRAY);

        mSelectColor = typedArray.getColor(R.styleable.CustomCalendar_mSelectColor, Color.BLUE);

        mTextSizeHour = typedArray.getDimension(R.styleable.CustomCalendar_mTextSizeHour, 20);

        mLineSpac = typedArray.getDimension(R.styleable.CustomCalendar_mLineSpac, 28);

        mLineHeight = typedArray.getDimension(R.styleable.CustomCalendar_mLineHeight, 2);

        typedArray.recycle();

        initCompute();

    }

    /**
     * mBgPaint's colour is switched between the booking and selection colours during each draw, so
     * both bar passes share this one paint.
     */
    private void initCompute() {

        mTextPaint = new Paint();
        mLinePaint = new Paint();
        mBgPaint = new Paint();

        mTextPaint.setAntiAlias(true);
        mLinePaint.setAntiAlias(true);
        mBgPaint.setAntiAlias(true);

        mTextPaint.setTextSize(mTextSizeHour);
        mTextPaint.setColor(0xADADAD);

        mFontHeight = FontUtil.getFontLeading(mTextPaint);
    }

    /**
     * Every invalidate also requests a layout, so onMeasure runs again before the redraw.
     */
    @Override
    public void invalidate() {
        requestLayout();
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Lines begin after the width of a five-character label plus the margin and a 20 px gap,
        // so labels like 24:00 never overlap them; this overrides the constructor value on every
        // draw.
        mLineStartX = FontUtil.getFontlength(mTextPaint, "00:00") + mDefaultPadding + 20.0f;
        mLineWidth = getWidth() - mLineStartX - mDefaultPadding;
        // Reset each frame so a conflict found for an earlier selection or booking list does not
        // carry over.
        isConflict = false;
        // The scan runs only when both selection ends are set and stops at the first overlapping
        // booking, testing the stored, unclipped booking times.
        for (int i = 0; mSelectTimeStart != null && mSelectTimeEnd != null && i < bookingListBeans.size(); i++) {
            if (checkTime(bookingListBeans.get(i).getStarttime(), bookingListBeans.get(i).getEndtime())) {
                isConflict = true;
                break;
            }
        }
        //绘制已被预定的时间
        drawBookedRange(canvas);
        //绘制自己选择的时间
        drawSelectedRange(canvas);
        //绘制日历
        drawLines(canvas);
    }


    /**
     * 相同时间冲突检测
     *
     * @param startTime
     * @param endTime
     * @return
     */
    private boolean checkTime(long startTime, long endTime) {
        // Overlap test in milliseconds where ranges that only touch do not conflict. Example:
        // booking 10:00 to 11:00 with selection 11:00 to 12:00 leaves every branch false, while
        // selection 10:30 to 11:30 matches this first branch because 10:30 lies strictly inside
        // the booking.
        if (mSelectTimeStart.getTime() > startTime && mSelectTimeStart.getTime() < endTime) {
            return true;
        } else if (mSelectTimeEnd.getTime() > startTime && mSelectTimeEnd.getTime() < endTime) {
            return true;
        } else if (mSelectTimeStart.getTime() < startTime && mSelectTimeEnd.getTime() > endTime) {
            return true;
        } else if (mSelectTimeStart.getTime() == startTime && mSelectTimeEnd.getTime() == endTime) {
            return true;
        } else if (mSelectTimeStart.getTime() == startTime && mSelectTimeEnd.getTime() > endTime) {
            return true;
        } else if (mSelectTimeEnd.getTime() == endTime && mSelectTimeStart.getTime() < startTime) {
            return true;
        }

        return false;
    }

    /**
     * 绘制已选择的
     *
     * @param canvas
     */
    private void drawSelectedRange(Canvas canvas) {
        // Works from the day-clipped bounds set by getCurrentSelectedTimeRange, so only hour and
        // minute of this day are needed.
        if (getCurrentSelectedTimeRange()) {
            mBgPaint.setColor(mSelectColor);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mCurrentSelectTimeStart);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);
            calendar.setTime(mCurrentSelectTimeEnd);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);

            // On conflict the bar spans only the right half, from the middle of the line width to
            // the right margin.
            float left = isConflict ? mLineStartX + mLineWidth / 2 : mLineStartX;
            canvas.drawRect(new RectF(left,
                    getPointByTime(startHour, startMinute),
                    getWidth() - mDefaultPadding,
                    getPointByTime(endHour, endMinute)),
                    mBgPaint);
        }
    }

    /**
     * 画线和日历数字
     *
     * @param canvas
     */
    private void drawLines(Canvas canvas) {
        // Drawn after both bar passes so labels and lines stay on top. Each line sits half a font
        // height plus twice the line height below its row top, the same offset getPointByTime uses
        // for minute 0.
        mTextPaint.setColor(mLineColor);
        mLinePaint.setColor(mLineColor);
        for (int i = 0; i < 25; i++) {
            canvas.drawText(mHourTextArray[i], mDefaultPadding, i * mLineSpac + mDefaultPadding + mFontHeight
                    , mTextPaint);
            canvas.drawLine(mLineStartX, i * mLineSpac + mDefaultPadding + mFontHeight / 2 + mLineHeight * 2,
                    getWidth() - mDefaultPadding, i * mLineSpac + mDefaultPadding + mFontHeight / 2 + mLineHeight * 2,
                    mLinePaint);
        }
    }

    /**
     * 绘制预定好的时间
     *
     * @param canvas
     */
    private void drawBookedRange(Canvas canvas) {
        // Each clipped booking becomes a full-width bar from its start row position to its end row
        // position.
        mBgPaint.setColor(mBookColor);
        List<BookingListBean> tempBookingListBeans = getCurrentBookingList();
        for (int i = 0; i < tempBookingListBeans.size(); i++) {
            long startTime = tempBookingListBeans.get(i).getStarttime();
            long endTime = tempBookingListBeans.get(i).getEndtime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);
            calendar.setTimeInMillis(endTime);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            canvas.drawRect(new RectF(mLineStartX,
                    getPointByTime(startHour, startMinute),
                    getWidth() - mDefaultPadding,
                    getPointByTime(endHour, endMinute)),
                    mBgPaint);
        }
    }

    /**
     * 根据Time获取像素，分钟按15分钟取整
     *
     * @param hour   时
     * @param minute 分
     * @return 像素
     */
    private float getPointByTime(int hour, int minute) {
        // Returns the y of the hour plus the minute floored to a quarter hour, on the grid lines'
        // base. Example with 28 px spacing: 9:40 gives 40 / 15 = 2 quarters, so 9 * 28 + 14 px
        // past the base. Minute 59 counts as 60, so the 23:59 day end maps to four quarters and
        // lands on the 24:00 line instead of 23:45.
        return hour * mLineSpac +
                mDefaultPadding + mFontHeight / 2 + mLineHeight * 2
                + mLineSpac / 4 * ((minute == 59 ? 60 : minute) / 15);
    }

    /**
     * 选择的时间要在当天显示，如果是其他日历日期，隐藏，当日显示，
     * 如果是时区界面传来的时间跨天，开始时间比当天大，也隐藏，如果结束时间比当天大，结束时间设为当前日历的结束时间
     */
    private boolean getCurrentSelectedTimeRange() {
        if (mSelectTimeStart == null)
            return false;

        long startTime = mSelectTimeStart.getTime();
        long endTime = mSelectTimeEnd.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        // Every true result also stores clipped bounds in the mCurrentSelectTime fields that
        // drawSelectedRange reads.
        if (!SteyDateUtil.isSameDate(date, calendar.getTime())) {

            Calendar calendarCurrent = Calendar.getInstance();
            calendarCurrent.setTime(date);

            if (calendar.before(calendarCurrent)) {

                //开始时间在当日之前：结束时间在当日则从当日0点开始，结束时间在当日之后则显示整天

                calendar.setTimeInMillis(endTime);
                if (SteyDateUtil.isSameDate(date, calendar.getTime())) {
                    mCurrentSelectTimeStart = getCurrentDateStart();
                    mCurrentSelectTimeEnd = mSelectTimeEnd;
                    return true;
                } else if (calendar.after(calendarCurrent)) {
                    mCurrentSelectTimeStart = getCurrentDateStart();
                    mCurrentSelectTimeEnd = getCurrentDateEnd();
                    return true;
                } else {
                    return false;
                }

            } else {
                //开始时间不在当日
                return false;
            }

        } else {
            //开始时间在当日， 有可能出现结束时间跨天，走第一种情况

            calendar.setTimeInMillis(endTime);
            if (SteyDateUtil.isSameDate(date, calendar.getTime())) {
                //不跨天，没什么好说的
                mCurrentSelectTimeStart = mSelectTimeStart;
                mCurrentSelectTimeEnd = mSelectTimeEnd;
            } else {
                //第一种情况，结束时间为当日23点59分
                mCurrentSelectTimeStart = mSelectTimeStart;
                mCurrentSelectTimeEnd = getCurrentDateEnd();
            }
            return true;

        }

    }


    /**
     * 过滤出当前的预定，并将跨天的预定截取到当日范围内
     *
     * @return 预定开始与结束时间
     */
    private List<BookingListBean> getCurrentBookingList() {

        // Builds new BookingListBean copies holding only start and end, clipped to 0:00 and 23:59
        // of the shown day. Example: 22:00 the day before until 02:00 on the shown day becomes
        // 0:00 to 02:00; a booking ending after the day ends at 23:59; bookings starting after the
        // day, or starting and ending before it, are left out.
        List<BookingListBean> temp = new ArrayList<>();

        for (int i = 0; i < bookingListBeans.size(); i++) {
            BookingListBean tempCalendar = new BookingListBean();

            tempCalendar.setStarttime(bookingListBeans.get(i).getStarttime());
            tempCalendar.setEndtime(bookingListBeans.get(i).getEndtime());
            long startTime = tempCalendar.getStarttime();
            long endTime = tempCalendar.getEndtime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            if (SteyDateUtil.isSameDate(date, calendar.getTime())) {
                calendar.setTimeInMillis(endTime);
                if (SteyDateUtil.isSameDate(date, calendar.getTime())) {
                    temp.add(tempCalendar);
                } else {
                    tempCalendar.setEndtime(getCurrentDateEnd().getTime());
                    temp.add(tempCalendar);
                }
            } else {
                Calendar calendarCurrent = Calendar.getInstance();
                calendarCurrent.setTime(date);

                if (calendar.before(calendarCurrent)) {

                    calendar.setTimeInMillis(endTime);
                    if (SteyDateUtil.isSameDate(date, calendar.getTime())) {
                        tempCalendar.setStarttime(getCurrentDateStart().getTime());
                        temp.add(tempCalendar);
                    } else if (calendar.after(calendarCurrent)) {
                        tempCalendar.setStarttime(getCurrentDateStart().getTime());
                        tempCalendar.setEndtime(getCurrentDateEnd().getTime());
                        temp.add(tempCalendar);
                    }

                }

            }

        }

        return temp;
    }

    /**
     * 获取当日0点的time
     *
     * @return
     */
    private Date getCurrentDateStart() {
        // Only hour and minute are reset; seconds and milliseconds stay zero because
        // setCurrentDate already cleared them.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        return mCalendar.getTime();
    }

    /**
     * 获取当日23点59的time
     *
     * @return
     */
    private Date getCurrentDateEnd() {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        mCalendar.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar.set(Calendar.MINUTE, 59);
        return mCalendar.getTime();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width uses the 250 dp default only when unconstrained; height is capped at the 1000 dp
        // default under AT_MOST, takes that default when unconstrained, and takes the parent size
        // when EXACTLY.
        final int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specModeWidth != MeasureSpec.AT_MOST && specModeWidth != MeasureSpec.EXACTLY) {
            specWidthSize = mDefaultWidth;
        }

        if (specModeHeight == MeasureSpec.AT_MOST) {
            specHeightSize = Math.min(mDefaultHeight, specHeightSize);
        } else if (specModeHeight != MeasureSpec.EXACTLY) {
            specHeightSize = mDefaultHeight;
        }

        setMeasuredDimension(specWidthSize, specHeightSize);


    }

    /**
     * Copies into the view's own list, so later changes to the argument have no effect; nothing
     * here triggers a redraw.
     */
    public void setBookingListBeans(List<BookingListBean> bookingListBeans) {
        this.bookingListBeans.clear();
        this.bookingListBeans.addAll(bookingListBeans);
    }

}
