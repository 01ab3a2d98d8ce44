package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomPrivacyOptionView;

/**
 * Binding for R.layout.activity_privacy; inflate requires every listed view under the root.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomPrivacyOptionView privacySettingView;

  @NonNull
  public final View c;

  @NonNull
  public final CustomPrivacyOptionView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final CheckBox b;

  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrivacyOptionView privacySettingView, @NonNull View c,
      @NonNull CustomPrivacyOptionView d, @NonNull View e, @NonNull View f, @NonNull CheckBox b) {
    this.rootView = rootView;
    this.privacySettingView = privacySettingView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.b = b;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_privacy, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.privacy_setting_view;
      CustomPrivacyOptionView privacySettingView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingView == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      CheckBox b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The screen's code reads the one option view under both names (privacySettingView and d).
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, privacySettingView, c,
          privacySettingView, e, f, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
