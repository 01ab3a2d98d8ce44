/*
 * Shows a centered popup with a cancel button and a rerent button. Cancel only closes the popup.
 * Rerent opens CreateOrEditRerentActivity with the reservation, project, rerent, period and
 * contract strings given at construction as intent extras. It then posts an empty MessageHolder on
 * the default EventBus and closes itself.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.event.MessageHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.CreateOrEditRerentActivity;

public class AdjacentRerentPop extends CenterPopupView {

    Context context;
    TextView tv_cancel, tv_confirm;
    /**
     * All eight values are set once in the constructor and forwarded unchanged. None of them is
     * checked for null or format here.
     */
    private final String projectId, reservationId, rerentId, startOn, endOn, systemDate, contractStartOn, contractEndOn;

    /**
     * The parameter order (reservation, rerent, project, start, end, contract start, contract end,
     * system date) differs from the field declaration order, so callers must follow this signature
     * and not the field list.
     */
    public AdjacentRerentPop(@NonNull Context context, String reservationId, String rerentId, String projectId, String startOn, String endOn, String contractStartOn, String contractEndOn, String systemDate) {
        super(context);
        this.context = context;
        this.reservationId = reservationId;
        this.rerentId = rerentId;
        this.projectId = projectId;
        this.startOn = startOn;
        this.endOn = endOn;
        this.contractStartOn = contractStartOn;
        this.contractEndOn = contractEndOn;
        this.systemDate = systemDate;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_adjacent_rerent;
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
        tv_cancel.setOnClickListener(this::onCancel);

        tv_confirm.setOnClickListener(this::onRerent);

    }


    void onCancel(View view) {
        dismiss();
    }

    void onRerent(View view) {
        // The receiving activity reads each extra by these exact key strings, so a renamed key
        // silently arrives as missing.
        context.startActivity(new Intent(context, CreateOrEditRerentActivity.class)
                .putExtra("reservationId", reservationId)
                .putExtra("projectId", projectId)
                .putExtra("rerentId", rerentId)
                .putExtra("startOn", startOn)
                .putExtra("endOn", endOn)
                .putExtra("systemDate", systemDate)
                .putExtra("contractStartOn", contractStartOn)
                .putExtra("contractEndOn", contractEndOn));
        // Posted after startActivity and before dismiss, so subscribers are notified once the new
        // screen has been requested.
        EventBus.getDefault().post(new MessageHolder());
        dismiss();
    }

}
