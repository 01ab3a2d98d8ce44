/*
 * Routes every click on the await-payment booking screen through one listener, with the mode fixed
 * at construction picking the action: go back, open payment, copy text, toggle one of two
 * expandable sections, or place a call. Each branch reads or changes views through the activity's
 * ActivityAwaitPaymentBinding, so the activity's binding must be of that type. The pay branch
 * passes the reservationId extra from the activity's own intent on to PayBookingActivity and then
 * finishes this activity, so pressing back from payment does not return here.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.MainClass;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityAwaitPaymentBinding;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.ImageTools;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class AwaitBookingDetailClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 4 have their own cases, and any other value falls
     * through to the call-phone branch.
     */
    public final int action;
    public final AwaitBookingDetailActivity activity;

    public AwaitBookingDetailClickListener(AwaitBookingDetailActivity awaitBookingDetailActivity, int i) {
        this.action = i;
        this.activity = awaitBookingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        AwaitBookingDetailActivity awaitBookingDetailActivity = this.activity;
        switch (this.action) {
            case 0: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                awaitBookingDetailActivity.navigateBack();
                return;
            }
            case 1: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // The analytics bundle is built on every click, but it is sent only when
                // PackageUtil reports a release build and SessionState.firstInstall is false.
                boolean release = PackageUtil.isRelease();
                String billStatus = awaitBookingDetailActivity.billStatus;
                String reservationId = awaitBookingDetailActivity.getIntent().getStringExtra("reservationId");
                String billAmount = awaitBookingDetailActivity.billAmount;
                Bundle bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "booking", "page", "booking_detail");
                bundle.putString("event", "click");
                bundle.putString("element", "pay_button");
                bundle.putString("booking_status", billStatus);
                bundle.putString("reservation_uuid", reservationId);
                bundle.putString("total_amount", billAmount);
                SessionAccessor accessor = SessionState.accessor;
                if (!SessionState.firstInstall && release) {
                    MainClass app = MainClass.instance;
                    FirebaseAnalytics firebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    // The user id and update time keys are added only on the sending path, just
                    // before logEvent.
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time");
                    firebaseAnalytics.logEvent("bkg_dtl_pg_pay_btn_clk", bundle);
                }
                // cancellationPolicy is put as an explicit null Parcelable, so the extra key
                // exists but carries no value.
                awaitBookingDetailActivity.startActivity(new Intent(awaitBookingDetailActivity, PayBookingActivity.class).putExtra("reservationId", awaitBookingDetailActivity.getIntent().getStringExtra("reservationId")).putExtra("cancellationPolicy", (Parcelable) null));
                // Finishing right after the launch removes this screen from the back stack.
                awaitBookingDetailActivity.finish();
                return;
            }
            case 2: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // Copies whatever tvCopyContent shows at click time, so it follows any text the
                // activity has put there.
                String content = ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).tvCopyContent.getText().toString();
                CopyUtil.INSTANCE.copyText(awaitBookingDetailActivity, content);
                return;
            }
            case 3: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // true while the detail section is currently shown
                boolean expanded = ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).layoutExpandDetail.getVisibility() != 8;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Collapsing hides both the note
                // and the extra view. Expanding shows each of them only when its text is
                // non-empty. Example: expanded is false and noteText is "", so the note stays GONE
                // while layoutExpandDetail becomes VISIBLE.
                String noteText = ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).tvExpandNote.getText().toString();
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).tvExpandNote.setVisibility(expanded || TextUtils.isEmpty(noteText) ? 8 : 0);
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).layoutExpandDetail.setVisibility(expanded ? 8 : 0);
                CharSequence extraText = ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).tvExpandExtra.getText();
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).tvExpandExtra.setVisibility(!expanded && !TextUtils.isEmpty(extraText) ? 0 : 8);
                // The arrow gets the state from before the toggle, so the same flag drives both
                // the views and the arrow.
                ImageTools.rotateArrow(((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).ivArrowDetail, expanded);
                return;
            }
            case 4: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // All five sections follow moreSectionFirst. The state is read from the first
                // section only, so if the others ever differ they are forced to match it on the
                // next click.
                boolean expandedMore = ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionFirst.getVisibility() != 8;
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionFirst.setVisibility(expandedMore ? 8 : 0);
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionSecond.setVisibility(expandedMore ? 8 : 0);
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionThird.setVisibility(expandedMore ? 8 : 0);
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionFourth.setVisibility(expandedMore ? 8 : 0);
                ((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).moreSectionFifth.setVisibility(expandedMore ? 8 : 0);
                ImageTools.rotateArrow(((ActivityAwaitPaymentBinding) awaitBookingDetailActivity.getBinding()).ivArrowMore, expandedMore);
                return;
            }
            default: {
                int code = AwaitBookingDetailActivity.DEFAULT_CODE;
                // The permission status picks the path. A status of 1 or 3 shows PermissionPop, 2
                // shows PermissionToSettingPop, and any other value dials projectPhone at once.
                String permission = "android.permission.CALL_PHONE";
                int authorizeStaus = PermissionUtils.INSTANCE.getAuthorizeStaus(awaitBookingDetailActivity, permission);
                if (authorizeStaus == 1 || authorizeStaus == 3) {
                    PopupInfo popupInfo = new PopupInfo();
                    String analyId = "await_booking_detail_call_phone";
                    PermissionPop permissionPop = new PermissionPop(awaitBookingDetailActivity, permission, analyId);
                    // Each pop gets a fresh PopupInfo before show().
                    permissionPop.popupInfo = popupInfo;
                    permissionPop.show();
                    return;
                } else if (authorizeStaus != 2) {
                    SwitchToActivityUtil.INSTANCE.navToCallPhone(awaitBookingDetailActivity, awaitBookingDetailActivity.projectPhone);
                    return;
                } else {
                    PopupInfo settingPopupInfo = new PopupInfo();
                    PermissionToSettingPop permissionToSettingPop = new PermissionToSettingPop(awaitBookingDetailActivity, permission);
                    permissionToSettingPop.popupInfo = settingPopupInfo;
                    permissionToSettingPop.show();
                    return;
                }
            }
        }
    }
}
