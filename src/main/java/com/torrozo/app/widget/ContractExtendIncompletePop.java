/*
 * A centered popup whose confirm button asks the server to cancel a pending contract extension and
 * then broadcasts the result. The five identifiers given to the constructor are kept for the life
 * of the popup. projectId and extensionId go into the request body, while projectId, contractId,
 * endOn and reservationId go into the ExtensionCancelEvent posted on success. The popup dismisses
 * itself and shows a progress indicator before sending, and both the success and the error
 * callback clear that indicator with UiUtils.cancel.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.event.ExtensionCancelEvent;

/**
 * 续租未完成 - 取消续租弹窗
 */
public class ContractExtendIncompletePop extends CenterPopupView {

    Context context;
    /**
     * All five ids are final and stored exactly as given, with no null or empty check.
     */
    private final String projectId;
    private final String extensionId;
    private final String contractId;
    private final String reservationId;
    private final String endOn;

    public ContractExtendIncompletePop(@NonNull Context context,
                                       String projectId,
                                       String extensionId,
                                       String contractId,
                                       String reservationId,
                                       String endOn) {
        super(context);
        this.context = context;
        this.projectId = projectId;
        this.extensionId = extensionId;
        this.contractId = contractId;
        this.reservationId = reservationId;
        this.endOn = endOn;
    }

    TextView tv_confirm;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_contract_extend_incomplete;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the popup is dismissed first, only the progress indicator from
                // UiUtils.showProgress remains on screen while the request runs, and nothing here
                // shows the popup again after a failure.
                dismiss();
                UiUtils.showProgress(context);
                // The success lambda captures this popup so the static handler can read its
                // private ids after the view has been dismissed.
                new ApiClient(20).postRequest(
                        "https://gateway.example".concat("/api/app").concat("/me/contract/cancel-extension"),
                        entity -> onIncompleteData(ContractExtendIncompletePop.this, entity),
                        ContractExtendIncompletePop::onIncompleteError,
                        DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.s(
                                "projectId", projectId,
                                "extensionId", extensionId)),
                        true,
                        true
                );
            }
        });
    }

    /** The extension was cancelled, as the confirm listener's onEntityResult handles it. */
    static void onIncompleteData(ContractExtendIncompletePop pop, DefaultEntity entity) {
        UiUtils.cancel();
        EventBus.getDefault().post(new ExtensionCancelEvent(
                pop.projectId,
                pop.contractId,
                pop.endOn,
                pop.reservationId
        ));
    }

    /** Cancelling failed: the progress shown before the request is dismissed. */
    static void onIncompleteError(DefaultEntity entity) {
        UiUtils.cancel();
    }
}
