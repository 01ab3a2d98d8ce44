package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_language; inflate requires every listed view under the root. b,
 * c: other names callers use for views above (R8's one-letter names or later renames); each
 * points at the same view as its named field.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView languageRcv;

  @NonNull
  public final ImageView b;

  @NonNull
  public final RecyclerView c;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView languageRcv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.languageRcv = languageRcv;
    this.b = ivBack;
    this.c = languageRcv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_language, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.language_rcv;
      RecyclerView languageRcv = ViewBindings.findChildViewById(rootView, id);
      if (languageRcv == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, ivBack, languageRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
