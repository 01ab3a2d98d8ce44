/*
 * Wraps two BuzzDetailActivity actions in one Runnable class, so either action can be handed to
 * code that runs tasks later.
 */
package com.torrozo.app.activity;

/**
 * Posted task for BuzzDetailActivity. Type 0 closes the screen; any other type calls showCommentInput.
 */
public final class BuzzDetailRunnable implements Runnable {
    public final int type;
    public final BuzzDetailActivity activity;

    public BuzzDetailRunnable(BuzzDetailActivity buzzDetailActivity, int i) {
        this.type = i;
        this.activity = buzzDetailActivity;
    }

    @Override
    public final void run() {
        BuzzDetailActivity buzzDetailActivity = this.activity;
        // Only 0 is special-cased, so any negative or larger value behaves like 1.
        switch (this.type) {
            case 0:
                buzzDetailActivity.finish();
                return;
            default:
                buzzDetailActivity.showCommentInput();
                return;
        }
    }
}
