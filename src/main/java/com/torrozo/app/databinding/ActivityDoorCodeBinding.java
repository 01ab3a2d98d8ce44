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
 * Binding for R.layout.activity_door_code; inflate requires every listed view under the root.
 */
public final class ActivityDoorCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ImageView ivBack;

  public ActivityDoorCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvReset,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityDoorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_door_code, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityDoorCodeBinding((ConstraintLayout) rootView, tvReset, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
