/*
 * Builds an expandable add button from layout_home_add_btn: two RelativeLayouts widen from 60dp to
 * 222dp while the add icon turns 45 degrees, and both reverse on collapse. Taps on iv_add toggle
 * between the two states, while a tap on either menu row first collapses the view and then,
 * ANIM_TIME ms later, calls the matching OnMenuClickListener method. The isExpand flag is shared
 * by expand, collapse and the delayed runnables, which read it to skip calls that would repeat the
 * current state. The width animations run through ViewWrapper, which exposes layout-param width to
 * ObjectAnimator.
 */
package com.torrozo.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torrozo.app.R;

public class CustomHomeAddView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "CustomHomeAddView";
    private static final int ANIM_TIME = 150;
    private boolean isExpand;
    /**
     * Pixel widths converted from the dip constants in the constructor; the animations truncate
     * them to int, so at density 3.0 the 60dp collapsed width is 180 px and the 222dp expanded
     * width is 666 px.
     */
    private float widthDefault1 = 0;
    private float widthDefault2 = 0;
    private float widthExpand = 0;
    RelativeLayout rl_root1;
    RelativeLayout rl_root2;
    ImageView iv_add;
    LinearLayout ll_event_menu;
    LinearLayout ll_buzz_menu;
    private final Context context;
    /**
     * Bound to the main looper, so the delayed runnables below run on the UI thread, where view
     * visibility and listener calls are made.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_WIDTH_DIP1 = 60;
    private static final int DEFAULT_WIDTH_DIP2 = 60;
    private static final int EXPAND_WIDTH_DIP = 222;

    public CustomHomeAddView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_home_add_btn, this);
        rl_root1 = findViewById(R.id.rl_root1);
        rl_root2 = findViewById(R.id.rl_root2);
        iv_add = findViewById(R.id.iv_add);
        ll_event_menu = findViewById(R.id.ll_event_menu);
        ll_buzz_menu = findViewById(R.id.ll_buzz_menu);
        widthDefault1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DIP1, getResources()
          .getDisplayMetrics());
        widthDefault2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DIP2, getResources()
          .getDisplayMetrics());
        widthExpand = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EXPAND_WIDTH_DIP, getResources()
          .getDisplayMetrics());

        ll_event_menu.setOnClickListener(this);
        ll_buzz_menu.setOnClickListener(this);
        iv_add.setOnClickListener(this);

    }

    public void expand() {
        if (!isExpand) {
            // Both roots grow from the same collapsed width to the same expanded width, each over
            // ANIM_TIME with a linear interpolator.
            doWidthAnim(rl_root1, "width", (int) widthDefault1, (int) widthExpand);
            doWidthAnim(rl_root2, "width", (int) widthDefault2, (int) widthExpand);
            // rl_root2 is shown before its width animation has advanced, so it is visible for the
            // whole widening.
            rl_root2.setVisibility(VISIBLE);
            doRotationAnim(iv_add, "rotation", 0, 45);
            // The flag flips when the animations start, not when they end, so a second expand()
            // during the 150 ms animation is ignored.
            isExpand = !isExpand;
        }
    }

    public void collapse() {
        if (isExpand) {
            doWidthAnim(rl_root1, "width", (int) widthExpand, (int) widthDefault1);
            doWidthAnim(rl_root2, "width", (int) widthExpand, (int) widthDefault2);
            doRotationAnim(iv_add, "rotation", 45, 0);
            // rl_root2 is hidden 100 ms into the 150 ms shrink rather than at once, so it stays
            // visible for part of the animation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If expand() ran within those 100 ms, isExpand is true again and the view
                    // that was just re-shown is left visible.
                    if (!isExpand) {
                        rl_root2.setVisibility(GONE);
                    }
                }
            }, 100);
            isExpand = !isExpand;
        }
    }


    public void doWidthAnim(View view, String property, int start, int end) {
        // ObjectAnimator drives the "width" property through the wrapper's getWidth/setWidth,
        // since the animation has to change layout-param width and not the measured width.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(new ViewWrapper(view), property, start, end);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start(); //启动动画
    }

    public void doRotationAnim(View view, String property, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_add, "rotation", start, end);
        animator.setDuration(ANIM_TIME);
        animator.start();
    }

    /**
     * 通过包装类实现属性动画效果
     */
    public class ViewWrapper {
        private final View rView;//需要包装的类（控件）

        public ViewWrapper(View view) {
            this.rView = view;
        }

        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        /**
         * Writing layout-param width alone does not resize the view; requestLayout makes the new
         * value take effect on the next layout pass.
         */
        public void setWidth(int width) {
            rView.getLayoutParams().width = width;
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


    public interface OnMenuClickListener {
        void onEventClick();

        void onBuzzClick();
    }

    private OnMenuClickListener onMenuClickListener;

    @Override
    public void onClick(View v) {
        // With no listener set, a menu tap does nothing, not even collapse.
        if (v.getId() == R.id.ll_event_menu) {
            if (onMenuClickListener != null) {
                collapse();
                // Delaying by ANIM_TIME lets the 150 ms collapse animation finish before the
                // caller reacts to the tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMenuClickListener.onEventClick();
                    }
                }, ANIM_TIME);
            }
        } else if (v.getId() == R.id.ll_buzz_menu) {
            if (onMenuClickListener != null) {
                collapse();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMenuClickListener.onBuzzClick();
                    }
                }, ANIM_TIME);
            }
        } else if (v.getId() == R.id.iv_add) {
            // The add icon is the only control that can expand the view; the menu rows only
            // collapse it.
            if (isExpand) {
                collapse();

            } else {
                expand();
            }
        }
    }


    public OnMenuClickListener getOnMenuClickListener() {
        return onMenuClickListener;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
