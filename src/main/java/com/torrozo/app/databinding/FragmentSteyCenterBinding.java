/*
 * Inflates R.layout.fragment_stey_center and keeps its title, two RecyclerViews and a banner image
 * as typed fields. The short inflate overload forwards to the long one. The long one inflates
 * detached, adds the root to parent when asked, then finds tv_title, rcy_grid, rcy_grid2 and
 * iv_banner in that order and throws naming the first that is absent.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.fragment_stey_center; inflate requires every listed view under the root.
 */
public final class FragmentSteyCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rcyGrid;

  /**
   * A separate list from rcyGrid, found under its own ID rcy_grid2; both lists are required.
   */
  @NonNull
  public final RecyclerView rcyGrid2;

  @NonNull
  public final ImageView ivBanner;

  public FragmentSteyCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView rcyGrid, @NonNull RecyclerView rcyGrid2, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rcyGrid = rcyGrid;
    this.rcyGrid2 = rcyGrid2;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSteyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passes attachToParent false, so the caller adds the returned root itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSteyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; with attachToRoot true the
    // inflater would return parent and the cast below would break.
    View rootView = inflater.inflate(R.layout.fragment_stey_center, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rcy_grid;
      RecyclerView rcyGrid = ViewBindings.findChildViewById(rootView, id);
      if (rcyGrid == null) {
        break missingId;
      }

      id = R.id.rcy_grid2;
      RecyclerView rcyGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (rcyGrid2 == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // All four views were found; the cast needs a ConstraintLayout root.
      return new FragmentSteyCenterBinding((ConstraintLayout) rootView, tvTitle, rcyGrid, rcyGrid2,
          ivBanner);
    }
    // Converts the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
