/*
 * Callback for the four network results of the create-or-edit rerent screen, chosen by type. Type
 * 0 shows the service fee in the benefits tip. Type 1 logs an analytics load event and feeds the
 * calendar with unavailable and high-probability days. Type 2 handles a newly created rerent,
 * either finishing or showing a popup about an adjacent rerent, and any other type handles an edit
 * result. Types 1, 2 and the default all call UiUtils.cancel, and a successful create without an
 * adjacent rerent or a successful edit posts RerentCancelledEvent before finishing.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.measurement.internal.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityCreateRerentBinding;
import com.torrozo.app.entity.CreateRerentResponse;
import com.torrozo.app.entity.ListCalendarRerentResponse;
import com.torrozo.app.entity.RerentCommonResponse;
import com.torrozo.app.entity.RerentServiceFeeResponse;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.AdjacentRerentPop;

import callback.DataCallback;
import app.event.RerentCancelledEvent;
import app.text.StringFormatter;

public final class RerentDataListener implements DataCallback {
    public final int type;
    public final CreateOrEditRerentActivity activity;

    public RerentDataListener(CreateOrEditRerentActivity createOrEditRerentActivity, int type) {
        this.type = type;
        this.activity = createOrEditRerentActivity;
    }

    @Override // callback.DataCallback
    public final void onData(Object data) {
        CreateOrEditRerentActivity createOrEditRerentActivity = this.activity;
        switch (this.type) {
            case 0: {
                RerentServiceFeeResponse rerentServiceFeeResponse = (RerentServiceFeeResponse) data;
                int code = CreateOrEditRerentActivity.DEFAULT_INDEX;
                TextView benefitsView = ((ActivityCreateRerentBinding) createOrEditRerentActivity.getBinding()).e;
                String benefitsTip = createOrEditRerentActivity.getString(R.string.Rerent_RerentRules_BenefitsTip);
                NumberUtil numberUtil = NumberUtil.INSTANCE;
                RerentServiceFeeResponse.Data feeData = rerentServiceFeeResponse.getData();
                String amount;
                double parsedAmount;
                // Missing data or a missing amount shows 0, while a non-numeric amount makes
                // Double.parseDouble throw NumberFormatException. Example: "120.50" parses to
                // 120.5, which formatMoneyWithoutZero then formats with the project id.
                if (feeData != null && (amount = feeData.getAmount()) != null) {
                    parsedAmount = Double.parseDouble(amount);
                } else {
                    parsedAmount = 0.0d;
                }
                StringFormatter.setFormattedText(new Object[]{numberUtil.formatMoneyWithoutZero(parsedAmount, createOrEditRerentActivity.getProjectId())}, 1, benefitsTip, benefitsView);
                break;
            }
            case 1: {
                ListCalendarRerentResponse listCalendarRerentResponse = (ListCalendarRerentResponse) data;
                // Both branches build the same bundle and differ only in the logged event name,
                // chosen by whether the screen creates or edits a rerent.
                if (createOrEditRerentActivity.isCreate()) {
                    boolean release = PackageUtil.isRelease();
                    String startOn = createOrEditRerentActivity.getStartOn();
                    String endOn = createOrEditRerentActivity.getEndOn();
                    Bundle bundle = CommonUtil.bundleOf("flow", "rerent", "page", "edit_rerent");
                    bundle.putString("event", "load");
                    bundle.putString("element", "search_bar");
                    bundle.putString("start_on", startOn);
                    bundle.putString("end_on", endOn);
                    // Logging happens only in release builds when analytics are not disabled for
                    // the session. The user id and time are added just before the event is logged.
                    if (!SessionState.Companion.getAnalyticsDisabled() && release) {
                        FirebaseAnalytics analytics = CommonUtil.analytics();
                        CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time");
                        analytics.logEvent("create_my_rrnt_pg_srch_bar_ld", bundle);
                    }
                } else {
                    boolean release = PackageUtil.isRelease();
                    String startOn = createOrEditRerentActivity.getStartOn();
                    String endOn = createOrEditRerentActivity.getEndOn();
                    Bundle bundle = CommonUtil.bundleOf("flow", "rerent", "page", "edit_rerent");
                    bundle.putString("event", "load");
                    bundle.putString("element", "search_bar");
                    bundle.putString("start_on", startOn);
                    bundle.putString("end_on", endOn);
                    if (!SessionState.Companion.getAnalyticsDisabled() && release) {
                        FirebaseAnalytics analytics = CommonUtil.analytics();
                        CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time");
                        analytics.logEvent("edt_rrnt_pg_srch_bar_ld", bundle);
                    }
                }
                // Calendar data is applied after logging, and getData is read without a null
                // check.
                UiUtils.cancel();
                createOrEditRerentActivity.setSelectedDays(listCalendarRerentResponse.getData().getUnavailableDays());
                createOrEditRerentActivity.setCalendarDays(listCalendarRerentResponse.getData().getHighProbabilityDays());
                break;
            }
            case 2: {
                CreateRerentResponse createRerentResponse = (CreateRerentResponse) data;
                int code = CreateOrEditRerentActivity.DEFAULT_INDEX;
                UiUtils.cancel();
                // An empty or null adjacent id means there is no neighbouring rerent, so the code
                // toasts success, posts the event and closes. Otherwise the screen stays open and
                // a popup gets the reservation, the adjacent rerent's id and dates, the contract
                // dates and the system date.
                if (TextUtils.isEmpty(createRerentResponse.getData().getAdjacentRerentId())) {
                    Toaster.show(createOrEditRerentActivity.getString(R.string.Rerent_CreateSuccessToast));
                    EventBus.getDefault().post(new RerentCancelledEvent());
                    createOrEditRerentActivity.finish();
                } else {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.FALSE;
                    popupInfo.b = bool;
                    popupInfo.a = bool;
                    BasePopupView popupView = new AdjacentRerentPop(createOrEditRerentActivity, createOrEditRerentActivity.getReservationId(), createRerentResponse.getData().getAdjacentRerentId(), createOrEditRerentActivity.getProjectId(), createRerentResponse.getData().getAdjacentRerentStartOn(), createRerentResponse.getData().getAdjacentRerentEndOn(), createOrEditRerentActivity.getContractStartOn(), createOrEditRerentActivity.getContractEndOn(), createOrEditRerentActivity.getSystemDate());
                    // popupInfo is attached to the view before show(), so its settings are in
                    // place when the popup appears.
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }
                break;
            }
            default: {
                RerentCommonResponse rerentCommonResponse = (RerentCommonResponse) data;
                int code = CreateOrEditRerentActivity.DEFAULT_INDEX;
                UiUtils.cancel();
                RerentCommonResponse.Data commonData = rerentCommonResponse.getData();
                // A null data object or isSuccess false shows the long error toast and leaves the
                // screen open.
                if (commonData == null || !commonData.isSuccess()) {
                    Toaster.showLong(createOrEditRerentActivity.getString(R.string.Rerent_EditErrorToast));
                    break;
                } else {
                    EventBus.getDefault().post(new RerentCancelledEvent());
                    createOrEditRerentActivity.finish();
                    // setView changes the toast layout before show, so the success toast uses
                    // toast_layout_3. It is shown after finish(), and a toast stays on screen
                    // after its activity closes.
                    Toaster.setView(R.layout.toast_layout_3);
                    Toaster.show(createOrEditRerentActivity.getString(R.string.Rerent_EditSuccessToast));
                    // This task is posted on the main looper and runs 500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.core.processing.i_2(9), 500L);
                    break;
                }
            }
        }
    }
}
