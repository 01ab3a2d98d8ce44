/*
 * Inflates the profile-editing layout and keeps its root, pager, tab strip, back button and two
 * action texts in final fields. inflate looks each one up by ID in order and throws a
 * NullPointerException naming the first absent view. Otherwise it passes all of them to the
 * constructor. The pager and the tab strip are found independently, and nothing here links them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrozo.app.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_edit_profile; inflate requires every listed view under the root.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the androidx.viewpager ViewPager, so the element with ID viewpager must be that class
   * or a subclass, or the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * A Material TabLayout found under R.id.table_layout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvReset;

  public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewpager, @NonNull TabLayout tableLayout, @NonNull ImageView ivBack,
      @NonNull TextView tvSave, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.tableLayout = tableLayout;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_* attributes are not applied as layout
   * params during inflation.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_edit_profile, parent, false);

    // Declared outside the labelled block so the ID of the failed lookup survives the break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // viewpager is checked first, so it is reported when several views are absent.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, viewpager, tableLayout,
          ivBack, tvSave, tvReset);
    }
    // Reached only through a break; resolves the ID to a name like com.torrozo.app:id/tv_reset for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
