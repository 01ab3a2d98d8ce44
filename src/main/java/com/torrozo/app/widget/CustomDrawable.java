/*
 * Draws as a normal BitmapDrawable, then paints an optional second bitmap with the same paint,
 * placed so its bottom edge rests on canvas y 0.
 */
package com.torrozo.app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class CustomDrawable extends BitmapDrawable {
    private static final String TAG = "CustomDrawable";


    private Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, -bitmap.getHeight(), this.getPaint());
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
