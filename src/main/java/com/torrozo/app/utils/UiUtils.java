/*
 * Static UI helpers for converting screen units, styling the status bar, sizing views and showing
 * one app-wide loading dialog. The dialog lives in the static progressDialog field, so
 * showProgress and cancel act on whatever dialog was last created, from any screen. showProgress
 * does nothing while a dialog is already showing, and cancel dismisses it. Each status-bar method
 * overwrites the decor view's system UI flags as a whole rather than adding to them.
 */
package com.torrozo.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.torrozo.app.R;

public class UiUtils {
    /**
     * Holds the last dialog built by showProgress until the next one replaces it; cancel dismisses
     * it but does not clear this field.
     */
    public static Dialog progressDialog;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 隐私声明按钮抖动
     */
    public static Animation getPrivacyAnimation() {
        // Shifts the view by up to 24 px on X. CycleInterpolator(1) traces one sine wave, so
        // within 200 ms the view moves left, back, right and back again. The single reversed
        // repeat plays this once more, for about 400 ms in total.
        Animation translateAnimation = new TranslateAnimation(0, -24, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(1));
        translateAnimation.setDuration(200);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        return translateAnimation;
    }

    /**
     * 沉浸式
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, and LAYOUT_STABLE
        // keeps the insets steady as the bars show or hide. Setting these flags replaces any
        // earlier ones, including LIGHT_STATUS_BAR.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 黑色字体
     */
    public static void setStatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LIGHT_STATUS_BAR asks the system for dark status-bar icons. A later call to
        // setStatusBarDarkMode drops it, because that method sets only LAYOUT_FULLSCREEN.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 白色字体
     */
    public static void setStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Without LIGHT_STATUS_BAR, the system draws light icons on the transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status-bar dimension by name; an id of 0 means there is no such
        // resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }else {
            // Falls back to 30dp, rounded as in dip2px: at density 3 this gives 90.5, truncated to
            // 90 px.
            result = (int) (30 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        return result;
    }

    public static void showProgress(Context context) {
        try {
            // A new dialog is built only when none exists or the last one is hidden. Repeated
            // calls during loading therefore keep the single dialog already on screen unchanged.
            if (progressDialog == null || !progressDialog.isShowing()) {

                progressDialog = new Dialog(context, R.style.progress_dialog);
                progressDialog.setContentView(R.layout.dialog_load);
                // The back key can dismiss the dialog, but a touch outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);

                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                }
                TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
                // This variant hides the message view entirely.
                msg.setVisibility(View.GONE);
                if(context instanceof Activity){
                    // Nothing is shown over a finishing Activity; the new dialog stays built but
                    // hidden, so the next call replaces it.
                    if (!((Activity)context).isFinishing() && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                } else if(!progressDialog.isShowing()){
                    progressDialog.show();
                }

            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, so the caller gets
            // no exception and may end up with no dialog.
            e.printStackTrace();
        }
    }

    public static void showProgress(Context context, String msgText) {
        try {
            // Follows the same reuse rule as the one-argument form, but shows the message text and
            // has no check for a finishing Activity.
            if (progressDialog == null || !progressDialog.isShowing()) {

                progressDialog = new Dialog(context, R.style.progress_dialog);
                progressDialog.setContentView(R.layout.dialog_load);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);

                progressDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                TextView msg = (TextView) progressDialog
                        .findViewById(R.id.id_tv_loadingmsg);
                msg.setText(msgText);
                if ( !progressDialog.isShowing()) {
                    progressDialog.show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancel() {
        try {
            // Dismisses the dialog only if it is showing; the field keeps the dismissed instance,
            // and showProgress replaces it on the next call.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A zero in one dimension leaves that dimension unchanged, so width 0 with height 200
        // changes only the height. When both are zero, both are set to 0.
        if(width == 0 && height != 0){
            if(params.height != height){
                params.height = height;
                view.setLayoutParams(params);
            }
            return;
        }
        if(height == 0 && width != 0){
            if(params.width != width){
                params.width = width;
                view.setLayoutParams(params);
            }
            return;
        }
        // setLayoutParams runs only when a value actually changes, so no needless relayout is
        // requested.
        if (params.height != height || params.width != width) {
            // 改变view的宽高
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static void setFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // Acts only when false is passed, and then sets fitsSystemWindows to true on the content
        // view's first child; passing true does nothing.
        if (!fitsSystemWindows) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            // getChildAt(0) returns null when the content view has no children yet, for example
            // before setContentView.
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
        }
    }
}
