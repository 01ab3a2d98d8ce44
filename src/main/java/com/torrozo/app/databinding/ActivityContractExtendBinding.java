/*
 * Inflates the contract-extension layout and keeps its root and sixteen child views in final
 * fields, so callers reach views through one object instead of repeated ID lookups. inflate builds
 * a new view tree and looks up each child by ID in a fixed order. It calls the constructor only
 * once every view is found. The first absent view stops it with a NullPointerException that names
 * that view's resource. getRoot returns the inflated root for the caller to show or attach.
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
 * Binding for R.layout.activity_contract_extend; inflate requires every listed view under the
 * root.
 */
public final class ActivityContractExtendBinding implements ViewBinding {
  /**
   * The inflated layout root, cast from View in inflate; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout ctlCenter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvNewEndDateDetail;

  @NonNull
  public final TextView tvOriginEndDateDetail;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotalDays;

  public ActivityContractExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ConstraintLayout ctlCenter, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectDate, @NonNull TextView tvConfirm, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvDate,
      @NonNull TextView tvFeeDetail, @NonNull TextView tvNewEndDateDetail,
      @NonNull TextView tvOriginEndDateDetail, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTotalDays) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ctlCenter = ctlCenter;
    this.ivBack = ivBack;
    this.llSelectDate = llSelectDate;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvDate = tvDate;
    this.tvFeeDetail = tvFeeDetail;
    this.tvNewEndDateDetail = tvNewEndDateDetail;
    this.tvOriginEndDateDetail = tvOriginEndDateDetail;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotalDays = tvTotalDays;
  }

  /**
   * When the binding comes from inflate, this root has not yet been added to the parent passed in.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The only factory in this class, so callers with no parent pass null explicitly. Each call
   * inflates a fresh tree and returns a new binding; nothing is cached.
   */
  @NonNull
  public static ActivityContractExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_contract_extend, parent, false);

    // Declared outside the labelled block so its last value survives the break and can be read
    // after it.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order, so if several views are absent, only the first one reached is
      // named in the error (cb_agree before ctl_center, and so on).
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ctl_center;
      ConstraintLayout ctlCenter = ViewBindings.findChildViewById(rootView, id);
      if (ctlCenter == null) {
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

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fee_detail;
      TextView tvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_new_end_date_detail;
      TextView tvNewEndDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEndDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_origin_end_date_detail;
      TextView tvOriginEndDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginEndDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivityContractExtendBinding((ConstraintLayout) rootView, cbAgree, ctlCenter,
          ivBack, llSelectDate, tvConfirm, tvContent1, tvContent2, tvContent3, tvDate, tvFeeDetail,
          tvNewEndDateDetail, tvOriginEndDateDetail, tvTitle1, tvTitle2, tvTitle3, tvTotalDays);
    }
    // Reached only through a break; turns the numeric ID into its full resource name, for example
    // com.torrozo.app:id/tv_total_days, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at inflate time as an unchecked exception, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
