/*
 * Drives the resend countdowns on the add-login-method screen: kind 0 handles the mobile code and
 * any other kind handles the email code. Each one-second tick writes the remaining whole seconds
 * into the hint text and disables and greys the matching resend button. onFinish restores the
 * did-not-get-code hint and re-enables the button in its normal colour. When the finished timer
 * was not the 60-second one, onFinish also stores a new 60-second timer of the same kind on the
 * activity for the next resend.
 */
package com.torrozo.app.activity;

import android.icu.text.DecimalFormat;

import androidx.core.content.ContextCompat;

import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityAddLoginMethodBinding;
import com.torrozo.app.utils.VerificationCountDownTimer;

import java.util.Arrays;

public final class AddLoginMethodCountDownTimer extends VerificationCountDownTimer {
    /**
     * Original duration, kept so that onFinish can tell a custom-length countdown from the
     * standard 60 000 ms one.
     */
    public final long millis;
    public final AddLoginMethodActivity activity;
    /**
     * 0 selects the mobile views p and s; any other value selects the email views q and t.
     */
    public final int countdownKind;

    public AddLoginMethodCountDownTimer(long j, AddLoginMethodActivity addLoginMethodActivity, int i) {
        super(j, 1000L);
        this.countdownKind = i;
        this.millis = j;
        this.activity = addLoginMethodActivity;
    }

    @Override
    public final void onFinish() {
        int i = this.countdownKind;
        long j = this.millis;
        AddLoginMethodActivity addLoginMethodActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).p.setText(R.string.Login_DidNotGetCodeHint);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).s.setEnabled(true);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).s.setTextColor(ContextCompat.getColor(addLoginMethodActivity, R.color.color_6d));
                // A timer of any length other than 60 000 ms is replaced by a 60-second one. For
                // example, a first 30 000 ms countdown leads to 60-second countdowns afterwards,
                // while a 60-second timer leaves mobileTimer as it is. The new timer is only
                // stored here, not started.
                if (j != 60000) {
                    addLoginMethodActivity.mobileTimer = new AddLoginMethodCountDownTimer(60000L, addLoginMethodActivity, 0);
                    return;
                }
                return;
            default:
                int defaultValue2 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).q.setText(R.string.Login_DidNotGetCodeEmailHint);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).t.setEnabled(true);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).t.setTextColor(ContextCompat.getColor(addLoginMethodActivity, R.color.color_6d));
                // Same replacement rule as the mobile branch, stored in emailTimer with kind 1.
                if (j != 60000) {
                    addLoginMethodActivity.emailTimer = new AddLoginMethodCountDownTimer(60000L, addLoginMethodActivity, 1);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        int i = this.countdownKind;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0:
                // For example, j = 59 400 gives 59 by integer division, shown as "  59s  " with
                // the padding spaces the format adds.
                String str = String.format("  %ss  ", Arrays.copyOf(new Object[]{new DecimalFormat("0").format(j / 1000)}, 1));
                int defaultValue = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).p.setText(str);
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).s.setEnabled(false);
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).s.setTextColor(ContextCompat.getColor(baseVBActivity, R.color.color_d0));
                return;
            default:
                String str2 = String.format("  %ss  ", Arrays.copyOf(new Object[]{new DecimalFormat("0").format(j / 1000)}, 1));
                int defaultValue2 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).q.setText(str2);
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).t.setEnabled(false);
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).t.setTextColor(ContextCompat.getColor(baseVBActivity, R.color.color_d0));
                return;
        }
    }
}
