/*
 * Network callback for the POI screen. Type 0 fills the screen from a similar-interest search: the
 * user list, with the current user's avatar added only when they already share the interest, then
 * the title, then view d, which is shown only when they do not. Any other type posts a
 * PoiChangedEvent with a null payload, then closes the screen.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.databinding.ActivityPoiBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.SearchUserInterestSimilarResponse;

import callback.DataCallback;
import event.PoiChangedEvent;

public final class PoiDataListener implements DataCallback {
    public final int type;
    public final PoiActivity activity;

    public PoiDataListener(PoiActivity poiActivity, int type) {
        this.type = type;
        this.activity = poiActivity;
    }

    @Override // callback.DataCallback
    public final void onData(Object data) {
        switch (this.type) {
            case 0: {
                // getData is read without a null check, so a response without data throws
                // NullPointerException in the lines below.
                SearchUserInterestSimilarResponse searchUserInterestSimilarResponse = (SearchUserInterestSimilarResponse) data;
                int code = PoiActivity.backPressCode;
                ((ActivityPoiBinding) this.activity.getBinding()).c.setData(searchUserInterestSimilarResponse.getData().getUsers(), searchUserInterestSimilarResponse.getData().getHasUserInterest() ? SessionAccessor.getAvatar() : null);
                ((ActivityPoiBinding) this.activity.getBinding()).e.setText(searchUserInterestSimilarResponse.getData().getTitle());
                ((ActivityPoiBinding) this.activity.getBinding()).d.setVisibility(searchUserInterestSimilarResponse.getData().getHasUserInterest() ? 8 : 0);
                return;
            }
            default: {
                // The response body is not read; any result of this type posts the event and
                // closes the screen.
                DefaultEntity defaultEntity = (DefaultEntity) data;
                int code = PoiActivity.backPressCode;
                EventBus.getDefault().post(new PoiChangedEvent(null));
                this.activity.finish();
                return;
            }
        }
    }
}
