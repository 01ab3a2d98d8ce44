/*
 * Binds a back ImageView and eight TextViews of one layout to final fields. inflate resolves them
 * in declaration order with no fallback, so once it returns, a caller can read every field without
 * null checks. Only the two-argument inflate exists here.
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
 * Binding for R.layout.activity_stey_plus_confirm_order; inflate requires every listed view
 * under the root.
 */
public final class ActivitySteyPlusConfirmOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvType;

  /**
   * Eight parameters share the TextView type, so only position ties each one to its field. Keep
   * this order equal to the constructor call in inflate.
   */
  public ActivitySteyPlusConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvProductDes,
      @NonNull TextView tvProductName, @NonNull TextView tvProject, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProductDes = tvProductDes;
    this.tvProductName = tvProductName;
    this.tvProject = tvProject;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload in this class, so callers pass the parent, or null,
   * themselves.
   */
  @NonNull
  public static ActivitySteyPlusConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_plus_confirm_order, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      // A null here means no descendant of the root carries iv_back. The break then skips every
      // later lookup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so an error message names the earliest
      // missing ID in that order.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_des;
      TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The TextViews go in by position. The ConstraintLayout cast throws if the layout's top
      // element is another class.
      return new ActivitySteyPlusConfirmOrderBinding((ConstraintLayout) rootView, ivBack, tvConfirm,
          tvDate, tvNum, tvPrice, tvProductDes, tvProductName, tvProject, tvType);
    }
    // Example: with tv_date absent, iv_back and tv_confirm are found and id is R.id.tv_date. The
    // NullPointerException message ends in "id/tv_date", and tv_num through tv_type are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
