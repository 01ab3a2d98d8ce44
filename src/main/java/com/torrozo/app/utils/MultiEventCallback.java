/*
 * One object can act as a data callback, an error callback, an RxJava Consumer or a window-insets
 * listener, and mode chooses only the error route. Each method forwards to a static handler
 * elsewhere, so the class can be created with different modes for unrelated call sites.
 */
package com.torrozo.app.utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.greenrobot.eventbus.EventBus;
import app.event.CancelLoadingEvent;

import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.entity.DefaultEntity;

import io.reactivex.functions.Consumer;

import callback.DataCallback;
import callback.ErrorCallback;

public final class MultiEventCallback implements DataCallback, ErrorCallback, Consumer, OnApplyWindowInsetsListener {
    public final int mode;

    public MultiEventCallback(int i) {
        this.mode = i;
    }

    /**
     * Pads the view by the system-bar insets so content sits clear of the status and navigation
     * bars. The insets are returned unconsumed, so child views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = BaseVBActivity.DEFAULT_FLAG;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    public void accept(Object obj) {
        // The Consumer path treats every value as a Throwable, so it fits RxJava error slots.
        RvCountDownHelper.handleError((Throwable) obj);
    }

    @Override
    public void onData(Object obj) {
        // onData ignores mode and always treats the result as an unregister success.
        PushBus.onUnRegisterSuccess((DefaultEntity) obj);
    }

    @Override
    public void onError(Object obj) {
        // Mode 1 reports an unregister failure and mode 3 passes the entity to the home handler.
        // Any other mode, including 0 and 2, ignores the entity and only posts a
        // CancelLoadingEvent on the default EventBus.
        switch (this.mode) {
            case 1:
                PushBus.onUnRegisterFailure((DefaultEntity) obj);
                return;
            case 3:
                SwitchToActivityUtil.handleHomeEntity((DefaultEntity) obj);
                return;
            default:
                EventBus.getDefault().post(new CancelLoadingEvent());
                return;
        }
    }
}
