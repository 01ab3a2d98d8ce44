/*
 * Shows a full-screen loading animation while a user biography is generated, and coordinates the
 * steps with other components through GenBioEvent on the default EventBus. On create it starts a
 * looping set of hints and posts the toSave and showBio steps. A saved reply triggers the
 * generation request, and its result is posted back as a done step. The popup finishes through
 * done() on success or on a done_from_onboarding step, and closes at once on gen_bio_fail or a
 * request error. All timed view updates share one main-looper Handler, whose pending callbacks are
 * cleared before finishing.
 */
package com.torrozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.GenerateBiographyResponse;
import com.torrozo.app.utils.GlideUtil;
import app.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import callback.DataCallback;
import callback.ErrorCallback;
import app.event.GenBioEvent;
import http.HttpRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"ViewConstructor"})
public class ProfileAILoadingPop extends FullScreenPopupView {
    // Gap in milliseconds between hint changes.
    private static final int Delay = 1000;
    private final Context context;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView iv_icon;
    private TextView tv_tip;

    public ProfileAILoadingPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_profile_ai_loading;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // The scale-and-fade animation runs for 1000 ms.
        return new ScaleAlphaAnimator(getPopupContentView(), 1000, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void onCreate() {
        // Registered before the steps below are posted, so replies delivered while those posts are
        // handled already reach onMessageEvent.
        EventBus.getDefault().register(this);
        super.onCreate();

        iv_icon = findViewById(R.id.iv_icon);
        tv_tip = findViewById(R.id.tv_tip);

        GlideUtil.displayGif(context, R.mipmap.icon_profile_ai_loading, iv_icon);
        // The views must be found before this call, because loading() writes to tv_tip at once.
        loading();
        EventBus.getDefault().post(new GenBioEvent("toSave", null, null));
        EventBus.getDefault().post(new GenBioEvent("showBio", null, null));
    }

    // Cycles through the loading hints until done() clears the handler
    private void loading() {
        // Each pass shows hint 1, then hint 2 after 1000 ms and hint 3 after 2000 ms, and calls
        // itself again at 3000 ms. So the cycle repeats every three seconds until the handler is
        // cleared.
        tv_tip.setText(context.getString(R.string.AI_LoadingHint1));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_tip.setText(context.getString(R.string.AI_LoadingHint2));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_tip.setText(context.getString(R.string.AI_LoadingHint3));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loading();
                            }
                        }, Delay);
                    }
                }, Delay);
            }
        }, Delay);
    }

    private void done() {
        // Clearing all pending callbacks first stops the hint loop, so it cannot overwrite hint 4.
        // The popup then closes 300 ms later.
        mHandler.removeCallbacksAndMessages(null);
        tv_tip.setText(context.getString(R.string.AI_LoadingHint4));
        GlideUtil.displayGif(context, R.mipmap.icon_profile_ai_done, iv_icon);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 300);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Unregistering and clearing here keeps events and pending runnables from touching the
        // popup after it closes, whichever path dismissed it.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull GenBioEvent event) {
        String step = event.getStep();
        // Only these three steps act. Any other step is ignored, including toSave and showBio,
        // which this popup posts to itself.
        if ("saved".equals(step)) {
            ApiClient apiClient = new ApiClient(20);
            String url = "https://gateway.example".concat("/api/app")
                    .concat("/community/explore/edit/generate-user-biography");
            HttpRequest request = new HttpRequest(url);
            // Copies the client's headers into the request. execute then sends it and maps the
            // reply to GenerateBiographyResponse.
            request.headers.put((HttpHeaders) apiClient.headers);
            apiClient.execute(request, result -> onBiographyGenerated(this, result),
                    result -> onBiographyError(this, result), GenerateBiographyResponse.class, true);
        } else if ("done_from_onboarding".equals(step)) {
            done();
        } else if ("gen_bio_fail".equals(step)) {
            mHandler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }

    /** The biography arrived, as onMessageEvent's callback handles it. */
    static void onBiographyGenerated(ProfileAILoadingPop pop, GenerateBiographyResponse result) {
        // The generated biography is passed on as a done step before the success animation starts.
        EventBus.getDefault().post(new GenBioEvent("done", result.getData().getBiography(), null));
        pop.done();
    }

    /** Generation failed: the hint loop stops and the popup closes at once. */
    static void onBiographyError(ProfileAILoadingPop pop, DefaultEntity result) {
        pop.mHandler.removeCallbacksAndMessages(null);
        pop.dismiss();
    }
}
