/*
 * Inflates R.layout.fragment_onboarding_third under a ConstraintLayout root and keeps four
 * required children, including the app's TagFlowLayout. Either inflate overload ends in the
 * three-argument one. That overload inflates detached, optionally attaches to parent, looks up the
 * four views in order and throws naming the first one it cannot find.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.FlowLayout.TagFlowLayout;

/**
 * Binding for R.layout.fragment_onboarding_third; inflate requires every listed view under the
 * root.
 */
public final class FragmentOnboardingThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSaveLater;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Custom flow layout type; the lookup of tag_flow_layout throws ClassCastException if the layout
   * puts a different view class there.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvNum;

  public FragmentOnboardingThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSaveLater, @NonNull RecyclerView recyclerView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvSaveLater = tvSaveLater;
    this.recyclerView = recyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Delegates with attachToParent false, so the returned root is not yet in any container.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, which
    // keeps the ConstraintLayout cast valid; attaching happens just below.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_third, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Order is tv_save_later, recyclerView, tag_flow_layout, tv_num; only the first missing ID
      // is reported.
      id = R.id.tv_save_later;
      TextView tvSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLater == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentOnboardingThirdBinding((ConstraintLayout) rootView, tvSaveLater,
          recyclerView, tagFlowLayout, tvNum);
    }
    // Converts the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
