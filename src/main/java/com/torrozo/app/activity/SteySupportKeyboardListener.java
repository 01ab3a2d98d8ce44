/*
 * Keeps the support screen's input and panel in step with the soft keyboard. Closing the keyboard
 * clears focus from the input, and opening it scrolls to the bottom and hides the panel with
 * visibility 8, so the panel and the keyboard are not shown together. ActionTask case 12 works the
 * other way, hiding the panel as it opens the keyboard.
 */
package com.torrozo.app.activity;

import com.torrozo.app.databinding.ActivitySteySupportBinding;
import com.torrozo.app.utils.SoftKeyBoardUtil;

public final class SteySupportKeyboardListener implements SoftKeyBoardUtil.SoftKeyboardStateListener {
    public final SteySupportActivity activity;

    public SteySupportKeyboardListener(SteySupportActivity steySupportActivity) {
        this.activity = steySupportActivity;
    }

    @Override // com.torrozo.app.utils.SoftKeyBoardUtil.SoftKeyboardStateListener
    public final void onSoftKeyboardClosed() {
        int supportCount = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
        ((ActivitySteySupportBinding) this.activity.binding).inputEdit.clearFocus();
    }

    @Override // com.torrozo.app.utils.SoftKeyBoardUtil.SoftKeyboardStateListener
    public final void onSoftKeyboardOpened(int keyboardHeight) {
        int supportCount = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
        SteySupportActivity steySupportActivity = this.activity;
        steySupportActivity.scrollToBottom();
        ((ActivitySteySupportBinding) steySupportActivity.binding).panelLayout.setVisibility(8);
    }
}
