/*
 * Checked-state listener for the "other" option on the fourth onboarding step. It keeps that
 * option exclusive with the preset choices held by the fragment's adapter.
 */
package com.torrozo.app.fragment.onboarding;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.entity.ChoiceViewBean;

import kotlin.Unit;

import java.util.ArrayList;

public final class OnboardingFourCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OnboardingFourFragment fragment;

    public OnboardingFourCheckedListener(OnboardingFourFragment onboardingFourFragment) {
        this.fragment = onboardingFourFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        OnboardingFourFragment fragment = this.fragment;
        BaseQuickAdapter<ChoiceViewBean, BaseViewHolder> adapter = fragment.getMAdapter();
        // Unchecking leaves the preset choices as they are; in both cases the submit button is
        // rechecked afterwards.
        if (z) {
            // Checking "other" clears every preset choice
            Iterable<ChoiceViewBean> data = (Iterable) adapter.getData();
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
            for (ChoiceViewBean bean : data) {
                bean.setSelect(false);
                list.add(Unit.INSTANCE);
            }
            // The selection flags are changed on the data objects directly, so the adapter must
            // rebind every row for the check marks to update.
            adapter.notifyDataSetChanged();
        }
        fragment.updateSubmitButton();
    }
}
