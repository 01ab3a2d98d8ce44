/*
 * Exposes the activity_my_rerent views as typed final fields. inflate creates the layout without
 * attaching it, searches the root for six IDs in order, and either returns a binding built from
 * all six or throws a NullPointerException naming the first one missing. getRoot returns the same
 * root object every time, and inflate(inflater) is inflate with no parent.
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
 * Binding for R.layout.activity_my_rerent; inflate requires every listed view under the root.
 */
public final class ActivityMyRerentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvCreateRerent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View, so the lookup accepts any widget class with the view_canceled ID.
   */
  @NonNull
  public final View viewCanceled;

  /**
   * Parameters match the lookup order; no checks run here, so views passed by other callers need
   * not come from this layout.
   */
  public ActivityMyRerentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTip, @NonNull TextView tvCreateRerent, @NonNull TextView tvCancel,
      @NonNull RecyclerView recyclerView, @NonNull View viewCanceled) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.tvCreateRerent = tvCreateRerent;
    this.tvCancel = tvCancel;
    this.recyclerView = recyclerView;
    this.viewCanceled = viewCanceled;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Null parent: no LayoutParams are built for the root until something adds it to a container.
   */
  @NonNull
  public static ActivityMyRerentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyRerentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_my_rerent, parent, false);

    // Keeps the ID of the lookup in progress so the exception below can name it.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_create_rerent;
      TextView tvCreateRerent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRerent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // findChildViewById searches only under this root, so a view with the same recyclerView ID
      // in another layout is never picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_canceled;
      View viewCanceled = ViewBindings.findChildViewById(rootView, id);
      if (viewCanceled == null) {
        break missingId;
      }

      return new ActivityMyRerentBinding((ConstraintLayout) rootView, ivBack, ivTip, tvCreateRerent,
          tvCancel, recyclerView, viewCanceled);
    }
    // Example: if tv_cancel is absent the fourth lookup breaks out, recyclerView and view_canceled
    // are skipped, and the message ends with id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
