/*
 * Shows the activity's keyboard panel while the soft keyboard is up and hides it when the keyboard
 * goes down, by setting the panel's visibility through the activity's view binding.
 */
package com.torrozo.app.activity;

import com.torrozo.app.databinding.ActivityBuzzDetailBinding;
import com.torrozo.app.utils.SoftKeyBoardListener;

public final class BuzzDetailKeyboardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public final BuzzDetailActivity activity;

    public BuzzDetailKeyboardListener(BuzzDetailActivity buzzDetailActivity) {
        this.activity = buzzDetailActivity;
    }

    @Override
    public void keyBoardShow(int i) {
        // Visibility 0 is View.VISIBLE, so the panel appears whatever keyboard height is reported.
        BuzzDetailActivity buzzDetailActivity = this.activity;
        int i2 = BuzzDetailActivity.FIRST_TAB;
        ((ActivityBuzzDetailBinding) buzzDetailActivity.getBinding()).keyboardPanel.setVisibility(0);
    }

    @Override
    public void keyBoardHide(int i) {
        // Visibility 8 is View.GONE, so the hidden panel also stops taking layout space.
        BuzzDetailActivity buzzDetailActivity = this.activity;
        int i2 = BuzzDetailActivity.FIRST_TAB;
        ((ActivityBuzzDetailBinding) buzzDetailActivity.getBinding()).keyboardPanel.setVisibility(8);
    }
}
