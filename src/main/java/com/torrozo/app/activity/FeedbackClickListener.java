/*
 * Handles taps on the feedback screen by action code: submit, close, open the work-order list, or
 * toggle the return-visit option. Submit with attached media runs an RxJava chain. The real file
 * paths are collected, mapped on the io scheduler by a CompressFeedbackImages callback, then
 * handed on the main thread to UploadFeedbackImages. Without media it submits straight away with
 * an empty list.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.torrozo.app.databinding.ActivityFeedbackBinding;
import com.torrozo.app.utils.AntiShake;
import com.torrozo.app.utils.UiUtils;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int action;

    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        FeedbackActivity activity = this.activity;
        switch (action) {
            case 0: {
                AntiShake shake = activity.getAntiShake();
                ArrayList list = activity.getSelectedMedia();
                // If AntiShake.check reports this tap as a repeat, nothing happens. Otherwise a
                // progress indicator is shown before any work starts.
                if (!shake.check(view)) {
                    UiUtils.showProgress(activity);
                    if (!list.isEmpty()) {
                        // One path is collected per selected item, in selection order.
                        ArrayList paths = new ArrayList(list.size());
                        int count = list.size();
                        for (int k = 0; k < count; k++) {
                            paths.add(((LocalMedia) list.get(k)).getRealPath());
                        }
                        // Flowable.just emits the whole path list as a single item, so the mapper
                        // runs once for all images.
                        io.reactivex.Flowable flow = io.reactivex.Flowable.just(paths)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        ActivityCallbackAdapter mapper = new ActivityCallbackAdapter(4,
                                new CompressFeedbackImages(activity));
                        io.reactivex.Flowable flow2 = flow.map(
                                mapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        ActivityCallbackAdapter resultConsumer = new ActivityCallbackAdapter(5,
                                new UploadFeedbackImages(activity));
                        // The subscription is handed to the activity. An error only cancels the
                        // progress indicator, while a success passes the mapped List to
                        // UploadFeedbackImages.
                        activity.setSubscription((io.reactivex.internal.subscribers.LambdaSubscriber) flow2.subscribe(resultConsumer, error -> UiUtils.cancel()));
                    } else {
                        // With no media, submitMaintenance gets Kotlin's shared empty list and the
                        // compress-and-upload chain is skipped.
                        activity.submitMaintenance(EmptyList.INSTANCE);
                    }
                    break;
                }
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                activity.startActivity(new Intent(activity, MyWorkOrderActivity.class));
                break;
            }
            default: {
                // The flag is flipped first. Then checkbox b and view d follow the new value, with
                // d visible only when the option is enabled, and the submit state is recomputed.
                activity.setReturnVisitEnabled(!activity.getReturnVisitEnabled());
                ((ActivityFeedbackBinding) activity.getBinding()).b.setChecked(activity.getReturnVisitEnabled());
                ((ActivityFeedbackBinding) activity.getBinding()).d.setVisibility(activity.getReturnVisitEnabled() ? 0 : 8);
                activity.refreshSubmitState();
                break;
            }
        }
    }
}
