package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.NationalityListTypeToken;
import com.torrozo.app.activity.OnboardingWelcomeActivity;
import com.torrozo.app.activity.PayBookingActivity;
import com.torrozo.app.activity.PayContractExtendActivity;
import com.torrozo.app.activity.PayInvoiceActivity;
import com.torrozo.app.activity.PreferredLanguageListType;
import com.torrozo.app.activity.SteyFitActivity;
import com.torrozo.app.activity.SteyFitSection;
import com.torrozo.app.activity.UserPreferredLanguageActivity;
import com.torrozo.app.activity.VerificationPhotoActivity;
import com.torrozo.app.databinding.ActivityFaceRecognitionBinding;
import com.torrozo.app.entity.PreferredLanguage;
import com.torrozo.app.entity.SteyFitBean;
import com.torrozo.app.entity.SteyFitViewBean;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.fragment.HomeFragment;
import com.torrozo.app.fragment.NationalityListType;
import com.torrozo.app.utils.GlideUtil;
import com.torrozo.app.utils.GsonUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.SectionedRecyclerViewAdapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's handler for one screen, placed in this package by the minifier. Screens post delayed
 * work on it; the Alipay screens (kind 3 contract extension, kind 4 invoice) also get the result
 * map of PayTask.payV2 as a message: status 9000 starts the payment check, anything else ends the
 * progress. The onboarding welcome (kind 1) and Home (kind 10) get message 0 once LanguageLoader
 * has read the nationality list, which becomes SessionState.pendingList; the preferred-language
 * list (kind 8) gets it once the languages are read, and shows them with the user's one ticked.
 * SteyFit (kind 6) gets it once its class list is downloaded: the first two trainers' workouts
 * fill its two grids, each under its trainer's name. The face photo screen (kind 9) gets the
 * camera's steps.
 */
public final class b extends Handler {
    public final Object owner;
    public final int kind;

    public b(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((kind == 1 || kind == 10) && msg.what == 0) {
            SessionState.pendingList = kind == 1
                    ? GsonUtil.create().fromJson(((OnboardingWelcomeActivity) owner).getDisplayName(), new NationalityListTypeToken().getType())
                    : GsonUtil.create().fromJson(((HomeFragment) owner).getLastTag(), new NationalityListType().getType());
            return;
        }
        if (kind == 2 && msg.what == ((PayBookingActivity) owner).getPollStart()) {
            // The booking's Alipay result: paid (9000) checks the payment, anything else ends the progress.
            if (msg.obj instanceof Map && "9000".equals(String.valueOf(((Map<?, ?>) msg.obj).get("resultStatus")))) {
                ((PayBookingActivity) owner).handlePaymentReturn();
            } else {
                UiUtils.cancel();
            }
            return;
        }
        if (kind == 8 && msg.what == 0) {
            UserPreferredLanguageActivity activity = (UserPreferredLanguageActivity) owner;
            List<PreferredLanguage> languages = GsonUtil.create().fromJson(activity.getSearchKeyword(), new PreferredLanguageListType().getType());
            UserInfoResponse.User user = SessionState.userInfo != null ? SessionState.userInfo.getUser() : null;
            String preferred = user != null ? user.getMyPreferredLanguage() : null;
            for (PreferredLanguage language : languages) {
                language.setSelect(language.getLocale().equalsIgnoreCase(preferred));
            }
            activity.setAllLanguages(languages);
            activity.getMAdapter().setNewData(languages);
            return;
        }
        if (kind == 6 && msg.what == 0) {
            SteyFitActivity activity = (SteyFitActivity) owner;
            // A failed download leaves the text empty and the grids empty.
            SteyFitBean fit = GsonUtil.create().fromJson(activity.getVideoUrl(), SteyFitBean.class);
            if (fit == null || fit.getTrainers() == null) {
                return;
            }
            activity.setFitBean(fit);
            showTrainer(activity, fit, 0, activity.getFirstAdapter(), activity.getFirstItems());
            showTrainer(activity, fit, 1, activity.getSecondAdapter(), activity.getSecondItems());
            return;
        }
        if (kind == 9) {
            showFacePhoto((VerificationPhotoActivity) owner, msg.what);
            return;
        }
        if (kind != 3 && kind != 4) {
            return;
        }
        if (kind == 3 ? msg.what != ((PayContractExtendActivity) owner).getTRY_COUNT_PAY()
                : msg.what != ((PayInvoiceActivity) owner).requestCode) {
            return;
        }
        String status = msg.obj instanceof Map ? String.valueOf(((Map<?, ?>) msg.obj).get("resultStatus")) : null;
        if (!"9000".equals(status)) {
            UiUtils.cancel();
            return;
        }
        if (kind == 3) {
            ((PayContractExtendActivity) owner).checkPaymentStatus("alipay");
        } else {
            ((PayInvoiceActivity) owner).waitForPayResult("alipay");
        }
    }

    /** One trainer's workouts as SteyFit cards, in a section under the trainer's name. */
    private static void showTrainer(SteyFitActivity activity, SteyFitBean fit, int index,
                                    SectionedRecyclerViewAdapter adapter, ArrayList<Object> items) {
        if (fit.getTrainers().size() <= index || adapter == null) {
            return;
        }
        SteyFitBean.TrainersBean trainer = fit.getTrainers().get(index);
        items.clear();
        if (trainer.getWorkouts() != null) {
            for (SteyFitBean.TrainersBean.WorkoutsBean workout : trainer.getWorkouts()) {
                SteyFitViewBean card = new SteyFitViewBean();
                card.setClassName(workout.getName());
                card.setLevel(workout.getLevel());
                card.setCalCount(workout.getCalories());
                card.setMinute(workout.getDuration());
                card.setImage(workout.getThumbnail());
                card.setWorkoutsBean(workout);
                items.add(card);
            }
        }
        adapter.addSection(new SteyFitSection(activity, R.layout.item_stey_fit_header, trainer.getName(), (ArrayList) items));
        adapter.notifyDataSetChanged();
    }

    /**
     * The face photo screen (kind 9): message 1 when the camera took the photo, 0 once it is saved
     * to photoPath. The saved photo replaces the preview and Save uploads it; Retake opens the camera.
     */
    private static void showFacePhoto(VerificationPhotoActivity activity, int what) {
        ActivityFaceRecognitionBinding binding = (ActivityFaceRecognitionBinding) activity.getBinding();
        if (what == 1) {
            activity.setCameraState(3);
            binding.btnTakePhoto.setEnabled(false);
            return;
        }
        binding.btnTakePhoto.setEnabled(true);
        if (TextUtils.isEmpty(activity.getPhotoPath())) {
            return;
        }
        activity.setCameraState(4);
        binding.rootLayout.setVisibility(View.GONE);
        binding.ivFrame.setVisibility(View.VISIBLE);
        GlideUtil.displayCircleImage(activity, activity.getPhotoPath(), binding.ivFrame);
        binding.btnRetake.setVisibility(View.VISIBLE);
        binding.btnTakePhoto.setText(R.string.Button_Save);
    }
}
