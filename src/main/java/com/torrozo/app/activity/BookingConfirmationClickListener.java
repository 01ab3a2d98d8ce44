/*
 * Handles every tap on the booking confirmation screen through one listener class, picking the
 * action from the type given at construction. Type 0 posts a back-pressed event and closes the
 * activity, and type 1 copies the shown text. Type 2 places a call after checking the phone
 * permission. Type 3 toggles the detail section, and any other type toggles the more-info rows.
 * Each branch reaches its views through the activity's binding.
 */
package com.torrozo.app.activity;

import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.event.BackPressedEvent;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.databinding.ActivityBookingConfirmationBinding;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.ImageTools;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class BookingConfirmationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the same class serves several buttons by giving each listener
     * instance a different value.
     */
    public final int type;
    public final BookingConfirmationActivity activity;

    public BookingConfirmationClickListener(BookingConfirmationActivity bookingConfirmationActivity, int i) {
        this.type = i;
        this.activity = bookingConfirmationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingConfirmationActivity bookingConfirmationActivity = this.activity;
        switch (this.type) {
            case 0:
                // The event is posted before finish, so subscribers are told about the back
                // navigation while this activity is still alive.
                EventBus.getDefault().post(new BackPressedEvent());
                bookingConfirmationActivity.finish();
                return;
            case 1:
                CopyUtil.INSTANCE.copyText(bookingConfirmationActivity,
                        ((ActivityBookingConfirmationBinding) bookingConfirmationActivity.getBinding()).tvCopyContent.getText().toString());
                return;
            case 2: {
                // The status codes are compared below: 2 sends the user to the settings popup, 1
                // and 3 show the permission prompt, and any other value dials straight away.
                int authorizeStaus = PermissionUtils.INSTANCE.getAuthorizeStaus(bookingConfirmationActivity, "android.permission.CALL_PHONE");
                if (authorizeStaus == 2) {
                    // Permission permanently denied: point the user to the settings page
                    BasePopupView settingPop = new PermissionToSettingPop(bookingConfirmationActivity, "android.permission.CALL_PHONE");
                    // Each popup in this branch is given a new PopupInfo before show is called.
                    settingPop.popupInfo = new PopupInfo();
                    settingPop.show();
                    return;
                }
                if (authorizeStaus != 1 && authorizeStaus != 3) {
                    // phoneNumber is read from the activity at tap time, so the dial uses whatever
                    // value the activity holds at that moment.
                    SwitchToActivityUtil.INSTANCE.navToCallPhone(bookingConfirmationActivity, bookingConfirmationActivity.phoneNumber);
                    return;
                }
                BasePopupView permissionPop = new PermissionPop(bookingConfirmationActivity, "android.permission.CALL_PHONE",
                        "booking_confirm_call_phone");
                permissionPop.popupInfo = new PopupInfo();
                permissionPop.show();
                return;
            }
            case 3: {
                ActivityBookingConfirmationBinding binding = (ActivityBookingConfirmationBinding) bookingConfirmationActivity.getBinding();
                // The section counts as expanded whenever detailLayout is anything but GONE (8),
                // so an INVISIBLE layout also counts as expanded and a tap collapses it.
                boolean expanded = binding.detailLayout.getVisibility() != 8;
                String summary = binding.detailSummaryText.getText().toString();
                // Here expanded is the state before the tap: collapsing brings the summary back,
                // but only when it has text; with no summary text it stays GONE in both states.
                binding.detailSummaryText.setVisibility(expanded || TextUtils.isEmpty(summary) ? 8 : 0);
                binding.detailLayout.setVisibility(expanded ? 8 : 0);
                CharSequence note = binding.detailNoteText.getText();
                // The note follows the opposite rule from the summary: a tap from collapsed opens
                // detailLayout and shows the note if it is non-empty, while a tap from expanded
                // hides it.
                binding.detailNoteText.setVisibility(!expanded && !TextUtils.isEmpty(note) ? 0 : 8);
                // The arrow is rotated from the pre-tap state, so rotateArrow receives true when
                // the section is closing.
                ImageTools.rotateArrow(binding.detailArrow, expanded);
                return;
            }
            default: {
                ActivityBookingConfirmationBinding binding = (ActivityBookingConfirmationBinding) bookingConfirmationActivity.getBinding();
                // Row 1 alone decides the state, and all five rows are then set to match it, so
                // they stay in step even if one was changed elsewhere.
                boolean expanded = binding.moreInfoRow1.getVisibility() != 8;
                binding.moreInfoRow1.setVisibility(expanded ? 8 : 0);
                binding.moreInfoRow2.setVisibility(expanded ? 8 : 0);
                binding.moreInfoRow3.setVisibility(expanded ? 8 : 0);
                binding.moreInfoRow4.setVisibility(expanded ? 8 : 0);
                binding.moreInfoRow5.setVisibility(!expanded ? 0 : 8);
                ImageTools.rotateArrow(binding.moreInfoArrow, expanded);
                return;
            }
        }
    }
}
