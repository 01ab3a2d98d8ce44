/*
 * On any touch of the watched view, hides the support screen's bottom panel and the soft keyboard
 * of its input field. It returns false so the touch still reaches the view's own handling, such as
 * scrolling or clicks.
 */
package com.torrozo.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.torrozo.app.base.BaseChatActivity;
import com.torrozo.app.databinding.ActivitySteySupportBinding;

public final class SteySupportTouchListener implements View.OnTouchListener {
    public final SteySupportActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
        BaseChatActivity steySupportActivity = this.activity;
        ((ActivitySteySupportBinding) steySupportActivity.binding).panelLayout.setVisibility(8);
        steySupportActivity.hideInputSoft(((ActivitySteySupportBinding) steySupportActivity.binding).inputEdit);
        return false;
    }

    public SteySupportTouchListener(SteySupportActivity steySupportActivity) {
        this.activity = steySupportActivity;
    }
}
