package androidx.constraintlayout.core.state;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.entity.UserInfoResponse;

import callback.DataCallback;
import logging.AppLogger;

/**
 * The app's user-info refresh callback: stores the user info fetched
 * after a location change; projectId is the project that was current when the request went out.
 */
public final class LocationUserInfoCallback implements DataCallback<UserInfoResponse> {
    public final String projectId;

    public LocationUserInfoCallback(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void onData(UserInfoResponse userInfoResponse) {
        if (userInfoResponse == null || userInfoResponse.getData() == null) {
            return;
        }
        SessionAccessor.setUserInfo(userInfoResponse.getData());
        AppLogger.tree.d("location user info: project " + projectId + " -> " + SessionAccessor.getProjectId2(), new Object[0]);
    }
}
