/*
 * Shows a centered popup for the overdue state, opened by InvoiceCountDownPop when its countdown
 * runs out. Its view button starts InvoiceActivity through the context given at construction.
 * Unlike the countdown popup, the click handler does not dismiss the popup.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.InvoiceActivity;

public class InvoiceOverduePop extends CenterPopupView {

    Context context;
    TextView tv_view ;

    public InvoiceOverduePop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_payment_overdue;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_view = findViewById(R.id.tv_view);
        tv_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(getContext(),InvoiceActivity.class));

            }
        });
    }
}
