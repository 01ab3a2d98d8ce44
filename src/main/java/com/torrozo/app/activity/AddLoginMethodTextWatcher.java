/*
 * Runs validation on the add-login-method input after every text change by calling validateInput
 * on the activity. Both branches of afterTextChanged make the same call, so the action code does
 * not change the behavior. The before-change and during-change callbacks do nothing.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddLoginMethodTextWatcher implements TextWatcher {
    /**
     * Only the switch statements read this value. Any value, for example 0 or 1, leads to the same
     * validateInput call.
     */
    public final int action;
    public final AddLoginMethodActivity activity;

    public AddLoginMethodTextWatcher(AddLoginMethodActivity addLoginMethodActivity, int i) {
        this.action = i;
        this.activity = addLoginMethodActivity;
    }

    private void onEmptyChangeFour(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onEmptyChangeOne(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onEmptyChangeThree(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onEmptyChangeTwo(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.action;
        AddLoginMethodActivity addLoginMethodActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AddLoginMethodActivity.DEFAULT_VALUE;
                addLoginMethodActivity.validateInput();
                return;
            default:
                int i3 = AddLoginMethodActivity.DEFAULT_VALUE;
                addLoginMethodActivity.validateInput();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This switch has no cases, so the callback does nothing for every action. The switch in
        // onTextChanged is the same.
        switch (this.action) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.action) {
        }
    }
}
