/*
 * Draws and drives a square circular control. A filled wheel disc sits at the back, a progress arc
 * runs clockwise from the top over it, a ring of pie sectors built from a list of Data items sits
 * inside, then a covering inner circle and a pointer dot on the wheel. onMeasure fixes the size
 * and the pointer position. onDraw derives the shared centre and pie radius (circle, arcRadio),
 * and onTouchEvent reads them back. A tap in the pie toggles a sector. A drag in the band around
 * it moves the progress angle, which is turned into progress and reported to the change listener.
 * Configuration and progress go into a Bundle on save and are reapplied on restore.
 */
package com.torrozo.app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torrozo.app.R;

import java.util.List;

/**
 * A View with two independent inputs: a progress value in 0..mMaxProcess shown as an arc and a
 * pointer, and a selection over the pie sectors of list. isClose greys out both and makes touches
 * fall through to View's default handling; isTempMode limits progress to 10..34 and recolours the
 * half past 180 degrees.
 */
public class CircleSeekBarWithPieView extends View {

    private static final String TAG = "CircleSeekBar";

    /**
     * Degrees per radian; multiplying an acos result by it converts radians to degrees in
     * onTouchEvent.
     */
    private static final double RADIAN = 180 / Math.PI;

    // 用于保存和恢复状态
    private static final String INATANCE_STATE = "state";
    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; a key changed here must
     * change in both places, or restore reads defaults (0 or false).
     */
    private static final String INSTANCE_MAX_PROCESS = "max_process";
    private static final String INSTANCE_CUR_PROCESS = "cur_process";
    private static final String INSTANCE_REACHED_COLOR = "reached_color";
    private static final String INSTANCE_REACHED_WIDTH = "reached_width";
    private static final String INSTANCE_REACHED_CORNER_ROUND = "reached_corner_round";
    private static final String INSTANCE_UNREACHED_COLOR = "unreached_color";
    private static final String INSTANCE_UNREACHED_WIDTH = "unreached_width";
    private static final String INSTANCE_INNER_WIDTH = "inner_width";
    private static final String INSTANCE_POINTER_COLOR = "pointer_color";
    private static final String INSTANCE_POINTER_RADIUS = "pointer_radius";
    private static final String INSTANCE_POINTER_SHADOW = "pointer_shadow";
    private static final String INSTANCE_POINTER_SHADOW_RADIUS = "pointer_shadow_radius";
    private static final String INSTANCE_WHEEL_SHADOW = "wheel_shadow";
    private static final String INSTANCE_WHEEL_SHADOW_RADIUS = "wheel_shadow_radius";
    private static final String INSTANCE_WHEEL_HAS_CACHE = "wheel_has_cache";
    private static final String INSTANCE_WHEEL_CAN_TOUCH = "wheel_can_touch";
    private static final String INSTANCE_WHEEL_SCROLL_ONLY_ONE_CIRCLE = "wheel_scroll_only_one_circle";

    // 圆弧画笔
    private Paint mReachedPaint; // 画已到达的进度
    /**
     * Paints the part of the progress arc past 180 degrees in temp mode, drawn over the main arc
     * starting at the bottom.
     */
    private Paint mOtherReachedPaint; // 画其他时间到达的进度
    /**
     * Copies mReachedPaint with FILL style; setReachedColor and setReachedWidth keep its colour
     * and width in step with mReachedPaint.
     */
    private Paint mReachedEdgePaint; // 进度条圆角边界
    // 进度指示小圆点
    private Paint mPointerPaint; // 画拖动点

    // 外圈交互拖动
    private Paint mWheelPaint; // 画圈

    // 内部圆的画笔
    private Paint mInnerCirclePaint;

    private Paint textPaint;
    private Paint arcPaint;

    // 进度条
    private int mMaxProcess = 100; // 最大进度
    private int mCurProcess = 0; // 当前进度
    private int mReachedColor = 0xFFFA5A4D; // 已经达到的颜色
    private float mReachedWidth = 4.5f; // 已经达到的宽度
    private boolean isHasReachedCornerRound = true; // 描边是否有圆角

    private int mUnreachedColor = 0xFFD9D9D9; // 未达到的颜色。
    private float mUnreachedWidth = 4.5f; // 未到达的宽度
    private float mInnerWidth = 0.0f; // 内圆宽度

    /**
     * Centre of the pie and its radius, assigned on every onDraw; onTouchEvent reads both, so
     * touch handling relies on at least one draw having run.
     */
    private PointF circle;
    private float arcRadio;

    private int mPointerColor = 0xFFFA5A4D; // 提示点的颜色
    private float mPointerRadius = 7.5f; // 提示点的半径

    private float mUnreachedRadius; // 圆环半径
    /**
     * Degrees clockwise from the top of the wheel, 0..360; 0 is progress 0 and 360 is mMaxProcess.
     */
    private double mCurAngle; // 当前拖动到的位置点角度

    private boolean isHasPointerShadow = false; // 提示点是否有阴影
    private float mPointerShadowRadius; // 提示点阴影大小
    private boolean isHasWheelShadow = false; // 外部轮盘是否有阴影
    private float mWheelShadowRadius; // 外部轮盘阴影大小
    private float mDefShadowOffset; // 默认的阴影偏移大
    private boolean isHasCache = false; // 是否启用离屏缓存
    private boolean isScrollOneCircle = false; // 是否只有滚动过一个圆

    // 绘制轮的缓存图
    private Canvas mCacheCanvas;
    private Bitmap mCacheBitmap;

    // 指示点
    private float mWheelCurX; // 指示点的x坐标
    /**
     * Pointer position computed by refershWheelCurPosition, so onDraw only reads it.
     */
    private float mWheelCurY; // 指示点的y坐标

    // 最后的位置
    private float lastX; // 上次触摸的x坐标
    /**
     * Last drag position, used only in one-circle mode to tell which way a drag leaves the 0 or
     * 360 pin; it is updated at the end of each handled non-down event.
     */
    private float lastY; // 上次触摸的y坐标

    // 是否可以滑动
    private boolean isCanTouch = true; // 是否可以滑动

    private OnSeekBarChangeListener mChangListener; // 回调接口

