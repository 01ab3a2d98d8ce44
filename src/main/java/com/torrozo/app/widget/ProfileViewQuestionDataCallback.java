/*
 * Delivers request data to the ProfileViewQuestionPop it holds, with the payload's expected type
 * set by the action.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.AddUserBiographyQuestionResponse;
import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class ProfileViewQuestionDataCallback implements DataCallback {

    public final int action;
    public final ProfileViewQuestionPop popup;

    public ProfileViewQuestionDataCallback(ProfileViewQuestionPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        // Action 0 casts to AddUserBiographyQuestionResponse for onQuestionAdded; any other value
        // casts to DefaultEntity for onDefaultEntityData. A mismatched payload throws
        // ClassCastException.
        switch (action) {
            case 0:
                ProfileViewQuestionPop.onQuestionAdded(popup, (AddUserBiographyQuestionResponse) data);
                break;
            default:
                ProfileViewQuestionPop.onDefaultEntityData(popup, (DefaultEntity) data);
                break;
        }
    }
}
