/*
 * Links the maintenance form's photo grid to the picture picker's preview. onPositionAction opens
 * a preview of the images starting at a grid position. A delete in that preview removes the image
 * from the grid, and the activity then refreshes its submit button. The preview gets a new
 * instance of this class as its event listener, so its deletions come back through onImageRemoved.
 */
package com.torrozo.app.activity;

import com.torrozo.app.activity.adapter.GridImageAdapter;
import com.torrozo.app.utils.GlideEngine;
import com.torrozo.app.utils.LocalManageUtil;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import app.ui.PositionCallback;

public final class MaintenancePhotoListener implements OnExternalPreviewEventListener, PositionCallback {
    public final MaintenanceActivity activity;
    public final GridImageAdapter adapter;

    public MaintenancePhotoListener(MaintenanceActivity maintenanceActivity, GridImageAdapter gridImageAdapter) {
        this.activity = maintenanceActivity;
        this.adapter = gridImageAdapter;
    }

    @Override
    public void onPreviewDelete(int i) {
        onImageRemoved(i);
    }

    // Downloads from the preview are left to the picker.
    @Override
    public boolean onLongPressDownload(Context context, LocalMedia media) {
        return false;
    }

    public void onImageRemoved(int i) {
        GridImageAdapter gridImageAdapter = this.adapter;
        // An index at or past the end of the list removes nothing, but the removal notice and the
        // submit button update still run.
        if (i < gridImageAdapter.items.size()) {
            gridImageAdapter.items.remove(i);
        }
        gridImageAdapter.notifyItemRemoved(i);
        this.activity.updateSubmitButton();
    }

    @Override
    public void onPositionAction(int i) {
        MaintenanceActivity maintenanceActivity = this.activity;
        PictureSelector coreHelper = PictureSelector.create(maintenanceActivity);
        PictureSelectionPreviewModel selectionModel = coreHelper.openPreview();
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelectionPreviewModel pictureConfig = selectionModel;
        pictureConfig.setImageEngine(engine);
        // Picker language 0 is used when isAppZh is true, and 2 otherwise.
        pictureConfig.setLanguage(LocalManageUtil.INSTANCE.isAppZh(maintenanceActivity) ? 0 : 2);
        pictureConfig.setExternalPreviewEventListener(new MaintenancePhotoListener(this.adapter, maintenanceActivity));
        GridImageAdapter gridImageAdapter = maintenanceActivity.imageAdapter;
        // The preview list is the activity's imageAdapter items, or null when that field is unset.
        selectionModel.startActivityPreview(i, true, gridImageAdapter != null ? gridImageAdapter.items : null);
    }

    /**
     * Same as the first constructor with its arguments swapped; onPositionAction uses it to build
     * the listener handed to the preview.
     */
    public MaintenancePhotoListener(GridImageAdapter gridImageAdapter, MaintenanceActivity maintenanceActivity) {
        this.adapter = gridImageAdapter;
        this.activity = maintenanceActivity;
    }
}
