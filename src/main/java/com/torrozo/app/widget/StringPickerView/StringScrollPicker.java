/*
 * Draws each text item of the picker wheel so that size and colour change smoothly with distance
 * from the centre slot. The constructor reads the colour and size style attributes once. drawItem
 * overrides the base picker's drawing hook and gets the item's slot offset and the current scroll
 * offset. It turns them into a fraction from 0 to 1 and uses that fraction for both the text size
 * and the colour blend. One Paint is shared by every item, so each call sets size and colour again
 * before drawing.
 */
package com.torrozo.app.widget.StringPickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.torrozo.app.R;

import java.util.List;

/**
 * Wheel picker of text items: the centre item is drawn large in spv_start_color, the others shrink
 * and fade towards spv_min_text_size and spv_end_color the further they are from the centre.
 */
public class StringScrollPicker extends ScrollPickerView<CharSequence> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startColor;
    private final int endColor;
    private final float maxTextSize;
    private final float minTextSize;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StringScrollPicker);
        // Pixels per scaled pixel, so the 20sp and 14sp defaults follow the user's font scale.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        startColor = ta.getColor(R.styleable.StringScrollPicker_spv_start_color, Color.BLACK);
        endColor = ta.getColor(R.styleable.StringScrollPicker_spv_end_color, Color.LTGRAY);
        maxTextSize = ta.getDimension(R.styleable.StringScrollPicker_spv_max_text_size, 20 * sp);
        minTextSize = ta.getDimension(R.styleable.StringScrollPicker_spv_min_text_size, 14 * sp);
        ta.recycle();
        // With centred alignment the x passed to drawText is the middle of the item, not its left
        // edge.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawItem(Canvas canvas, List<CharSequence> data, int position, int relative, float moveLength, float top) {
        int itemSize = getItemSize();
        // relative is the slot offset from the centre and moveLength / itemSize is the scroll
        // offset in slots; e.g. relative 1, moveLength -30 and itemSize 60 give |1 - 0.5| = 0.5.
        float distance = Math.abs(relative + moveLength / itemSize);
        // The clamp gives items one or more slots away exactly the minimum size and end colour
        // instead of going beyond them.
        float fraction = Math.min(1f, distance);
        // For example, max 20sp, min 14sp and fraction 0.5 give 20 - 6 * 0.5 = 17sp.
        paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * fraction);
        paint.setColor(blend(startColor, endColor, fraction));
        Paint.FontMetrics fm = paint.getFontMetrics();
        String text = String.valueOf(data.get(position));
        if (isHorizontal()) {
            // In horizontal mode top is the item's start along the x axis, and the text is centred
            // in the view's height.
            float x = top + itemSize / 2f;
            float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, y, paint);
        } else {
            float x = getWidth() / 2f;
            // ascent is negative, so subtracting half of ascent + descent moves the baseline until
            // the glyphs are centred on the item's middle.
            float y = top + itemSize / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    /**
     * Interpolates each channel, alpha included, linearly and truncates to int: fraction 0 returns
     * from and 1 returns to.
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
