/*
 * A vertical slider that shows a brightness level as a gradient-filled column over a rounded
 * background, with an icon in the middle. Brightness is kept twice: as an integer
 * mCurrentBrightness out of mMaxBrightness, and as the fraction mCurrentDrawBrightnessRate. The
 * constructors and setters derive the fraction from the integers. Dragging changes the fraction
 * first and rounds it back into the integer. onDraw paints into an offscreen layer so the fill can
 * be clipped to the background, and lifting or cancelling a touch reports the fraction to the
 * listener as a 0 to 100 value.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.torrozo.app.R;

public class ColumnBrightnessView extends View {
    private static final String TAG = ColumnBrightnessView.class.getName();
    private Context             mContext;
    private Paint               mPaint;
    private RectF               mRectF;
    private int                 layerId;
    private final float         mCircleMaxRadius         = 0;
    private final float         mCircleMinRadius         = 0;
    private final float         mCircleMaxWidth          = 0;
    private float               mDownY;
    private float               mMoveDistance;
    /**
     * Fraction of the column that is filled. Drawing, the percentage text and the listener value
     * all read this field rather than mCurrentBrightness, and calculateLoudRate keeps it within 0
     * to 1.
     */
    private double              mCurrentDrawBrightnessRate           =0;
    private int                 mMaxBrightness           = 99;
    private int                 mCurrentBrightness       = 0;
    private String              mTextLoud                = "";
    private float               mRXY                     = 40;
    private int                 mColorLoud = Color.parseColor("#ECECEC"), mColorBackground = Color.parseColor("#898989");
    private float               mTextSize                = 15;
    /**
     * A negative mTextHeight makes onDrawText put the text baseline at one sixth of the view
     * height instead of at a fixed pixel value.
     */
    private int                 mTextColor = Color.BLACK,
            mTextHeight = -1;
    private OnChangeListener    mOnChangeListener;
    private boolean             mIsDrawTextVolume        = true;
    private boolean             mIsDrawDrawableVolume    = true;
    private static final int    mRectBrightnessDrawableWidth = 4;
    private int                 mRectBrightnessDrawableMargin=10;
    private LinearGradient      linearGradient;
    /**
     * Start and end colours of the fill gradient, written as opaque ARGB values.
     */
    private final int[] mShaderColors=new int[]{0xff8e96ff,0xff6c5dd3};
    private int                 mColorVolume = Color.DKGRAY;
    /**
     * Size in dp that onMeasure reports whatever the parent allows, so the view is always 86 by
     * 300 dp.
     */
    private final int mViewHeight = 300;
    private final int mViewWeight = 86;

    public interface OnChangeListener {
        void onStopTrackingTouch(int progress);
    }

    public ColumnBrightnessView(Context context) {
        super(context);
        initial(context);
    }


    public ColumnBrightnessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The sp default is converted to pixels first because getDimension below returns pixels
        // and falls back to this value.
        mTextSize = sp2px(context, 15);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColumnBrightnessView);
         mColorBackground      =typedArray.getColor(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setColorBackground,mColorBackground);
         mColorLoud            =typedArray.getColor(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setColorBright,mColorLoud);
         mRXY                  =typedArray.getDimension(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setRadiusXY,mRXY);
         mTextSize             =typedArray.getDimension(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setTextSize,mTextSize);
         mTextColor            =typedArray.getColor(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setTextColor,mTextColor);
         mTextHeight           =typedArray.getInt(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setTextHeight,mTextHeight);
         // Defaults here are the literals 99 and 0, so an unset attribute gives a level of 0 out
         // of 99.
         mMaxBrightness        =typedArray.getInt(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setMaxBrightness,99);
         mCurrentBrightness =typedArray.getInt(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setCurrentBrightness,0);
         mIsDrawTextVolume     =typedArray.getBoolean(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setIsDrawTextBright,mIsDrawTextVolume);
         mIsDrawDrawableVolume =typedArray.getBoolean(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setIsDrawDrawableBright,mIsDrawDrawableVolume);
         mColorVolume          =typedArray.getColor(R.styleable.ColumnBrightnessView_ColumnBrightnessView_setBrightnessColor,mColorVolume);
        typedArray.recycle();
        // initial runs after the attributes are read so the starting fraction uses the attribute
        // values, not the field defaults.
        initial(context);

    }

    private void initial(Context context) {
        mContext=context;

        // For example, a level of 33 with a max of 99 gives a fraction of 0.333.
        mCurrentDrawBrightnessRate =getCalculateBrightnessRate();


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mRectF = new RectF();
        // Without this flag a plain View may skip onDraw entirely.
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        mPaint.setTextSize(mTextSize);
    }

    private double getCalculateBrightnessRate (){
        // Both operands are cast to double so 33 / 99 yields 0.333 rather than integer 0.
        return (double) mCurrentBrightness/ (double) mMaxBrightness;
    }

    private void onDrawBackground(Canvas canvas) {
        // The paint is shared by every draw step, so reset clears the shader and blend mode left
        // by the previous pass.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBackground);
        mRectF.left = 0;
        mRectF.top = 0;
        mRectF.right = canvas.getWidth();
        mRectF.bottom = canvas.getHeight();
        canvas.drawRoundRect(mRectF, mRXY, mRXY, mPaint);
    }

    private void onDrawFront(Canvas canvas) {
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);
        // SRC_ATOP only paints where the layer already has pixels, so the square fill takes the
        // rounded corners of the background. This depends on the layer that onDraw opens.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mRectF.left = 0;
        // With a height of 600 px and a fraction of 0.25, the top is 600 - 150 = 450, so the fill
        // covers the lowest quarter.
        mRectF.top = canvas.getHeight() - (int) (canvas.getHeight() * mCurrentDrawBrightnessRate);
        mRectF.right = canvas.getWidth();
        mRectF.bottom = canvas.getHeight();
        // Rebuilt on each draw because the fill's top changes. The gradient runs diagonally from
        // the fill's top-left to the bottom-right corner.
        linearGradient=new LinearGradient(0,mRectF.top,canvas.getWidth(),canvas.getHeight(),mShaderColors,null,Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        canvas.drawRect(mRectF, mPaint);
        mPaint.setXfermode(null);

    }

    private void onDrawText(Canvas canvas) {
        if (mIsDrawTextVolume) {
            mPaint.setStyle(Paint.Style.FILL);
            float left;
            int top;
            // The fraction is truncated, so 0.456 shows as "45".
            mTextLoud = (int) (mCurrentDrawBrightnessRate * 100) + "";
            mPaint.setColor(mTextColor);
            left = canvas.getWidth() / 2 - mPaint.measureText(mTextLoud) / 2;
            top = mTextHeight < 0 ? getHeight() / 6 : mTextHeight;
            canvas.drawText(mTextLoud, left, top, mPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer gives SRC_ATOP a destination holding only the background, and
        // restoreToCount composites the result back onto the view.
        layerId=canvas.saveLayer(0,0,canvas.getWidth(),canvas.getHeight(),null, Canvas.ALL_SAVE_FLAG);
        onDrawBackground(canvas);
        onDrawFront(canvas);
        onDrawSunCircle(canvas);
        canvas.restoreToCount(layerId);
    }

    private void onDrawSunCircle(Canvas canvas) {
        if (mIsDrawDrawableVolume) {
            mPaint.reset();
            mPaint.setStyle(Paint.Style.FILL);
            // The resource is decoded on every draw, and the integer halving centres it to the
            // nearest pixel.
            Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_brightness);
            canvas.drawBitmap(bitmap,(canvas.getWidth()/2)-(bitmap.getWidth()/2),(canvas.getHeight()/2)-(bitmap.getHeight()/2),mPaint);
        }
    }

    private void onDrawSunRays(Canvas canvas, float x, float y) {
        double rotationAngle;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.translate(x,y);
        // Ten turns of 36 degrees add up to 360, so the rotation ends where it began. The
        // translate to x, y stays in effect, and each ray is a diagonal segment whose length grows
        // with the fraction.
        for (int i = 1; i <= 10; i++) {
            rotationAngle = mCurrentDrawBrightnessRate;
            canvas.drawLine(0, 0, (float)(rotationAngle*5+0),(float)(rotationAngle*5+0), mPaint);
            canvas.rotate(36);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                getParent().requestDisallowInterceptTouchEvent(true);
                // Screen y grows downward, so dragging up gives a positive distance. Resetting
                // mDownY after each move makes every distance an increment since the last event.
                mMoveDistance = mDownY - event.getY();
                calculateLoudRate();
                mDownY = event.getY();
                invalidate();
                // Move events return here without reaching the invalidate at the end of the
                // method.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mOnChangeListener != null) {
                    // The value sent is the truncated fraction times 100, not mCurrentBrightness.
                    // A fraction of 0.5 sends 50 even with a max of 99.
                    mOnChangeListener.onStopTrackingTouch((int) (100 * mCurrentDrawBrightnessRate));
                }
                break;
            }
        }
        invalidate();
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void calculateLoudRate() {
        // The fraction times the height is the current fill in pixels. The drag distance is added
        // and the result divided back: with a height of 600, a fraction of 0.5 and a move of 60,
        // (300 + 60) / 600 = 0.6.
        mCurrentDrawBrightnessRate = (mCurrentDrawBrightnessRate * getHeight() + mMoveDistance) / getHeight();
        if (mCurrentDrawBrightnessRate >= 1) {
            mCurrentDrawBrightnessRate = 1;
        }
        if (mCurrentDrawBrightnessRate <= 0) {
            mCurrentDrawBrightnessRate = 0;
        }
        // Continuing the example, 0.6 * 99 = 59.4, which rounds to 59.
        mCurrentBrightness = (int) Math.round(mCurrentDrawBrightnessRate * mMaxBrightness);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. At density 2,
        // 86 dp gives 172.5, which becomes 172.
        return (int) (dpValue * scale + 0.5f);
    }

    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The margin is one tenth of the width the parent offers, not of the fixed width set
        // below.
        mRectBrightnessDrawableMargin=MeasureSpec.getSize(widthMeasureSpec)/10;
        setMeasuredDimension(dp2px(mContext, mViewWeight),
                dp2px(mContext, mViewHeight));
    }

    public void setCurrentBrightness(int currentBrightness) {
        // The value is stored without a range check. A level above the max gives a fraction above
        // 1 and a negative fill top, so the whole column is filled until a drag clamps it.
        this.mCurrentBrightness = currentBrightness;
        this.mCurrentDrawBrightnessRate=getCalculateBrightnessRate();
        invalidate();
    }

    public int getCurrentBrightness() {
        return mCurrentBrightness;
    }

    public int getMaxBrightness() {
        return mMaxBrightness;
    }

    public void setMaxBrightness(int maxBrightness) {
        this.mMaxBrightness = maxBrightness;
        // The current level is kept and only its fraction is recomputed, so changing the max moves
        // the fill level.
        this.mCurrentDrawBrightnessRate=getCalculateBrightnessRate();
        invalidate();
    }


    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }
}
