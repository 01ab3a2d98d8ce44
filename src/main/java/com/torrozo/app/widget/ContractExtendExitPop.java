/*
 * A centered XPopup dialog built from pop_contract_extend_exit, with two buttons. The confirm
 * button only closes the popup. The cancel button closes it and then passes the app-wide default
 * EventBus to CommonUtil.postClosePagesEvent, so only the cancel choice reaches beyond the popup.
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
 * 续租 - 离开弹窗
 */
public class ContractExtendExitPop extends CenterPopupView {

    Context context;

    public ContractExtendExitPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    TextView tv_confirm, tv_cancel;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contract_extend_exit;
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
        // These views exist only after super.onCreate has inflated the layout from
        // getImplLayoutId, so the lookups must follow that call.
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
                // Dismissal runs before the shared EventBus instance is handed to CommonUtil.postClosePagesEvent.
                dismiss();
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
            }
        });
    }
}
