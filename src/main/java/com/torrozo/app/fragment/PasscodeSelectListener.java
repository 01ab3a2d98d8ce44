/*
 * Ends the passcode selection state on the HomeFragment when HomePasscodePop reports a choice. It
 * hides the mask, posts ShowDNDPopEvent(false) and sets the key icon back to normal, reversing
 * what PasscodeClickListener set when opening.
 */
package com.torrozo.app.fragment;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.databinding.FragmentHomeBinding;
import com.torrozo.app.widget.HomePasscodePop;

import app.event.ShowDNDPopEvent;

public final class PasscodeSelectListener implements HomePasscodePop.OnSelectListener {
    public final HomeFragment fragment;

    public PasscodeSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect() {
        ((FragmentHomeBinding) fragment.binding).passcodeMask.setVisibility(View.GONE);
        EventBus.getDefault().post(new ShowDNDPopEvent(false));
        ((FragmentHomeBinding) fragment.binding).ivPasscode.setImageResource(R.mipmap.icon_home_door_key_normal);
    }
}
