/*
 * A centered popup built from pop_contract_sign whose close icon only dismisses it, while its view
 * button dismisses it and opens ContractActivity. tv_msg is looked up but given no text here, so
 * the shown message is whatever the layout defines.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.ContractActivity;

public class ContractSignPop extends CenterPopupView {

    Context context;

    public ContractSignPop(Context context) {
        super(context);
        this.context = context;
    }

    ImageView iv_close;
    TextView tv_msg, tv_view;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contract_sign;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        tv_msg = findViewById(R.id.tv_msg);
        tv_view = findViewById(R.id.tv_view);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the context passed to the constructor. If that
                // context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which this
                // Intent does not set, so callers must pass an Activity.
                dismiss();
                context.startActivity(new Intent(context, ContractActivity.class));
            }
        });
    }
}
