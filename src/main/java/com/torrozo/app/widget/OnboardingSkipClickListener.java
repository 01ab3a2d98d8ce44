/*
 * Sends a click to onContinueClick or onSaveLaterClick, both static on OnboardingSkipPop, for the
 * popup held here; the constructor's action code picks the path.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class OnboardingSkipClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingSkipPop pop;

    public OnboardingSkipClickListener(OnboardingSkipPop onboardingSkipPop, int i) {
        this.action = i;
        this.pop = onboardingSkipPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnboardingSkipPop.onContinueClick(this.pop, view);
                return;
            // Code 0 continues; every other code takes the save-later path.
            default:
                OnboardingSkipPop.onSaveLaterClick(this.pop, view);
                return;
        }
    }
}
