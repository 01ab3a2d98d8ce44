/*
 * Robolectric tests for the money screens: the wallet's balances per currency and its
 * transactions, paying bills from the wallet, cancelling a pending online payment, and the
 * contract list with signing, PDFs and extensions. The tests reach the invoice and contract lists
 * through Home's banner and card with invoicesFromHome and contractsFromHome. Each checks both the
 * screen text and the server store's records for u-1001. pickNewEndDate drives the extension
 * calendar the way the housekeeping tests do, with each month view's getDayFromLocation hit test,
 * but it scrolls the calendar instead of paging. downloadedPdf reads the file the PDF screen wrote
 * and returns its bytes as text, so the tests can search the PDF's literal strings.
 */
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
import com.torrozo.app.activity.ContractExtendActivity;
import com.torrozo.app.activity.InvoiceActivity;
import com.torrozo.app.activity.InvoiceDetailActivity;
import com.torrozo.app.activity.PayContractExtendActivity;
import com.torrozo.app.activity.WalletActivity;
import com.torrozo.app.activity.WalletTransactionActivity;
import com.torrozo.app.activity.WebViewActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Invoices, contracts and their extension, the Stey wallet, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoneyJobsTest extends ScreenTest {

    @Test
    public void theMeTabWalletShowsTheBalancePerCurrencyAndItsTransactions() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        // The Me tab shows the CNY balance, 320.50.
        assertTrue(tab(home, R.id.navigation_me).contains("320.50"));
        row(home, "Wallet").performClick();
        Activity wallet = reach(WalletActivity.class, nextScreen(home));
        assertTrue(shows(wallet, "CNY"));
        assertEquals("320.50", text(wallet, R.id.balance_text));
        assertEquals("CNY", text(wallet, R.id.currency_text));

        // The other currency is picked from the currency list.
        wallet.findViewById(R.id.ll_currency).performClick();
        // Picking SEK from the currency list switches both the balance and the currency label.
        row(wallet, "SEK").performClick();
        idle(300);
        assertEquals("45.00", text(wallet, R.id.balance_text));
        assertEquals("SEK", text(wallet, R.id.currency_text));

        wallet.findViewById(R.id.iv1).performClick();
        Intent next = nextScreen(wallet);
        // The transactions screen gets the currency picked above as its "currency" extra.
        assertEquals("SEK", next.getStringExtra("currency"));
        Activity transactions = reach(WalletTransactionActivity.class, next);
        assertTrue(shows(transactions, "Welcome credit"));
        List<String> shown = texts(transactions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Welcome credit") && shown.contains("+45.00"));
        // "Referral reward" must not appear in the SEK list.
        assertFalse(shown.toString(), shown.contains("Referral reward"));
    }

    @Test
    public void theWalletsPayOpensTheOldestOpenBillReadyToPayFromTheWallet() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        row(home, "Wallet").performClick();
        Activity wallet = reach(WalletActivity.class, nextScreen(home));
        idle(1000);
        wallet.findViewById(R.id.ctl_pay).performClick();
        Intent next = nextScreen(wallet);
        // The wallet's pay button must open the rent bill b-2612-rent.
        assertEquals("b-2612-rent", next.getStringExtra("billId"));
        Activity detail = reach(InvoiceDetailActivity.class, next);
        // The detail shows the balance as "320.5", without the trailing zero that the Me tab
        // shows.
        assertEquals("320.5", ((TextView) waitForView(detail, R.id.tv_wallet_balance)).getText().toString());
    }

    @Test
    public void anInvoicePaidFromTheWalletIsClosedAndTheWalletBalanceDrops() throws Exception {
        signedIn();
        // Me's Invoices entry opens the resident web page; the app's own list opens from Home's invoice banner.
        Activity invoices = invoicesFromHome();
        within(invoices, "Utility bill November", R.id.tv_pay).performClick();
        Activity detail = reach(InvoiceDetailActivity.class, nextScreen(invoices));
        assertTrue(shows(detail, "Utility bill November"));

        detail.findViewById(R.id.tv_pay_wallet).performClick();
        // The wallet pop-up is part of the detail's window, so its views are read from the decor
        // view once its confirm button exists.
        waitForView(detail, R.id.btn_confirm);
        View pop = detail.getWindow().getDecorView();
        assertEquals("320.5", ((TextView) pop.findViewById(R.id.tv_wallet_balance)).getText().toString());
        ((EditText) pop.findViewById(R.id.et_money)).setText("120.00");
        // With 120.00 entered, the confirm button must be enabled.
        assertTrue(pop.findViewById(R.id.btn_confirm).isEnabled());
        pop.findViewById(R.id.btn_confirm).performClick();

        // The paid tip shows for 3 s while the detail reloads as settled.
        assertTrue(shows(detail, "This invoice has been paid"));
        waitUntil(() -> detail.findViewById(R.id.pay_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.pay_view).getVisibility());
        // The bill's paidAmount becomes 120.00.
        assertEquals("120.00", server.store().billDetail("u-1001", "b-2612-util").get("paidAmount").getAsString());
        // 320.50 minus the 120.00 paid leaves 200.50 in the wallet.
        assertEquals("200.50", server.store().home("u-1001", "wallet").get("balance").getAsString());

        // Its View PDF downloads the invoice, now paid, for the PDF view.
        detail.findViewById(R.id.tv_view_pdf).performClick();
        String pdf = downloadedPdf(detail);
        assertTrue(pdf, pdf.contains("(Invoice b-2612-util)") && pdf.contains("(Amount: 120.00, paid: 120.00)"));
    }

    @Test
    public void aWalletAmountPastedWithTwoPointsIsRefused() {
        // The wallet pop's amount field, as PayWalletPop sets it up.
        EditText money = new EditText(org.robolectric.RuntimeEnvironment.getApplication());
        // InputFilters also apply to setText, so the pasted text goes through CashierInputFilter,
        // which leaves the field empty for a value with two points.
        money.setFilters(new android.text.InputFilter[] {new com.torrozo.app.widget.CashierInputFilter()});
        money.setText("12.0.00");
        assertEquals("", money.getText().toString());
    }

    @Test
    public void aPendingOnlinePaymentShowsOnTheBillAndCancellingItLeavesTheBillOpen() throws Exception {
        signedIn();
        // An AsiaPay payment the resident started earlier and never finished (the hosted page stand-in never pays).
        com.google.gson.JsonObject started = new com.google.gson.JsonObject();
        // Builds a pending online payment for the whole rent bill and records it in the store
        // before the app loads the bill.
        started.addProperty("apartmentBillId", "b-2612-rent");
        started.addProperty("paymentType", "asiapay");
        started.addProperty("amount", 6800.0);
        server.store().createOnlinePayment("u-1001", started);

        Activity invoices = invoicesFromHome();
        within(invoices, "Rent December", R.id.tv_pay).performClick();
        Activity detail = reach(InvoiceDetailActivity.class, nextScreen(invoices));
        // The pending payment's pop-up is on the bill detail, and its tv_cancel button is tapped.
        waitForView(detail, R.id.tv_cancel).performClick();
        // Cancelling must remove the bill's waitPayPayment entry without paying anything, so
        // paidAmount stays 0.00.
        waitUntil(() -> !server.store().billDetail("u-1001", "b-2612-rent").has("waitPayPayment"));
        assertFalse(server.store().billDetail("u-1001", "b-2612-rent").has("waitPayPayment"));
        assertEquals("0.00", server.store().billDetail("u-1001", "b-2612-rent").get("paidAmount").getAsString());
        View cancel = detail.getWindow().getDecorView().findViewById(R.id.tv_cancel);
        // The pop-up counts as closed if its cancel view is gone from the window or no longer
        // shown.
        assertTrue("the pending-payment pop-up is closed", cancel == null || !cancel.isShown());
    }

    @Test
    public void myContractsAreListedAndSigningOpensTheEsignPageTheServerGives() throws Exception {
        signedIn();
        // Me's Contracts entry opens the resident web page; the app's own list opens from Home's contract card.
        Activity contracts = contractsFromHome();
        // The contract to sign is found by its room type.
        TextView sign = (TextView) within(contracts, "Studio Deluxe", R.id.tv_btn);
        List<String> shown = texts(contracts.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("To sign") && shown.contains("Active") && shown.contains("View PDF")
                && shown.contains("2027.01.01-2027.06.30"));
        assertEquals("Sign", sign.getText().toString());

        sign.performClick();
        Intent web = nextScreen(contracts);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Esign", web.getStringExtra("type"));
        // The esign URL must carry contract c-2612 and a session of 32 lowercase hex digits.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("https://esign\\.example/sign/c-2612\\?session=[0-9a-f]{32}"));

        // The running contract's View PDF downloads its document for the PDF view.
        within(contracts, "2026.07.01-2029.12.31", R.id.tv_btn).performClick();
        String pdf = downloadedPdf(contracts);
        // Searching for the text inside parentheses matches the PDF's string literals as they
        // appear in the file.
        assertTrue(pdf, pdf.contains("(Lease contract c-2606)") && pdf.contains("(From 2026-07-01 to 2029-12-31)"));
    }

    @Test
    public void aContractIsExtendedForTheDaysTheRoomIsFreeAndPaidFromTheWallet() throws Exception {
        signedIn();
        Activity contracts = contractsFromHome();
        within(contracts, "2026.07.01-2029.12.31", R.id.tv_renew_contract).performClick();
        Activity extend = reach(ContractExtendActivity.class, nextScreen(contracts));
        ((android.widget.CheckBox) waitForView(extend, R.id.cb_agree)).setChecked(true);

        // A month on (31 Jan) the room is taken: the app says so and offers other dates.
        java.time.LocalDate end = java.time.LocalDate.parse(server.store().contractRecord("u-1001", "c-2606").get("endOn").getAsString());
        pickNewEndDate(extend, end.plusMonths(1).toString());
        extend.findViewById(R.id.tv_confirm).performClick();
        inPopup(extend, "No rooms are available", R.id.tv_confirm).performClick();
        idle(500);
        // The refused try leaves the contract without an extensions array.
        assertFalse(server.store().contractRecord("u-1001", "c-2606").has("extensions"));

        // One more night (to 1 Jan) is free: the extension is created and paid from the wallet.
        pickNewEndDate(extend, end.plusDays(1).toString());
        // Before confirming, the resident sees the new end date and the fee of the extension.
        assertEquals(end.plusDays(1).toString().replace('-', '.'), text(extend, R.id.tv_new_end_date_detail));
        // The screen shows the new end date in dotted form and the fee before anything is
        // confirmed.
        assertEquals("216.67", text(extend, R.id.tv_fee_detail));
        extend.findViewById(R.id.tv_confirm).performClick();
        Activity pay = reach(PayContractExtendActivity.class, nextScreen(extend));
        // One night of CNY 6,500 a month.
        assertTrue(text(pay, R.id.tv_money), ((TextView) within(pay, "216.67", R.id.tv_money)).isShown());
        View wallet = waitForView(pay, R.id.item_wallet);
        // The wallet option is tapped only once it is enabled.
        waitUntil(wallet::isEnabled);
        wallet.performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // After payment, both the payment screen and the extension screen finish.
        assertTrue(waitUntil(() -> pay.isFinishing() && extend.isFinishing()));

        com.google.gson.JsonObject extension = server.store().contractRecord("u-1001", "c-2606").getAsJsonArray("extensions").get(0).getAsJsonObject();
        assertEquals("paid", extension.get("status").getAsString());
        assertEquals(end.plusDays(1).toString(), extension.get("endOn").getAsString());
        assertEquals("216.67", extension.get("amount").getAsString());
        // 320.50 minus the 216.67 fee leaves 103.83.
        assertEquals("103.83", server.store().home("u-1001", "wallet").get("balance").getAsString());
        // The contract now shows its extension and offers no other.
        contracts.finish();
        Activity again = contractsFromHome();
        View extended = within(again, "2026.07.01-2029.12.31", R.id.tv_has_extension);
        assertTrue(extended.isShown());
        // After one paid extension, the contract row shows tv_has_extension and hides the renew
        // button.
        assertFalse(within(again, "2026.07.01-2029.12.31", R.id.tv_renew_contract).isShown());
    }

    /** Home's invoice banner, which reminds the resident of the bill due soonest, opens the invoice list. */
    private Activity invoicesFromHome() throws Exception {
        // Home is opened anew, so each call starts from a fresh Home screen.
        Activity home = reach(HomeActivity.class, splash());
        View banner = within(home, "Utility bill November is due", R.id.tv_invoice_tip);
        while (!banner.hasOnClickListeners()) banner = (View) banner.getParent();
        banner.performClick();
        return reach(InvoiceActivity.class, nextScreen(home));
    }

    /** Home's contract card, as a resident whose contract can be extended sees it, opens the contract list. */
    private Activity contractsFromHome() throws Exception {
        Activity home = reach(HomeActivity.class, splash());
        // The contract card is found by its end-date text.
        within(home, "Your contract ends on 31 Dec", R.id.ctl_contract_extend).performClick();
        return reach(ContractActivity.class, nextScreen(home));
    }

    /** Opens the extension calendar, swipes down to the day (yyyy-MM-dd) in its month, taps it and confirms. */
    private static void pickNewEndDate(Activity extend, String day) throws Exception {
        extend.findViewById(R.id.ll_select_date).performClick();
        View popup = waitForView(extend, R.id.calendarView);
        while (!(popup instanceof com.lxj.xpopup.core.BasePopupView)) popup = (View) popup.getParent();
        View calendar = popup.findViewById(R.id.calendarView);
        // Locale.US keeps the digits ASCII, so the formatted date compares equal to the yyyy-MM-dd
        // argument.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        for (int scroll = 0; scroll < 24; scroll++) {
            ArrayList<View> months = new ArrayList<>();
            // Gathers every month view under the pop-up that is laid out at this scroll position.
            collect(popup, Class.forName("com.torrozo.app.widget.CalendarExtension.SimpleMonthView"), months);
            for (View month : months) {
                java.lang.reflect.Method dayAt = month.getClass().getMethod("getDayFromLocation", float.class, float.class);
                dayAt.setAccessible(true);
                // Probes each month on an 8-pixel grid from (0, 0). The first point whose day
                // formats to the wanted date gets the touch.
                for (int y = 0; y < month.getHeight(); y += 8) {
                    for (int x = 0; x < month.getWidth(); x += 8) {
                        com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.CalendarDay d =
                                (com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter.CalendarDay) dayAt.invoke(month, (float) x, (float) y);
                        if (d != null && format.format(d.getDate()).equals(day)) {
                            // A DOWN followed by an UP at the same point goes through
                            // dispatchTouchEvent, as a real tap would.
                            month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                            month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
                            idle(300);
                            // Confirming the pop-up applies the picked day as the new end date.
                            popup.findViewById(R.id.tv_confirm).performClick();
                            idle(1000);
                            return;
                        }
                    }
                }
            }
            // Scrolls down half the calendar's height and searches again. After 24 scrolls the day
            // counts as missing.
            calendar.scrollBy(0, calendar.getHeight() / 2);
            idle(200);
        }
        throw new AssertionError(day + " is not in the calendar");
    }

    /**
     * Depth-first walk that adds every view of the given class, parents before their children, in
     * child order.
     */
    private static void collect(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v)) into.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), type, into);
        }
    }

    /** The PDF that the PDF screen the given one opened wrote to disk and handed to its PDF view. */
    private static String downloadedPdf(Activity from) throws Exception {
        WebViewActivity pdfScreen = (WebViewActivity) reach(WebViewActivity.class, nextScreen(from));
        com.github.barteksc.pdfviewer.PDFView view = pdfScreen.findViewById(R.id.pdfview);
        // The PDF view is set up (annotations rendered) only when the written file is handed to it.
        assertTrue("no PDF handed to the PDF view", waitUntil(() -> pdfScreen.pdfFile.length() > 0 && view.isAnnotationRendering()));
        // ISO-8859-1 maps each byte to one char, so binary PDF bytes decode without error and the
        // literal text stays searchable.
        return new String(java.nio.file.Files.readAllBytes(pdfScreen.pdfFile.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView, and with a
     * NullPointerException if the id is not in the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
