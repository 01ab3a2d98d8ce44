/*
 * A centered popup built from pop_contract_extend_no_inventory that behaves like
 * ContractExtendExitPop. Confirm only dismisses, while cancel dismisses and then passes the
 * default EventBus to CommonUtil.postClosePagesEvent. It keeps no state beyond the context and the
 * two button views.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 续租无房存 - 离开弹窗
 */
public class ContractExtendNoInventoryPop extends CenterPopupView {

    Context context;

    public ContractExtendNoInventoryPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    TextView tv_confirm, tv_cancel;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contract_extend_no_inventory;
    }

    /**
     * Returning 0 replaces the maximum width the base popup would otherwise supply.
     */
    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both lookups depend on super.onCreate having inflated the layout, and if either id is
        // absent from that layout the setOnClickListener calls below throw a NullPointerException.
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first, and then the shared EventBus instance is handed to
                // CommonUtil.postClosePagesEvent, matching the exit popup.
                dismiss();
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
            }
        });
    }
}
