/*
 * Shows the pop_profile_warn layout as a centered dialog. Confirming leaves for the onboarding
 * welcome screen, while cancelling only posts a ProfileWarnCancelEvent on the default EventBus for
 * other screens to handle.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.OnboardingWelcomeActivity;

import event.ProfileWarnCancelEvent;

public class ProfileWarnPop extends CenterPopupView {
    /**
     * The constructor's context is kept so the onboarding Intent can be built and started after
     * the dialog has closed.
     */
    Context context;

    TextView tv_cancel;
    TextView tv_confirm;

    public ProfileWarnPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_profile_warn;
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
     * Starts OnboardingWelcomeActivity from the stored context with a plain Intent that carries no
     * extras or flags.
     */
    void onConfirmClick(View view) {
        dismiss();

        context.startActivity(new Intent(context, OnboardingWelcomeActivity.class));
    }

    /**
     * Cancel never navigates; it closes the dialog and leaves the response to
     * ProfileWarnCancelEvent subscribers.
     */
    void onCancelClick(View view) {
        dismiss();

        EventBus.getDefault().post(new ProfileWarnCancelEvent());
    }

}
