package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.ClearEditText;

/**
 * Binding for R.layout.activity_location; inflate requires every listed view under the root. b,
 * btnConfirm, c, d, e, etLocation: other names callers use for views above (R8's one-letter
 * names or later renames); each points at the same view as its named field.
 */
public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView locationRcv;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ClearEditText b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ClearEditText etLocation;

  public ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull ImageView ivBack, @NonNull RecyclerView locationRcv, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.locationRcv = locationRcv;
    this.tvSave = tvSave;
    this.b = etSearch;
    this.c = ivBack;
    this.d = locationRcv;
    this.e = tvSave;
    this.btnConfirm = tvSave;
    this.etLocation = etSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_location, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.location_rcv;
      RecyclerView locationRcv = ViewBindings.findChildViewById(rootView, id);
      if (locationRcv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityLocationBinding((LinearLayout) rootView, etSearch, ivBack, locationRcv,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
