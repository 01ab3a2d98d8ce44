/*
 * Inflates the event see-all layout and returns one object holding its root ConstraintLayout plus
 * the back image, tab strip and pager beneath it. The static inflate does the work: it inflates
 * the layout, looks up each child by ID in field order, and then either builds the binding from
 * all of them or throws with the first ID it could not find. The constructor only stores
 * references, so code that calls it directly must pass views that already belong to the same tree.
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
import androidx.viewpager.widget.ViewPager;

import com.torrozo.app.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_event_see_all; inflate requires every listed view under the
 * root.
 */
public final class ActivityEventSeeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager viewpager;

  public ActivityEventSeeAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tableLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tableLayout = tableLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root that inflate cast and stored; every child field sits somewhere beneath this
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityEventSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_event_see_all, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException instead of reaching the missing-view exception.
      return new ActivityEventSeeAllBinding((ConstraintLayout) rootView, ivBack, tableLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
