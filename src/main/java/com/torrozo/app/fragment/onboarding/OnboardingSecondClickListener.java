/*
 * Handles clicks on the second onboarding step. Mode 0 shows the skip popup when the fragment has
 * a context. Any other mode opens a SelectDialog offering the take-photo and album labels, and the
 * choice goes to OnboardingSecondListener in mode 1.
 */
package com.torrozo.app.fragment.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.widget.OnboardingSkipPop;
import com.torrozo.app.widget.SelectDialog;

import java.util.ArrayList;

public final class OnboardingSecondClickListener implements View.OnClickListener {
    public final int mode;
    public final OnboardingSecondFragment fragment;

    public OnboardingSecondClickListener(OnboardingSecondFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    OnboardingSecondFragment fragment = this.fragment;
                    // getContext is null when the fragment is detached, and nothing is shown then.
                    Context context = fragment.getContext();
                    if (context != null) {
                        fragment.getContext();
                        PopupInfo popupInfo = new PopupInfo();
                        BasePopupView popupView = new OnboardingSkipPop(context, 1);
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                    }
                    return;
                }
            default:
                {
                    // Let the user choose between camera and album
                    ArrayList<String> list = new ArrayList<>();
                    int takePhoto = R.string.Label_TakePhoto;
                    OnboardingSecondFragment fragment = this.fragment;
                    list.add(fragment.getString(takePhoto));
                    list.add(fragment.getString(R.string.Label_Album));
                    OnboardingSecondListener callback = new OnboardingSecondListener(fragment, 1);
                    Dialog dialog = new SelectDialog(fragment.getActivity(), R.style.transparentFrameWindowStyle,
                            callback, list);
                    Activity activity = fragment.getActivity();
                    // The dialog is built first but shown only while the activity exists and is
                    // not finishing. Showing a dialog on a finishing activity can fail with a
                    // window error.
                    if (activity != null && !activity.isFinishing()) {
                        dialog.show();
                    }
                    return;
                }
        }
    }
}
