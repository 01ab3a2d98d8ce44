/*
 * Handles clicks on the first onboarding step, choosing the action by mode. The default mode
 * builds a date picker and stores it in fragment.datePicker; modes 0 and 1 act on that stored
 * picker, so they do nothing until it exists. Gender modes 4 to 6 write fragment.gender, select
 * the tapped view, deselect the other two and recheck the next button. Mode 7 launches the
 * nationality screen with the current nationality, mode 3 fills a random username, and mode 2
 * shows the skip popup.
 */
package com.torrozo.app.fragment.onboarding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.activity.NationalityActivity;
import com.torrozo.app.databinding.FragmentOnboardingFirstBinding;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.OnboardingSkipPop;

import pickerbuilder.DatePickerBuilder;
import pickeroptions.DatePickerOptions;
import pickerview.DatePickerView;

import java.util.Calendar;

public final class OnboardingFirstClickListener implements View.OnClickListener {
    public final int mode;
    public final OnboardingFirstFragment fragment;

    public OnboardingFirstClickListener(OnboardingFirstFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingFirstFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    DatePickerView picker = fragment.datePicker;
                    if (picker != null) {
                        // Submit and dismiss each read fragment.datePicker again, each with its
                        // own null check.
                        picker.submit();
                    }
                    DatePickerView shownPicker = fragment.datePicker;
                    if (shownPicker != null) {
                        shownPicker.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    DatePickerView picker = fragment.datePicker;
                    if (picker != null) {
                        // Closes the picker without calling submit.
                        picker.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    // getContext is null when the fragment is detached, and no popup is shown
                    // then.
                    Context context = fragment.getContext();
                    if (context != null) {
                        fragment.getContext();
                        PopupInfo popupInfo = new PopupInfo();
                        BasePopupView popupView = new OnboardingSkipPop(context, 0);
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                    }
                    return;
                }
            case 3:
                fragment.fillRandomUsername();
                return;
            case 4:
                // After any of cases 4 to 6, exactly one of the three gender views stays selected,
                // because each case deselects the other two.
                fragment.gender = "female";
                view.setSelected(true);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderMale.setSelected(false);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderSecret.setSelected(false);
                // Called only after gender is written, so the button is rechecked with the new
                // choice.
                fragment.updateNextButtonState();
                return;
            case 5:
                fragment.gender = "male";
                view.setSelected(true);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderFemale.setSelected(false);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderSecret.setSelected(false);
                fragment.updateNextButtonState();
                return;
            case 6:
                fragment.gender = "secret";
                view.setSelected(true);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderMale.setSelected(false);
                ((FragmentOnboardingFirstBinding) fragment.binding).genderFemale.setSelected(false);
                fragment.updateNextButtonState();
                return;
            case 7:
                {
                    ActivityResultLauncher launcher = fragment.activityLauncher;
                    // When the launcher field is null, the tap does nothing.
                    if (launcher != null) {
                        launcher.launch(new Intent(fragment.getContext(), NationalityActivity.class)
                                .putExtra("nationality", fragment.nationality));
                    }
                    return;
                }
            default:
                {
                    // Birthday picker: year/month/day only, from 1900-01-01 up to today
                    Calendar startDate = Calendar.getInstance();
                    // Calendar months are zero-based, so month 0 is January.
                    startDate.set(1900, 0, 1);
                    Calendar endDate = Calendar.getInstance();
                    Calendar selectedDate = Calendar.getInstance();
                    // With no stored birthday the picker opens on today. Otherwise the stored
                    // string is parsed by SteyDateUtil.formatToDate.
                    if (!TextUtils.isEmpty(fragment.birthday)) {
                        selectedDate.setTime(SteyDateUtil.formatToDate(fragment.birthday));
                    }
                    // OnboardingFirstCallback in mode 1 goes to the builder, and mode 2 becomes
                    // the custom layout listener further down.
                    DatePickerBuilder builder = new DatePickerBuilder(fragment.getContext(),
                            new OnboardingFirstCallback(fragment, 1));
                    DatePickerOptions options = builder.options;
                    options.type = new boolean[]{true, true, true, false, false, false};
                    options.centerLabel = true;
                    options.labelYear = "";
                    options.labelMonth = "";
                    options.labelDay = "";
                    options.labelHours = "";
                    options.labelMinutes = "";
                    options.labelSeconds = "";
                    options.date = selectedDate;
                    options.startDate = startDate;
                    options.endDate = endDate;
                    int layoutRes = R.layout.pickerview_custom_time;
                    OnboardingFirstCallback customLayoutCallback = new OnboardingFirstCallback(fragment, 2);
                    options.layoutRes = layoutRes;
                    options.customListener = customLayoutCallback;
                    (fragment.datePicker = builder.build()).show();
                    return;
                }
        }
    }
}
