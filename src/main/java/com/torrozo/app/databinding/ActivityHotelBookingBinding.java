/*
 * Inflates the hotel booking layout and binds a tab layout, a view pager and a back image into
 * final fields, throwing at inflate time if any is absent. Callers go through inflate, attach
 * getRoot, then use the fields; nothing here connects tabLayout to viewPager, so any pairing of
 * the two is up to the caller.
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
 * Binding for R.layout.activity_hotel_booking; inflate requires every listed view under the
 * root.
 */
public final class ActivityHotelBookingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivBack;

  public ActivityHotelBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams, so layout_ attributes on the root element are
    // ignored until it is added to a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHotelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_hotel_booking, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one absent ID is reported
      // even when several are missing.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityHotelBookingBinding((ConstraintLayout) rootView, tabLayout, viewPager, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing iv_back produces Missing required view with ID:
    // com.torrozo.app:id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
