/*
 * Holds the five required views of the activity_my_event layout plus its root, all final and fixed
 * at construction. inflate builds the tree unattached, looks up f, e, c, b and d in that order,
 * and throws a NullPointerException naming the first ID not found. Otherwise it passes the views
 * to the constructor in that same order.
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
 * Binding for R.layout.activity_my_event; inflate requires every listed view under the root.
 */
public final class ActivityMyEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ViewPager found under R.id.f; it is searched first, so its absence is reported before the
   * TabLayout's.
   */
  @NonNull
  public final ViewPager f;

  @NonNull
  public final TabLayout e;

  /**
   * Typed only as View, so any view class under R.id.c passes the lookup, unlike b which must be
   * an ImageView.
   */
  @NonNull
  public final View c;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View d;

  public ActivityMyEventBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager f,
      @NonNull TabLayout e, @NonNull View c, @NonNull ImageView b, @NonNull View d) {
    this.rootView = rootView;
    this.f = f;
    this.e = e;
    this.c = c;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_my_event, parent, false);

    // After a break this is the ID whose lookup returned null.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.f;
      ViewPager f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.e;
      TabLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Each local was checked non-null above, which keeps every field's @NonNull true.
      return new ActivityMyEventBinding((ConstraintLayout) rootView, f, e, c, b, d);
    }
    // Example: a layout with f and e but no c breaks on the third lookup, so b and d are never
    // searched and the message ends with id/c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
