/*
 * Runnable that requests data for the session's user id through ApiClient.fetchByUserId. The
 * result goes to OnboardingFourCallback in mode 0, and errors go to a NoOpErrorCallback.
 */
package com.torrozo.app.fragment.onboarding;

import com.torrozo.app.SessionAccessor;

import app.api.ApiClient;

public final class OnboardingFourLoadRunnable implements Runnable {
    public final OnboardingFourFragment fragment;

    public OnboardingFourLoadRunnable(OnboardingFourFragment onboardingFourFragment) {
        this.fragment = onboardingFourFragment;
    }

    @Override
    public final void run() {
        ApiClient client = new ApiClient(20);
        client.fetchByUserId(SessionAccessor.getUserId(), new OnboardingFourCallback(this.fragment, 0),
                new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
    }
}
