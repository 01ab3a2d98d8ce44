/*
 * Text watcher that tells UpdateMyAccountActivity to recompute its save button after each edit.
 * The type chosen at construction selects a branch, but every branch makes the same call, so the
 * type does not change what happens.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AccountTextWatcher implements TextWatcher {
    /**
     * Branch selector given by the creating activity. Only afterTextChanged acts on it, and both
     * of its branches behave alike.
     */
    public final int type;
    public final UpdateMyAccountActivity activity;

    public AccountTextWatcher(UpdateMyAccountActivity updateMyAccountActivity, int type) {
        this.type = type;
        this.activity = updateMyAccountActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // This runs after the edit has been applied, so the activity sees the new field text when
        // it decides the save button state.
        switch (this.type) {
            case 0: {
                int code = UpdateMyAccountActivity.DEFAULT_ZERO;
                this.activity.updateSaveButtonState();
                break;
            }
            default: {
                int code = UpdateMyAccountActivity.DEFAULT_ZERO;
                this.activity.updateSaveButtonState();
                break;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing happens before or during a change; all work waits for afterTextChanged.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
