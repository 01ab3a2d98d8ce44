/*
 * A single click listener that serves two screens, and the constructor used decides which one.
 * Built from the hotel-extend detail screen, it opens the hotel detail page for an extension.
 * Built from the room-cleaning screen, it shows a housekeeping calendar popup for creating a task.
 * Each constructor fixes caseId and puts its screen-specific payload into the shared generic
 * fields. onClick then casts those fields back according to caseId, so the field contents and
 * caseId must come from the same constructor.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.entity.GetHotelExtendStayInfoResponse;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.HskpCalendarPop;

import java.util.ArrayList;
import java.util.List;

public final class ExtendOrCalendarClickListener implements View.OnClickListener {
    public final int caseId;
    public final BaseVBActivity activity;
    /**
     * Holds the extend-stay response in case 0 and the first list in case 1. It is typed Object
     * because its real type depends on caseId.
     */
    public final Object firstData;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * Holds a String in case 0, passed as the sixth navigation argument, and the second list in
     * case 1.
     */
    public final Object secondData;

    /**
     * Room-cleaning constructor: it sets caseId to 1 and stores both lists for the calendar popup.
     */
    public ExtendOrCalendarClickListener(MyRoomCleaningActivity myRoomCleaningActivity, String str, String str2, String str3, ArrayList arrayList, ArrayList arrayList2) {
        this.caseId = 1;
        this.activity = myRoomCleaningActivity;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstData = arrayList;
        this.secondData = arrayList2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.secondData;
        Object obj2 = this.firstData;
        BaseVBActivity baseVBActivity = this.activity;
        switch (this.caseId) {
            case 0:
                HotelExtendDetailActivity hotelExtendDetailActivity = (HotelExtendDetailActivity) baseVBActivity;
                GetHotelExtendStayInfoResponse getHotelExtendStayInfoResponse = (GetHotelExtendStayInfoResponse) obj2;
                String str = (String) obj;
                int i = HotelExtendDetailActivity.defaultValue;
                String str2 = this.secondText;
                // A null secondText becomes an empty string before navigating. The promo code is
                // read from the launching intent's extras at click time, not at construction.
                SwitchToActivityUtil.INSTANCE.navToHotelDetailPage(hotelExtendDetailActivity, getHotelExtendStayInfoResponse.getData().getRoomCriteria(), this.firstText, str2 == null ? "" : str2, this.thirdText, str, hotelExtendDetailActivity.getIntent().getStringExtra("promoCode"), true, "extend");
                return;
            default:
                MyRoomCleaningActivity myRoomCleaningActivity = (MyRoomCleaningActivity) baseVBActivity;
                List list = (List) obj2;
                List list2 = (List) obj;
                int i2 = MyRoomCleaningActivity.DEFAULT_TAB;
                com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                popupInfo.w = 1;
                // The popup gets the fixed "create_task" tag and the screen's project and
                // reservation ids, which are read when the click happens. It also gets the three
                // texts and two lists stored at construction.
                BasePopupView hskpCalendarPop = new HskpCalendarPop(myRoomCleaningActivity, "create_task", null, myRoomCleaningActivity.getProjectId(), myRoomCleaningActivity.getReservationId(), this.firstText, this.secondText, this.thirdText, list, list2);
                // popupInfo is assigned before show(), so the popup is shown with it already in
                // place.
                hskpCalendarPop.popupInfo = popupInfo;
                hskpCalendarPop.show();
                return;
        }
    }

    /**
     * Hotel-extend constructor: it sets caseId to 0 and stores the response and the extra string
     * for navigation.
     */
    public ExtendOrCalendarClickListener(HotelExtendDetailActivity hotelExtendDetailActivity, GetHotelExtendStayInfoResponse getHotelExtendStayInfoResponse, String str, String str2, String str3, String str4) {
        this.caseId = 0;
        this.activity = hotelExtendDetailActivity;
        this.firstData = getHotelExtendStayInfoResponse;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.secondData = str4;
    }
}
