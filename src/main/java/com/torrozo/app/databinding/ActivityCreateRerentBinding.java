/*
 * Inflates the rerent-creation layout and keeps its root and nine child views in final fields,
 * found by ID in a fixed order. The one-argument inflate passes a null parent to the two-argument
 * one. That form returns a complete binding or throws a NullPointerException naming the first view
 * it could not find. getRoot returns the root for the caller to show or attach.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for R.layout.activity_create_rerent; inflate requires every listed view under the
 * root.
 */
public final class ActivityCreateRerentBinding implements ViewBinding {
  /**
   * The inflated root, cast from View in inflate and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDurationDays;

  @NonNull
  public final TextView tvRerentDuration;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Looked up in inflate by R.id.e as a TextView.
   */
  @NonNull
  public final TextView e;

  /**
   * Arguments are stored in the order inflate passes them. Eight of the ten parameters are
   * TextView, CheckBox or similar views with no runtime check, so a swapped argument compiles but
   * binds the wrong view.
   */
  public ActivityCreateRerentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDurationDays,
      @NonNull TextView tvRerentDuration, @NonNull CheckBox cbAgree, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectDate, @NonNull TextView tvConfirm, @NonNull TextView e) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvDurationDays = tvDurationDays;
    this.tvRerentDuration = tvRerentDuration;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.llSelectDate = llSelectDate;
    this.tvConfirm = tvConfirm;
    this.e = e;
  }

  /**
   * When built by inflate, this root has not been added to any parent yet.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_* attributes are not turned into layout
   * params during inflation.
   */
  @NonNull
  public static ActivityCreateRerentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCreateRerentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_create_rerent, parent, false);

    // Declared outside the labelled block so the ID being looked up when the break happens is
    // still readable after it.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one reached is
      // named in the error.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration_days;
      TextView tvDurationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDays == null) {
        break missingId;
      }

      id = R.id.tv_rerent_duration;
      TextView tvRerentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRerentDuration == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Last lookup, so e is named only when all eight earlier views were found.
      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ActivityCreateRerentBinding((ConstraintLayout) rootView, tvTitle, tvDate,
          tvDurationDays, tvRerentDuration, cbAgree, ivBack, llSelectDate, tvConfirm, e);
    }
    // Reached only through a break; resolves the ID to its full resource name, such as
    // com.torrozo.app:id/tv_confirm, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
