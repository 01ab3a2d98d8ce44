/*
 * Runnable that reloads the "me" fragment through loadOccurrences; the mode value does not change
 * what runs.
 */
package com.torrozo.app.fragment;

public final class MeReloadRunnable implements Runnable {
    public final int mode;
    public final MeFragment fragment;

    public MeReloadRunnable(MeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.fragment.loadOccurrences();
                return;
            default:
                this.fragment.loadOccurrences();
                return;
        }
    }
}
