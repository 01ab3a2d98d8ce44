/*
 * Draws a banner page indicator as a row of bitmaps, one per page, using the selected bitmap for
 * the banner's current position and the normal one for the rest. There are two bitmap pairs. Pages
 * whose index is in select2PositionList use the second pair and all others use the first. Bitmaps
 * come either from styled attributes or from drawable resource IDs passed to the last constructor.
 * onMeasure sizes the view from the bitmaps and the indicator space, and onDraw lays them out left
 * to right with the same spacing.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.torrozo.app.R;
import com.youth.banner.indicator.BaseIndicator;

import java.util.List;

public class LightIndicator extends BaseIndicator {
    private Bitmap normalBitmap1;
    private Bitmap normalBitmap2;
    private Bitmap selectedBitmap1;
    private Bitmap selectedBitmap2;

    /**
     * Holds zero-based page indices that use the second bitmap pair. When it is null, every page
     * uses the first pair.
     */
    private List<Integer> select2PositionList;

    public LightIndicator(Context context) {
        this(context, null);
    }

    public LightIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All four attributes must be bitmap drawables. If one is unset, getDrawable returns null
        // and its bitmap stays null. This constructor never sets select2PositionList, so only the first
        // pair is drawn.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightIndicator);
        if (ta != null) {
            BitmapDrawable normal1 = (BitmapDrawable) ta.getDrawable(R.styleable.LightIndicator_normal1_drawable);
            BitmapDrawable normal2 = (BitmapDrawable) ta.getDrawable(R.styleable.LightIndicator_normal2_drawable);
            BitmapDrawable selected1 = (BitmapDrawable) ta.getDrawable(R.styleable.LightIndicator_selected1_drawable);
            BitmapDrawable selected2 = (BitmapDrawable) ta.getDrawable(R.styleable.LightIndicator_selected2_drawable);
            normalBitmap1 = normal1 != null ? normal1.getBitmap() : null;
            normalBitmap2 = normal2 != null ? normal2.getBitmap() : null;

            selectedBitmap1 = selected1 != null ? selected1.getBitmap() : null;
            selectedBitmap2 = selected2 != null ? selected2.getBitmap() : null;
            ta.recycle();
        }
    }


    public LightIndicator(Context context, @DrawableRes int normalDrawable1,
                          @DrawableRes int selectedDrawable1,
                          @DrawableRes int normalDrawable2,
                          @DrawableRes int selectedDrawable2,
                          List<Integer> select2PositionList) {
        super(context);
        // BitmapFactory.decodeResource returns null when a resource cannot be decoded as a bitmap.
        // A null first pair makes onDraw draw nothing.
        this.normalBitmap1 = BitmapFactory.decodeResource(getResources(), normalDrawable1);
        this.normalBitmap2 = BitmapFactory.decodeResource(getResources(), normalDrawable2);
        this.selectedBitmap1 = BitmapFactory.decodeResource(getResources(), selectedDrawable1);
        this.selectedBitmap2 = BitmapFactory.decodeResource(getResources(), selectedDrawable2);
        this.select2PositionList = select2PositionList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        // With one page or none no dots are drawn, which leaves the indicator empty.
        if ( indicatorSize <= 1 ) {
            return ;
        }
        // The first pair is the default for every position, so without it there is nothing to
        // draw.
        if (normalBitmap1 == null || selectedBitmap1 == null) {
            return;
        }

        float left = 0.0f;
        for (int i = 0; i < indicatorSize; i++) {
            Bitmap normalBitmap = normalBitmap1;
            Bitmap selectedBitmap = selectedBitmap1;
            // 选中指定一类圆点
            if (select2PositionList != null && select2PositionList.contains(i)) {
                normalBitmap = normalBitmap2;
                selectedBitmap = selectedBitmap2;
            }

            // Only the slot whose index equals the config's current position shows its selected
            // bitmap.
            canvas.drawBitmap((config.getCurrentPosition() == i) ? selectedBitmap : normalBitmap, left, 0, mPaint);
            // The next x is advanced by this slot's normal bitmap width plus the spacing. Example:
            // width 20 and space 10 place three dots at x 0, 30 and 60.
            left += normalBitmap.getWidth() + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        // For one page or none, the size from super.onMeasure is kept.
        if ( indicatorSize <= 1 ) {
            return ;
        }
        // If either selected bitmap is missing, the size from super.onMeasure is kept.
        if (selectedBitmap1 == null || selectedBitmap2 == null) {
            return;
        }
        // The width uses the second selected bitmap for every slot. Example: width 20 with 4 pages
        // gives 20 + 20 * 3 = 80, and a space of 10 adds 3 * 10 for a measured width of 110.
        int width = selectedBitmap2.getWidth() + selectedBitmap2.getWidth() * (indicatorSize - 1);
        setMeasuredDimension(width + (indicatorSize - 1 ) * config.getIndicatorSpace(), Math.max(selectedBitmap1.getHeight(), selectedBitmap2.getHeight()));
    }
}
