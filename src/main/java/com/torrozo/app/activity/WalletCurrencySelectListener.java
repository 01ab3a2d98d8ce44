/*
 * Applies a currency account chosen in CurrencyPop to the wallet screen. It shows the account's
 * currency and its balance, formatted by NumberUtil with the text_24_bold_ff style. It also
 * records the account as the activity's selectedAccount.
 */
package com.torrozo.app.activity;

import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityWalletBinding;
import com.torrozo.app.entity.WalletBalanceEntity;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.widget.CurrencyPop;

public final class WalletCurrencySelectListener implements CurrencyPop.OnSelectListener {

    public final WalletActivity activity;


    public WalletCurrencySelectListener(WalletActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSelect(WalletBalanceEntity.CurrencyAccount account) {
        int defaultCode = WalletActivity.defaultCode;
        ((ActivityWalletBinding) activity.getBinding()).currencyText.setText(account.getCurrency());
        ((ActivityWalletBinding) activity.getBinding()).balanceText
                .setText(NumberUtil.INSTANCE.formatMoney(activity, account.getBalance(), R.style.text_24_bold_ff));
        // Assigned after both labels are set; nothing is checked, so a later selection simply
        // replaces the earlier one.
        activity.selectedAccount = account;
    }


}
