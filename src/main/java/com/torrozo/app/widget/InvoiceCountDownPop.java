/*
 * Shows a centered popup with an animated GIF and an hours/minutes/seconds countdown whose length
 * comes from SteyDateUtil.getRemainTimeOf24() when the popup is created. A CountDownTimer ticks
 * once a second, splits the remaining milliseconds into zero-padded fields and pushes them to the
 * text views through updateTime. When the countdown ends the popup dismisses itself and shows
 * InvoiceOverduePop, while the view button dismisses it and opens InvoiceActivity. The timer field
 * is shared by setCountDownTime and onDestroy, which cancels it.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.activity.InvoiceActivity;
import com.torrozo.app.utils.SteyDateUtil;

public class InvoiceCountDownPop extends CenterPopupView {

    ImageView iv_count_down;
    TextView tv_hour,tv_min,tv_second,tv_view;
    private CountDownTimer timer;

    Context context;

    public InvoiceCountDownPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_payment_remaining_time;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_hour = findViewById(R.id.tv_hour);
        tv_min = findViewById(R.id.tv_min);
        iv_count_down = findViewById(R.id.iv_count_down);
        tv_second = findViewById(R.id.tv_second);
        tv_view = findViewById(R.id.tv_view);

        // Loads the countdown icon as an animated GIF so it plays inside the ImageView rather than
        // showing a still frame.
        Glide.with(this)
                .asGif()
                .load(R.mipmap.icon_count_down2)
                .into(iv_count_down);
        tv_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.startActivity(new Intent(getContext(), InvoiceActivity.class));
            }
        });
        // Starts the countdown only after every text view has been looked up, so the first tick
        // has views to write to.
        setCountDownTime(SteyDateUtil.getRemainTimeOf24());
    }
    private void setCountDownTime(long time) {
        // Cancelling any earlier timer stops two timers from writing the fields and from both
        // firing onFinish.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms gives hour 1, min (3,725,000 - 3,600,000) / 60,000 = 2 and
                // second 5,000 / 1000 = 5, shown as "01", "02", "05".
                long hour = millisUntilFinished / (3600 * 1000);
                long min = (millisUntilFinished - hour * (3600 * 1000)) / (60 * 1000);
                long second = (millisUntilFinished - hour * (3600 * 1000) - min * (60 * 1000)) / (1000);
                String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
                String minStr = min < 10 ? "0" + min : String.valueOf(min);
                String secondStr = second < 10 ? "0" + second : String.valueOf(second);
                updateTime(hourStr, minStr, secondStr);
            }

            @Override
            public void onFinish() {
                // Runs only when the timer reaches zero, not when it is cancelled.
                dismiss();
                showOverduePop();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks after the popup is gone and keeps onFinish from opening the
        // overdue popup.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    public void updateTime(String hour,String min,String second){
        // updateTime is public and may run before onCreate has found the views, so each view is
        // checked before use.
        if (tv_hour != null){
            tv_hour.setText(hour);
        }
        if(tv_min != null){
            tv_min.setText(min);
        }
        if(tv_second != null){
            tv_second.setText(second);
        }

    }
    private void showOverduePop() {
        // The info object is built by hand and assigned directly to the new popup before show() is
        // called.
        PopupInfo info = new PopupInfo();
        info.a = Boolean.valueOf(false);
        info.b = Boolean.valueOf(false);
        BasePopupView overduePop = new InvoiceOverduePop(context);
        overduePop.popupInfo = info;
        overduePop.show();
    }
}
