/*
 * Gives a cleaning-detail screen typed handles to the views of the activity_cleaning_detail
 * layout. inflate builds the tree without attaching it and looks up seven required children by ID.
 * It either hands them to the constructor or throws an exception naming the first one absent. The
 * one-argument inflate forwards with a null parent, and getRoot returns the inflated root. Every
 * field is final and set once in the constructor.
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
 * Binding for R.layout.activity_cleaning_detail; inflate requires every listed view under the
 * root.
 */
public final class ActivityCleaningDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCancelClean;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments map one-to-one onto fields in the same order. The constructor finds nothing itself,
   * so views passed in by hand go unchecked.
   */
  public ActivityCleaningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvCancelClean, @NonNull TextView tvUpdateDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCancelClean = tvCancelClean;
    this.tvUpdateDate = tvUpdateDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the caller attaches the root.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCleaningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_cleaning_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups stop at the first miss. If iv_left and tv_title are both absent, only iv_left is
      // reported, because it comes earlier.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel_clean;
      TextView tvCancelClean = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelClean == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      // tv_title is the last check, so passing it means all seven views exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCleaningDetailBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          ivLeft, ivRight, tvCancelClean, tvUpdateDate, tvTitle);
    }
    // Only reached by a break, with id still holding the view that was not found. getResourceName
    // turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
