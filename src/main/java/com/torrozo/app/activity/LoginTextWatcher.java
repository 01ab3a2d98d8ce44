/*
 * Text watcher for the login inputs. After every edit it asks LoginActivity to update its login
 * button state. Both mode branches make the same call and the before/on callbacks do nothing, so
 * behaviour does not depend on mode.
 */
package com.torrozo.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;
    public final int mode;

    public LoginTextWatcher(LoginActivity activity, int mode) {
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
        // Called once per edit after the text has changed, so updateLoginButtonState sees the
        // final content of the field.
        switch (mode) {
            case 0: {
                int i = LoginActivity.STATE_NONE;
                activity.updateLoginButtonState();
                return;
            }
            default: {
                int i2 = LoginActivity.STATE_NONE;
                activity.updateLoginButtonState();
                return;
            }
        }
    }
}
