/*
 * Watches a text field on the report screen and, on every change, asks ReportActivity to recompute
 * whether the form can be submitted. The before- and after-change callbacks and the private
 * helpers do nothing.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class ReportTextWatcher implements TextWatcher {
    public final int mode;
    public final ReportActivity activity;

    public ReportTextWatcher(ReportActivity reportActivity, int i) {
        this.mode = i;
        this.activity = reportActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
    }

    private final void afterTextChangedNotify(Editable editable) {
    }

    private final void afterTextChangedUpdate(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.mode;
    }

    private final void beforeTextChangedUpdate(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Mode 0 and every other mode make the same call, so the mode does not change what happens
        // here.
        switch (this.mode) {
            case 0:
                ReportActivity.refreshSubmitState(this.activity);
                break;
            default:
                ReportActivity.refreshSubmitState(this.activity);
                break;
        }
    }

    private final void onTextChangedUpdate(CharSequence s, int start, int before, int count) {
    }
}
