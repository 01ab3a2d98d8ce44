// Stand-in for Toaster (com.hjq.toast; library not served by the registry): shows each message as an android.widget.Toast built from the app's layout or style.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    /** Layout given by setView; 0 means none. */
    private static int sLayoutId;
    /** Style given by setStyle; a later setView replaces it. */
    private static IToastStyle<?> sStyle;
    private static boolean sGravitySet;
    private static int sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setView(int layoutId) {
        sLayoutId = layoutId;
        sStyle = null;
    }

    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
        sLayoutId = 0;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravitySet = true;
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int stringId) {
        show(application().getResources().getText(stringId));
    }

    public static void show(CharSequence text) {
        post(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        post(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelShown();
        } else {
            HANDLER.post(Toaster::cancelShown);
        }
    }

    private static void cancelShown() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static Application application() {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        return sApplication;
    }

    private static void post(CharSequence text, int duration) {
        application();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, duration);
        } else {
            HANDLER.post(() -> showNow(text, duration));
        }
    }

    private static void showNow(CharSequence text, int duration) {
        Application app = application();
        cancelShown();
        Toast toast;
        IToastStyle<?> style = sStyle;
        if (style != null) {
            toast = new Toast(app);
            View view = style.createView(app);
            setText(view, text);
            toast.setView(view);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        } else if (sLayoutId != 0) {
            toast = new Toast(app);
            View view = LayoutInflater.from(app).inflate(sLayoutId, null);
            setText(view, text);
            toast.setView(view);
            if (sGravitySet) {
                toast.setGravity(sGravity, sXOffset, sYOffset);
            }
        } else {
            // With neither a style nor a layout set, this stub shows the system's plain toast,
            // unlike Toaster, which falls back to its own dark rounded style, set up by init.
            toast = Toast.makeText(app, text, duration);
            if (sGravitySet) {
                toast.setGravity(sGravity, sXOffset, sYOffset);
            }
        }
        toast.setDuration(duration);
        sToast = toast;
        toast.show();
    }

    /** The text goes into the view's android:id/message TextView, else the first TextView found. */
    private static void setText(View view, CharSequence text) {
        View message = view.findViewById(android.R.id.message);
        TextView target = message instanceof TextView ? (TextView) message : firstTextView(view);
        if (target != null) {
            target.setText(text);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
