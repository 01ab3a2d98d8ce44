package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torrozo.app.activity.WalletActivity;
import com.torrozo.app.activity.WalletTransactionActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        idle(2000);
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
        idle(2000);
        List<String> shown = texts(transactions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Welcome credit") && shown.contains("+45.00"));
        assertFalse(shown.toString(), shown.contains("Referral reward"));
    }

    /** The list row (the item view of a RecyclerView) that shows the text. */
    static View row(Activity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            idle(100);
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown());
        }
        assertTrue(text + " never shown", !found.isEmpty());
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
