/*
 * Base activity that picks window styling from the runtime simple class name, applies the app
 * language to the base context, then builds its content from a subclass-supplied ViewBinding.
 * Android calls attachBaseContext before onCreate, so the locale wrapping is in place before any
 * view is inflated. onCreate is final and always runs the same sequence: window flags and
 * orientation, super.onCreate, createBinding and setContentView, fitsSystemWindows, then initData
 * followed by initView. Subclasses supply only those three hooks, and binding is non-null from
 * setContentView onward.
 */
package com.torrozo.app.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.activity.a_2;
import com.torrozo.app.utils.AntiShake;
import com.torrozo.app.utils.ContextUtils;
import com.torrozo.app.utils.LocalManageUtil;
import com.torrozo.app.utils.UiUtils;

import java.util.Locale;

public abstract class BaseChatActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public BaseChatActivity() {
        new AntiShake();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Matching uses getSimpleName, so renaming a subclass drops it from every list below and
        // it falls back to the light status bar, no fullscreen and no fitsSystemWindows.
        final String activityName = getClass().getSimpleName();
        final boolean isShouldFitsSystemWindows =
                "HomeActivity".equals(activityName)||"ProfileNewActivity".equals(activityName)|| "HotelListActivity".equals(activityName)
                        || "ForceUpdateActivity".equals(activityName)||"TrainingActivity".equals(activityName)
                        || "VideoPlayerActivity".equals(activityName)||"SplashActivity".equals(activityName)
                        || "ImageViewActivity".equals(activityName)||"EventTipActivity".equals(activityName)
                        ||"HotelDetailActivity".equals(activityName)||"WebViewGameActivity".equals(activityName);
        // Every name here is also in the fitsSystemWindows list; EventTipActivity, for example, is
        // fullscreen and still fits system windows.
        final boolean isShouldFullScreen =
                "TrainingActivity".equals(activityName)|| "VideoPlayerActivity".equals(activityName)
                        || "SplashActivity".equals(activityName)
                        || "ImageViewActivity".equals(activityName)
                        ||"EventTipActivity".equals(activityName)
                        ||"WebViewGameActivity".equals(activityName);
        // Only read when not fullscreen, so WebViewGameActivity, which is in both lists, takes the
        // fullscreen branch and never reaches setStatusBarTransparent.
        final boolean isShouldTransparentStatusBar =
                "HotelDetailActivity".equals(activityName)
                        ||"WebViewGameActivity".equals(activityName);
        if (isShouldFullScreen) {
            // Android requires window features to be requested before content is added, which is
            // why this block comes before setContentView further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Android 9 及以上调整窗口属性
            if (Build.VERSION.SDK_INT >= 28) {
                // On API 28 and later the current attributes are passed to a_2.f and then set back
                // on the window, so whatever that call leaves in lp is applied.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                a_2.f(lp);
                getWindow().setAttributes(lp);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {
            if (isShouldTransparentStatusBar) { // 透明
                UiUtils.setStatusBarTransparent(this);
            } else { // 浅色
                UiUtils.setStatusBarLightMode(this);
            }
        }

        // 横屏
        if ("VideoPlayerActivity".equals(activityName)||"TrainingActivity".equals(activityName)){
            // Only these two names are forced to sensor landscape; every other subclass keeps its
            // declared or default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        // 创建视图
        binding = createBinding();
        // createBinding must not return null, because getRoot is dereferenced immediately.
        setContentView(binding.getRoot());
        // 默认设置
        UiUtils.setFitsSystemWindows(this, isShouldFitsSystemWindows);
        // initData gets the saved state and runs before initView, so initView can use anything
        // initData prepared.
        initData(savedInstanceState);
        initView();

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // 获取系统语言与app语言
        final LocalManageUtil localManageUtil = LocalManageUtil.INSTANCE;
        final String sysLange = localManageUtil.getSystemLanguage();
        final String lange = localManageUtil.getAppLanguage(newBase);

        // The system language is recorded on every attach, separately from the language the app
        // applies.
        localManageUtil.setMyClientLanguage(sysLange);

        //  设置语言
        Locale loc = new Locale(lange);

        // The app language is saved and then applied: updateLocale wraps newBase so that resources
        // resolved through this activity use loc.
        localManageUtil.saveSelectLanguage(newBase, lange);
        super.attachBaseContext(ContextUtils.Companion.updateLocale(newBase, loc));
    }

    /**
     * 初始化参数
     */
    public abstract void initData(final Bundle savedInstanceState);

    /**
     * 初始化View控件及监听器
     */
    public abstract void initView();

    /**
     * 创建ViewBinding，供基类取Root
     */
    @NonNull
    public abstract VB createBinding();

    /**
     * 隐藏输入法
     *
     * @param view 传任意一个控件即可
     */
    public void hideInputSoft(@NonNull final View view) {
        // Focus is cleared first so the field stops holding input; any view attached to this
        // window is enough, because only its window token is used.
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
