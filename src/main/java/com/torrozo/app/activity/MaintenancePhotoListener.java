package com.torrozo.app.activity;

import com.torrozo.app.activity.adapter.GridImageAdapter;
import com.torrozo.app.utils.GlideEngine;
import com.torrozo.app.utils.LocalManageUtil;

import app.adapter.ImageAdapterListener;
import app.api.PictureSelectionConfig;
import app.helpers.CoreHelper;
import app.helpers.SelectionCallback;
import app.preview.PictureSelectionModel;
import app.ui.PositionCallback;

public final class MaintenancePhotoListener implements ImageAdapterListener, PositionCallback {
    public final MaintenanceActivity activity;
    public final GridImageAdapter adapter;

    public MaintenancePhotoListener(MaintenanceActivity maintenanceActivity, GridImageAdapter gridImageAdapter) {
        this.activity = maintenanceActivity;
        this.adapter = gridImageAdapter;
    }

    @Override
    public void onImageRemoved(int i) {
        GridImageAdapter gridImageAdapter = this.adapter;
        // An item is removed only when the index is in range. The adapter is notified and the
        // submit button refreshed either way.
        if (i < gridImageAdapter.items.size()) {
            gridImageAdapter.items.remove(i);
        }
        gridImageAdapter.notifyItemRemoved(i);
        this.activity.updateSubmitButton();
    }

    /**
     * Opens the image preview at the tapped position over the adapter's items. A null imageAdapter
     * passes a null list.
     */
    @Override
    public void onPositionAction(int i) {
        MaintenanceActivity maintenanceActivity = this.activity;
        CoreHelper coreHelper = new CoreHelper(maintenanceActivity);
        PictureSelectionModel selectionModel = new PictureSelectionModel(coreHelper);
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelectionConfig pictureConfig = (PictureSelectionConfig) selectionModel.config;
        pictureConfig.imageEngine = engine;
        pictureConfig.selectionCallback = new SelectionCallback(26, false);
        // Language 0 is used when the app is in Chinese, otherwise 2.
        pictureConfig.language = LocalManageUtil.INSTANCE.isAppZh(maintenanceActivity) ? 0 : 2;
        // The preview gets its own listener bound to the same adapter and activity.
        pictureConfig.previewListener = new MaintenancePhotoListener(this.adapter, maintenanceActivity);
        GridImageAdapter gridImageAdapter = maintenanceActivity.imageAdapter;
        selectionModel.startPreview(i, gridImageAdapter != null ? gridImageAdapter.items : null);
    }

    /**
     * Sets the same fields as the first constructor. The two differ only in parameter order.
     */
    public MaintenancePhotoListener(GridImageAdapter gridImageAdapter, MaintenanceActivity maintenanceActivity) {
        this.adapter = gridImageAdapter;
        this.activity = maintenanceActivity;
    }
}
