/*
 * Draws an image button as circles stacked around the centre, with a pulsing glow and a click area
 * limited to the middle circle. init sets up four paints, reads colours, ring widths and icons
 * from XML attributes, and builds an animator that moves animationProgress through its setter,
 * which redraws the view. onSizeChanged works out the centre and radii from the view size. onDraw
 * paints the outer circle, the inner ring, the glow (only while the animation runs) and the middle
 * circle, then draws the image on top. The animator listener swaps icons and blur filters at the
 * start and end of the animation.
 */
package com.torrozo.app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.torrozo.app.R;

public class CircleButton extends AppCompatImageView {

    private static final String TAG = "CircleButtonWithoutImage";

    /**
     * 外圈宽度默认值
     */
    private static final int DEFAULT_PRESSED_RING_WIDTH_DIP = 4;
    /**
     * 动画时长默认值
     */
    private static final int ANIMATION_TIME_ID = 1 * 1000;
    /**
     * 默认扩散范围的大小
     */
    private static final int DEFAULT_BLUR = 20;
    /**
     * 扩散的最大范围
     */
    private static final int MAX_BLUR = 80;

    /**
     * This is the blur radius of the outer circle's SOLID mask while idle. While the animation
     * runs, MAX_BLUR is used in its place.
     */
    private static final int BIG_BLUR = 50;

    /**
     * 当前扩散的范围
     */
    private int animationProgress = 20;
    /**
     * 默认颜色值
     */
    private int midCircleColor = Color.BLACK;
    /**
     * 涟漪颜色默认值
     */
    private int blurColor = Color.RED;
    /**
     * button最外层颜色默认值
     */
    private int outCircleColor = Color.WHITE;
    /**
     * button内部圆环颜色默认值
     */
    private int innerCircleColor = Color.GRAY;
    /**
     * 按下时最外层颜色默认值
     */
    private int outCirclePressColor = Color.GRAY;
    /**
     * 最外层圆的半径
     */
    private float outRadius;
    /**
     * 内部圆环半径
     */
    private float innerRadius;
    /**
     * 内部圆环粗细
     */
    private int innerRingWidth;
    /**
     * 外圈圆环粗细
     */
    private int outRingWidth;
    /**
     * view最外圈半径
     */
    private int outerRadius;

    /**
     * button中心圆
     */
    private float midRadius;
    /**
     * 圆心坐标点
     */
    private int centerX, centerY;
    /**
     * 中心圆画笔
     */
    private Paint circlePaint;
    /**
     * 扩散画笔
     */
    private Paint blurPaint;
    /**
     * 最外圈画笔
     */
    private Paint outCirclePaint;

    private Paint innerCirclePaint;
    /**
     * 扩散动画
     */
    private ObjectAnimator pressedAnimator;
    /**
     * 动画监听
     */
    private MyAnimatorListener myAnimatorListener;

    /**
     * Both icons stay 0 unless they come from XML or from setNormalIcon and setPressIcon. They are
     * applied only at the start and end of the animation.
     */
    private int normalIcon;
    private int pressIcon;

    /**
     * Holds the listener given to the overridden setOnClickListener. onTouchEvent calls it only
     * for touches inside the middle circle.
     */
    protected OnClickListener mMidClick;

    /**
     * True from the start of the animation until its end. While it is true, onDraw also paints the
     * glow circle.
     */
    private boolean isStartAnim;