    /**
     * The inner circle radius is arcRadio / 1.6, and the same value is the inner limit of the
     * touch area, so taps on the inner circle are never handled.
     */
    private final float innerCircleRatio = 1.6f;
    private List<Data> list;
    private final int space = 5;
    /**
     * Canvas angle where sector 0 starts, measured clockwise from 3 o'clock; 270 puts it at the
     * top and enables the outward offsets along each sector's bisector in onDraw.
     */
    private int startAngle = 270;

    /**
     * true: only the sector at selectPosition is highlighted; false: every item whose isSelect is
     * true is highlighted.
     */
    private boolean isSingle=true;

    private final int closeColor = Color.rgb(155, 155, 155);

    private boolean isTempMode=false;
    /**
     * Animates animationProgress from 100 to 255 over 500 ms through the setter found by name;
     * while isStartAnim is set, onDraw uses that value as the alpha of the sector at
     * selectPosition.
     */
    private ObjectAnimator pressedAnimator;
    private boolean isStartAnim=false;
    private boolean isClose=false;
    private int animationProgress ;

    /**
     * pressedAnimator is created in initAttrs, which every constructor reaches, so this can be
     * called as soon as the view exists.
     */
    public void showPressedRing() {
        pressedAnimator.start();
    }


    private int normalColor = Color.rgb(240, 240, 240);
    private int selectColor = 0xff00ff00;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = 0xffffffff;
    private int circleColor = 0xffffffff;


    /**
     * Index of the last tapped sector; it starts at 1 and is also the sector getSelectPosition
     * returns when no angle range matches.
     */
    private int selectPosition=1;

