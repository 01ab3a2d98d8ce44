/*
 * Crops the centre square of an image for Glide, masks it to a circle and strokes a coloured ring
 * along its edge. The border width is given in dp and converted to pixels with the system display
 * density. Both width and colour go into the disk cache key, so results with different borders are
 * stored apart.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private final Paint mBorderPaint;
    private final float mBorderWidth;

    public GlideCircleTransformWithBorder(Context context, int width,int color) {
        // For example, width 2 at density 3 gives a 6-pixel stroke.
        mBorderWidth = width * Resources.getSystem().getDisplayMetrics().density;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(color);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The square side is the shorter edge minus half the border, centred on the source. For
        // example, a 300×200 image with a 6-pixel border gives size 197, x 51 and y 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // A pooled bitmap of the same size is reused when one is available; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        //设置抠图的区域
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //获取着色器
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        //paint获得着色器
        //着色器的效果
        paint.setShader(shader);
        //抗锯齿
        paint.setAntiAlias(true);
        float r = size / 2f;
        //画圆
        canvas.drawCircle(r, r, r, paint);
        //画边框
        if(mBorderPaint != null) {
            // The stroke is centred on its path, so shrinking the radius by half the border keeps
            // the whole ring inside the bitmap. For example, r 98.5 with border 6 gives radius
            // 95.5, and the ring spans 92.5 to 98.5.
            canvas.drawCircle(r, r, r-(mBorderWidth /2), mBorderPaint);
        }
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output size comes only from the source bitmap; outWidth and outHeight are not used.
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name, border width and colour form the cache key, so a change in either width
        // or colour gives a separate cached result.
        messageDigest.update((getClass().getName() + "," + mBorderWidth + "," + mBorderPaint.getColor())
                .getBytes(Charset.forName("UTF-8")));
    }
}
