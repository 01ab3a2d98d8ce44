/*
 * Inflates the home activity layout and resolves four required child views by ID into final
 * fields, so screen code reads them without its own lookups. A caller runs inflate, attaches or
 * sets getRoot as content, then uses the fields; the binding keeps no other state. If any listed
 * child is missing, inflate throws instead of returning a partly filled binding.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomBottomNavigationView;

/**
 * Binding for R.layout.activity_home; inflate requires every listed view under the root.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final View viewBg;

  @NonNull
  public final CustomBottomNavigationView navView;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBottomNavigationView bottomNavigationView, @NonNull ImageView ivSurvey,
      @NonNull View viewBg, @NonNull CustomBottomNavigationView navView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivSurvey = ivSurvey;
    this.viewBg = viewBg;
    this.navView = navView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_home, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.bottomNavigationView;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null on a miss; its generic result is cast to this local's type, so a view of
      // another type under this ID throws ClassCastException here.
      CustomBottomNavigationView bottomNavigationView = 
          ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.nav_view;
      CustomBottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout; reaching
      // this line means all four children were found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationView, ivSurvey,
          viewBg, navView);
    }
    // getResourceName returns package:type/entry, so a missing iv_survey gives the message Missing
    // required view with ID: com.torrozo.app:id/iv_survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
