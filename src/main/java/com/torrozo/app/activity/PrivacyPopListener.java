/*
 * Mirrors the answer from PrivacyC2CPop onto the privacy screen. Disagreeing unchecks and agreeing
 * checks the binding's checkable view b, so its state follows the last choice made in the popup.
 */
package com.torrozo.app.activity;

import com.torrozo.app.databinding.ActivityPrivacyBinding;
import com.torrozo.app.widget.PrivacyC2CPop;

public final class PrivacyPopListener implements PrivacyC2CPop.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyPopListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public final void disagree() {
        int i = PrivacyActivity.defaultValue;
        ((ActivityPrivacyBinding) this.activity.getBinding()).b.setChecked(false);
    }

    @Override
    public final void agree() {
        int i = PrivacyActivity.defaultValue;
        ((ActivityPrivacyBinding) this.activity.getBinding()).b.setChecked(true);
    }
}
