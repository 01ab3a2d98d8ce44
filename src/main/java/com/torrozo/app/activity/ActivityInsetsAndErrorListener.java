/*
 * Acts as one shared callback for several activities, choosing its behaviour from the integer kind
 * given at construction. As a window-insets listener it pads the view by the system-bar insets on
 * the left, right and bottom, keeps the top padding at zero, and returns the insets unchanged. As
 * a data callback only kind 25 acts: it shows an account-deleted toast and then logs out. As an
 * error callback every kind returns without doing anything.
 */
package com.torrozo.app.activity;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.LogoutUtil;

import callback.DataCallback;
import callback.ErrorCallback;

public final class ActivityInsetsAndErrorListener implements ErrorCallback, OnApplyWindowInsetsListener, DataCallback {
    /**
     * Fixed at construction, so one instance takes the same branch in all three callbacks.
     */
    public final int kind;

    public ActivityInsetsAndErrorListener(int i) {
        this.kind = i;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kinds 6, 10, 14 and the default branch apply identical padding. For example, system bars
        // of left 0, right 0 and bottom 48 give padding (0, 0, 0, 48): content clears the bottom
        // bar, while the top padding stays 0 so content can extend under the top bar.
        switch (this.kind) {
            case 6:
                int i = EventTipActivity.DEFAULT_FLAG3;
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets2.left, 0, insets2.right, insets2.bottom);
                // Returning the incoming insets instead of a consumed value leaves them available
                // for dispatch to child views.
                return windowInsetsCompat;
            case 10:
                int i2 = ForceUpdateActivity.defaultCode;
                Insets insets3 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets3.left, 0, insets3.right, insets3.bottom);
                return windowInsetsCompat;
            case 14:
                int i3 = HotelDetailActivity.defaultValue;
                Insets insets4 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets4.left, 0, insets4.right, insets4.bottom);
                return windowInsetsCompat;
            default:
                int i4 = HotelListActivity.ZERO;
                Insets insets5 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets5.left, 0, insets5.right, insets5.bottom);
                return windowInsetsCompat;
        }
    }

    @Override
    public final void onData(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a payload that is not a DefaultEntity throws
        // ClassCastException for every kind, including kinds that ignore it.
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        switch (i) {
            case 25:
                int i2 = MyAccountActivity.DEFAULT_TYPE;
                // The toast is queued first and then logout is called with true; no other kind has
                // any effect on success.
                Toaster.show(R.string.MyAccount_AccountDeletedToast);
                LogoutUtil.logout(true);
                return;
            default:
                int i3 = NotificationActivity.DEFAULT_RESULT_CODE;
                return;
        }
    }

    @Override
    public final void onError(Object obj) {
        // Every case, including the default, returns without showing or logging anything, so
        // errors reported through this callback have no visible effect.
        switch (this.kind) {
            case 0:
                int i = ContractActivity.DEFAULT_VALUE;
                return;
            case 1:
                int i2 = ContractExtendActivity.DEFAULT_VALUE;
                return;
            case 2:
                int i3 = CreateOrEditRerentActivity.DEFAULT_INDEX;
                return;
            case 3:
                int i4 = DoorCodeActivity.DEFAULT_INDEX;
                return;
            case 4:
                int i5 = EditProfileActivity.defaultCode;
                return;
            case 5:
                int i6 = EventDetailActivity.ZERO;
                return;
            case 7:
                int i7 = ExploreActivity.DEFAULT_FLAG4;
                return;
            case 8:
                int i8 = FaqActivity.defaultValue;
                return;
            case 9:
                int i9 = FeedbackActivity.defaultCode;
                return;
            case 11:
                int i10 = HotelBookingActivity.TAB_UPCOMING_INDEX;
                return;
            case 12:
                int i11 = HotelBookingPreviewActivity.DEFAULT_STATE;
                return;
            case 13:
                int i12 = HotelDetailActivity.defaultValue;
                return;
            case 15:
                int i13 = HotelExtendDetailActivity.defaultValue;
                return;
            case 17:
                int i14 = HotelListActivity.ZERO;
                return;
            case 18:
                int i15 = InvoiceDetailActivity.defaultValue;
                return;
            case 19:
                int i16 = LocationActivity.INITIAL_VALUE;
                return;
            case 20:
                int i17 = LoginActivity.initialState;
                return;
            case 21:
                int i18 = LoginMethodSettingActivity.INITIAL_VALUE;
                return;
            case 22:
                int i19 = MaintenanceActivity.defaultType;
                return;
            case 23:
                int i20 = MessageCenterActivity.DEFAULT_TYPE;
                return;
            case 24:
                int i21 = MyAccountActivity.DEFAULT_TYPE;
                return;
            case 26:
                int i22 = MyRerentActivity.DEFAULT_TAB;
                return;
            case 27:
                int i23 = MyRoomCleaningActivity.DEFAULT_TAB;
                return;
            default:
                int i24 = NotificationActivity.DEFAULT_RESULT_CODE;
                return;
        }
    }
}
