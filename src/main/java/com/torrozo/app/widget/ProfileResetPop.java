/*
 * Presents the pop_profile_reset layout as a centered two-choice dialog whose only outgoing effect
 * is an InterestResetEvent posted on the default EventBus.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

import app.event.InterestResetEvent;

public class ProfileResetPop extends CenterPopupView {
    Context context;

    TextView tv_cancel;
    TextView tv_confirm;

    public ProfileResetPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_profile_reset;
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

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this::onCancelClick);
        tv_confirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Confirm only closes the dialog and posts nothing, so subscribers hear from this popup only
     * when cancel is tapped.
     */
    void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before InterestResetEvent is posted, so a subscriber that opens new
     * UI finds this popup already closing.
     */
    void onCancelClick(View view) {
        dismiss();

        EventBus.getDefault().post(new InterestResetEvent());
    }

}
