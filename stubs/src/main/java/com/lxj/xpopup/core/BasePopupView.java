// Stand-in for XPopup's BasePopupView (library not served by the registry): a layer added over the
// activity's decor view. On the first show the subclass's getImplLayoutId() layout is inflated into
// the content container and onCreate runs; every show runs beforeShow and onShow; dismiss() removes
// the layer and runs onDismiss. PopupInfo decides whether the back key or a touch outside the
// content dismisses, and whether the background is dimmed. Shown and dismissed without animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public class BasePopupView extends FrameLayout {
    private static final int STATUS_DISMISS = 0;
    private static final int STATUS_SHOW = 1;

    public PopupInfo popupInfo;

    private final FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private int status = STATUS_DISMISS;
    private PopupAnimator animator;
    private Runnable afterDismiss;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new PopupContainer(context);
        setFocusableInTouchMode(true);
    }

    /** The layout inflated into the content container; 0 inflates nothing. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Caps the content's width in pixels; 0 leaves it uncapped. */
    public int getMaxWidth() {
        return 0;
    }

    /** Caps the content's height in pixels; 0 leaves it uncapped. */
    public int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the implementation layout has been inflated. */
    public void onCreate() {
    }

    /** Runs on every show, before the popup counts as shown. */
    protected void beforeShow() {
    }

    /** Runs on every show, once the popup is shown. */
    public void onShow() {
    }

    /** Runs after the popup has been removed. */
    public void onDismiss() {
    }

    /** Runs when the window the popup is shown in goes away while it is still shown. */
    protected void onDestroy() {
    }

    /** The animator applied to the content on show and dismiss; null applies none. */
    public PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Where the content container sits inside the popup layer. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Lets attached popups place themselves at their anchor once the layer is in the decor view. */
    protected void placeOver(ViewGroup decorView) {
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return status == STATUS_SHOW;
    }

    public boolean isDismiss() {
        return status == STATUS_DISMISS;
    }

    public BasePopupView show() {
        if (status == STATUS_SHOW) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            addView(contentContainer, createContentLayoutParams());
            int layoutId = getImplLayoutId();
            if (layoutId > 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
                contentContainer.addView(implView);
            }
            onCreate();
        }
        placeOver(decorView);
        setBackgroundColor(popupInfo.d == null || popupInfo.d ? Color.argb(127, 0, 0, 0) : Color.TRANSPARENT);
        beforeShow();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        status = STATUS_SHOW;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (status != STATUS_SHOW) return;
        if (animator != null) animator.animateDismiss();
        status = STATUS_DISMISS;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        Runnable then = afterDismiss;
        afterDismiss = null;
        if (then != null) then.run();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    /** Dismisses after delay, then runs runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        afterDismiss = runnable;
        delayDismiss(delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (popupInfo != null && popupInfo.P != null) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                for (Rect rect : popupInfo.P) {
                    // Touches in these areas go on to the views under the popup.
                    if (rect != null && rect.contains(x, y)) return false;
                }
            }
            boolean inContent = event.getX() >= contentContainer.getLeft() && event.getX() < contentContainer.getRight()
                    && event.getY() >= contentContainer.getTop() && event.getY() < contentContainer.getBottom();
            if (!inContent && (popupInfo == null || popupInfo.isDismissOnTouchOutside())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && status == STATUS_SHOW) {
            if (event.getAction() == KeyEvent.ACTION_UP && (popupInfo == null || popupInfo.isDismissOnBackPressed())) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window went away (e.g. the activity was destroyed) while the popup was shown.
        if (status == STATUS_SHOW && getParent() == null) {
            handler.removeCallbacks(dismissTask);
            status = STATUS_DISMISS;
            onDestroy();
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The anchor's bounds in decorView's coordinates. */
    static Rect boundsIn(View anchor, ViewGroup decorView) {
        int[] a = new int[2];
        int[] d = new int[2];
        anchor.getLocationInWindow(a);
        decorView.getLocationInWindow(d);
        int left = a[0] - d[0];
        int top = a[1] - d[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    static int widthOf(ViewGroup decorView) {
        int w = decorView.getWidth();
        return w > 0 ? w : decorView.getResources().getDisplayMetrics().widthPixels;
    }

    static int heightOf(ViewGroup decorView) {
        int h = decorView.getHeight();
        return h > 0 ? h : decorView.getResources().getDisplayMetrics().heightPixels;
    }

    /** The content container: applies getMaxWidth() and getMaxHeight() when they are set. */
    private final class PopupContainer extends FrameLayout {
        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(cap(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                    cap(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
        }

        private int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
