package com.torrozo.app.activity;

import com.torrozo.app.activity.adapter.GridImageAdapter;
import com.torrozo.app.utils.GlideEngine;
import com.torrozo.app.utils.LocalManageUtil;

import app.ui.PositionCallback;

/**
 * Method a removes an image from the grid. onPositionAction opens a preview starting at the tapped
 * position.
 */
public final class FeedbackImageListener implements com.luck.picture.lib.interfaces.OnExternalPreviewEventListener, PositionCallback {
    public final FeedbackActivity activity;
    public final GridImageAdapter adapter;

    public FeedbackImageListener(FeedbackActivity feedbackActivity, GridImageAdapter gridImageAdapter) {
        this.activity = feedbackActivity;
        this.adapter = gridImageAdapter;
    }

    @Override // OnExternalPreviewEventListener
    public final void onPreviewDelete(int position) {
        GridImageAdapter gridImageAdapter = this.adapter;
        // The list is only shortened when the position is in range. The adapter notification and
        // the submit-state refresh run either way.
        if (position < gridImageAdapter.items.size()) {
            gridImageAdapter.items.remove(position);
        }
        gridImageAdapter.notifyItemRemoved(position);
        int code = FeedbackActivity.defaultCode;
        this.activity.refreshSubmitState();
    }

    @Override // app.ui.PositionCallback
    public final void onPositionAction(int position) {
        FeedbackActivity feedbackActivity = this.activity;
        com.luck.picture.lib.basic.PictureSelectionPreviewModel selectionModel =
                com.luck.picture.lib.basic.PictureSelector.create(feedbackActivity).openPreview();
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        selectionModel.setImageEngine(glideEngine);
        // The language is 0 (Chinese) when the app language is Chinese and 2 (English) otherwise.
        selectionModel.setLanguage(LocalManageUtil.INSTANCE.isAppZh(feedbackActivity) ? 0 : 2);
        // The preview gets its own listener built with the swapped-argument constructor. Both
        // constructors fill the same two fields.
        selectionModel.setExternalPreviewEventListener(new FeedbackImageListener(this.adapter, feedbackActivity));
        GridImageAdapter gridImageAdapter = feedbackActivity.getImageAdapter();
        // The list passed is the activity's current imageAdapter data, or null when the activity
        // has no adapter. It is not read from the adapter field here. The preview offers delete,
        // which reaches onPreviewDelete.
        selectionModel.startActivityPreview(position, true, gridImageAdapter != null ? gridImageAdapter.items : null);
    }

    // A long press in the preview is not taken over, so the preview keeps its own handling.
    @Override // OnExternalPreviewEventListener
    public final boolean onLongPressDownload(android.content.Context context, com.luck.picture.lib.entity.LocalMedia media) {
        return false;
    }

    public FeedbackImageListener(GridImageAdapter gridImageAdapter, FeedbackActivity feedbackActivity) {
        this.adapter = gridImageAdapter;
        this.activity = feedbackActivity;
    }
}
