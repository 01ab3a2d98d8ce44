/*
 * Receives biography-question responses for BioFragment and applies them to the fragment's
 * question list, answers map, adapter and add button. Kinds 0 and 1 expect a
 * SearchUserBiographyQuestionResponse: each refills the fragment's questions list in place and
 * hides the add button once there are 10 or more questions. Kind 0 also copies every answer into
 * the answers map, and kind 1 asks EditProfileActivity to update its save button. Any other kind
 * expects an AddUserBiographyQuestionResponse, closes the progress started by BioClickListener and
 * opens the new question in a popup. The response type must match kind, or the cast throws.
 */
package com.torrozo.app.fragment.profile;

import android.content.Context;
import android.view.View;

import callback.DataCallback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.activity.EditProfileActivity;
import com.torrozo.app.entity.AddUserBiographyQuestionResponse;
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.ProfileViewQuestionPop;

import java.util.ArrayList;

public final class BioDataCallback implements DataCallback {
    // 0 loads questions with answers, 1 reloads questions, anything else shows an added question.
    public final int kind;
    public final BioFragment fragment;

    public BioDataCallback(BioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

@Override
    public final void onData(Object response) {
  switch (kind) {
case 0:
        BioFragment target0 = fragment;
        ArrayList<SearchUserBiographyQuestionResponse.Question> collected0 = target0.questions;
        // Clearing first means a response with null data or a null question list leaves an empty
        // list rather than stale entries.
        collected0.clear();
        SearchUserBiographyQuestionResponse.Data resultData0 = ((SearchUserBiographyQuestionResponse) response).getData();
        if (resultData0 != null) {
               ArrayList<SearchUserBiographyQuestionResponse.Question> items0 = resultData0.getQuestions();
              if (items0 != null) {
                       collected0.addAll(items0);
                       }
               }
        // The answers map is never cleared here, so ids missing from this response keep their
        // earlier entries, while a repeated id ends with the last answer seen.
        int index0 = 0;
        final int size0 = collected0.size();
        while (index0 < size0) {
                 SearchUserBiographyQuestionResponse.Question qq = collected0.get(index0);
                 target0.answers.put(qq.getQuestionId(), qq.getAnswer());
                 index0++;
                 }
        // The adapter gets the same list object the fragment keeps, so later changes to questions
        // affect the adapter's data as well.
        target0.questionAdapter.setNewData(collected0);
        // For example, 10 questions hide the add button and 9 show it.
        target0.binding.addQuestionButton.setVisibility(collected0.size() >= 10 ? View.GONE : View.VISIBLE);
        break;
case 1:
          BioFragment target00 = fragment;
        ArrayList<SearchUserBiographyQuestionResponse.Question> collected00 = target00.questions;
        collected00.clear();
        SearchUserBiographyQuestionResponse.Data resultData00 = ((SearchUserBiographyQuestionResponse) response).getData();
        if (resultData00 != null) {
               ArrayList<SearchUserBiographyQuestionResponse.Question> items00 = resultData00.getQuestions();
              if (items00 != null) {
                       collected00.addAll(items00);
                       }
               }
        target00.questionAdapter.setNewData(collected00);
        target00.binding.addQuestionButton.setVisibility(collected00.size() >= 10 ? View.GONE : View.VISIBLE);
        // getActivity returns null once the fragment is detached; the cast requires the host to be
        // EditProfileActivity.
        EditProfileActivity activity00 = (EditProfileActivity) target00.getActivity();
        if (activity00 != null) {
               activity00.updateSaveButtonState();
               }
        break;
default:
          // Cancelled before the data is checked, so the progress closes even when the data is
          // null or the fragment has no context.
          UiUtils.cancel();
        BioFragment target1 = fragment;
        SearchUserBiographyQuestionResponse.Question q0 = ((AddUserBiographyQuestionResponse) response).getData();
        if (q0 != null) {
               Context context0 = target1.getContext();
              if (context0 != null) {
                       PopupInfo popupInfo0 = new PopupInfo();
                       popupInfo0.C = false;
                       BasePopupView view0 = new ProfileViewQuestionPop(context0, q0, false);
                       view0.popupInfo = popupInfo0;
                       view0.show();
                       }
               }
        break;
}
}
}
