/*
 * Handles clicks on the fourth onboarding step by mode. Mode 0 shows the skip popup, and mode 1
 * shows progress and calls addBiographyQuestion(true). Any other mode submits the answer to the
 * current biography question. That answer is the trimmed "other" text when the box is checked and
 * the text is not blank. Otherwise it is the first selected preset title, or null when none is
 * selected. The answer is stored in fragment.selectedTitle, then posted with the question id.
 */
package com.torrozo.app.fragment.onboarding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.databinding.FragmentOnboardingFourBinding;
import com.torrozo.app.entity.ChoiceViewBean;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.OnboardingSkipPop;

import app.api.ApiClient;
import callback.ErrorCallback;

import java.util.ArrayList;

public final class OnboardingFourClickListener implements View.OnClickListener {
    public final int mode;
    public final OnboardingFourFragment fragment;

    public OnboardingFourClickListener(OnboardingFourFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingFourFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    Context context = fragment.getContext();
                    if (context != null) {
                        fragment.getContext();
                        PopupInfo popupInfo = new PopupInfo();
                        BasePopupView popupView = new OnboardingSkipPop(context, 3);
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                    }
                    return;
                }
            case 1:
                UiUtils.showProgress(fragment.getContext());
                fragment.addBiographyQuestion(true);
                return;
            default:
                {
                    // Progress is shown before the request is built; the error path closes it
                    // through UiUtils.cancel.
                    UiUtils.showProgress(fragment.getContext());
                    boolean checked = ((FragmentOnboardingFourBinding) fragment.binding).otherCheckBox.isChecked();
                    // Use the typed answer only when "other" is checked and the input is not blank
                    if (!checked || TextUtils.isEmpty((((FragmentOnboardingFourBinding) fragment.binding)
                            .otherInput.getText().toString()).trim())) {
                        // Linear search for the first selected choice. With choices [A, B*, C*]
                        // the loop stops at B. With none selected it runs past the end and yields
                        // null, and an empty list yields null at once.
                        ArrayList choices = fragment.choiceList;
                        int size = choices.size();
                        int i = 0;
                        Object o;
                        do {
                            if (i >= size) {
                                o = null;
                                break;
                            }
                            o = choices.get(i);
                            i++;
                        } while (!((ChoiceViewBean) o).getSelect());
                        ChoiceViewBean bean = (ChoiceViewBean) o;
                        fragment.selectedTitle = bean != null ? bean.getTitle() : null;
                    } else {
                        fragment.selectedTitle = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(
                                ((FragmentOnboardingFourBinding) fragment.binding).otherInput);
                    }
                    ApiClient client = new ApiClient(20);
                    SearchUserBiographyQuestionResponse.Question question = fragment.currentQuestion;
                    // With no current question, questionId is sent as null.
                    String questionId = question != null ? question.getQuestionId() : null;
                    String answer = fragment.selectedTitle;
                    // OnboardingFourCallback in mode 1 handles the success response.
                    OnboardingFourCallback onSuccess = new OnboardingFourCallback(fragment, 1);
                    ErrorCallback<DefaultEntity> onError = error -> UiUtils.cancel();
                    // The body is built by jsonBody from the pairs questionId and answer; the two
                    // trailing flags are passed through to ApiClient.post.
                    client.post("https://gateway.example".concat("/api/app")
                            .concat("/main/onboarding/answer-user-biography-question"), onSuccess, onError,
                            DefaultEntity.class,
                            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.s("questionId",
                            questionId, "answer", answer)), true, true);
                    return;
                }
        }
    }
}
