/*
 * Inflates the wallet-transaction layout and gathers eleven of its views into final fields, and it
 * returns a binding only when every looked-up view exists. Both inflate overloads end in the
 * two-argument one. That method inflates without attaching, looks the ten child views up one at a
 * time in a fixed order, and on the first absent one throws a NullPointerException that carries
 * that view's resource name. The constructor only stores what it is given, and getRoot hands back
 * the ConstraintLayout root for the caller to place.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_wallet_transaction; inflate requires every listed view under the
 * root.
 */
public final class ActivityWalletTransactionBinding implements ViewBinding {
  /**
   * The inflated layout root itself. Inflate casts it only after every lookup passes, so a layout
   * whose root is another type fails with ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView ivBack;

  /**
   * f and e are held only as plain View, so any subclass behaviour needs a cast by the caller.
   */
  @NonNull
  public final View f;

  @NonNull
  public final View e;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView h;

  @NonNull
  public final ImageView c;

  /**
   * Stores the eleven references as given, with no checks or copies, so a binding built directly
   * holds whatever views the caller passes.
   */
  public ActivityWalletTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llTime, @NonNull ImageView ivBack, @NonNull View f, @NonNull View e,
      @NonNull TextView i, @NonNull ImageView d, @NonNull TextView h, @NonNull ImageView c) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.llFilter = llFilter;
    this.llTime = llTime;
    this.ivBack = ivBack;
    this.f = f;
    this.e = e;
    this.i = i;
    this.d = d;
    this.h = h;
    this.c = c;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container to resolve its layout_ attributes against until
    // the caller adds it somewhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_wallet_transaction, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both ll_filter and
      // ll_time were absent, only ll_filter would be reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityWalletTransactionBinding((ConstraintLayout) rootView, recyclerView,
          llFilter, llTime, ivBack, f, e, i, d, h, c);
    }
    // For a missing ll_time, id still holds R.id.ll_time here, and the message ends with its full
    // resource name of the form package:id/ll_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
