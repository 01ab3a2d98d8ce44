package listener;

import android.view.View;

/**
 * Receives a click on a list row: the data position (header rows already subtracted) and the row
 * view.
 */
public interface CheckOutClickListener {
    void onItemClick(int position, View view);
}
