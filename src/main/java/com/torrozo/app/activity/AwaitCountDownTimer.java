/*
 * Drives a one-second countdown for four payment screens, with the mode choosing which class the
 * stored BaseVBActivity is cast to: 0 AwaitBookingDetailActivity, 1 PayBookingActivity, 2
 * PayContractExtendActivity, and any other value PayServiceActivity. Each tick splits the
 * remaining time into hours, minutes and seconds and writes it into that screen's tvCountdown
 * through the Booking_PaymentCountDownHint string. On expiry, the first two modes open
 * BookingDetailActivity with countDownFinish set and post EventBus events. The third shows a
 * canceled toast and posts a close-pages event, and the last only finishes its activity. A mode
 * that does not match the activity's real class throws ClassCastException on the first tick.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityAwaitPaymentBinding;
import com.torrozo.app.databinding.ActivityPayBookingBinding;
import com.torrozo.app.databinding.ActivityPayContractExtendBinding;
import com.torrozo.app.databinding.ActivityPayServiceBinding;
import app.event.FlagEvent;
import app.text.StringFormatter;

public final class AwaitCountDownTimer extends CountDownTimer {
    public final int mode;
    public final BaseVBActivity activity;

    /**
     * millisInFuture is the total length of the countdown. The interval is fixed at 1000 ms, so
     * onTick runs about once a second.
     */
    public AwaitCountDownTimer(long millisInFuture, BaseVBActivity baseVBActivity, int i) {
        super(millisInFuture, 1000L);
        this.mode = i;
        this.activity = baseVBActivity;
    }

    @Override
    public final void onFinish() {
        int i = this.mode;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0: {
                AwaitBookingDetailActivity awaitActivity = (AwaitBookingDetailActivity) baseVBActivity;
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // The reservationId is copied from the current screen's intent, and the launch
                // carries countDownFinish=true.
                awaitActivity.startActivity(new Intent(awaitActivity, BookingDetailActivity.class).putExtra("reservationId", awaitActivity.getIntent().getStringExtra("reservationId")).putExtra("countDownFinish", true));
                EventBus.getDefault().post(new FlagEvent(false));
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                return;
            }
            case 1: {
                PayBookingActivity payBookingActivity = (PayBookingActivity) baseVBActivity;
                // fromOrderList is set to true on every tick and cleared here, so it is true while
                // counting and false after expiry.
                payBookingActivity.fromOrderList = false;
                // In this mode FlagEvent(true) is posted before the detail screen starts and
                // FlagEvent(false) after it, while mode 0 posts only the false event.
                EventBus.getDefault().post(new FlagEvent(true));
                payBookingActivity.startActivity(new Intent(payBookingActivity, BookingDetailActivity.class).putExtra("reservationId", payBookingActivity.getIntent().getStringExtra("reservationId")).putExtra("countDownFinish", true));
                EventBus.getDefault().post(new FlagEvent(false));
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                return;
            }
            case 2: {
                Context context = (PayContractExtendActivity) baseVBActivity;
                int code = PayContractExtendActivity.DEFAULT_ACTION;
                // No screen is opened in this mode, unlike modes 0 and 1. Only the toast and the
                // close-pages event go out.
                Toaster.show(context.getString(R.string.Booking_PaymentCanceledToast));
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                return;
            }
            default: {
                Activity payServiceActivity = (PayServiceActivity) baseVBActivity;
                int code = PayServiceActivity.backPressCode;
                // In the last mode, expiry only closes PayServiceActivity, with no event and no
                // navigation.
                payServiceActivity.finish();
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int i = this.mode;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0: {
                AwaitBookingDetailActivity awaitActivity = (AwaitBookingDetailActivity) baseVBActivity;
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // Example: 3,725,000 ms left gives hours = 1, rest = 125,000, minutes = 2 and
                // seconds = 5. Because hours is non-zero, the text has three colon-joined parts,
                // while 125,000 ms gives hours = 0 and only minutes:seconds. Integer division
                // drops leftover milliseconds, so 59,999 ms shows 59 seconds.
                long hourMillis = 3600000;
                long hours = millisUntilFinished / hourMillis;
                long rest = millisUntilFinished - hourMillis * hours;
                long minuteMillis = 60000;
                long minutes = rest / minuteMillis;
                long seconds = (rest - minuteMillis * minutes) / 1000;
                // Values below 10 are built by a_2.j with "0", and larger ones by String.valueOf.
                // The same rule applies to minutes and seconds.
                String hourText = hours < 10L ? androidx.collection.a_2.j(hours, "0") : String.valueOf(hours);
                String minuteText;
                if (minutes < 10L) {
                    minuteText = androidx.collection.a_2.j(minutes, "0");
                } else {
                    minuteText = String.valueOf(minutes);
                }
                String secondText;
                if (seconds < 10L) {
                    secondText = androidx.collection.a_2.j(seconds, "0");
                } else {
                    secondText = String.valueOf(seconds);
                }
                // Hours are left out when zero, so the text changes from three parts to two once
                // less than an hour remains.
                String countdown = hours != 0L ? hourText + ":" + minuteText + ":" + secondText : StringFormatter.concatAll(minuteText, ":", secondText);
                TextView countdownView = ((ActivityAwaitPaymentBinding) awaitActivity.getBinding()).tvCountdown;
                // The countdown string is the single format argument of
                // Booking_PaymentCountDownHint. The result goes to
                // StringFormatter.setFormattedText with an empty argument array and 0.
                StringFormatter.setFormattedText(new Object[0], 0, awaitActivity.getString(R.string.Booking_PaymentCountDownHint, new Object[]{countdown}), countdownView);
                return;
            }
            case 1: {
                PayBookingActivity payBookingActivity = (PayBookingActivity) baseVBActivity;
                // Set again on every tick, so the flag stays true for as long as the countdown
                // runs.
                payBookingActivity.fromOrderList = true;
                // Same split and formatting as mode 0. Only the activity and binding types differ.
                long hourMillis = 3600000;
                long hours = millisUntilFinished / hourMillis;
                long rest = millisUntilFinished - hourMillis * hours;
                long minuteMillis = 60000;
                long minutes = rest / minuteMillis;
                long seconds = (rest - minuteMillis * minutes) / 1000;
                String hourText = hours < 10L ? androidx.collection.a_2.j(hours, "0") : String.valueOf(hours);
                String minuteText;
                if (minutes < 10L) {
                    minuteText = androidx.collection.a_2.j(minutes, "0");
                } else {
                    minuteText = String.valueOf(minutes);
                }
                String secondText;
                if (seconds < 10L) {
                    secondText = androidx.collection.a_2.j(seconds, "0");
                } else {
                    secondText = String.valueOf(seconds);
                }
                String countdown = hours != 0L ? hourText + ":" + minuteText + ":" + secondText : StringFormatter.concatAll(minuteText, ":", secondText);
                // tvCountdown comes from ActivityPayBookingBinding, so this activity's binding
                // must be of that type.
                TextView countdownView = ((ActivityPayBookingBinding) payBookingActivity.getBinding()).tvCountdown;
                StringFormatter.setFormattedText(new Object[0], 0, payBookingActivity.getString(R.string.Booking_PaymentCountDownHint, new Object[]{countdown}), countdownView);
                return;
            }
            case 2: {
                PayContractExtendActivity extendActivity = (PayContractExtendActivity) baseVBActivity;
                int code = PayContractExtendActivity.DEFAULT_ACTION;
                // Same split and formatting as mode 0, written into
                // ActivityPayContractExtendBinding's tvCountdown.
                long hourMillis = 3600000;
                long hours = millisUntilFinished / hourMillis;
                long rest = millisUntilFinished - hourMillis * hours;
                long minuteMillis = 60000;
                long minutes = rest / minuteMillis;
                long seconds = (rest - minuteMillis * minutes) / 1000;
                String hourText = hours < 10L ? androidx.collection.a_2.j(hours, "0") : String.valueOf(hours);
                String minuteText;
                if (minutes < 10L) {
                    minuteText = androidx.collection.a_2.j(minutes, "0");
                } else {
                    minuteText = String.valueOf(minutes);
                }
                String secondText;
                if (seconds < 10L) {
                    secondText = androidx.collection.a_2.j(seconds, "0");
                } else {
                    secondText = String.valueOf(seconds);
                }
                String countdown = hours != 0L ? hourText + ":" + minuteText + ":" + secondText : StringFormatter.concatAll(minuteText, ":", secondText);
                TextView countdownView = ((ActivityPayContractExtendBinding) extendActivity.getBinding()).tvCountdown;
                StringFormatter.setFormattedText(new Object[0], 0, extendActivity.getString(R.string.Booking_PaymentCountDownHint, new Object[]{countdown}), countdownView);
                return;
            }
            default: {
                PayServiceActivity payServiceActivity = (PayServiceActivity) baseVBActivity;
                int code = PayServiceActivity.backPressCode;
                // Same split and formatting as mode 0, written into ActivityPayServiceBinding's
                // tvCountdown.
                long hourMillis = 3600000;
                long hours = millisUntilFinished / hourMillis;
                long rest = millisUntilFinished - hourMillis * hours;
                long minuteMillis = 60000;
                long minutes = rest / minuteMillis;
                long seconds = (rest - minuteMillis * minutes) / 1000;
                String hourText = hours < 10L ? androidx.collection.a_2.j(hours, "0") : String.valueOf(hours);
                String minuteText;
                if (minutes < 10L) {
                    minuteText = androidx.collection.a_2.j(minutes, "0");
                } else {
                    minuteText = String.valueOf(minutes);
                }
                String secondText;
                if (seconds < 10L) {
                    secondText = androidx.collection.a_2.j(seconds, "0");
                } else {
                    secondText = String.valueOf(seconds);
                }
                String countdown = hours != 0L ? hourText + ":" + minuteText + ":" + secondText : StringFormatter.concatAll(minuteText, ":", secondText);
                TextView countdownView = ((ActivityPayServiceBinding) payServiceActivity.getBinding()).tvCountdown;
                StringFormatter.setFormattedText(new Object[0], 0, payServiceActivity.getString(R.string.Booking_PaymentCountDownHint, new Object[]{countdown}), countdownView);
                return;
            }
        }
    }
}
