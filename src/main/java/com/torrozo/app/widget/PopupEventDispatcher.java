/*
 * Acts as the data, list-item, list-child and bottom-navigation listener for several popups. Each
 * callback casts the untyped owner to the class its case names and calls that class's static
 * handler. The owner given at construction must match the class the action implies, or the cast
 * throws ClassCastException.
 */
package com.torrozo.app.widget;

import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrozo.app.entity.ContractExtensionGetResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.RerentServiceFeeResponse;

import callback.DataCallback;

/**
 * Dispatches callbacks of several popups; the action selects the target handler.
 */
public final class PopupEventDispatcher implements DataCallback, OnItemClickListener, BottomNavigationView.OnNavigationItemSelectedListener, OnItemChildClickListener {

    public final int action;
    /**
     * Typed as Object; the cast in each callback decides which popup class it must be.
     */
    public final Object owner;

    public PopupEventDispatcher(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onData(Object data) {
        // Cases 0, 4, 5 and 6 expect a DefaultEntity, case 3 a ContractExtensionGetResponse, and
        // the default a RerentServiceFeeResponse, so the payload type must match the action as
        // well.
        switch (action) {
            case 0: ContractExtendIncompletePop.onIncompleteData((ContractExtendIncompletePop) owner, (DefaultEntity) data); break;
            case 3: HavePendingContractExPaymentPop.onContractExtensionLoaded((HavePendingContractExPaymentPop) owner, (ContractExtensionGetResponse) data); break;
            case 4: HskpCancelTipPop.onCancelData((HskpCancelTipPop) owner, (DefaultEntity) data); break;
            case 5: PayWalletPop.onPayData((PayWalletPop) owner, (DefaultEntity) data); break;
            case 6: PrivacySettingPop.onSettingData((PrivacySettingPop) owner, (DefaultEntity) data); break;
            default: RerentRulesPop.onServiceFeeLoaded((RerentRulesPop) owner, (RerentServiceFeeResponse) data); break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Actions 7, 10 and 11 are matched. Any other value, for example 8, treats owner as a
        // SwitchWorkOrderRoomPopup.
        switch (action) {
            case 7: ProfileMenuPopup.onItemChildClicked((ProfileMenuPopup) owner, adapter, view, position); break;
            case 10: SwitchCleanRoomPopup.onItemChildClicked((SwitchCleanRoomPopup) owner, adapter, view, position); break;
            case 11: SwitchProjectForHomePopup.onItemChildClicked((SwitchProjectForHomePopup) owner, adapter, view, position); break;
            default: SwitchWorkOrderRoomPopup.onItemChildClicked((SwitchWorkOrderRoomPopup) owner, adapter, view, position); break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only action 1 goes to CurrencyPop; every other value treats owner as a
        // SwitchCityForHotelBooking.
        switch (action) {
            case 1: CurrencyPop.onItemClicked((CurrencyPop) owner, adapter, view, position); break;
            default: SwitchCityForHotelBooking.onItemClicked((SwitchCityForHotelBooking) owner, adapter, view, position); break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ignores action and always casts owner to CustomBottomNavigationView. The returned
        // boolean goes back to BottomNavigationView, where true shows the tapped item as selected.
        return CustomBottomNavigationView.handleNavigationItemSelected((CustomBottomNavigationView) owner, item);
    }
}
