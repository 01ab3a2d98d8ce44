/*
 * Shared click listener for many popups: it stores the popup as a BasePopupView and, on click,
 * casts it to the class its action code names and calls that class's static handler with the popup
 * and view. A listener must be built with the code that matches its popup's class, or the cast
 * throws ClassCastException when the button is clicked.
 */
package com.torrozo.app.widget;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public final class PopButtonClickListener implements View.OnClickListener {
    public final int action;
    public final BasePopupView popupView;

    public PopButtonClickListener(BasePopupView basePopupView, int i) {
        this.action = i;
        this.popupView = basePopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 11 map to BlockPop through SurveySuccessPop in the order below; 12 and any
        // other value go to WorkOrderRefreshPop.
        switch (this.action) {
            case 0:
                BlockPop.onConfirmClick((BlockPop)this.popupView, view);
                return;
            case 1:
                BookingCancelWarnPop.onConfirmClick((BookingCancelWarnPop)this.popupView, view);
                return;
            case 2:
                ChatReportPop.onReportClick((ChatReportPop)this.popupView, view);
                return;
            case 3:
                ChatResendPop.onResendClick((ChatResendPop)this.popupView, view);
                return;
            case 4:
                DNDPop.onOkClick((DNDPop)this.popupView, view);
                return;
            case 5:
                HskpMessageTipPop.onOkClick((HskpMessageTipPop)this.popupView, view);
                return;
            case 6:
                LoginLimitPop.dismissClick((LoginLimitPop)this.popupView, view);
                return;
            case 7:
                MarketingPop.closeOnClick(((MarketingPop)this.popupView), view);
                return;
            case 8:
                NotificationPop.closeOnClick(((NotificationPop)this.popupView), view);
                return;
            case 9:
                PermissionToSettingPop.handleConfirmClick((PermissionToSettingPop)this.popupView, view);
                return;
            case 10:
                RerentRulesPop.onButtonClick((RerentRulesPop)this.popupView, view);
                // break leaves the switch, and with nothing after it this ends the method just
                // like the return in the other cases.
                break;
            case 11:
                SurveySuccessPop.onCloseClick((SurveySuccessPop)this.popupView, view);
                return;
            default:
                WorkOrderRefreshPop.handleConfirmClick((WorkOrderRefreshPop)this.popupView, view);
        }

    }

}
