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
import com.torrozo.app.widget.SteyPoiPersonView;

/**
 * Binding for R.layout.activity_poi; inflate requires every listed view under the root. c, d, e:
 * other names callers use for views above (R8's one-letter names or later renames); each points
 * at the same view as its named field.
 */
public final class ActivityPoiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SteyPoiPersonView poiPersonView;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SteyPoiPersonView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  public ActivityPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SteyPoiPersonView poiPersonView, @NonNull TextView tvJoin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.poiPersonView = poiPersonView;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
    this.c = poiPersonView;
    this.d = tvJoin;
    this.e = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_poi, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.poiPersonView;
      SteyPoiPersonView poiPersonView = ViewBindings.findChildViewById(rootView, id);
      if (poiPersonView == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPoiBinding((ConstraintLayout) rootView, ivBack, poiPersonView, tvJoin,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
