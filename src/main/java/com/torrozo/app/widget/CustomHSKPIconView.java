/*
 * Shows a compact icon that widens into a panel revealing a door code by animating the root
 * layout's width between 44 dp and 222 dp over 200 ms. expand and collapse toggle the shared
 * isExpand flag and ignore calls made in the state they already produce. expand can schedule an
 * automatic collapse after three seconds on a main-thread Handler, and collapse swaps the
 * background back only after the animation time. Taps on the root layout are forwarded to the
 * component's own single-method listener.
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

public class CustomHSKPIconView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "CustomHSKPIconView";
    private final Context context;
    private static final int EXPAND_WIDTH_DIP = 222;
    private static final int DEFAULT_WIDTH_DIP = 44;
    private static final int ANIM_TIME = 200;
    /**
     * True between an expand and the next collapse; it is what makes repeated calls to either
     * method do nothing.
     */
    private boolean isExpand;
    ConstraintLayout rootView;
    TextView tv_door_code;
    private final float widthExpand;
    private final float widthDefault;
    private OnClickListener onlickListener;
    /**
     * Main-looper handler shared by the auto-collapse runnable and the delayed background swap, so
     * removeCallbacksAndMessages(null) clears both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            collapse();
        }
    };

    public CustomHSKPIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_hskp_icon, this);
        rootView = findViewById(R.id.rootView);
        tv_door_code = findViewById(R.id.tv_door_code);
        widthDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DIP,
                getResources().getDisplayMetrics());
        widthExpand = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EXPAND_WIDTH_DIP,
                getResources().getDisplayMetrics());
        rootView.setOnClickListener(this);
    }

    /**
     * Cancels a pending auto-collapse, hides the code and shrinks the width, setting the small
     * background after ANIM_TIME so it appears when the shrink ends rather than while the panel is
     * still wide.
     */
    public void collapse() {
        if (isExpand) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.setBackgroundResource(R.mipmap.icon_notification_bg);
                }
            }, ANIM_TIME);
            tv_door_code.setVisibility(GONE);
            doWidthAnim(rootView, "width", (int) widthExpand, (int) widthDefault);
            isExpand = !isExpand;
        }
    }

    public CustomHSKPIconView.OnClickListener getOnClickListener() {
        return onlickListener;
    }

    /**
     * Takes this class's own listener type, so it is an overload beside View.setOnClickListener;
     * only a listener set here receives the root layout's taps.
     */
    public void setOnClickListener(OnClickListener onlickListener) {
        this.onlickListener = onlickListener;
    }

    /**
     * hasDelayed true schedules collapse 3000 ms after expanding; false keeps the panel open until
     * collapse is called.
     */
    public void expand(boolean hasDelayed) {
        if (!isExpand) {
            // Drops a background swap still pending from a recent collapse.
            handler.removeCallbacksAndMessages(null);
            if (hasDelayed)
                handler.postDelayed(runnable, 3000);
            rootView.setBackgroundResource(R.mipmap.icon_door_key_bg);
            tv_door_code.setVisibility(VISIBLE);
            doWidthAnim(rootView, "width", (int) widthDefault, (int) widthExpand);
            isExpand = !isExpand;
        }

    }


    /**
     * ObjectAnimator drives the property named by property through the matching ViewWrapper getter
     * and setter each frame, starting from the given value rather than the view's current width.
     */
    public void doWidthAnim(View v, String property, int start, int end) {
        ObjectAnimator o = ObjectAnimator.ofInt(new ViewWrapper(v), property, start, end);
        o.setDuration(ANIM_TIME);
        o.setInterpolator(new LinearInterpolator());
        o.start();
    }

    /**
     * Wraps a view to expose its layout width and height as properties for ObjectAnimator.
     */
    public class ViewWrapper {
        private final View rView;

        public ViewWrapper(View v) {
            rView = v;
        }

        /**
         * Returns the requested layout width, not the measured width.
         */
        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        public void setWidth(int width) {
            rView.getLayoutParams().width = width;
            rView.requestLayout(); // 记得更新视图，不然没有效果
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }

        public void setHeight(int height) {
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the inflated root layout are forwarded, and only when a listener has been
        // set.
        if (v.getId() == R.id.rootView) {
            if (onlickListener != null) {
                onlickListener.onClick();
            }
        }
    }

    public interface OnClickListener {
        void onClick();

    }

}
