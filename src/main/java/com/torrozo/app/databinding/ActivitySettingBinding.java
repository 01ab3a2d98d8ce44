/*
 * Binds the settings screen's layout. inflate finds five child views of fixed types and throws a
 * NullPointerException naming the first one absent. Unlike several other bindings in this package,
 * every field here comes from exactly one lookup, with no second names for the same view. Only the
 * two-argument inflate is provided.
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
 * Binding for R.layout.activity_setting; inflate requires every listed view under the root.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlVersionUpdate;

  @NonNull
  public final ImageView ivBack;

  /**
   * rcvSetting is a plain androidx RecyclerView that the binding only exposes. It shows no rows
   * until the screen's code gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rcvSetting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTerms;

  /**
   * The constructor assigns each parameter to the field of the same name and adds nothing.
   * Building a binding this way skips the ID checks that inflate performs.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlVersionUpdate, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvSetting, @NonNull TextView tvLogout, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.ctlVersionUpdate = ctlVersionUpdate;
    this.ivBack = ivBack;
    this.rcvSetting = rcvSetting;
    this.tvLogout = tvLogout;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_setting, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Checked first, so a layout missing both ctl_version_update and tv_terms reports only
      // ctl_version_update.
      id = R.id.ctl_version_update;
      ConstraintLayout ctlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ctlVersionUpdate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_setting;
      RecyclerView rcvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcvSetting == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reaching this return means all five lookups were non-null. The root cast is the last step
      // that can still fail.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ctlVersionUpdate, ivBack,
          rcvSetting, tvLogout, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
