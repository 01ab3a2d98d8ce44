package com.torrozo.app.activity;

import com.torrozo.app.activity.adapter.GridImageAdapter;
import com.torrozo.app.utils.GlideEngine;
import com.torrozo.app.utils.LocalManageUtil;

import app.ui.PositionCallback;

/**
 * Method a removes an image from the grid. onPositionAction opens a preview starting at the tapped
 * position.
 */
public final class FeedbackImageListener implements s5.b, PositionCallback {
    public final FeedbackActivity activity;
    public final GridImageAdapter adapter;

    public FeedbackImageListener(FeedbackActivity feedbackActivity, GridImageAdapter gridImageAdapter) {
        this.activity = feedbackActivity;
        this.adapter = gridImageAdapter;
    }

    @Override // s5.b
    public final void a(int position) {
        GridImageAdapter gridImageAdapter = this.adapter;
        // The list is only shortened when the position is in range. The adapter notification and
        // the submit-state refresh run either way.
        if (position < gridImageAdapter.data.size()) {
            gridImageAdapter.data.remove(position);
        }
        gridImageAdapter.notifyItemRemoved(position);
        int code = FeedbackActivity.defaultCode;
        this.activity.refreshSubmitState();
    }

    @Override // app.ui.PositionCallback
    public final void onPositionAction(int position) {
        FeedbackActivity feedbackActivity = this.activity;
        x7.l_2 selector = new x7.l_2(feedbackActivity);
        q0.a_2 selectionModel = new q0.a_2(selector);
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        n5.a_2 selectionConfig = (n5.a_2) selectionModel.b_3;
        selectionConfig.Z = glideEngine;
        selectionConfig.Y = new x7.e0(26, false);
        // m is 0 when the app language is Chinese and 2 otherwise.
        selectionConfig.m = LocalManageUtil.INSTANCE.isAppZh(feedbackActivity) ? 0 : 2;
        // The preview gets its own listener built with the swapped-argument constructor. Both
        // constructors fill the same two fields.
        selectionConfig.c0 = new FeedbackImageListener(this.adapter, feedbackActivity);
        GridImageAdapter gridImageAdapter = feedbackActivity.imageAdapter;
        // The list passed is the activity's current imageAdapter data, or null when the activity
        // has no adapter. It is not read from the adapter field here.
        selectionModel.u(position, gridImageAdapter != null ? gridImageAdapter.data : null);
    }

    public FeedbackImageListener(GridImageAdapter gridImageAdapter, FeedbackActivity feedbackActivity) {
        this.adapter = gridImageAdapter;
        this.activity = feedbackActivity;
    }
}
