/*
 * Handles the clicks on the basic-info profile screen, with one listener per control and kind
 * choosing the action. Every action works on fields of the shared BasicInfoFragment: its
 * requestTask dialog, the gender buttons and mDisplayName, its activity launcher and its birthday
 * string. The date picker built for kind 6 is stored in requestTask, which is where kinds 0 and 1
 * later find the dialog to submit or dismiss. Results flow back into the fragment through
 * refreshParentActivity or through BasicInfoCallback instances whose kinds 1, 4 and 5 select their
 * role.
 */
package com.torrozo.app.fragment.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import pickerbuilder.DatePickerBuilder;
import pickeroptions.DatePickerOptions;

import com.torrozo.app.R;
import com.torrozo.app.activity.NationalityActivity;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.SelectDialog;

import java.util.ArrayList;
import java.util.Calendar;

public final class BasicInfoClickListener implements View.OnClickListener {
    // Selects which basic info action this listener runs.
    public final int kind;
    public final BasicInfoFragment fragment;

    public BasicInfoClickListener(BasicInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
          case 0:
            final BasicInfoFragment fragment0 = fragment;
            // Submit runs before dismiss. Each null check makes a click a no-op when no picker has
            // been built yet.
            if (fragment0.requestTask != null) {
              fragment0.requestTask.submit();
            }
            if (fragment0.requestTask != null) {
              fragment0.requestTask.dismiss();
            }
            break;
          case 1:
            final BasicInfoFragment fragment1 = fragment;
            if (fragment1.requestTask != null) {
              fragment1.requestTask.dismiss();
            }
            break;
          case 2:
            final BasicInfoFragment fragment2 = fragment;
            // Each gender button selects itself and clears the other two buttons, then
            // refreshParentActivity lets the host react to the new choice.
            fragment2.mDisplayName = "female";
            v.setSelected(true);
            fragment2.binding.genderMale.setSelected(false);
            fragment2.binding.genderSecret.setSelected(false);
            fragment2.refreshParentActivity();
            break;
          case 3:
            final BasicInfoFragment fragment3 = fragment;
            fragment3.mDisplayName = "male";
            v.setSelected(true);
            fragment3.binding.genderFemale.setSelected(false);
            fragment3.binding.genderSecret.setSelected(false);
            fragment3.refreshParentActivity();
            break;
          case 4:
            final BasicInfoFragment fragment4 = fragment;
            fragment4.mDisplayName = "secret";
            v.setSelected(true);
            fragment4.binding.genderMale.setSelected(false);
            fragment4.binding.genderFemale.setSelected(false);
            fragment4.refreshParentActivity();
            break;
          case 5:
            final BasicInfoFragment fragment5 = fragment;
            // Nothing opens while activityLauncher is null.
            if (fragment5.activityLauncher != null) {
              fragment5.activityLauncher.launch(new Intent(fragment5.getContext(), NationalityActivity.class).putExtra("nationality", fragment5.mBirthdayDisplayed));
            }
            break;
          case 6:
            final BasicInfoFragment fragment6 = fragment;
            // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; endDate is the
            // current moment, which bounds the range from 1900 up to now.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            // With no stored birthday the picker opens on today; otherwise mBirthday is parsed by
            // SteyDateUtil.formatToDate.
            if (!TextUtils.isEmpty(fragment6.mBirthday)) {
              selectedDate.setTime(SteyDateUtil.formatToDate(fragment6.mBirthday));
            }
            // BasicInfoCallback kind 4 is passed to the builder and kind 5 becomes the custom
            // layout listener; both act on the same fragment.
            DatePickerBuilder pickerBuilder = new DatePickerBuilder(fragment6.getContext(), new BasicInfoCallback(fragment6, 4));
            DatePickerOptions options = pickerBuilder.options;
            // Year, month and day only
            options.type = new boolean[]{true, true, true, false, false, false};
            options.isDialog = true;
            options.labelYear = "";
            options.labelMonth = "";
            options.labelDay = "";
            options.labelHours = "";
            options.labelMinutes = "";
            options.labelSeconds = "";
            options.date = selectedDate;
            options.startDate = startDate;
            options.endDate = endDate;
            options.layoutRes = R.layout.pickerview_custom_time;
            options.customListener = new BasicInfoCallback(fragment6, 5);
            // The built dialog is kept in requestTask so that the kind 0 and kind 1 listeners can
            // submit or dismiss it later.
            fragment6.requestTask = pickerBuilder.build();
            fragment6.requestTask.show();
            break;
          default:
            final BasicInfoFragment fragment7 = fragment;
            // Take photo is added first and album second, which fixes the order shown in the
            // SelectDialog.
            final ArrayList<String> list = new ArrayList<>();
            list.add(fragment7.getString(R.string.Label_TakePhoto));
            list.add(fragment7.getString(R.string.Label_Album));
            final Dialog dialog = new SelectDialog(fragment7.getActivity(), R.style.transparentFrameWindowStyle, new BasicInfoCallback(fragment7, 1), list);
            final Activity activity = fragment7.getActivity();
            // The dialog is shown only while the host activity exists and is not finishing, since
            // Android rejects showing a window for a finishing activity.
            if (activity != null && !activity.isFinishing()) {
              dialog.show();
            }
            break;
        }
    }
}
