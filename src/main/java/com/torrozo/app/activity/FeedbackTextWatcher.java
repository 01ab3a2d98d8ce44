/*
 * Text watcher for the feedback input fields. After any edit it asks the activity to recompute its
 * submit state. Both mode values reach the same call and the before/on callbacks do nothing, so
 * mode only tells instances apart.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final int mode;

    public FeedbackTextWatcher(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void beforeFirstFieldChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onFirstFieldChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void beforeSecondFieldChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onSecondFieldChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after the Editable has been changed, so refreshSubmitState sees the new text.
        switch (mode) {
            case 0: {
                activity.refreshSubmitState();
                return;
            }
            default: {
                activity.refreshSubmitState();
                return;
            }
        }
    }
}
