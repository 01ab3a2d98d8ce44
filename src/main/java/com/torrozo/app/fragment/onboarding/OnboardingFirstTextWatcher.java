/*
 * Text watcher for the first onboarding step. After any edit it asks the fragment to recheck its
 * next button, whatever the mode; the before and during callbacks do nothing.
 */
package com.torrozo.app.fragment.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

public final class OnboardingFirstTextWatcher implements TextWatcher {
    public final int mode;
    public final OnboardingFirstFragment fragment;

    public OnboardingFirstTextWatcher(OnboardingFirstFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = mode;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Rechecking here means the fragment reads the text after the edit has been applied.
        switch (mode) {
            case 0:
                this.fragment.updateNextButtonState();
                return;
            case 1:
                this.fragment.updateNextButtonState();
                return;
            default:
                this.fragment.updateNextButtonState();
                return;
        }
    }
}
