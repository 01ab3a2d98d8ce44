package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import com.torrozo.app.activity.ContractActivity;
import com.torrozo.app.activity.InvoiceActivity;
import com.torrozo.app.activity.InvoiceDetailActivity;
import com.torrozo.app.activity.WalletActivity;
import com.torrozo.app.activity.WalletTransactionActivity;
import com.torrozo.app.activity.WebViewActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J11, J12, J14: invoices, contracts and the Stey wallet, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoneyJobsTest extends ScreenTest {

    @Test
    public void theMeTabWalletShowsTheBalancePerCurrencyAndItsTransactions() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        assertTrue(tab(home, R.id.navigation_me).contains("320.50"));
        row(home, "Wallet").performClick();
        Activity wallet = reach(WalletActivity.class, nextScreen(home));
        assertTrue(shows(wallet, "CNY"));
        assertEquals("320.50", text(wallet, R.id.balance_text));
        assertEquals("CNY", text(wallet, R.id.currency_text));

        // The other currency is picked from the currency list.
        wallet.findViewById(R.id.ll_currency).performClick();
        row(wallet, "SEK").performClick();
        idle(300);
        assertEquals("45.00", text(wallet, R.id.balance_text));
        assertEquals("SEK", text(wallet, R.id.currency_text));

        wallet.findViewById(R.id.iv1).performClick();
        Intent next = nextScreen(wallet);
        assertEquals("SEK", next.getStringExtra("currency"));
        Activity transactions = reach(WalletTransactionActivity.class, next);
        assertTrue(shows(transactions, "Welcome credit"));
        List<String> shown = texts(transactions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Welcome credit") && shown.contains("+45.00"));
        assertFalse(shown.toString(), shown.contains("Referral reward"));
    }

    @Test
    public void theWalletsPayOpensTheOldestOpenBillReadyToPayFromTheWallet() throws Exception {
        signedIn();
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle(1000);
        wallet.findViewById(R.id.ctl_pay).performClick();
        Intent next = nextScreen(wallet);
        assertEquals("b-2612-rent", next.getStringExtra("billId"));
        Activity detail = reach(InvoiceDetailActivity.class, next);
        assertEquals("320.5", ((TextView) waitForView(detail, R.id.tv_wallet_balance)).getText().toString());
    }

    @Test
    public void anInvoicePaidFromTheWalletIsClosedAndTheWalletBalanceDrops() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        // Me's Invoices entry opens the resident web page; the app's own list is the InvoiceActivity.
        Activity invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        within(invoices, "Utility bill November", R.id.tv_pay).performClick();
        Activity detail = reach(InvoiceDetailActivity.class, nextScreen(invoices));
        assertTrue(shows(detail, "Utility bill November"));

        detail.findViewById(R.id.tv_pay_wallet).performClick();
        waitForView(detail, R.id.btn_confirm);
        View pop = detail.getWindow().getDecorView();
        assertEquals("320.5", ((TextView) pop.findViewById(R.id.tv_wallet_balance)).getText().toString());
        ((EditText) pop.findViewById(R.id.et_money)).setText("120.00");
        assertTrue(pop.findViewById(R.id.btn_confirm).isEnabled());
        pop.findViewById(R.id.btn_confirm).performClick();

        // The paid tip shows for 3 s while the detail reloads as settled.
        assertTrue(shows(detail, "This invoice has been paid"));
        for (int i = 0; i < 50 && detail.findViewById(R.id.pay_view).getVisibility() != View.GONE; i++) idle(100);
        assertEquals(View.GONE, detail.findViewById(R.id.pay_view).getVisibility());
        assertEquals("120.00", server.store().billDetail("u-1001", "b-2612-util").get("paidAmount").getAsString());
        assertEquals("200.50", server.store().home("u-1001", "wallet").get("balance").getAsString());
    }

    @Test
    public void aPendingOnlinePaymentShowsOnTheBillAndCancellingItLeavesTheBillOpen() throws Exception {
        signedIn();
        // An AsiaPay payment the resident started earlier and never finished (the hosted page stand-in never pays).
        com.google.gson.JsonObject started = new com.google.gson.JsonObject();
        started.addProperty("apartmentBillId", "b-2612-rent");
        started.addProperty("paymentType", "asiapay");
        started.addProperty("amount", 6800.0);
        server.store().createOnlinePayment("u-1001", started);

        Activity invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        within(invoices, "Rent December", R.id.tv_pay).performClick();
        Activity detail = reach(InvoiceDetailActivity.class, nextScreen(invoices));
        waitForView(detail, R.id.tv_cancel).performClick();
        for (int i = 0; i < 50 && server.store().billDetail("u-1001", "b-2612-rent").has("waitPayPayment"); i++) idle(100);
        idle(300);
        assertFalse(server.store().billDetail("u-1001", "b-2612-rent").has("waitPayPayment"));
        assertEquals("0.00", server.store().billDetail("u-1001", "b-2612-rent").get("paidAmount").getAsString());
        View cancel = detail.getWindow().getDecorView().findViewById(R.id.tv_cancel);
        assertTrue("the pending-payment pop-up is closed", cancel == null || !cancel.isShown());
    }

    @Test
    public void myContractsAreListedAndSigningOpensTheEsignPageTheServerGives() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        // Me's Contracts entry opens the resident web page; the app's own list is the ContractActivity.
        Activity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        TextView sign = (TextView) within(contracts, "Studio Deluxe", R.id.tv_btn);
        List<String> shown = texts(contracts.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("To sign") && shown.contains("Active") && shown.contains("View PDF")
                && shown.contains("2027.01.01-2027.06.30"));
        assertEquals("Sign", sign.getText().toString());

        sign.performClick();
        Intent web = nextScreen(contracts);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Esign", web.getStringExtra("type"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("https://esign\\.example/sign/c-2612\\?session=[0-9a-f]{32}"));
    }

    /** Whether the text comes on screen within 5 s. */
    static boolean shows(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (texts(activity.getWindow().getDecorView()).contains(text)) return true;
            idle(100);
        }
        return false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
