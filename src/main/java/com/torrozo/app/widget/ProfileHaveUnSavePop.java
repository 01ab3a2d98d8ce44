/*
 * Shows a centered confirm dialog built from the pop_profile_have_unsave layout, and reports the
 * user's choice to other components through the default EventBus rather than through a callback.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

import app.event.EmptyMarker;

/**
 * Centered two-button dialog. Both buttons close it first and then pass a call through EventBus.getDefault().
 */
public class ProfileHaveUnSavePop extends CenterPopupView {
    Context context;

    TextView tv_cancel;
    TextView tv_confirm;

    public ProfileHaveUnSavePop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_profile_have_unsave;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These fields stay null until onCreate runs, so the click listeners can only be wired
        // from here.
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this::onCancelClick);
        tv_confirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Confirm posts a new EmptyMarker built with no arguments, so subscribers can only react to
     * its type.
     */
    void onConfirmClick(View view) {
        dismiss();

        EventBus.getDefault().post(new EmptyMarker());
    }

    /**
     * Cancel dismisses and then hands the default bus to CommonUtil.postClosePagesEvent; this
     * method builds no event object itself.
     */
    void onCancelClick(View view) {
        dismiss();

        com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
    }

}
