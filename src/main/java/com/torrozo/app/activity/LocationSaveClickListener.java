/*
 * Handles the two buttons of the location screen. Mode 0 closes it, and any other mode returns the
 * typed location to the caller. The text is trimmed and sent back under freeText with result code
 * 1012. Blank input leaves the screen open and returns nothing.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torrozo.app.databinding.ActivityLocationBinding;

public final class LocationSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationActivity activity;

    public LocationSaveClickListener(LocationActivity locationActivity, int i) {
        this.mode = i;
        this.activity = locationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LocationActivity locationActivity = this.activity;
        switch (i) {
            case 0: {
                int code = LocationActivity.INITIAL_VALUE;
                locationActivity.finish();
                return;
            }
            default: {
                int code = LocationActivity.INITIAL_VALUE;
                // Trimming first means input made only of spaces counts as empty.
                String freeText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((ActivityLocationBinding) locationActivity.getBinding()).etLocation.getText())).toString();
                if (!TextUtils.isEmpty(freeText)) {
                    Intent intent = new Intent();
                    intent.putExtra("freeText", freeText);
                    // The caller must check for result code 1012, not RESULT_OK, to read freeText.
                    locationActivity.setResult(1012, intent);
                    locationActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
