/*
 * Shows a compact icon that can widen to reveal a door-code text and then narrow again, by
 * animating the width in the inner ConstraintLayout's layout params between two dip sizes
 * converted to pixels. expand and collapse share the isExpand flag, so a repeated call in the same
 * state does nothing and cannot restart an animation. expand(true) posts collapse on a main-thread
 * handler after three seconds, and collapse removes that pending post. Clicks on the inner root
 * are forwarded to a no-argument listener kept in onlickListener.
 */
package com.torrozo.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrozo.app.R;

/**
 * 子布局控件
 */
public class CustomRerentIconView extends FrameLayout implements View.OnClickListener {
    private OnClickListener onlickListener;


    private static final String TAG = "CustomRerentIconView";
    /**
     * Bound to the main looper so the delayed collapse runs on the UI thread. expand posts the
     * runnable and collapse removes it, so both must use this same instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            collapse();
        }
    };

    //收起时的宽度（dip）
    private static final int DEFAULT_WIDTH_DIP = 44;

    //展开时的宽度（dip）
    private static final int EXPAND_WIDTH_DIP = 120;

    //动画的时间
    private static final int ANIM_TIME = 200;

    //收起和展开时的宽度（px）
    private final float widthDefault;

    private final float widthExpand;

    private final Context context;

    private boolean isExpand;    //是否展开

    ConstraintLayout rootView;
    TextView tv_door_code;

    /**
     * The layout must be inflated into this view before the two findViewById calls, because the
     * inner root and text view only exist once it is attached.
     */
    public CustomRerentIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        LayoutInflater.from(this.context).inflate(R.layout.layout_rerent_icon, this);

        rootView = (ConstraintLayout)findViewById(R.id.rootView);
        tv_door_code = (TextView)findViewById(R.id.tv_door_code);

        // dip转为pix
        //收起时的宽度
        widthDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_WIDTH_DIP, getResources().getDisplayMetrics());
        //展开时的宽度
        widthExpand = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                EXPAND_WIDTH_DIP, getResources().getDisplayMetrics());


        rootView.setOnClickListener(this);
    }

    //收回
    public void collapse() {
        if (isExpand) {
            // Clears any auto-collapse still queued by expand(true), so an old timer cannot shrink
            // a later expansion early.
            handler.removeCallbacks(runnable);
            //收回时隐藏门码文字
            tv_door_code.setVisibility(GONE);

            //宽的动画
            doWidthAnim(rootView, "width", (int) widthExpand, (int) widthDefault);

            isExpand = !isExpand;
        }
    }

    //宽的动画
    public void doWidthAnim(View view, String propertyName, int start, int end) {
        // The property name "width" makes the animator call ViewWrapper.setWidth on each frame.
        // The wrapper is needed because the animated value has to go into the layout params, not
        // into a plain View setter. The (int) casts at the call sites drop any fractional pixels.
        ObjectAnimator ae = ObjectAnimator.ofInt(new ViewWrapper(view), propertyName, start, end);
        ae.setDuration(ANIM_TIME);
        ae.setInterpolator(new LinearInterpolator());
        ae.start();
    }

    //展开，isFlow为true时3秒后自动收回
    public void expand(boolean isFlow) {
        if (!isExpand) {
            if (isFlow){
                // The delay is only scheduled when isFlow is true. Otherwise the view stays
                // expanded until collapse is called.
                handler.postDelayed(runnable, 3000);
            }
            //展开时显示门码文字
            tv_door_code.setVisibility(VISIBLE);

            //宽的动画
            doWidthAnim(rootView, "width", (int) widthDefault, (int) widthExpand);

            isExpand = !isExpand;
        }
    }

    public OnClickListener getOnClickListener() {
        return onlickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.rootView){
            if (onlickListener != null)
                onlickListener.onClick();
        }
    }

    /**
     * Because OnClickListener here is the no-argument interface declared below, this is an
     * overload, not View's setter. It only affects clicks forwarded from the inner root.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onlickListener = listener;
    }

    public interface OnClickListener{
        void onClick();
    }

    /**
     * Exposes the target's layout-param width and height as int properties for ObjectAnimator.
     * Each setter calls requestLayout so the new size is measured and drawn.
     */
    public class ViewWrapper {
        private final View rView;

        public ViewWrapper(View target) {
            this.rView = target;
        }

        public int getHeight() {
            return this.rView.getLayoutParams().height;
        }

        public int getWidth() {
            return this.rView.getLayoutParams().width;
        }

        public void setHeight(int height) {
            (this.rView.getLayoutParams()).height = height;
            this.rView.requestLayout();
        }

        public void setWidth(int width) {
            (this.rView.getLayoutParams()).width = width;
            this.rView.requestLayout();
        }
    }
}
