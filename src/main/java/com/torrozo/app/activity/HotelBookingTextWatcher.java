/*
 * Keeps the confirm button on HotelBookingPreviewActivity in step with text edits made in any
 * field this watcher is attached to.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the booking form fields. Every type does the same thing, so type only tells instances
 * apart. The only work done is calling updateConfirmButton.
 */
public final class HotelBookingTextWatcher implements TextWatcher {
    public final int type;
    public final HotelBookingPreviewActivity activity;

    public HotelBookingTextWatcher(HotelBookingPreviewActivity hotelBookingPreviewActivity, int i) {
        this.type = i;
        this.activity = hotelBookingPreviewActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty for every type: the editable is neither read nor altered here, so edits pass
        // through unchanged.
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // onTextChanged fires once the new characters are already in the field and before
        // afterTextChanged. updateConfirmButton therefore sees the current text on every
        // keystroke, paste or programmatic setText.
        HotelBookingPreviewActivity hotelBookingPreviewActivity = this.activity;
        switch (this.type) {
            case 0:
                hotelBookingPreviewActivity.updateConfirmButton();
                return;
            case 1:
                hotelBookingPreviewActivity.updateConfirmButton();
                return;
            case 2:
                hotelBookingPreviewActivity.updateConfirmButton();
                return;
            default:
                hotelBookingPreviewActivity.updateConfirmButton();
                return;
        }
    }
}
