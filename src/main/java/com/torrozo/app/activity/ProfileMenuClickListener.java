/*
 * Handles the profile screen's two clicks: action 0 closes the screen, and any other code opens a
 * menu popup with Report and Block entries. The menu is built fresh on each click from string
 * resources, so labels follow the current locale. The last argument of each entry stays a fixed
 * string.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityProfileBinding;
import com.torrozo.app.entity.ProfileMenuBean;
import com.torrozo.app.widget.ProfileMenuPopup;

import java.util.ArrayList;

public final class ProfileMenuClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileActivity activity;

    public ProfileMenuClickListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
            switch (action) {
                case 0: {
                    int defaultValue = ProfileActivity.defaultValue;
                    activity.finish();
                return; }
                default: {
                    int defaultValue = ProfileActivity.defaultValue;
                    ArrayList<ProfileMenuBean> menus = new ArrayList<>();
                    // Both entries use color_f84 and are added Report first, then Block;
                    // ProfileMenuPopup receives them in that order with the item_pop_switch_menu
                    // layout.
                    menus.add(new ProfileMenuBean(R.color.color_f84, activity
                           .getString(R.string.Profile_Menu_Report), "Report"));
                    menus.add(new ProfileMenuBean(R.color.color_f84, activity
                           .getString(R.string.Profile_Menu_Block), "Block"));
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    popupInfo.f = ((ActivityProfileBinding) activity.getBinding()).d;
                    popupInfo.w = 1;
                    popupInfo.d = Boolean.FALSE;
                    BasePopupView popup = new ProfileMenuPopup(activity, menus, R.layout.item_pop_switch_menu);
                    popup.popupInfo = popupInfo;
                    popup.show();
                }
            }
        }

    }
