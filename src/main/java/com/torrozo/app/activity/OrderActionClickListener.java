/*
 * Shared click handler for two screens, where the action code decides the types of firstArg and
 * secondArg. Actions 0 and 1 work on a TrainingActivity: each calls its player, when present, with
 * false or true, then swaps the visibility of a RelativeLayout and an ImageButton. Action 0 shows
 * the layout and hides the button, and action 1 does the reverse. Any other action sends a
 * create-order POST for a SteyPlusConfirmOrderActivity, with the session's project id, the item's
 * SKU id and the reservation id in a JSON body.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.entity.SteyPlusCreateOrderResponse;
import com.torrozo.app.entity.SteyPlusListAvaItemResponse;
import com.torrozo.app.entity.SteyPlusListReservationResponse;
import com.torrozo.app.utils.UiUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;

public final class OrderActionClickListener implements View.OnClickListener {

    public final int action;
    public final BaseVBActivity activity;
    public final Object firstArg;
    public final Object secondArg;

    public OrderActionClickListener(BaseVBActivity activity, Object firstArg, Object secondArg, int action) {
        this.action = action;
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        RelativeLayout relativeLayout;
        ImageButton imageButton;
        int action = this.action;
        Object second = this.secondArg;
        Object first = this.firstArg;
        BaseVBActivity activity = this.activity;
        switch (action) {
            case 0:
                TrainingActivity trainingActivity = (TrainingActivity) activity;
                relativeLayout = (RelativeLayout) first;
                imageButton = (ImageButton) second;
                // The player field may be null; then only the visibility swap runs.
                drarilix.ycj.videolibrary.video.c_2 player = trainingActivity.player;
                if (player != null) {
                    player.h(false);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so here the layout shows and the button
                // hides.
                relativeLayout.setVisibility(0);
                imageButton.setVisibility(8);
                return;
            case 1:
                TrainingActivity trainingActivity2 = (TrainingActivity) activity;
                relativeLayout = (RelativeLayout) first;
                imageButton = (ImageButton) second;
                drarilix.ycj.videolibrary.video.c_2 player2 = trainingActivity2.player;
                if (player2 != null) {
                    player2.h(true);
                }
                // The reverse of action 0: the layout is hidden (GONE) and the button shown
                // (VISIBLE).
                relativeLayout.setVisibility(8);
                imageButton.setVisibility(0);
                return;
            default:
                SteyPlusConfirmOrderActivity confirmOrderActivity = (SteyPlusConfirmOrderActivity) activity;
                SteyPlusListAvaItemResponse.Item item = (SteyPlusListAvaItemResponse.Item) first;
                SteyPlusListReservationResponse.Reservation reservation = (SteyPlusListReservationResponse.Reservation) second;
                int defaultCode = SteyPlusConfirmOrderActivity.defaultCode;
                // The progress indicator shows before the request is built and sent.
                UiUtils.showProgress(confirmOrderActivity);
                ApiClient apiClient = new ApiClient(20);
                SessionAccessor accessor = SessionState.accessor;
                String projectId = SessionAccessor.getProjectId2();
                // A null item or reservation gives a null skuId or reservationId instead of
                // throwing, and those nulls go into the body map unchanged.
                String skuId = item != null ? item.getSkuId() : null;
                String resId = reservation != null ? reservation.getId() : null;
                // Built from code 15, the confirm activity and the reservation, this object is
                // passed as the callback argument of postRequest below.
                androidx.camera.camera2.interop.e dataCallback = new androidx.camera.camera2.interop.e(15, confirmOrderActivity, reservation);
                MultiCallbackListener errorListener = new MultiCallbackListener(14);
                String headerApi = "https://gateway.company.example".concat("/api/app");
                String subUrl = "/stey-plus/service/create-order";
                HashMap hashMap = androidx.collection.a_2.s("projectId", projectId, "skuId", skuId);
                hashMap.put("reservationId", resId);
                // The map is serialized with JSONObject and posted to the create-order path under
                // the API base, and the reply is parsed as SteyPlusCreateOrderResponse.
                apiClient.postRequest(headerApi.concat(subUrl), dataCallback, errorListener, SteyPlusCreateOrderResponse.class, new JSONObject(hashMap).toString(), true, true);
                return;
        }
    }
}
