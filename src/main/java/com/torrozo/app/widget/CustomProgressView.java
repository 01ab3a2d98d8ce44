/*
 * Shows a horizontal progress bar by animating the width of view_progress to a share of a fixed
 * 149dp track. setProgress picks a background depending on whether the bar is full, then passes
 * the target width to doAnim, which animates from the current layout-param width through
 * ViewWrapper.
 */
package com.torrozo.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torrozo.app.R;

public class CustomProgressView extends FrameLayout {

    private static final String TAG = "CustomProgressView";
    private final Context context;
    private final View view_progress;
    private LinearLayout ll_line;
    private View view_gray;
    private static final int DEFAULT_PROGRESS_WIDTH_DIP = 149;
    /**
     * Full-track width in pixels, converted once in the constructor from
     * DEFAULT_PROGRESS_WIDTH_DIP.
     */
    private float width =0;


    public CustomProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_profile_progress, this);
        view_progress=findViewById(R.id.view_progress);
        width=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,DEFAULT_PROGRESS_WIDTH_DIP,getResources().getDisplayMetrics());


    }

    public void setProgress(int progress){
       // At density 2.0 the track is 298 px, so progress 50 gives 149 px; the value is not
       // clamped, so progress 150 would give 447 px.
       float nowWidth=progress/100f*width;
        if(progress<100){
            view_progress.setBackgroundResource(R.drawable.bg_progress_blue);
        }else {
            view_progress.setBackgroundResource(R.drawable.bg_progress_blue_all);
        }
        doAnim(view_progress,"width", (int) nowWidth);
    }

    public void doAnim(View view, String property, int start) {
        // With a single value, ObjectAnimator reads the start value from ViewWrapper.getWidth, so
        // the bar animates from its current layout-param width to the new one.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(new ViewWrapper(view), property, start);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start(); //启动动画
    }




    /**
     * 通过包装类实现属性动画效果
     */
    public class ViewWrapper{
        private final View rView;//需要包装的类（控件）

        public ViewWrapper(View view){
            this.rView = view;
        }

        public int getWidth() {
            return rView.getLayoutParams().width;
        }
        public void setWidth(int width) {
            rView.getLayoutParams().width =width;
            rView.requestLayout();//设置后需要请求重绘UI
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }
        public void setHeight(int height) {
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }
    }
}
