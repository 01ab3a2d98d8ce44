/*
 * Receives the three responses loaded for the sixth onboarding step and fills the matching part of
 * the screen by mode. Mode 0 handles the privacy setting, mode 1 the biography questions, and
 * other modes the interest list. Mode 0 also stores the privacy data in the shared
 * SessionState.privacySetting, which makes it readable outside this fragment. Every branch
 * tolerates a response with null data: the texts are cleared, the question list gets null data,
 * and the count shows zero.
 */
package com.torrozo.app.fragment.onboarding;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.FragmentOnboardingSixBinding;
import com.torrozo.app.entity.GetPrivacySettingResponse;
import com.torrozo.app.entity.ListInterestResponse;
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse;

import callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingSixDataCallback implements DataCallback {
    public final int mode;
    public final OnboardingSixFragment fragment;

    public OnboardingSixDataCallback(OnboardingSixFragment onboardingSixFragment, int i) {
        this.mode = i;
        this.fragment = onboardingSixFragment;
    }

    @Override
    public final void onData(Object obj) {
        OnboardingSixFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    GetPrivacySettingResponse response = (GetPrivacySettingResponse) obj;
                    // Stored even when null, which replaces any earlier value.
                    SessionState.privacySetting = response.getData();
                    TextView privacyText = ((FragmentOnboardingSixBinding) fragment.binding).privacyText;
                    GetPrivacySettingResponse.Data data = response.getData();
                    // Both texts are built with the fragment's context, and each is set to null
                    // when data is missing.
                    privacyText.setText(data != null ? data.getPrivacyString(fragment.getContext()) : null);
                    TextView privacyTip = ((FragmentOnboardingSixBinding) fragment.binding).privacyTip;
                    GetPrivacySettingResponse.Data data1 = response.getData();
                    privacyTip.setText(data1 != null ? data1.getPrivacyTip(fragment.getContext()) : null);
                    return;
                }
            case 1:
                {
                    SearchUserBiographyQuestionResponse response = (SearchUserBiographyQuestionResponse) obj;
                    int layoutRes = R.layout.item_profile_question;
                    // A new adapter is created and bound on every questions response; it starts
                    // with no data until setNewData runs.
                    BaseQuickAdapter adapter = new OnboardingSixQuestionAdapter(layoutRes,
                            null);
                    RecyclerView questionList = ((FragmentOnboardingSixBinding) fragment.binding).questionList;
                    questionList.setLayoutManager(new LinearLayoutManager(questionList.getContext()));
                    // The layout manager is set just before the adapter is bound to the list.
                    adapter.bindToRecyclerView(questionList);
                    SearchUserBiographyQuestionResponse.Data data = response.getData();
                    adapter.setNewData(data != null ? data.getQuestions() : null);
                    return;
                }
            default:
                {
                    ListInterestResponse response = (ListInterestResponse) obj;
                    // Missing data gives an empty list, but a null interests list inside non-null
                    // data is still passed to InterestTagAdapter as null.
                    List<ListInterestResponse.Interest> interests = response.getData() != null ? response.getData().getInterests() : new ArrayList<>();
                    InterestTagAdapter adapter = new InterestTagAdapter(fragment, interests);
                    TextView interestCount = ((FragmentOnboardingSixBinding) fragment.binding).interestCount;
                    ListInterestResponse.Data data = response.getData();
                    List<ListInterestResponse.Interest> currentInterests;
                    int size;
                    // The count uses the same list: 7 interests show "7/20", and missing data or a
                    // missing list shows "0/20". The 20 appears only in the text; nothing here
                    // caps the list.
                    if (data != null && (currentInterests = data.getInterests()) != null) {
                        size = currentInterests.size();
                    } else {
                        size = 0;
                    }
                    interestCount.setText(size + "/20");
                    ((FragmentOnboardingSixBinding) fragment.binding).interestTags.setAdapter(adapter);
                    return;
                }
        }
    }
}
