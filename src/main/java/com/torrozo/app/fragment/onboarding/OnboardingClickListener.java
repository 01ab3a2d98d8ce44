/*
 * Opens one of two onboarding popups on a click, chosen by the kind given at construction. Kind 0
 * casts the stored fragment to OnboardingSixFragment and shows a PrivacySettingPop built from
 * SessionState.privacySetting. Any other kind casts it to OnboardingThirdFragment and shows an
 * OnboardingSkipPop. The fragment must be the subclass that matches kind, or the cast throws
 * ClassCastException when the view is clicked.
 */
package com.torrozo.app.fragment.onboarding;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.SessionState;
import com.torrozo.app.base.BaseVBLazyFragment;
import com.torrozo.app.widget.OnboardingSkipPop;
import com.torrozo.app.widget.PrivacySettingPop;

public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which onboarding popup this listener opens.
    public final int kind;
    /**
     * Held as the base type; onClick casts it to the concrete fragment that matches kind.
     */
    public final BaseVBLazyFragment fragment;

    public OnboardingClickListener(BaseVBLazyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
      switch (kind) {
        case 0:
          final OnboardingSixFragment fragment = (OnboardingSixFragment) this.fragment;
          Context context = fragment.getContext();
          // getContext returns null while the fragment is not attached, so the popup is skipped
          // rather than built without a context.
          if (context != null) {
            fragment.getContext();
            PopupInfo privacyInfo = new PopupInfo();
            privacyInfo.b = privacyInfo.a = Boolean.FALSE;
            // The privacy setting is read from the shared SessionState at click time, so the popup
            // reflects the current session value.
            BasePopupView privacyView = new PrivacySettingPop(context, SessionState.privacySetting);
            privacyView.popupInfo = privacyInfo;
            privacyView.show();
          }
          break;
        default:
          final OnboardingThirdFragment fragment1 = (OnboardingThirdFragment) this.fragment;
          final Context context1 = fragment1.getContext();
          if (context1 != null) {
            fragment1.getContext();
            PopupInfo skipInfo = new PopupInfo();
            BasePopupView view = new OnboardingSkipPop(context1, 2);
            view.popupInfo = skipInfo;
            view.show();
          }
          break;
      }
    }
}
