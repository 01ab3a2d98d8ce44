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

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_login_method_setting; inflate requires every listed view under
 * the root. b, e, f: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field.
 */
public final class ActivityLoginMethodSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEmailNum;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final View viewTopEmail;

  @NonNull
  public final View viewTopMobile;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  public ActivityLoginMethodSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvEmailNum, @NonNull TextView tvMobileNum,
      @NonNull View viewTopEmail, @NonNull View viewTopMobile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvEmailNum = tvEmailNum;
    this.tvMobileNum = tvMobileNum;
    this.viewTopEmail = viewTopEmail;
    this.viewTopMobile = viewTopMobile;
    this.b = ivBack;
    this.e = viewTopEmail;
    this.f = viewTopMobile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMethodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_login_method_setting, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_email_num;
      TextView tvEmailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNum == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.view_top_email;
      View viewTopEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEmail == null) {
        break missingId;
      }

      id = R.id.view_top_mobile;
      View viewTopMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMobile == null) {
        break missingId;
      }

      return new ActivityLoginMethodSettingBinding((ConstraintLayout) rootView, ivBack, tvEmailNum,
          tvMobileNum, viewTopEmail, viewTopMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
