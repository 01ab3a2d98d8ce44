/*
 * Shows a centered tip popup whose button dismisses it and posts a MessageHolder tagged
 * "invoice_tip_pop" on the default EventBus. The popup takes no action of its own and leaves that
 * to subscribers.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

import app.event.MessageHolder;

public class InvoiceTipPop extends CenterPopupView {

    Context context;
    TextView tv_view;

    public InvoiceTipPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_invoice_tip;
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
                dismiss();
                // Subscribers tell this event apart by its tag string, so the text must match what
                // they check for.
                EventBus.getDefault().post(new MessageHolder("invoice_tip_pop"));
            }
        });
    }
}
