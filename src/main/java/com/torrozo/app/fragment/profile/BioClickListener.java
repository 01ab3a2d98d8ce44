/*
 * Drives the bio screen's buttons. Kind 0 shows an AI loading popup, kind 1 switches to edit mode,
 * kinds 2 and 3 return to view mode, and any other kind asks the server to add a biography
 * question. Edit mode enables bioInput, shows the editing group and controls and hides the viewing
 * ones; view mode reverses each of these.
 */
package com.torrozo.app.fragment.profile;

import android.view.View;

import app.api.ApiClient;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.ProfileAILoadingPop;

public final class BioClickListener implements View.OnClickListener {
    // Selects which bio action this listener runs.
    public final int kind;
    public final BioFragment fragment;

    public BioClickListener(BioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
          case 0:
            final BioFragment fragment0 = fragment;
            fragment0.getContext();
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.K = true;
            BasePopupView loadingView = new ProfileAILoadingPop(fragment0.getContext());
            loadingView.popupInfo = popupInfo;
            loadingView.show();
            break;
          case 1:
            final BioFragment fragment1 = fragment;
            // Enabling the input and swapping both visibility pairs together keeps the edit and
            // view controls from showing at the same time.
            fragment1.binding.bioInput.setEnabled(true);
            fragment1.binding.editingGroup.setVisibility(View.VISIBLE);
            fragment1.binding.editingControls.setVisibility(View.VISIBLE);
            fragment1.binding.viewingGroup.setVisibility(View.GONE);
            fragment1.binding.viewingControls.setVisibility(View.GONE);
            break;
          case 2:
            final BioFragment fragment2 = fragment;
            fragment2.binding.bioInput.setEnabled(false);
            // Kinds 2 and 3 differ only in this flag, false here and true in kind 3;
            // updateViewState runs before the groups are swapped back.
            fragment2.updateViewState(false);
            fragment2.binding.editingGroup.setVisibility(View.GONE);
            fragment2.binding.editingControls.setVisibility(View.GONE);
            fragment2.binding.viewingGroup.setVisibility(View.VISIBLE);
            fragment2.binding.viewingControls.setVisibility(View.VISIBLE);
            break;
          case 3:
            final BioFragment fragment3 = fragment;
            fragment3.binding.bioInput.setEnabled(false);
            fragment3.updateViewState(true);
            fragment3.binding.editingGroup.setVisibility(View.GONE);
            fragment3.binding.editingControls.setVisibility(View.GONE);
            fragment3.binding.viewingGroup.setVisibility(View.VISIBLE);
            fragment3.binding.viewingControls.setVisibility(View.VISIBLE);
            break;
          default:
            final BioFragment target = fragment;
            UiUtils.showProgress(target.getContext());
            // The progress shown above is cancelled by the error lambda on failure, or by
            // BioDataCallback's default branch on success, which then displays the added question.
            new ApiClient(20).addUserBiographyQuestion("", new BioDataCallback(target, 2), error -> UiUtils.cancel());
            break;
        }
    }
}