    public CircleButton(Context context) {
        super(context);
        init(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        outCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outCirclePaint.setStyle(Paint.Style.FILL);

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setStyle(Paint.Style.STROKE);

        // The default 4 dip is turned into pixels, for example 8 px at density 2. Both ring widths
        // start at this value and the XML may override each one.
        outRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PRESSED_RING_WIDTH_DIP, getResources().getDisplayMetrics());

        innerRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PRESSED_RING_WIDTH_DIP, getResources().getDisplayMetrics());

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
            midCircleColor = typedArray.getColor(R.styleable.CircleButton_cb_mid_color, midCircleColor);
            outCirclePressColor = typedArray.getColor(R.styleable.CircleButton_cb_outer_press_color, outCirclePressColor);
            outCircleColor = typedArray.getColor(R.styleable.CircleButton_cb_outer_color, outCircleColor);
            innerCircleColor = typedArray.getColor(R.styleable.CircleButton_cb_inner_color, innerCircleColor);
            blurColor = typedArray.getColor(R.styleable.CircleButton_cb_blur_color, blurColor);
            outRingWidth = (int) typedArray.getDimension(R.styleable.CircleButton_cb_outRingWidth, outRingWidth);
            innerRingWidth = (int) typedArray.getDimension(R.styleable.CircleButton_cb_innerRingWidth, innerRingWidth);
            normalIcon = typedArray.getResourceId(R.styleable.CircleButton_cb_normal_icon, 0);
            pressIcon = typedArray.getResourceId(R.styleable.CircleButton_cb_press_icon, 0);
            typedArray.recycle();
        }
        setColor();
        innerCirclePaint.setStrokeWidth(innerRingWidth);
        // The value goes 20 to 80 and back to 20 in 1000 ms, and one repeat plays it twice. The
        // start and end callbacks below each fire once for the whole run of about 2 s.
        pressedAnimator = ObjectAnimator.ofInt(this, "animationProgress", DEFAULT_BLUR, MAX_BLUR, DEFAULT_BLUR);
        pressedAnimator.setDuration(ANIMATION_TIME_ID);
        pressedAnimator.setRepeatCount(1);
        pressedAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (myAnimatorListener != null) {
                    myAnimatorListener.onAnimStart();
                }
                // During the pulse, the pressed icon is shown, the middle circle's blur is
                // removed, and the outer circle takes the press colour with a wider MAX_BLUR mask.
                setImageResource(pressIcon);
                circlePaint.setMaskFilter(null);

                outCirclePaint.setColor(outCirclePressColor);
                outCirclePaint.setMaskFilter(new BlurMaskFilter(MAX_BLUR, BlurMaskFilter.Blur.SOLID));
                isStartAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (myAnimatorListener != null) {
                    myAnimatorListener.onAnimEnd();
                }
                // Puts back the same paint state that setColor sets up, apart from the inner ring
                // and glow colours, which the animation never changes.
                setImageResource(normalIcon);
                circlePaint.setMaskFilter(new BlurMaskFilter(DEFAULT_BLUR, BlurMaskFilter.Blur.NORMAL));
                outCirclePaint.setColor(outCircleColor);
                outCirclePaint.setMaskFilter(new BlurMaskFilter(BIG_BLUR, BlurMaskFilter.Blur.SOLID));
                isStartAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public int getAnimationProgress() {
        return animationProgress;
    }

    public MyAnimatorListener getMyAnimatorListener() {
        return myAnimatorListener;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // The glow mask is rebuilt on every draw from the current animationProgress. This per-draw
        // allocation is what the DrawAllocation suppression covers.
        blurPaint.setMaskFilter(new BlurMaskFilter(animationProgress, BlurMaskFilter.Blur.SOLID));
        // 画外层圆
        canvas.drawCircle(centerX, centerY, outRadius, outCirclePaint);
        // 画内部圆环
        canvas.drawCircle(centerX, centerY, innerRadius, innerCirclePaint);
        // 画扩散区域
        if (isStartAnim) {
            canvas.drawCircle(centerX, centerY, midRadius, blurPaint);
        }
        // 画中间区域
        canvas.drawCircle(centerX, centerY, midRadius, circlePaint);
        // super.onDraw runs last, so the icon is drawn over all the circles.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // Example: w 400 and h 300 give a centre of (200, 150) and outerRadius 150. outRadius is
        // 150 - 80 = 70, which leaves MAX_BLUR pixels for the blur outside it. With both ring
        // widths at 8, innerRadius is 70 - 8 - 4 = 58 and midRadius is 58 - 4 + 15 = 69.
        outerRadius = (Math.min(w, h) / 2);
        outRadius = (float) ((outerRadius) - MAX_BLUR);
        innerRadius = outRadius - outRingWidth - innerRingWidth / 2;
        midRadius = innerRadius - innerRingWidth / 2 + 15.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, and only when a listener is set. With the centre at (200,
        // 150), a touch at (230, 190) is 50 px away, which is within a midRadius of 69, so the
        // listener runs and the event is consumed. Touches farther out fall through to the normal
        // ImageView handling.
        if (mMidClick != null && event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            float xx = Math.abs(centerX - x);
            float yy = Math.abs(centerY - y);

            int sqrtCircle = (int) Math.sqrt(Math.pow(xx, 2) + Math.pow(yy, 2));

            if (sqrtCircle > midRadius) {
                return super.onTouchEvent(event);
            }
            mMidClick.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called by the animator on every frame. invalidate makes onDraw rebuild the glow mask with
     * the new radius.
     */
    public void setAnimationProgress(int animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    /**
     * The paint changes at once, but there is no invalidate, so the new colour appears at the next
     * draw.
     */
    public void setBlurColor(int blurColor) {
        this.blurColor = blurColor;
        blurPaint.setColor(this.blurColor);
    }

    /**
     * Copies the current colour fields into the paints and resets the idle blur filters.
     * outCirclePressColor is not used here; it is read only when an animation starts.
     */
    public void setColor() {
        circlePaint.setColor(midCircleColor);
        circlePaint.setMaskFilter(new BlurMaskFilter(DEFAULT_BLUR, BlurMaskFilter.Blur.NORMAL));

        blurPaint.setColor(blurColor);

        outCirclePaint.setColor(outCircleColor);
        outCirclePaint.setMaskFilter(new BlurMaskFilter(BIG_BLUR, BlurMaskFilter.Blur.SOLID));

        innerCirclePaint.setColor(innerCircleColor);
    }

    public void setMyAnimatorListener(MyAnimatorListener myAnimatorListener) {
        this.myAnimatorListener = myAnimatorListener;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }


    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.mMidClick = listener;
    }

    public void setOutCirclePressColor(int outCirclePressColor) {
        this.outCirclePressColor = outCirclePressColor;
    }

    public void setPressIcon(int pressIcon) {
        this.pressIcon = pressIcon;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    /**
     * 播放动画
     */
    public void showPressedRing() {
        // This is the only call that starts the pulse. Touches and clicks do not start it by
        // themselves.
        pressedAnimator.start();
    }

    /**
     * onAnimStart fires when the pulse begins and onAnimEnd after both passes finish, each before
     * the icon and paints are switched.
     */
    public interface MyAnimatorListener {
        void onAnimStart();

        void onAnimEnd();
    }
}
