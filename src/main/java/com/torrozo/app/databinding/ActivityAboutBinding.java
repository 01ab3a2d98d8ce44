/*
 * Inflates R.layout.activity_about and binds five views below its ConstraintLayout root to public
 * fields. The two-argument inflate looks the views up in a fixed order, then either returns a
 * complete binding or throws naming the missing ID. The one-argument form is the same call with a
 * null parent.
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

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_about; inflate requires every listed view under the root.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVersionNum;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFrontPhoneNum;

  @NonNull
  public final ConstraintLayout ctlPhoneCall;

  /**
   * inflate is what guarantees these references are non-null; the constructor stores them without
   * checking.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVersionNum,
      @NonNull TextView tvWebsite, @NonNull ImageView ivBack, @NonNull TextView tvFrontPhoneNum,
      @NonNull ConstraintLayout ctlPhoneCall) {
    this.rootView = rootView;
    this.tvVersionNum = tvVersionNum;
    this.tvWebsite = tvWebsite;
    this.ivBack = ivBack;
    this.tvFrontPhoneNum = tvFrontPhoneNum;
    this.ctlPhoneCall = ctlPhoneCall;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_about, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // findChildViewById searches the root's descendants, so these IDs must be on views inside
      // the root, not on the root itself.
      id = R.id.tv_version_num;
      // The result is cast to the declared type, so a layout view of another type throws
      // ClassCastException here instead of the missing-view error.
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_front_phone_num;
      TextView tvFrontPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontPhoneNum == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so when several are gone only the first in this
      // order is named.
      id = R.id.ctl_phone_call;
      ConstraintLayout ctlPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ctlPhoneCall == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, tvVersionNum, tvWebsite, ivBack,
          tvFrontPhoneNum, ctlPhoneCall);
    }
    // getResourceName gives the package:id/name form of the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
