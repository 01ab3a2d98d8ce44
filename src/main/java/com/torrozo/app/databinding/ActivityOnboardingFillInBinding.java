package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CanScrollViewPager;

/**
 * Binding for R.layout.activity_onboarding_fill_in; inflate requires every listed view under the
 * root. btnNext: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field.
 */
public final class ActivityOnboardingFillInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final CanScrollViewPager viewPager;

  @NonNull
  public final TextView btnNext;

  public ActivityOnboardingFillInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNext, @NonNull CanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
    this.btnNext = tvNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFillInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_onboarding_fill_in, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CanScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingFillInBinding((ConstraintLayout) rootView, tvNext, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