    private OnItemSelectListener onItemSelectListener;

    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }

    // ----- View Constructor ----- //
    public CircleSeekBarWithPieView(Context context) {
        this(context, null);
    }

    public CircleSeekBarWithPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBarWithPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
        initPadding();
        initPaints();

    }

    /**
     * Posted on the main looper 500 ms after a sector tap to turn dragging back on; onTouchEvent
     * removes any pending run first, so taps in quick succession extend the lock rather than
     * stacking.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isCanTouch=true;
        }
    };

    // ----- Init ----- //
    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        // Reads the XML attributes. Order matters here because several defaults hang on values
        // read earlier: the reached width falls back to the unreached width, the pointer radius to
        // half the reached width, and the cache flag to the wheel-shadow flag.
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.CirCleSeekBarWithPieView, defStyleAttr, 0);

        mMaxProcess = ta.getInt(R.styleable.CirCleSeekBarWithPieView_ex_max_process,
                100);
        mCurProcess = ta.getInt(R.styleable.CirCleSeekBarWithPieView_ex_cur_process, 0);
        // The XML progress is capped at the XML maximum; there is no lower bound, so a negative
        // value is kept.
        if (mCurProcess > mMaxProcess) {
            mCurProcess = mMaxProcess;
        }

        mReachedColor = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_reached_color,
                getColor(R.color.def_reached_color));
        mUnreachedColor = ta.getColor(
                R.styleable.CirCleSeekBarWithPieView_ex_unreached_color,
                getColor(R.color.def_wheel_color));
        mUnreachedWidth = ta.getDimension(
                R.styleable.CirCleSeekBarWithPieView_ex_unreached_width,
                getDimen(R.dimen.def_wheel_width));


        isHasReachedCornerRound = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_reached_has_corner_round, true);
        mReachedWidth = ta.getDimension(R.styleable.CirCleSeekBarWithPieView_ex_reached_width, mUnreachedWidth);
        mInnerWidth = ta.getDimension(R.styleable.CirCleSeekBarWithPieView_ex_inner_width, 0);

        mPointerColor = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_pointer_color,
                getColor(R.color.def_pointer_color));

        mPointerRadius = ta.getDimension(R.styleable.CirCleSeekBarWithPieView_ex_pointer_radius,
                mReachedWidth / 2);

        isHasWheelShadow = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_has_wheel_shadow, false);
        // Shadow radii are read only when their flags are set; otherwise they stay 0.
        if (isHasWheelShadow) {
            mWheelShadowRadius = ta.getDimension(
                    R.styleable.CirCleSeekBarWithPieView_ex_shadow_radius, getDimen(R.dimen.def_shadow_radius));
        }

        isHasPointerShadow = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_has_pointer_shadow,
                false);

        if (isHasPointerShadow) {
            mPointerShadowRadius = ta.getDimension(R.styleable.CirCleSeekBarWithPieView_ex_pointer_shadow_radius,
                    getDimen(R.dimen.def_shadow_radius));
        }

        isHasCache = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_has_cache, isHasWheelShadow);

        isCanTouch = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_can_touch, true);
        isScrollOneCircle = ta.getBoolean(R.styleable.CirCleSeekBarWithPieView_ex_scroll_only_one_circle, false);

        // Shadows use a blur mask filter and shadow layers, so the view is switched to a software
        // layer when either shadow is on.
        if (isHasPointerShadow | isHasWheelShadow) {
            setSoftwareLayer();
        }

        int normalcolor = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_normal_color, Color.rgb(240, 240, 240));
        normalColor = normalcolor;
        int selectcolor = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_select_color, 0xff00ff00);
        selectColor = selectcolor;
        int normalTextColor1 = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_normal_text_color, Color.GRAY);
        normalTextColor = normalTextColor1;
        int selectTextColor1 = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_select_text_color, 0xffffffff);
        selectTextColor = selectTextColor1;

        int circleColor1 = ta.getColor(R.styleable.CirCleSeekBarWithPieView_ex_circle_color, 0xffffffff);
        circleColor=circleColor1;

        ta.recycle();

        // Uses reflection on the property name, so setAnimationProgress and getAnimationProgress
        // must keep these exact names.
        pressedAnimator = ObjectAnimator.ofInt(this, "animationProgress", 100, 255);
        pressedAnimator.setDuration(500);
        pressedAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isStartAnim = true;

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isStartAnim = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isStartAnim = false;

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Context.getColor exists only from API 23.
     */
    @TargetApi(23)
    private int getColor(int colorRes) {
        return getContext().getColor(colorRes);
    }

    private float getDimen(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    private void initPadding() {
        // Uses the largest of all six paddings on every side so the square content area stays
        // centred; left 10 and top 4 with the others 0 gives 10 on each side.
        int maxPadding = Math.max(getPaddingLeft(), Math.max(getPaddingTop(),
                Math.max(getPaddingRight(), Math.max(getPaddingBottom(), Math.max(getPaddingStart(), getPaddingEnd())))));
        setPadding(maxPadding, maxPadding, maxPadding, maxPadding);
    }

    private void initPaints() {
        // Must run after initAttrs, because every paint here is built from the flags, colours and
        // widths it read.
        mDefShadowOffset = getDimen(R.dimen.def_shadow_offset);

        mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWheelPaint.setColor(mUnreachedColor);
        mWheelPaint.setStyle(Paint.Style.FILL);
        // The wheel is a filled disc, so this blur only softens its edge; it is applied only when
        // a positive radius was configured.
        if (isHasWheelShadow && mWheelShadowRadius > 0) {
            mWheelPaint.setMaskFilter(new BlurMaskFilter(mWheelShadowRadius, BlurMaskFilter.Blur.SOLID));
        }

        mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOtherReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedPaint.setColor(mReachedColor);
        mOtherReachedPaint.setColor(0xffff6260);
        mReachedPaint.setStyle(Paint.Style.STROKE);
        mOtherReachedPaint.setStyle(Paint.Style.STROKE);
        mReachedPaint.setStrokeWidth(mReachedWidth);
        mOtherReachedPaint.setStrokeWidth(mReachedWidth);
        // Round caps make both ends of the progress arcs rounded instead of square.
        if (isHasReachedCornerRound) {
            mReachedPaint.setStrokeCap(Paint.Cap.ROUND);
            mOtherReachedPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointerPaint.setColor(mPointerColor);
        mPointerPaint.setStyle(Paint.Style.FILL);
        if (isHasPointerShadow) {
            mPointerPaint.setShadowLayer(mPointerShadowRadius, mDefShadowOffset, mDefShadowOffset, Color.DKGRAY);
        }

        // Created after the cap and stroke width of mReachedPaint are set, so the copy inherits
        // them.
        mReachedEdgePaint = new Paint(mReachedPaint);
        mReachedEdgePaint.setStyle(Paint.Style.FILL);

        mTextBackGroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextBackGroundPaint.setColor(0xffebf3f9);
        mTextBackGroundPaint.setStyle(Paint.Style.FILL);
        mTextBackGroundPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28);

    }

    private Paint mTextBackGroundPaint;

    private void refershUnreachedWidth() {
        // Radius of the ring's centre line; width 400, padding 20 on each side and ring width 10
        // give (400 - 40 - 10) / 2 = 175.
        mUnreachedRadius = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mUnreachedWidth) / 2f;
    }

    private void refershPosition() {
        // Turns progress into degrees and passes the negated cosine because screen y grows
        // downward: 25 of 100 gives 90 degrees, cos 0, so the pointer lands at centre height on
        // the right. With mMaxProcess 0 the division gives a non-finite angle.
        mCurAngle = ((double) mCurProcess) / mMaxProcess * 360;
        refershWheelCurPosition(-Math.cos(Math.toRadians(mCurAngle)));
    }

    // -- 计算当前位置坐标，相当缓存，提供ondraw使用
    private void refershWheelCurPosition(double cos) {
        // cos here is the cosine against the downward y axis, as computeCos returns it; -1 puts
        // the pointer at the top and 1 at the bottom.
        mWheelCurX = calcXLocationInWheel(mCurAngle, cos);
        mWheelCurY = calcYLocationInWheel(cos);
    }

    // -- 计算x坐标在轮盘上
    private float calcXLocationInWheel(double mCurAngle, double cos) {
        // The sine is rebuilt as sqrt(1 - cos*cos), which loses its sign, so the half is chosen
        // from the angle: below 180 degrees is right of centre, otherwise left.
        if (mCurAngle < 180) {
            return (float) (getMeasuredWidth() / 2 + Math.sqrt(1 - cos * cos)
                    * mUnreachedRadius);
        } else {
            return (float) (getMeasuredWidth() / 2 - Math.sqrt(1 - cos * cos)
                    * mUnreachedRadius);
        }
    }

    // -- 计算y坐标在轮盘上
    private float calcYLocationInWheel(double cos) {
        // Uses half the measured width as centre y, which holds only because onMeasure always
        // makes the view square.
        return getMeasuredWidth() / 2 + (float) cos * mUnreachedRadius;
    }

    // -- 判断坐标是否在内圆上；
    private boolean isTouch(float x, float y) {
        // Accepts points within half the content width plus the widest stroke of the wheel; width
        // 400, padding 20, widest stroke 10 gives a radius of (400 - 40 + 10) / 2 = 185 around the
        // view centre.
        double sqrt = (getWidth() - getPaddingLeft() - getPaddingRight() + getCircleWidth()) / 2f;
        float xLocation = getWidth() / 2;
        float yLocation = getHeight() / 2;

        return Math.pow(xLocation - x, 2) + Math.pow(yLocation - y, 2) < sqrt
                * sqrt;
    }

    // -- 获取当前Progress
    private int getSelectedValue() {
        // Inverse of refershPosition, rounded to the nearest step; 90 degrees with max 100 gives
        // 25.
        return Math.round((float) mCurAngle / 360 * mMaxProcess);
    }

    // 在onSaveInstanceState和onRestoreInstanceState中保存和恢复数据
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back unchanged. list, selectPosition, isTempMode and isClose are not written, so after
        // restore they keep whatever the view holds.
        bundle.putParcelable(INATANCE_STATE, super.onSaveInstanceState());
        bundle.putInt(INSTANCE_MAX_PROCESS, mMaxProcess);
        bundle.putInt(INSTANCE_CUR_PROCESS, mCurProcess);
        bundle.putInt(INSTANCE_REACHED_COLOR, mReachedColor);
        bundle.putFloat(INSTANCE_REACHED_WIDTH, mReachedWidth);
        bundle.putBoolean(INSTANCE_REACHED_CORNER_ROUND, isHasReachedCornerRound);
        bundle.putInt(INSTANCE_UNREACHED_COLOR, mUnreachedColor);
        bundle.putFloat(INSTANCE_UNREACHED_WIDTH, mUnreachedWidth);
        bundle.putFloat(INSTANCE_INNER_WIDTH, mInnerWidth);
        bundle.putInt(INSTANCE_POINTER_COLOR, mPointerColor);
        bundle.putFloat(INSTANCE_POINTER_RADIUS, mPointerRadius);
        bundle.putBoolean(INSTANCE_POINTER_SHADOW, isHasPointerShadow);
        bundle.putFloat(INSTANCE_POINTER_SHADOW_RADIUS, mPointerShadowRadius);
        bundle.putBoolean(INSTANCE_WHEEL_SHADOW, isHasWheelShadow);
        bundle.putFloat(INSTANCE_WHEEL_SHADOW_RADIUS, mWheelShadowRadius);
        bundle.putBoolean(INSTANCE_WHEEL_HAS_CACHE, isHasCache);
        bundle.putBoolean(INSTANCE_WHEEL_CAN_TOUCH, isCanTouch);
        bundle.putBoolean(INSTANCE_WHEEL_SCROLL_ONLY_ONE_CIRCLE, isScrollOneCircle);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Progress is restored here, but mCurAngle and the pointer position are recomputed
            // only when refershPosition runs next, as it does in onMeasure.
            super.onRestoreInstanceState(bundle.getParcelable(INATANCE_STATE));

            mMaxProcess = bundle.getInt(INSTANCE_MAX_PROCESS);
            mCurProcess = bundle.getInt(INSTANCE_CUR_PROCESS);
            mReachedColor = bundle.getInt(INSTANCE_REACHED_COLOR);
            mReachedWidth = bundle.getFloat(INSTANCE_REACHED_WIDTH);
            isHasReachedCornerRound = bundle.getBoolean(INSTANCE_REACHED_CORNER_ROUND);
            mUnreachedColor = bundle.getInt(INSTANCE_UNREACHED_COLOR);
            mUnreachedWidth = bundle.getFloat(INSTANCE_UNREACHED_WIDTH);
            mInnerWidth = bundle.getFloat(INSTANCE_INNER_WIDTH);
            mPointerColor = bundle.getInt(INSTANCE_POINTER_COLOR);
            mPointerRadius = bundle.getFloat(INSTANCE_POINTER_RADIUS);
            isHasPointerShadow = bundle.getBoolean(INSTANCE_POINTER_SHADOW);
            mPointerShadowRadius = bundle.getFloat(INSTANCE_POINTER_SHADOW_RADIUS);
            isHasWheelShadow = bundle.getBoolean(INSTANCE_WHEEL_SHADOW);
            mWheelShadowRadius = bundle.getFloat(INSTANCE_WHEEL_SHADOW_RADIUS);
            isHasCache = bundle.getBoolean(INSTANCE_WHEEL_HAS_CACHE);
            isCanTouch = bundle.getBoolean(INSTANCE_WHEEL_CAN_TOUCH);
            isScrollOneCircle = bundle.getBoolean(INSTANCE_WHEEL_SCROLL_ONLY_ONE_CIRCLE);

            // Paints are rebuilt so the restored colours, widths and shadows take effect.
            initPaints();
        } else {
            super.onRestoreInstanceState(state);
        }
        // Runs for both branches, so the listener hears the current progress even when the state
        // was not a Bundle.
        if (null != mChangListener) {
            mChangListener.onChanged(this, mCurProcess);
        }
    }

    // 使用软件绘制，以便绘制阴影
    private void setSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // -- 创建离屏缓存
    private void buildCache(float cx, float cy, float cr) {
        // The bitmap has the view's full size and holds only the wheel disc; the arcs, sectors and
        // pointer are drawn fresh each frame on top of it.
        mCacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawCircle(cx, cy, cr, mWheelPaint);

    }

    // 绘制
    @Override
    public void onDraw(Canvas canvas) {
        // Bounds of the progress arc, inset by padding plus half the ring width so the stroke
        // stays inside the view; cx and cy are the right and bottom edges, not the centre. Width
        // 400, padding 20 and ring width 10 give edges 25 and 375, centre 200.
        float xForWidth = getPaddingLeft() + mUnreachedWidth / 2;
        float yForHeight = getPaddingTop() + mUnreachedWidth / 2;
        float cy = canvas.getHeight() - getPaddingBottom() - mUnreachedWidth / 2;

        float cx = canvas.getWidth() - getPaddingRight() - mUnreachedWidth / 2;
        float centerX = (xForWidth + cx) / 2f;
        float centerY = (yForHeight + cy) / 2f;
        // Integer division on the content width: 360 gives 180, and 361 also gives 180.
        float cr = (canvas.getWidth() - getPaddingLeft() - getPaddingRight()) / 2;

        // The cached wheel is drawn once into a view-sized bitmap and reused on every frame. It is
        // only rebuilt after mCacheCanvas is cleared, as setWheelShadow(0) and setUnreachedColor do.
        if (isHasCache) {
            if (mCacheCanvas == null) {
                buildCache(centerX, centerY, cr);
            }
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        } else {
            canvas.drawCircle(centerX, centerY, cr, mWheelPaint);
        }

        //画进度圆弧
        setReachedColor(isClose?closeColor:mReachedColor);
        // The reached colour was just set again from mReachedColor or closeColor, so a colour
        // given to setReachedColor without updating that field lasts only until this point. The
        // sweep starts at -90, the top, and runs clockwise through mCurAngle.
        canvas.drawArc(new RectF(xForWidth, yForHeight, cx, cy),
                -90, (float) mCurAngle, false, mReachedPaint);
        mOtherReachedPaint.setColor(isClose?closeColor:0xffff6260);

        // In temp mode the part past halfway is drawn again from 90 (the bottom) in the second
        // colour; at 270 degrees it covers 90 degrees from bottom to left.
        if (mCurAngle > 180&&isTempMode) {
            canvas.drawArc(new RectF(xForWidth, yForHeight, cx, cy),
                    90, (float) (mCurAngle - 180), false, mOtherReachedPaint);
        }

        circle=new PointF(centerX,centerY);
        // The pie sits 5 px inside the wheel's inner edge; cr 180 and ring width 10 give arcRadio
        // 165.
        arcRadio=cr-mUnreachedWidth-5;


        RectF arcBounds = new RectF(circle.x-arcRadio,
                circle.y-arcRadio,
                circle.x+arcRadio,
                circle.y+arcRadio);
        // With an empty or null list only the wheel, the arcs, the inner circle and the pointer
        // are drawn.
        if(list!=null&&list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                Data data = list.get(i);
                String text = data.name;

                int drawableId = 0;
                // setColor replaces the paint's alpha with the colour's own, so an animated alpha
                // from an earlier sector does not carry over; the pressed alpha is applied only to
                // the sector at selectPosition.
                if (isSingle) {
                    int position=selectPosition;
                    if (i==position){
                        textPaint.setColor(selectTextColor);
                        arcPaint.setColor(isClose?closeColor:selectColor);
                        if (isStartAnim)
                            arcPaint.setAlpha(animationProgress);

                        drawableId = data.selectDrawbleId;
                        if (drawableId == 0) drawableId = 0;
                    }else {
                        arcPaint.setColor(normalColor);
                        textPaint.setColor(normalTextColor);
                        drawableId = data.drawableID;
                        if (drawableId == 0) drawableId = 0;
                    }
                } else
                    if (!list.get(i).isSelect) {
                        arcPaint.setColor(normalColor);
                        textPaint.setColor(normalTextColor);
                        if (i == selectPosition && isStartAnim) {
                            arcPaint.setAlpha(animationProgress);
                        }
                        drawableId = data.drawableID;
                        if (drawableId == 0) drawableId = 0;
                    } else {
                        textPaint.setColor(selectTextColor);
                        arcPaint.setColor(isClose?closeColor:selectColor);
                        if (i == selectPosition && isStartAnim)
                            arcPaint.setAlpha(animationProgress);

                        drawableId = data.selectDrawbleId;
                        if (drawableId == 0) drawableId = 0;
                    }

                // Each sector is pushed 5 px out along its bisector, which opens gaps between
                // sectors. The bisector angle from the top, clockwise, is 180/n + 360/n*i with
                // integer division: for n = 3 and i = 0 it is 60 degrees, giving a shift of about
                // (4.33, -2.5).
                canvas.save();
                if (startAngle == 270) {
                    //绘制扇形
                    canvas.translate((float) (5 * Math.sin((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)),
                            (float) -(5 * Math.cos((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)));
                } else {
                    // For any other start angle the sectors shift only vertically, by the sine of
                    // the same bisector angle.
                    canvas.translate(0, (float) -(5 * Math.sin((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)));
                }
                // Sweeps use integer division, so sizes that do not divide 360 leave an uncovered
                // wedge: 7 items give 7 × 51 = 357 degrees.
                canvas.drawArc(arcBounds, startAngle + (360 / list.size()) * i, 360 / list.size(), true, arcPaint);

                canvas.restore();
                canvas.save();
                // Moves the icon origin out to arcRadio / 1.3 along the same bisector before the
                // icon is drawn.
                if (startAngle == 270) {
                    //绘制图片
                    canvas.translate((float) ((arcRadio / 1.3) * Math.sin((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)),
                            (float) -(arcRadio / 1.3 * Math.cos((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)));
                } else {
                    canvas.translate(0, (float) -(arcRadio / 1.3 * Math.sin((180 / list.size() + 360 / list.size() * i) * Math.PI / 180)));
                }
                // The resource is decoded on every frame; when the decode yields no bitmap, the
                // sector is drawn without an icon.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
                if (bitmap != null) {
                    // The number of icon copies and their pixel offsets are fixed by index: at
                    // start angle 270, sector 1 draws two copies, sector 2 three and the rest one.
                    // Drawing with arcPaint makes the icons share the sector's animated alpha.
                    if (startAngle == 270) {
                        if (i == 1) {
                            canvas.drawBitmap(bitmap, (circle.x - (bitmap.getWidth())), (circle.y - (bitmap.getHeight())+50), arcPaint);
                            canvas.drawBitmap(bitmap, (circle.x+10), (circle.y - (bitmap.getHeight())+50), arcPaint);

                        } else if (i == 2) {
                            canvas.drawBitmap(bitmap, (circle.x - bitmap.getWidth()/2+ bitmap.getWidth()-10-20), (circle.y - (bitmap.getHeight())-bitmap.getHeight()+10+20), arcPaint);
                            canvas.drawBitmap(bitmap, (circle.x - bitmap.getWidth()/2-20), (circle.y - (bitmap.getHeight())+20), arcPaint);
                            canvas.drawBitmap(bitmap, (circle.x - bitmap.getWidth()-20), (circle.y - (bitmap.getHeight())+bitmap.getHeight()+25), arcPaint);
                        } else {
                            canvas.drawBitmap(bitmap, (circle.x - (bitmap.getWidth()/2)+20), (circle.y - (bitmap.getHeight())+40), arcPaint);
                        }
                    } else {
                        if (i == 1) {
                            canvas.drawBitmap(bitmap, (circle.x - (bitmap.getWidth() / 2)), (circle.y - (bitmap.getHeight())+55), arcPaint);
                        } else {
                            canvas.drawBitmap(bitmap, (circle.x - (bitmap.getWidth() / 2)), (circle.y - (bitmap.getHeight())+40), arcPaint);

                        }
                    }
                }
                canvas.restore();
            }

        }

        // The inner circle covers the centre of the pie; arcRadio 165 gives a radius of about 103.
        arcPaint.setColor(circleColor);
        canvas.drawCircle(circle.x,circle.y,arcRadio/innerCircleRatio,arcPaint);

        // 画小圆点
        if (mCurAngle >180&&isTempMode) {
            // In temp mode past halfway the pointer takes the second-half arc colour so it matches
            // the arc under it.
            mPointerPaint.setColor(isClose?closeColor:0xffff6260);
            canvas.drawCircle(mWheelCurX, mWheelCurY, mPointerRadius, mPointerPaint);
        }else {
            mPointerPaint.setColor(isClose?closeColor:mPointerColor);
            canvas.drawCircle(mWheelCurX, mWheelCurY, mPointerRadius, mPointerPaint);
        }
    }

    private float getCircleWidth() {
        // The widest part of the wheel, which isTouch adds to the content width to widen its hit
        // circle.
        return Math.max(mUnreachedWidth, Math.max(mReachedWidth, mPointerRadius));
    }

    // -- 计算角度，有正负
    private float computeCos(float x, float y) {
        // Returns dy / distance, the cosine against the downward y axis: directly above the centre
        // gives -1, directly right gives 0. A point at the centre would divide 0 by 0, but
        // onTouchEvent never gets here for points inside the inner circle.
        float xMidLength = x - getWidth() / 2;
        float yMidLength = y - getHeight() / 2;
        float edgeLength = (float) Math.sqrt(xMidLength * xMidLength + yMidLength * yMidLength);
        return yMidLength / edgeLength;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认宽和高
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Both sides take the smaller of the two suggested sizes, making the view square; the
        // radius and pointer position depend on the measured width, so they are refreshed right
        // after.
        int defHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        width = Math.min(width, defHeight);
        setMeasuredDimension(width, width);

        refershUnreachedWidth();
        refershPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Uses the pie centre stored by onDraw, not the view centre.
        float centerX = circle.x;
        float centerY = circle.y;

        // maxR / 2 equals arcRadio, so anything farther than arcRadio + 50 px from the centre goes
        // to the default handling; 165 gives a cut-off of 215 px.
        float maxR = arcRadio * 2;
        float minR = arcRadio / innerCircleRatio;

        double a = Math.abs(centerX - x);
        double b = Math.abs(centerY - y);
        int c = (int) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));//得到两点的距离
        if (c > (maxR/2+50)) {
            return super.onTouchEvent(event);
        }
        // When closed, neither a sector tap nor a drag is handled.
        if (isClose) return super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float dx = x - centerX;
            float dy = y - centerY;
            float dd = dx * dx + dy * dy;

            // A press between the inner circle and maxR may be a sector tap; getTouchedPointAngle
            // then narrows it to within arcRadio - 50 of the centre and returns -1 otherwise.
            if (dd - maxR * maxR <= 0 && dd - minR * minR >= 0) {
                double touchedPointAngle = getTouchedPointAngle(centerX, centerY, x, y);
                int newIndex = getSelectPosition((float) touchedPointAngle);
                if (newIndex != -1) {
                    selectPosition=newIndex;
                    // Without an item listener the index is still stored but the press is not
                    // consumed and falls through to the drag code below.
                    if (onItemSelectListener != null && newIndex != -1) {
                        list.get(selectPosition).isSelect = !list.get(selectPosition).isSelect;
                        onItemSelectListener.selectPosition(selectPosition, this);
                        invalidate();
                        // 500毫秒内禁止滑动
                        handler.removeCallbacks(runnable);
                        // Blocks dragging for 500 ms so the same press cannot move the progress
                        // pointer as well.
                        isCanTouch=false;
                        handler.postDelayed(runnable,500);
                        return true;
                    }
                }
            }
        }

        //四象限。右和下坐标偏大，左和上坐标偏小


        float maxTTTR = (arcRadio + mUnreachedWidth+100) * 2;

        float xxC = x - centerX;
        float yyC = y - centerY;

        // With the earlier cut-off at arcRadio + 50, the outer limit here is never crossed, so the
        // inner circle is what actually excludes points.
        boolean differ = (xxC * xxC + yyC * yyC - (maxTTTR * maxTTTR) > 0);
        boolean differ2 = (xxC * xxC + yyC * yyC - (minR * minR) < 0);

        boolean handled =!differ && !differ2;

        // 判断是否可以滑动
        if (isCanTouch && (event.getAction() == MotionEvent.ACTION_MOVE || isTouch(x, y)) && handled) {
            // rad is the touch angle in degrees clockwise from the top. Directly right: cos 0,
            // acos 90, so rad is 90. Directly below: acos 0, so 180. Directly left: 180 + 90 =
            // 270. Directly above: x equals centre, so the else branch gives 180 - 180 = 0.
            float cos = computeCos(x, y);
            double rad;
            if (x < getWidth() / 2) {
                rad = 180 + Math.acos(cos) * RADIAN;
            } else {
                rad = 180 - Math.acos(cos) * RADIAN;
            }

            // 判断是否按下
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press jumps straight to the touched angle. lastX and lastY are not updated
                // here; only the move branch writes them.
                mCurAngle = rad;
                mCurProcess = getSelectedValue();
                // Temp mode keeps progress in 10..34. setCurProcess recomputes the angle and
                // pointer and notifies the listener, so returning right away skips the rest.
                if (isTempMode) {
                    if (mCurProcess > 34) {
                        setCurProcess(34);
                        return true;
                    } else if (mCurProcess < 10) {
                        setCurProcess(10);
                        return true;
                    }
                }
                // Reuses the touch cosine so the pointer sits exactly under the finger direction.
                refershWheelCurPosition(cos);
                if (mChangListener != null) {
                    mChangListener.onChanged(this, mCurProcess);
                }
                invalidate();
                return true;
            } else {
                // 判断是否只滑过一个圆
                if (isScrollOneCircle) {
                    // One-circle mode pins the angle when a drag crosses the top. Going clockwise
                    // from past 270 to below 90 pins it at 360 (full); going the other way from
                    // below 90 to past 270 pins it at 0. cos -1 puts the pointer at the top.
                    if (mCurAngle > 270 && rad < 90) {
                        // 过0后不响应
                        mCurAngle = 360;
                        cos = -1;
                    } else if (mCurAngle < 90 && rad > 270) {
                        // 过0后不响应
                        mCurAngle = 0;
                        cos = -1;
                    } else if (mCurAngle == 360) {
                        // 刚过0，从不同方向拖动
                        float xVector = x - lastX;
                        float yVector = y - lastY;

                        // From 360 the pin is released only by moving left and down into the last
                        // quarter, which is dragging back counter-clockwise from the top.
                        if (xVector < 0 && yVector > 0 && rad > 270) {
                            mCurAngle = rad;
                        } else {
                            mCurAngle = 360;
                            cos = -1;
                        }

                    } else if (mCurAngle == 0) {
                        // 刚过0，从不同方向拖动
                        float Xxiangliang = x - lastX;
                        float Yxiangliang = y - lastY;

                        // From 0 the pin is released only by moving right and down into the first
                        // quarter, which is dragging clockwise from the top.
                        if (Xxiangliang > 0 && Yxiangliang > 0 && rad < 90) {
                            mCurAngle = rad;
                        } else {
                            mCurAngle = 0;
                            cos = -1;
                        }

                    } else {
                        mCurAngle = rad;
                    }
                } else {
                    mCurAngle = rad;
                }


                // The same temp-mode clamp as for a press applies here, so a clamped move returns
                // before lastX and lastY are recorded.
                int newProgress = getSelectedValue();
                mCurProcess = newProgress;

                if (isTempMode) {
                    if (mCurProcess > 34) {
                        setCurProcess(34);
                        return true;
                    } else if (mCurProcess < 10) {
                        setCurProcess(10);
                        return true;
                    }
                }

                refershWheelCurPosition(cos);

                // 非按下事件时回调
                if (mChangListener != null && (event.getAction() & 3) > 0) {
                    // The low two bits are nonzero for ACTION_UP (1), ACTION_MOVE (2) and
                    // ACTION_CANCEL (3), so the listener fires for these but not for a value whose
                    // low bits are 0.
                    mChangListener.onChanged(this, mCurProcess);
                }

                invalidate();

                lastX = x;
                lastY = y;

                return true;
            }
        } else {
            return super.onTouchEvent(event);
        }

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    //选中角度
    private float getTouchedPointAngle(float cx, float cy, float x, float y) {

        // dy / distance is the sine of the angle below the horizontal, with y growing downward.
        float xxxc = x - cx;
        float yyyc = y - cy;
        double slopeRadian = yyyc / Math.sqrt(xxxc * xxxc + yyyc * yyyc);

        double clickedRadian;

        // Builds the usual counter-clockwise angle from 3 o'clock with y pointing up, in [0, 2π),
        // picking the arcsine branch by quadrant. Straight up gives π + asin(-1) = π/2, and
        // straight down gives 3π/2.
        if (xxxc > 0) { //在圆的右上方和右下方
            if (yyyc > 0) {
                clickedRadian = 2 * Math.PI - Math.asin(slopeRadian);
            } else {
                clickedRadian = -Math.asin(slopeRadian);
            }
        } else {
            if (yyyc > 0) {
                clickedRadian = Math.PI + (Math.asin(slopeRadian));
            } else {
                clickedRadian = Math.PI + Math.asin(slopeRadian);
            }
        }
        //点击位置坐标距离
        float racc = Math.abs(cx - x);
        float oc = Math.abs(cy - y);
        int c = (int) Math.sqrt(Math.pow(racc, 2) + Math.pow(oc, 2));
        // Only the inner part of the pie counts as a sector tap: with arcRadio 165, points more
        // than 115 px from the centre return -1.
        if (c > arcRadio - 50) {
            //没有合适区域
            return -1;
        }

        // Flips to the clockwise Canvas convention, giving a result in (0, 360]: straight up maps
        // to 270 and straight down to 90, matching startAngle 270 as the top.
        return (float) (360 - (clickedRadian * 180 / Math.PI) % 360);


    }

    private int getSelectPosition(float touchedPointAngle) {
        int position;
        // -1 means the tap was outside the usable pie area or there is no list.
        if (touchedPointAngle == -1 || list == null)
            return -1;
        // Handles sector 0 when its range wraps past 0 degrees, which the loop below cannot match.
        // With 3 items and start 270, sector 0 runs from 270 to 30, so angles above 270 or up to
        // 30 return 0. With one item the test accepts every angle.
        if (list.size() <= 4) {
            if ((startAngle + 360 / list.size()) % 360 <= startAngle
                    && (touchedPointAngle > startAngle || touchedPointAngle <= (startAngle + 360 / list.size()) % 360))
                return 0;
        }

        // Each sector owns the half-open range (start, end] in degrees; with 3 items sector 1 is
        // (30, 150] and sector 2 is (150, 270].
        for (int i = 0; i < list.size(); i++) {
            if (touchedPointAngle > (startAngle + 360 * i / list.size()) % 360
                    && touchedPointAngle <= (startAngle + 360 * (i + 1) / list.size()) % 360) {
                position = i;
                return position;
            }
        }
        // Any angle no range matched, including one inside a wrapped sector other than 0, falls
        // back to sector 1.
        return 1;
    }

    public boolean isHasReachedCornerRound() {
        return isHasReachedCornerRound;
    }

    public void setHasReachedCornerRound(boolean isHasReachedCornerRound) {
        this.isHasReachedCornerRound = isHasReachedCornerRound;
        // Only mReachedPaint's cap is switched here.
        mReachedPaint.setStrokeCap(isHasReachedCornerRound ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public boolean isHasWheelShadow() {
        return isHasWheelShadow;
    }

    /**
     * 设置轮的阴影大小
     *
     * @param mWheelShadowRadius 轮阴影大小，当设置为0时，表示无阴影
     */
    public void setWheelShadow(float mWheelShadowRadius) {
        this.mWheelShadowRadius = mWheelShadowRadius;

        // A radius of 0 turns the shadow off and drops the cached wheel bitmap, so the next onDraw
        // rebuilds it if caching is on.
        if (mWheelShadowRadius == 0) {
            this.isHasWheelShadow = false;
            mWheelPaint.clearShadowLayer();
            mWheelPaint.setMaskFilter(null);

            mCacheCanvas = null;
            if (mCacheBitmap != null) {
                mCacheBitmap.recycle();
            }
            mCacheBitmap = null;
        } else {
            // A non-zero radius adds a shadow layer, which needs the software layer set right
            // after.
            mWheelPaint.setShadowLayer(mWheelShadowRadius, mDefShadowOffset, mDefShadowOffset, Color.DKGRAY);
            setSoftwareLayer();
        }
        invalidate();
    }

    public boolean isHasPointerShadow() {
        return isHasPointerShadow;
    }

    /**
     * 设置提示点的阴影大小
     *
     * @param mPointerShadowRadius 点的阴影，当设置为0时，表示无阴影
     */
    public void setPointerShadowRadius(float mPointerShadowRadius) {
        this.mPointerShadowRadius = mPointerShadowRadius;
        // 0 turns the pointer shadow off; any other value sets a shadow layer with the default
        // offset and switches to a software layer.
        if (mPointerShadowRadius == 0) {
            this.isHasPointerShadow = false;
            mPointerPaint.clearShadowLayer();
        } else {
            mPointerPaint.setShadowLayer(mPointerShadowRadius, mDefShadowOffset, mDefShadowOffset, Color.DKGRAY);
            setSoftwareLayer();
        }
        invalidate();
    }

    public int getMaxProcess() {
        return mMaxProcess;
    }

    /**
     * 设置最大进度
     *
     * @param maxProcess 最大进度
     */
    public void setMaxProcess(int maxProcess) {
        // Current progress is not clamped to the new maximum; only the angle is recomputed.
        // Progress 50 goes from 180 degrees with max 100 to 90 degrees with max 200.
        this.mMaxProcess = maxProcess;
        refershPosition();
        invalidate();
    }

    public int getCurProcess() {
        return mCurProcess;
    }

    public void setCurProcess(int curProcess) {
        // Values above the maximum are capped to it; smaller values, negatives included, are kept
        // as given.
        mCurProcess = curProcess <= mMaxProcess ? curProcess : mMaxProcess;
        if (null != mChangListener) {
            mChangListener.onChanged(this, curProcess);
        }
        refershPosition();
        invalidate();
    }

    public int getReachedColor() {
        return mReachedColor;
    }

    public void setReachedColor(int reachedColor) {
        // No redraw is requested here; the colour shows on whatever next draws with these paints.
        mReachedPaint.setColor(reachedColor);
        mReachedEdgePaint.setColor(reachedColor);
    }

    public float getReachedWidth() {
        return mReachedWidth;
    }

    /**
     * 设置反弧宽度
     *
     * @param reachedWidth 宽度
     */
    public void setReachedWidth(float reachedWidth) {
        this.mReachedWidth = reachedWidth;
        mReachedPaint.setStrokeWidth(reachedWidth);
        mReachedEdgePaint.setStrokeWidth(reachedWidth);
        invalidate();
    }

    public int getPointerColor() {
        return mPointerColor;
    }

    /**
     * 设置指示点颜色
     *
     * @param pointerColor 颜色
     */
    public void setPointerColor(int pointerColor) {
        this.mPointerColor = pointerColor;
        // onDraw resets the pointer colour from mPointerColor on each frame, so storing the field
        // is what makes the change stick.
        mPointerPaint.setColor(pointerColor);
    }

    public float getPointerRadius() {
        return mPointerRadius;
    }

    /**
     * 设置指示点的半径
     *
     * @param pointerRadius 点的半径
     */
    public void setPointerRadius(float pointerRadius) {
        this.mPointerRadius = pointerRadius;
        // The pointer is drawn as a filled circle whose size comes from mPointerRadius.
        mPointerPaint.setStrokeWidth(pointerRadius);
        invalidate();
    }

    public int getUnreachedColor() {
        return mUnreachedColor;
    }

    /**
     * 设置未到达区域颜色
     *
     * @param unreachedColor 颜色
     */
    public void setUnreachedColor(int unreachedColor) {
        this.mUnreachedColor = unreachedColor;
        mWheelPaint.setColor(unreachedColor);
        // The cached wheel holds the old colour, so it is dropped and rebuilt on the next draw.
        mCacheCanvas = null;
        if (mCacheBitmap != null) {
            mCacheBitmap.recycle();
        }
        mCacheBitmap = null;
        invalidate();
    }

    public float getUnreachedWidth() {
        return mUnreachedWidth;
    }

    /**
     * 设置未到达区域宽（也就是轮的宽度）
     *
     * @param unreachedWidth 宽度
     */
    public void setUnreachedWidth(float unreachedWidth) {
        this.mUnreachedWidth = unreachedWidth;
        mWheelPaint.setStrokeWidth(unreachedWidth);
        // The ring radius is recomputed now; the pointer position is refreshed only when
        // refershPosition runs next, as in onMeasure.
        refershUnreachedWidth();
        invalidate();
    }

    public float getPointerShadowRadius() {
        return mPointerShadowRadius;
    }

    public float getWheelShadowRadius() {
        return mWheelShadowRadius;
    }

    /**
     * 设置监听,返回当前状态
     *
     * @param onSeekBarChangeListener 监听器
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mChangListener = onSeekBarChangeListener;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        // The list is stored as given, so sector taps in multi mode toggle isSelect on the
        // caller's own Data objects; no redraw is requested here.
        this.list = list;
    }

    public void setStartAngle(int startAngle) {
        // Only 270 shifts sectors and icons outward along their bisectors; other values shift them
        // vertically only.
        this.startAngle = startAngle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTempMode(boolean tempMode) {
        isTempMode = tempMode;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        // Redraws at once because the close state recolours the arcs, the pointer and the selected
        // sectors grey.
        isClose = close;
        invalidate();
    }

    public int getAnimationProgress() {
        return animationProgress;
    }

    /**
     * Called by pressedAnimator on each animation frame; the redraw is what makes the alpha change
     * visible.
     */
    public void setAnimationProgress(int animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * One pie sector: its label, its selected flag for multi-select mode, and the drawable ids
     * used when it is drawn unselected and selected.
     */
    public static class Data {
        public String name;
        public boolean isSelect;
        public int drawableID;
        public int selectDrawbleId;

        public Data() {
        }

        public Data(boolean isSelect, String name, int drawableID, int selectDrawbleId) {
            this.name = name;
            this.drawableID = drawableID;
            this.selectDrawbleId = selectDrawbleId;
            this.isSelect = isSelect;
        }

        /**
         * Leaves isSelect false, so the sector starts unselected in multi-select mode.
         */
        public Data(String name, int drawableID, int selectDrawbleId) {
            this.name = name;
            this.drawableID = drawableID;
            this.selectDrawbleId = selectDrawbleId;
        }
    }

    /**
     * Called with the new progress after a press or drag, from setCurProcess, and after state
     * restore.
     */
    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBarWithPieView seekbar, int curValue);
    }

    /**
     * Called after a sector tap has stored the new selectPosition and toggled that item's
     * isSelect, before the redraw.
     */
    public interface OnItemSelectListener {
        void selectPosition(int selectPosition, CircleSeekBarWithPieView  ringView);
    }

}
