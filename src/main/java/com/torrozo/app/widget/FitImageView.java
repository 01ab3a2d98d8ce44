/*
 * Sizes the view to the width it is offered and to a height that keeps the drawable's aspect
 * ratio; without a drawable it measures like a plain ImageView.
 */
package com.torrozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView根据Drawable宽高比例显示
 */
@SuppressLint("AppCompatCustomView")
public class FitImageView extends ImageView {
    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable=getDrawable();
        if(drawable != null){
            int width=MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with a 400×300 drawable gives ceil(1080 × 300 / 400) = 810;
            // ceil rounds any fraction up.
            setMeasuredDimension(width,(int)Math.ceil(((float)width*(float)drawable.getIntrinsicHeight()/(float)drawable.getIntrinsicWidth())));
        }else{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }
}
