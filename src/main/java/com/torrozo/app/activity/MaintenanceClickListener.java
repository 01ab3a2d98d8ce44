/*
 * Handles four buttons on MaintenanceActivity: submitting a request, closing, opening
 * MyWorkOrderActivity, and showing a SwitchWorkOrderRoomPopup of reservation spaces. Submission
 * with pictures runs as an RxJava chain. The selected media become real paths, CompressListMapper
 * maps them on the io scheduler, and UploadMaintenanceImages receives the result on the main
 * thread; the subscription is stored in the activity's disposable field. Without pictures,
 * submitRequest is called at once with an empty list.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.utils.AntiShake;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.SwitchWorkOrderRoomPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.io.File;

import kotlin.collections.EmptyList;

public final class MaintenanceClickListener implements View.OnClickListener {
    public final int type;
    public final MaintenanceActivity activity;

    public MaintenanceClickListener(MaintenanceActivity maintenanceActivity, int i) {
        this.type = i;
        this.activity = maintenanceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MaintenanceActivity maintenanceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MaintenanceActivity.defaultType;
                AntiShake antiShake = maintenanceActivity.getAntiShake();
                ArrayList selectedImages = maintenanceActivity.selectedImages;
                // When check returns true the click is ignored; otherwise UiUtils.showProgress
                // runs before either the upload path or the empty submission.
                if (!antiShake.check(view)) {
                    UiUtils.showProgress(maintenanceActivity);
                    if (!selectedImages.isEmpty()) {
                        // collectionSizeOrDefault returns the list's own size here because
                        // ArrayList is a Collection, so three selected images give a capacity of
                        // 3. The default of 10 applies only to iterables that are not collections.
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedImages, 10));
                        Iterator it = selectedImages.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((LocalMedia) it.next()).getRealPath());
                        }
                        // Flowable.just emits the whole path list as one item, so compression
                        // handles all images in a single map call rather than one call per image.
                        io.reactivex.Flowable<List<String>> sourceFlowable = io.reactivex.Flowable.just((List<String>) arrayList).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        CompressListMapper compressFunction = new CompressListMapper(maintenanceActivity);
                        io.reactivex.functions.Function<List<String>, List<File>> mapper = compressFunction::invoke;
                        io.reactivex.Flowable<List<File>> compressedFlowable = sourceFlowable.map(mapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        UploadMaintenanceImages onCompressed = new UploadMaintenanceImages(maintenanceActivity);
                        // The subscription is stored in disposable. On error only UiUtils.cancel
                        // runs, so no request is submitted.
                        maintenanceActivity.disposable = (io.reactivex.internal.subscribers.LambdaSubscriber) compressedFlowable.subscribe(onCompressed::invoke, error -> UiUtils.cancel());
                        return;
                    }
                    maintenanceActivity.submitRequest(EmptyList.INSTANCE);
                    return;
                }
                return;
            case 1:
                int i3 = MaintenanceActivity.defaultType;
                maintenanceActivity.finish();
                return;
            case 2:
                int i4 = MaintenanceActivity.defaultType;
                // Passes templateId and scenarioType under keys of the same names, read from the
                // activity's fields at click time.
                maintenanceActivity.startActivity(new Intent(maintenanceActivity, MyWorkOrderActivity.class).putExtra("templateId", maintenanceActivity.templateId).putExtra("scenarioType", maintenanceActivity.scenarioType));
                return;
            default:
                int i5 = MaintenanceActivity.defaultType;
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.f = maintenanceActivity.getBinding().f;
                popupInfo.w = 1;
                popupInfo.d = Boolean.FALSE;
                // sortedWith builds a new sorted list for display and leaves the order of
                // reservationSpaces untouched. MaintenanceRoomSelectListener is passed in as the
                // popup's listener.
                SwitchWorkOrderRoomPopup switchWorkOrderRoomPopup = new SwitchWorkOrderRoomPopup(maintenanceActivity, kotlin.collections.CollectionsKt.sortedWith(maintenanceActivity.reservationSpaces, new com.google.gson.internal.c_2(10)), maintenanceActivity.getBinding().d, maintenanceActivity.getBinding().h, R.layout.item_pop_switch, new MaintenanceRoomSelectListener(maintenanceActivity));
                switchWorkOrderRoomPopup.popupInfo = popupInfo;
                switchWorkOrderRoomPopup.show();
                return;
        }
    }
}
