/*
 * Upload callback for the second onboarding step. It merges the image URLs returned by an upload
 * into a copy of the previously selected list, then saves the merged list through
 * ApiClient.setGallery. Both modes do the same merge. Mode 0 also logs the list and reports to
 * OnboardingSecondListener mode 14; other modes report to mode 15.
 */
package com.torrozo.app.fragment.onboarding;

import com.torrozo.app.entity.UploadGalleryImageResponse;

import app.api.ApiClient;

import callback.DataCallback;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OnboardingGalleryCallback implements DataCallback {
    public final int mode;
    public final List selectedImages;
    public final OnboardingSecondFragment fragment;

    public OnboardingGalleryCallback(List list, OnboardingSecondFragment onboardingSecondFragment, int i) {
        this.mode = i;
        this.selectedImages = list;
        this.fragment = onboardingSecondFragment;
    }

    @Override
    public final void onData(Object obj) {
        int i = mode;
        UploadGalleryImageResponse uploadGalleryImageResponse = (UploadGalleryImageResponse) obj;
        switch (i) {
            case 0:
                {
                    // Append the freshly uploaded image URLs to the existing gallery
                    ArrayList list = new ArrayList((Collection) this.selectedImages);
                    UploadGalleryImageResponse.Data data = uploadGalleryImageResponse.getData();
                    if (data != null) {
                        List<String> imageUrls = data.getImageUrls();
                        // Missing data or an empty URL list leaves the copy as it was, so the
                        // gallery is saved with only the earlier images.
                        if (imageUrls != null && !((Collection) imageUrls).isEmpty()) {
                            list.addAll((Collection) uploadGalleryImageResponse.getData().getImageUrls());
                        }
                    }
                    AppLogger.INSTANCE.d("setGallery: " + list);
                    new ApiClient(20).setGallery(list, new OnboardingSecondListener(this.fragment, 14),
                            new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
                    return;
                }
            default:
                {
                    // Same merge as mode 0, without the log line.
                    ArrayList list = new ArrayList((Collection) this.selectedImages);
                    UploadGalleryImageResponse.Data data = uploadGalleryImageResponse.getData();
                    if (data != null) {
                        List<String> imageUrls = data.getImageUrls();
                        if (imageUrls != null && !((Collection) imageUrls).isEmpty()) {
                            list.addAll((Collection) uploadGalleryImageResponse.getData().getImageUrls());
                        }
                    }
                    new ApiClient(20).setGallery(list, new OnboardingSecondListener(this.fragment, 15),
                            new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
                    return;
                }
        }
    }
}
