/*
 * Immutable pairing of an activity with an integer action code, both set once at construction.
 */
package com.torrozo.app.activity;

import com.torrozo.app.base.BaseVBActivity;

public final class ActivityRef {

    public final int action;
    public final BaseVBActivity activity;

    public ActivityRef(BaseVBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
