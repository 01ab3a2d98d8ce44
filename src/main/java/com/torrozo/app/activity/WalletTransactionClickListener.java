/*
 * Dispatches the clicks of the wallet transaction screen by action code. 0 opens a month picker
 * seeded with the activity's selected year and month, 1 opens a filter popup, and any other code
 * closes the screen. Before either popup is shown, its anchor's visible global rectangle is added
 * to the popup info's rect list, and each popup also receives two further binding views.
 */
package com.torrozo.app.activity;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.databinding.ActivityWalletTransactionBinding;
import com.torrozo.app.widget.FilterPop;
import com.torrozo.app.widget.SelectDatePop;

import java.util.ArrayList;

public final class WalletTransactionClickListener implements View.OnClickListener {

    public final int action;

    public final WalletTransactionActivity activity;

    public WalletTransactionClickListener(WalletTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {

        switch (action) {
            case 0: {
                int TYPE_NONE = WalletTransactionActivity.TYPE_NONE;
                com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                popupInfo.f = ((ActivityWalletTransactionBinding) activity.getBinding()).f;
                popupInfo.w = 1;
                // The same view f that is set into the popup info is measured here.
                View anchor = ((ActivityWalletTransactionBinding) activity.getBinding()).f;
                // record the anchor's on-screen area in the popup's rect list
                if (popupInfo.P == null) {
                    popupInfo.P = new ArrayList<>();
                }
                ArrayList list = popupInfo.P;
                Rect rect = new Rect();
                // getGlobalVisibleRect fills rect with the visible part of the anchor in global
                // coordinates, measured at click time so it reflects the current layout and
                // scroll.
                anchor.getGlobalVisibleRect(rect);
                list.add(rect);
                // SelectDatePop starts from selectedYear and selectedMonth as they are at this
                // click and is handed binding views i and d.
                BasePopupView popup = new SelectDatePop(activity, activity.selectedYear, activity
                 .selectedMonth, ((ActivityWalletTransactionBinding) activity
                 .getBinding()).i, ((ActivityWalletTransactionBinding) activity
                 .getBinding()).d);
                popup.popupInfo = popupInfo;
                popup.show(); return; }
            case 1: {
                int TYPE_NONE = WalletTransactionActivity.TYPE_NONE;
                com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                popupInfo.f = ((ActivityWalletTransactionBinding) activity.getBinding()).e;
                popupInfo.w = 1;
                // For the filter popup, view e is both set into the popup info and measured.
                View anchor = ((ActivityWalletTransactionBinding) activity.getBinding()).e;
                // record the anchor's on-screen area in the popup's rect list
                if (popupInfo.P == null) {
                    popupInfo.P = new ArrayList<>();
                }
                ArrayList list = popupInfo.P;
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                list.add(rect);
                // FilterPop is handed binding views h and c; as with the month picker, the anchor
                // rect is added before the popup is built.
                BasePopupView popup = new FilterPop(activity, ((ActivityWalletTransactionBinding) activity
                   .getBinding()).h, ((ActivityWalletTransactionBinding) activity
                   .getBinding()).c);
                popup.popupInfo = popupInfo;
                popup.show(); return; }
            default: {
                int TYPE_NONE = WalletTransactionActivity.TYPE_NONE;
                activity.finish();
            }
        }
    }


}
