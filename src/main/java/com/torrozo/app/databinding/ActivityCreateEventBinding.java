/*
 * Inflates the event-creation form and keeps the root and twenty-three child views in final
 * fields, plus nine extra fields that alias views already held. inflate looks up the twenty-three
 * IDs in order and throws a NullPointerException naming the first absent one. Otherwise it passes
 * every view to the constructor, which fills the named fields and the aliases from the same
 * arguments. An alias and its named field are one object, so text or listeners set through either
 * show through both.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_create_event; inflate requires every listed view under the root.
 * f, g, o, q, r, t, v, w, x: other names callers use for views above (R8's one-letter names or
 * later renames); each points at the same view as its named field.
 */
public final class ActivityCreateEventBinding implements ViewBinding {
  /**
   * The inflated root, cast from View in inflate and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvChooseImg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final EditText etLimit;

  @NonNull
  public final EditText etPaid;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvCurrentType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvUnlimit;

  @NonNull
  public final LinearLayout llSelectLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final ConstraintLayout ctlDuration;

  @NonNull
  public final ConstraintLayout ctlStartDate;

  @NonNull
  public final ConstraintLayout ctlType;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Takes the etLimit argument in the constructor; there is no parameter of its own.
   */
  @NonNull
  public final EditText f;

  /**
   * Takes the etPaid argument.
   */
  @NonNull
  public final EditText g;

  /**
   * Takes the tvCurrentType argument.
   */
  @NonNull
  public final TextView o;

  /**
   * Takes the tvFree argument.
   */
  @NonNull
  public final TextView q;

  /**
   * Takes the tvLimit argument.
   */
  @NonNull
  public final TextView r;

  /**
   * Takes the tvPaid argument.
   */
  @NonNull
  public final TextView t;

  /**
   * Takes the tvStartDate argument.
   */
  @NonNull
  public final TextView v;

  /**
   * Takes the tvType2 argument.
   */
  @NonNull
  public final TextView w;

  /**
   * Takes the tvUnlimit argument.
   */
  @NonNull
  public final TextView x;

  /**
   * Takes twenty-four views with the root first, and the order must match the call in inflate
   * exactly. Many parameters share a type, so a swap would compile but bind the wrong view to both
   * a named field and, where one exists, its alias.
   */
  public ActivityCreateEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvChooseImg, @NonNull ImageView ivAdd, @NonNull EditText etLimit,
      @NonNull EditText etPaid, @NonNull TextView tvStartDate, @NonNull TextView tvDuration,
      @NonNull TextView tvLocation, @NonNull EditText etTitle, @NonNull EditText etDesc,
      @NonNull TextView tvCurrentType, @NonNull TextView tvType2, @NonNull TextView tvPaid,
      @NonNull TextView tvFree, @NonNull TextView tvLimit, @NonNull TextView tvUnlimit,
      @NonNull LinearLayout llSelectLocation, @NonNull ImageView ivBack, @NonNull TextView tvPost,
      @NonNull ConstraintLayout ctlDuration, @NonNull ConstraintLayout ctlStartDate,
      @NonNull ConstraintLayout ctlType, @NonNull ImageView ivLocation) {
    // Stored without null checks; the @NonNull marks only guide tools, so a direct caller could
    // pass null where inflate never would.
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvChooseImg = tvChooseImg;
    this.ivAdd = ivAdd;
    this.etLimit = etLimit;
    this.etPaid = etPaid;
    this.tvStartDate = tvStartDate;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.etTitle = etTitle;
    this.etDesc = etDesc;
    this.tvCurrentType = tvCurrentType;
    this.tvType2 = tvType2;
    this.tvPaid = tvPaid;
    this.tvFree = tvFree;
    this.tvLimit = tvLimit;
    this.tvUnlimit = tvUnlimit;
    this.llSelectLocation = llSelectLocation;
    this.ivBack = ivBack;
    this.tvPost = tvPost;
    this.ctlDuration = ctlDuration;
    this.ctlStartDate = ctlStartDate;
    this.ctlType = ctlType;
    this.ivLocation = ivLocation;
    // Renaming or reordering etLimit, etPaid, tvCurrentType, tvFree, tvLimit, tvPaid, tvStartDate,
    // tvType2 or tvUnlimit must be mirrored in these nine assignments, since each alias copies
    // exactly one of them.
    this.f = etLimit;
    this.g = etPaid;
    this.o = tvCurrentType;
    this.q = tvFree;
    this.r = tvLimit;
    this.t = tvPaid;
    this.v = tvStartDate;
    this.w = tvType2;
    this.x = tvUnlimit;
  }

  /**
   * Returns the root; when built by inflate it has not been added to any parent yet.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_* attributes are not applied as layout
   * params during inflation.
   */
  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_create_event, parent, false);

    // Declared outside the labelled block so the ID of the failed lookup is still readable after
    // the break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order; when several views are absent, only the first one reached
      // (iv_pic first, iv_location last) is named.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_choose_img;
      TextView tvChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseImg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // et_limit and et_paid are typed as EditText, so the layout elements must be EditText or
      // subclasses, or the assignment throws ClassCastException.
      id = R.id.et_limit;
      EditText etLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLimit == null) {
        break missingId;
      }

      id = R.id.et_paid;
      EditText etPaid = ViewBindings.findChildViewById(rootView, id);
      if (etPaid == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_type;
      TextView tvCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_unlimit;
      TextView tvUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimit == null) {
        break missingId;
      }

      // A LinearLayout is expected here; a different container type under ll_select_location fails
      // the assignment.
      id = R.id.ll_select_location;
      LinearLayout llSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.ctl_duration;
      ConstraintLayout ctlDuration = ViewBindings.findChildViewById(rootView, id);
      if (ctlDuration == null) {
        break missingId;
      }

      id = R.id.ctl_start_date;
      ConstraintLayout ctlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ctlStartDate == null) {
        break missingId;
      }

      id = R.id.ctl_type;
      ConstraintLayout ctlType = ViewBindings.findChildViewById(rootView, id);
      if (ctlType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ActivityCreateEventBinding((ConstraintLayout) rootView, ivPic, tvChooseImg, ivAdd,
          etLimit, etPaid, tvStartDate, tvDuration, tvLocation, etTitle, etDesc, tvCurrentType,
          tvType2, tvPaid, tvFree, tvLimit, tvUnlimit, llSelectLocation, ivBack, tvPost,
          ctlDuration, ctlStartDate, ctlType, ivLocation);
    }
    // Reached only through a break; turns the numeric ID into its full resource name for the
    // message, for example com.torrozo.app:id/iv_location.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a missing view is ever returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
