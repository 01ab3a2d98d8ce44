/*
 * Handles two clicks on the HomeFragment. Action 0 opens the project switch popup, and any other
 * action opens MessageCenterActivity. The fragment and action are fixed at construction, so one
 * class serves both buttons.
 */
package com.torrozo.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.activity.MessageCenterActivity;
import com.torrozo.app.databinding.FragmentHomeBinding;
import com.torrozo.app.widget.SwitchProjectForHomePopup;

public final class HomeClickListener implements View.OnClickListener {
    
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is detached, getActivity returns null and the click does
                // nothing.
                if (activity != null) {
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.f = ((FragmentHomeBinding) fragment.binding).projectSwitchLayout;
                    popupInfo.w = 1;
                    Boolean bool = Boolean.FALSE;
                    popupInfo.d = bool;
                    // fragment.binding is cast to FragmentHomeBinding, so this listener only fits
                    // a fragment whose binding is that type.
                    FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
                    ImageView imageView = binding.projectSwitchArrow;
                    TextView textView = binding.projectNameText;
                    // The popup receives the arrow image and the project name views from the same
                    // binding.
                    SwitchProjectForHomePopup homePopup = new SwitchProjectForHomePopup(activity, imageView, textView);
                    homePopup.popupInfo = popupInfo;
                    homePopup.show();
                    break;
                }
                break;
            default:
                fragment.startActivity(new Intent(fragment.getContext(), MessageCenterActivity.class));
                break;
        }
    }
}
