/*
 * Sends a click, with the clicked view, to one of three static handlers on BookingCalendarPop for
 * the popup held here; the action code given to the constructor decides which.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class BookingCalendarClickListener implements View.OnClickListener {
    public final int action;
    public final BookingCalendarPop pop;

    public BookingCalendarClickListener(BookingCalendarPop bookingCalendarPop, int i) {
        this.action = i;
        this.pop = bookingCalendarPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BookingCalendarPop.onCloseClick(this.pop, view);
                return;
            case 1:
                BookingCalendarPop.onCancelClick(this.pop, view);
                return;
            // Code 0 closes and 1 cancels; 2 and any other value confirm.
            default:
                BookingCalendarPop.onConfirmClick(this.pop, view);
                return;
        }
    }
}
