/*
 * Serves two unrelated clicks through four untyped slots whose meaning depends on the action.
 * Action 0 marks the key icon selected, shows the mask and posts ShowDNDPopEvent(true) on the
 * default EventBus. It then shows HomePasscodePop with the passcode, the list and a
 * PasscodeSelectListener that undoes those steps. Any other action hands the slots to
 * ProfileAdapter.toggleBiographyExpand.
 */
package com.torrozo.app.fragment;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.torrozo.app.R;
import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.databinding.FragmentHomeBinding;
import com.torrozo.app.entity.MeProfileResponse;
import com.torrozo.app.entity.ProfileViewBean;
import com.torrozo.app.widget.HomePasscodePop;

import app.event.ShowDNDPopEvent;

import java.util.ArrayList;

public final class PasscodeClickListener implements View.OnClickListener {

    /**
     * The slots hold different types per action and are cast in onClick. A constructor call must
     * pass them in the order its action expects, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int action;

    /**
     * For action 0 the order is image view, HomeFragment, passcode string, list. For other actions
     * it is ProfileViewBean, TextView, ProfileAdapter, profile data.
     */
    public PasscodeClickListener(Object passcodeImg, Object fragment, Object passcode, Object passcodeList, int i) {
        this.action = i;
        this.first = passcodeImg;
        this.second = fragment;
        this.third = passcode;
        this.fourth = passcodeList;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ImageView passcodeImg = (ImageView) first;
                HomeFragment fragment = (HomeFragment) second;
                String passcode = (String) third;
                ArrayList passcodeList = (ArrayList) fourth;

                passcodeImg.setImageResource(R.mipmap.icon_home_door_key_select);
                ((FragmentHomeBinding) fragment.binding).passcodeMask.setVisibility(View.VISIBLE);
                // Posted before the popup shows; the matching false event comes from
                // PasscodeSelectListener.
                EventBus.getDefault().post(new ShowDNDPopEvent(true));
                Context context = passcodeImg.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.f = ((FragmentHomeBinding) fragment.binding).passcodeAnchor;
                popupInfo.w = 1;
                popupInfo.q = PopupPosition.Bottom;
                Boolean bool = Boolean.FALSE;
                popupInfo.d = bool;
                HomePasscodePop homePasscodePop = new HomePasscodePop(context, passcode, passcodeList, new PasscodeSelectListener(fragment));
                homePasscodePop.popupInfo = popupInfo;
                homePasscodePop.show();
                break;
            default:
                ProfileAdapter.toggleBiographyExpand((ProfileViewBean) first, (TextView) second, (ProfileAdapter) third,
                        (MeProfileResponse.Data) fourth);
                break;
        }
    }
}
