/*
 * Binds eighteen child views of one layout: a ConstraintLayout, four ImageViews, two
 * LinearLayouts, a NestedScrollView and ten TextViews. It also keeps three one-letter fields.
 * inflate resolves the eighteen IDs in order and hands them to the constructor. The constructor
 * sets the one-letter fields from its own arguments, so inflate does no lookup for them, and they
 * are set whenever the other fields are.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_stey_plus_order_detail; inflate requires every listed view under
 * the root. c, j, r: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field.
 */
public final class ActivitySteyPlusOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * This field is typed as NestedScrollView. The element with ID scrollView must be that class or
   * a subclass, or the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvConfirmationNum;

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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvType;

  /**
   * c has type ImageView and receives the ivArrow argument in the constructor.
   */
  @NonNull
  public final ImageView c;

  /**
   * j and r are TextViews that receive the tvConfirmationNum and tvStep arguments respectively.
   */
  @NonNull
  public final TextView j;

  @NonNull
  public final TextView r;

  /**
   * There are nineteen parameters: the root plus eighteen views. Ten share the TextView type, so
   * order alone decides which field each lands in, and it must match the call in inflate.
   */
  public ActivitySteyPlusOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivStatus, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llStatus, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvConfirmationNum, @NonNull TextView tvDate, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvProductDes, @NonNull TextView tvProductName,
      @NonNull TextView tvProject, @NonNull TextView tvStatus, @NonNull TextView tvStep,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivStatus = ivStatus;
    this.llContact = llContact;
    this.llStatus = llStatus;
    this.scrollView = scrollView;
    this.tvConfirmationNum = tvConfirmationNum;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProductDes = tvProductDes;
    this.tvProductName = tvProductName;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvStep = tvStep;
    this.tvType = tvType;
    // These three assignments reuse arguments already stored above. Changing which argument feeds
    // ivArrow, tvConfirmationNum or tvStep also changes what c, j or r hold, and a direct
    // constructor caller cannot give them different views.
    this.c = ivArrow;
    this.j = tvConfirmationNum;
    this.r = tvStep;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists here, so pass null explicitly for an unparented root.
   */
  @NonNull
  public static ActivitySteyPlusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_plus_order_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // The ivArrow found here also becomes c through the constructor. A missing iv_arrow
      // therefore leaves neither field set, and inflate throws.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById looks only below the root, so this ID must sit on a descendant; a root
      // carrying it would not match.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_num;
      TextView tvConfirmationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationNum == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All eighteen lookups succeeded at this point. The argument list must stay in constructor
      // order, where ctlBottom comes right after the root.
      return new ActivitySteyPlusOrderDetailBinding((ConstraintLayout) rootView, ctlBottom, ivArrow,
          ivBack, ivCopy, ivStatus, llContact, llStatus, scrollView, tvConfirmationNum, tvDate,
          tvNum, tvPrice, tvProductDes, tvProductName, tvProject, tvStatus, tvStep, tvType);
    }
    // Example: if only tv_step is absent, the first sixteen lookups pass and id is R.id.tv_step.
    // tv_type is never checked, and the message ends in "id/tv_step".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
