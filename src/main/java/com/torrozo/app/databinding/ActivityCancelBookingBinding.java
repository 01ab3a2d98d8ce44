/*
 * Gives a cancel-booking screen typed handles to the views of the activity_cancel_booking layout.
 * inflate builds the tree unattached and finds four required children by ID. It either passes them
 * to the constructor or throws an exception naming the first one absent. The one-argument inflate
 * does the same with no parent.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_cancel_booking; inflate requires every listed view under the
 * root.
 */
public final class ActivityCancelBookingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout ctlNotFree;

  /**
   * Stores the views as given and does no lookups of its own. inflate is the path that ensures
   * each view is non-null and sits under rootView.
   */
  public ActivityCancelBookingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout flCall, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout ctlNotFree) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.flCall = flCall;
    this.recyclerView = recyclerView;
    this.ctlNotFree = ctlNotFree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_cancel_booking, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Views are checked in the order iv_back, fl_call, recyclerView, ctl_not_free. If fl_call
      // and ctl_not_free are both missing, the exception names only fl_call.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.fl_call;
      FrameLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ctl_not_free;
      ConstraintLayout ctlNotFree = ViewBindings.findChildViewById(rootView, id);
      if (ctlNotFree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new ActivityCancelBookingBinding((ConstraintLayout) rootView, ivBack, flCall,
          recyclerView, ctlNotFree);
    }
    // getResourceName turns the saved integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
