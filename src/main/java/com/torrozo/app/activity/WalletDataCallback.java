/*
 * Success callback for the wallet screen, with the variant chosen at construction. Variant 0 takes
 * the balance response and stores the wallet id, the account list and the first account on the
 * activity. It then fills the account row, divider, switch arrow, balance and currency views from
 * them. Any other variant takes the first-bill response, hides progress, and either shows a
 * no-bill toast or opens InvoiceDetailActivity for that bill.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityWalletBinding;
import com.torrozo.app.entity.FirstBillResponse;
import com.torrozo.app.entity.WalletBalanceEntity;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.utils.UiUtils;

import java.util.Collection;
import java.util.List;

import callback.DataCallback;

public final class WalletDataCallback implements DataCallback {
    public final int variant;
    public final WalletActivity activity;

    public WalletDataCallback(WalletActivity walletActivity, int i) {
        this.variant = i;
        this.activity = walletActivity;
    }

    @Override
    public void onData(Object obj) {
        switch (this.variant) {
            case 0:
                WalletBalanceEntity walletBalanceEntity = (WalletBalanceEntity) obj;
                int i = WalletActivity.defaultCode;
                // getData() is dereferenced without a check, so the balance response must carry a
                // data block; the wallet id is kept in the activity's currency field.
                this.activity.currency = walletBalanceEntity.getData().getWalletId();
                WalletActivity walletActivity = this.activity;
                List<WalletBalanceEntity.CurrencyAccount> currencyAccounts = walletBalanceEntity.getData().getCurrencyAccounts();
                walletActivity.currencyList = currencyAccounts;
                // The first account becomes the selection, or null for a null or empty list, and
                // the account row is shown only when there is a selection.
                WalletActivity walletActivity2 = this.activity;
                currencyAccounts = walletActivity2.currencyList;
                walletActivity2.selectedAccount = currencyAccounts != null ? (WalletBalanceEntity.CurrencyAccount) kotlin.collections.CollectionsKt.firstOrNull(currencyAccounts) : null;
                ((ActivityWalletBinding) this.activity.getBinding()).accountLayout.setVisibility(this.activity.selectedAccount != null ? 0 : 8);
                // The divider shows only for a non-empty list and the switch arrow only for two or
                // more accounts; for example, one account shows the row and divider but no arrow.
                View view = ((ActivityWalletBinding) this.activity.getBinding()).accountDivider;
                Collection collection = this.activity.currencyList;
                view.setVisibility((collection == null || collection.isEmpty()) ? 8 : 0);
                ImageView imageView = ((ActivityWalletBinding) this.activity.getBinding()).switchAccountArrow;
                currencyAccounts = this.activity.currencyList;
                imageView.setVisibility((currencyAccounts != null ? currencyAccounts.size() : 0) > 1 ? 0 : 8);
                TextView balanceText = ((ActivityWalletBinding) this.activity.getBinding()).balanceText;
                WalletBalanceEntity.CurrencyAccount account = this.activity.selectedAccount;
                String balance;
                // Without a selected account or a balance, the text shows 0.0, formatted with the
                // bold 24 style.
                if (account == null || (balance = account.getBalance()) == null) {
                    balance = "0.0";
                }
                balanceText.setText(NumberUtil.INSTANCE.formatMoney(this.activity, balance, R.style.text_24_bold_ff));
                TextView textView = ((ActivityWalletBinding) this.activity.getBinding()).currencyText;
                WalletBalanceEntity.CurrencyAccount account2 = this.activity.selectedAccount;
                String currency;
                // A missing account or currency leaves the currency label empty.
                if (account2 == null || (currency = account2.getCurrency()) == null) {
                    currency = "";
                }
                textView.setText(currency);
                return;
            default:
                FirstBillResponse firstBillResponse = (FirstBillResponse) obj;
                int i2 = WalletActivity.defaultCode;
                UiUtils.cancel();
                FirstBillResponse.Data data = firstBillResponse.getData();
                // A missing data block and an empty bill id are both treated as having no bill.
                if (TextUtils.isEmpty(data != null ? data.getBillId() : null)) {
                    Toaster.show(this.activity.getString(R.string.SteyWallet_NoBillToast));
                    return;
                } else {
                    Intent intent = new Intent(this.activity, InvoiceDetailActivity.class);
                    FirstBillResponse.Data data2 = firstBillResponse.getData();
                    // The invoice screen receives the bill id and a from extra set to wallet.
                    this.activity.startActivity(intent.putExtra("billId", data2 != null ? data2.getBillId() : null).putExtra("from", "wallet"));
                    return;
                }
        }
    }
}
