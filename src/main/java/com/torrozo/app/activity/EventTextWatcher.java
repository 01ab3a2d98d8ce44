/*
 * Text watcher that makes CreateEventActivity recheck its submit state as the user types. The work
 * happens in onTextChanged, during the edit, while the before and after callbacks do nothing. The
 * type field picks one of four branches, all of which make the same refreshSubmitState call, so
 * one watcher class can be attached to several fields.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class EventTextWatcher implements TextWatcher {
    public final int type;
    public final CreateEventActivity activity;

    public EventTextWatcher(CreateEventActivity createEventActivity, int type) {
        this.type = type;
        this.activity = createEventActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Nothing is done here or in beforeTextChanged; the refresh runs from onTextChanged.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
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
            // Types 0, 1 and 2 and any other value all refresh, so a new field can use any type
            // without extra code.
            case 0: {
                int code = CreateEventActivity.defaultZero;
                // When onTextChanged fires, the field's text already holds the change, so the
                // activity sees the new content when it rechecks.
                this.activity.refreshSubmitState();
                break;
            }
            case 1: {
                int code = CreateEventActivity.defaultZero;
                this.activity.refreshSubmitState();
                break;
            }
            case 2: {
                int code = CreateEventActivity.defaultZero;
                this.activity.refreshSubmitState();
                break;
            }
            default: {
                int code = CreateEventActivity.defaultZero;
                this.activity.refreshSubmitState();
                break;
            }
        }
    }

}
