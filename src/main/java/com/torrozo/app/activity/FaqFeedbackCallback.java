/*
 * Runs when a FAQ feedback request responds. It sets one FAQ item's feedback status from the mode
 * and asks the adapter to redraw only that position. Modes 0 and 2 store not_applicable, mode 1
 * stores like, and any other mode stores dislike.
 */
package com.torrozo.app.activity;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.InfoFaqResponse;

// Stores the chosen FAQ feedback once the request returns and refreshes that row.
public final class FaqFeedbackCallback implements callback.DataCallback {
    public final int mode;
    public final InfoFaqResponse.Faq faq;
    public final FaqAdapter adapter;
    /**
     * This is the row index refreshed after the update. It must still refer to faq's row when the
     * response arrives, because no other row is redrawn.
     */
    public final int position;

    public FaqFeedbackCallback(InfoFaqResponse.Faq faq, FaqAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.faq = faq;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onData(Object response) {
        switch (mode) {
            case 0: {
                // The response is cast to DefaultEntity but its contents are never read. A
                // response of another type throws ClassCastException before the status changes.
                DefaultEntity entity = (DefaultEntity) response;
                faq.setFaqFeedbackStatus("not_applicable");
                adapter.notifyItemChanged(position);
                return;
            }
            case 1: {
                DefaultEntity entity = (DefaultEntity) response;
                faq.setFaqFeedbackStatus("like");
                adapter.notifyItemChanged(position);
                return;
            }
            case 2: {
                DefaultEntity entity = (DefaultEntity) response;
                faq.setFaqFeedbackStatus("not_applicable");
                adapter.notifyItemChanged(position);
                return;
            }
            default: {
                DefaultEntity entity = (DefaultEntity) response;
                faq.setFaqFeedbackStatus("dislike");
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
