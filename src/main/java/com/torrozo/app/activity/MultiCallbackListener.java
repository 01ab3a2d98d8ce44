/*
 * A shared callback object whose behaviour is chosen by the integer passed to its constructor. The
 * same caseId decides what happens on a window-insets pass, on a data callback and on an error
 * callback. Callers pick one case number per use; for example, the booking bill-payment request
 * uses 0 as its error handler. Insets cases pad the view for the system bars. Data cases close the
 * progress UI, store the IM account or report push registration success, and most error cases do
 * nothing.
 */
package com.torrozo.app.activity;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.greenrobot.eventbus.EventBus;
import callback.DataCallback;
import callback.ErrorCallback;
import app.event.GenBioEvent;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.chat.GetServiceImAccountResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.PushBus;
import com.torrozo.app.utils.UiUtils;

public final class MultiCallbackListener implements ErrorCallback, OnApplyWindowInsetsListener, DataCallback {
    /**
     * Selects the branch in all three callbacks. It is fixed at construction and not
     * range-checked, so an unlisted value falls into each method's default branch.
     */
    public final int caseId;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.caseId) {
            case 7:
                int i = ProfileActivity.defaultValue;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsetsCompat;
            default:
                int i2 = WebViewGameActivity.DEFAULT_CODE;
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets2.left, 0, insets2.right, insets2.bottom);
                return windowInsetsCompat;
        }
    }

    @Override
    public final void onData(Object obj) {
        switch (this.caseId) {
            case 9:
                int i = ProfileActivity.defaultValue;
                UiUtils.cancel();
                return;
            case 24:
                GetServiceImAccountResponse getServiceImAccountResponse = (GetServiceImAccountResponse) obj;
                SessionAccessor sessionAccessor = SessionState.accessor;
                // Overwrites any account stored earlier, so the latest successful response wins.
                SessionState.imAccount = getServiceImAccountResponse.getData();
                return;
            case 26:
                return;
            default:
                PushBus.onRegisterSuccess((DefaultEntity) obj);
                return;
        }
    }

    @Override
    public final void onError(Object obj) {
        // Most cases only read a static field and return, which drops the error. Case 17 cancels
        // the account update's progress. Case 25 clears
        // the IM account that case 24 sets on success. Case 27 posts a gen_bio_fail event. The
        // default branch casts to DefaultEntity.
        switch (this.caseId) {
            case 0:
                int i = PayBookingActivity.statusIdle;
                return;
            case 1:
                int i2 = PayContractExtendActivity.DEFAULT_ACTION;
                return;
            case 2:
                int i3 = PayInvoiceActivity.initialValue;
                return;
            case 3:
                int i4 = PayServiceActivity.backPressCode;
                return;
            case 4:
                int i5 = PoiActivity.backPressCode;
                return;
            case 5:
                int i6 = PresetActivity.defaultValue;
                return;
            case 6:
                int i7 = PrivacyActivity.defaultValue;
                return;
            case 8:
                int i8 = ProfileActivity.defaultValue;
                return;
            case 10:
                int i9 = ReportActivity.UNSET_VALUE;
                return;
            case 11:
                int i10 = RerentRulesActivity.defaultCode;
                return;
            case 12:
                int i11 = ScheduleActivity.defaultCode;
                return;
            case 13:
                int i12 = SettingActivity.DEFAULT_VALUE;
                return;
            case 14:
                int i13 = SteyPlusConfirmOrderActivity.defaultCode;
                return;
            case 15:
                int i14 = SteyPlusOrderDetailActivity.defaultCode;
                return;
            case 16:
                int i15 = SteySupportSettingActivity.DEFAULT_VALUE;
                return;
            case 17:
                int i16 = UpdateMyAccountActivity.DEFAULT_ZERO;
                UiUtils.cancel();
                return;
            case 18:
                int i20 = UserPreferredLanguageActivity.defaultCode;
                return;
            case 19:
                int i17 = VerificationPhotoActivity.defaultCode;
                return;
            case 20:
                int i18 = WalletActivity.defaultCode;
                return;
            case 21:
                int i19 = WalletTransactionActivity.TYPE_NONE;
                return;
            case 25:
                SessionState.imAccount = null;
                return;
            case 27:
                // The event is posted on the default EventBus, so any GenBioEvent subscriber
                // receives the gen_bio_fail type with both other fields null.
                EventBus.getDefault().post(new GenBioEvent("gen_bio_fail", null, null));
                return;
            default:
                // Every case not listed above ends here, including 7, 9, 24 and 26, which only
                // have insets or data behaviour. It reports a push registration failure.
                PushBus.onRegisterFailure((DefaultEntity) obj);
                return;
        }
    }

    /**
     * The case number is the only state; the callbacks store nothing between calls.
     */
    public MultiCallbackListener(int i) {
        this.caseId = i;
    }
}
