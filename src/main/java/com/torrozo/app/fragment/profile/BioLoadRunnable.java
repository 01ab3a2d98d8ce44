/*
 * Reloads the user's biography questions when run and delivers them to BioDataCallback kind 1,
 * which refills the list and updates the save button. Errors go to a NoOpErrorCallback.
 */
package com.torrozo.app.fragment.profile;

import app.api.ApiClient;

public final class BioLoadRunnable implements Runnable {
    public final BioFragment fragment;

    public BioLoadRunnable(BioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
       new ApiClient(20).searchUserBiographyQuestions(new BioDataCallback(fragment, 1), new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
    }
}
