/*
 * Dispatches the clicks of the hotel detail screen by action code. 0 closes the screen, 1 copies
 * the shown address, and 2 opens the booking calendar. 3 opens the guest-count picker, whose
 * choice goes to HotelRoomCriteriaListener. Any other code calls the activity's phone number after
 * the CALL_PHONE permission check. Every branch reads its inputs from the activity at click time,
 * so popups get the current promo code, dates and room criteria.
 */
package com.torrozo.app.activity;

import android.Manifest;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.databinding.ActivityHotelDetailBinding;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.BookingCalendarPop;
import com.torrozo.app.widget.HotelBookingSelectPeopleNumPop;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class HotelDetailClickListener implements View.OnClickListener {

    public final int action;
    public final HotelDetailActivity activity;
    public HotelDetailClickListener(HotelDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int defaultValue = HotelDetailActivity.defaultValue;
                activity.finish();
                return; }
            case 1: {
                int defaultValue = HotelDetailActivity.defaultValue;
                // When getAntiShake().check returns true the click returns here and nothing is
                // copied.
                if (activity.getAntiShake().check(Boolean.TRUE)) return;
                CopyUtil util = CopyUtil.INSTANCE;
                // Copies the text currently displayed in tvAddressDetail, not a stored address
                // value.
                util.copyText(activity, ((ActivityHotelDetailBinding) activity.getBinding())
                        .tvAddressDetail
                        .getText()
                        .toString());
                return; }
            case 2: {
                // With no selected days the calendar is not opened and the click does nothing.
                if (activity.selectedDays != null) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    popupInfo.C = false;
                    // selectedDays is cast to SelectedDays, and "hotel_detail" and null are fixed
                    // arguments. promoCode, isExclusive and isExtend are read from the activity as
                    // they stand at this click.
                    BasePopupView popup = new BookingCalendarPop(activity, "hotel_detail", activity.promoCode,
                                                          activity.isExclusive, null,
                                                          (com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.SelectedDays) activity.selectedDays,
                                                          activity.isExtend);
                    popup.popupInfo = popupInfo;
                    popup.show();

                }
                return; }
            case 3: {
                int defaultValue = HotelDetailActivity.defaultValue;
                com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                // The picker starts from the current roomCriteria; a selection comes back through
                // HotelRoomCriteriaListener, which stores it and reloads data.
                BasePopupView popup = new HotelBookingSelectPeopleNumPop(activity, activity
                                                                                              .roomCriteria, new HotelRoomCriteriaListener(activity));
                popup.popupInfo = popupInfo;
                popup.show(); return; }
            default: {
                int defaultValue = HotelDetailActivity.defaultValue;
                // Same status handling as the cancel-booking call button, but the request popup is
                // passed "hotel_detail_call_phone" and the call goes to activity.phone.
                int status = PermissionUtils.INSTANCE.getAuthorizeStaus(activity, Manifest.permission.CALL_PHONE);
                // 2: open the settings prompt; 1 or 3: ask for the permission; otherwise place the call
                if (status == 2) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    BasePopupView popup = new PermissionToSettingPop(activity, Manifest.permission.CALL_PHONE);
                    popup.popupInfo = popupInfo;
                    popup.show();
                } else if (status == 1 || status == 3) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    BasePopupView popup = new PermissionPop(activity, Manifest.permission.CALL_PHONE, "hotel_detail_call_phone");
                    popup.popupInfo = popupInfo;
                    popup.show();
                } else {
                    SwitchToActivityUtil.INSTANCE.navToCallPhone(activity, activity.phone);
                }
            }
        }
    }


}
