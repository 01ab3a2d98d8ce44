/*
 * Handles the two actions of the POI screen. Mode 0 closes it. Any other mode sends a
 * join-user-interest request for the interest id passed in the launching intent.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.entity.DefaultEntity;

import app.api.ApiClient;

public final class PoiClickListener implements View.OnClickListener {
    public final PoiActivity activity;
    public final int mode;

    public PoiClickListener(PoiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        PoiActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = PoiActivity.backPressCode;
                activity.finish();
                return;
            }
            default: {
                int i2 = PoiActivity.backPressCode;
                ApiClient api = new ApiClient(20);
                // getStringExtra returns null when the intent has no interestId, and that null is
                // then passed as the userInterestId value.
                String stringExtra = activity.getIntent().getStringExtra("interestId");
                // Success goes to PoiDataListener mode 1 and failure to MultiCallbackListener mode
                // 4. The two boolean flags are passed to ApiClient unchanged.
                api.postRequest("https://gateway.example" + "/api/app/community/explore/join-user-interest",
                        new PoiDataListener(activity, 1),
                        new MultiCallbackListener(4),
                        DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                androidx.collection.a_2.r("userInterestId", stringExtra)),
                        true,
                        true);
                return;
            }
        }
    }
}
