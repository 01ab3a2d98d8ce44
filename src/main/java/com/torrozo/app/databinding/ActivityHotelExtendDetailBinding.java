/*
 * Inflates the hotel extend detail layout and resolves 16 required child views, nine of them text
 * views, into final fields. inflate looks them up in a fixed order and throws with the first
 * missing ID's resource name, so a returned binding has every field set. Callers attach getRoot
 * and then read or fill the fields; the class stores only these references.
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
 * Binding for R.layout.activity_hotel_extend_detail; inflate requires every listed view under
 * the root.
 */
public final class ActivityHotelExtendDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvProjectName;

  /**
   * tvCheckInDateEx and tvCheckOutDateEx have IDs separate from tvCheckInDate and tvCheckOutDate,
   * so all four must exist in the layout for inflate to succeed.
   */
  @NonNull
  public final TextView tvCheckInDateEx;

  @NonNull
  public final TextView tvCheckOutDateEx;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvRoomTypeDetail;

  @NonNull
  public final TextView tvConfirmationNum;

  @NonNull
  public final TextView tvRoomGuestsDetail;

  @NonNull
  public final View b;

  @NonNull
  public final View k;

  @NonNull
  public final View m;

  @NonNull
  public final View q;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView d;

  /**
   * There are 17 positional parameters, with nine TextView in a row after the first image, so
   * swapping two of the same type compiles yet binds fields to the wrong views; inflate's call
   * must keep this order.
   */
  public ActivityHotelExtendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvStatus, @NonNull TextView tvProjectName,
      @NonNull TextView tvCheckInDateEx, @NonNull TextView tvCheckOutDateEx,
      @NonNull TextView tvCheckInDate, @NonNull TextView tvCheckOutDate,
      @NonNull TextView tvRoomTypeDetail, @NonNull TextView tvConfirmationNum,
      @NonNull TextView tvRoomGuestsDetail, @NonNull View b, @NonNull View k, @NonNull View m, @NonNull View q, @NonNull View e, @NonNull ImageView d) {
    // Only assignment happens here; @NonNull is not enforced at runtime, so a direct caller that
    // skips inflate is responsible for passing real views.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvStatus = tvStatus;
    this.tvProjectName = tvProjectName;
    this.tvCheckInDateEx = tvCheckInDateEx;
    this.tvCheckOutDateEx = tvCheckOutDateEx;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvRoomTypeDetail = tvRoomTypeDetail;
    this.tvConfirmationNum = tvConfirmationNum;
    this.tvRoomGuestsDetail = tvRoomGuestsDetail;
    this.b = b;
    this.k = k;
    this.m = m;
    this.q = q;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelExtendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root element's
    // layout_ attributes are ignored until the root is added to a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHotelExtendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_hotel_extend_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null on a miss; its generic result is cast to ImageView here, so a view of
      // another type under iv_back throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date_ex;
      TextView tvCheckInDateEx = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDateEx == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date_ex;
      TextView tvCheckOutDateEx = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDateEx == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      TextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_room_type_detail;
      TextView tvRoomTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeDetail == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_num;
      TextView tvConfirmationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationNum == null) {
        break missingId;
      }

      id = R.id.tv_room_guests_detail;
      TextView tvRoomGuestsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGuestsDetail == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so these IDs resolve exactly
      // as the short form would.
      id = com.torrozo.app.R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityHotelExtendDetailBinding((ConstraintLayout) rootView, ivBack, tvStatus,
          tvProjectName, tvCheckInDateEx, tvCheckOutDateEx, tvCheckInDate, tvCheckOutDate,
          tvRoomTypeDetail, tvConfirmationNum, tvRoomGuestsDetail, b, k, m, q, e, d);
    }
    // For example, with tv_status absent the message reads Missing required view with ID:
    // com.torrozo.app:id/tv_status, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate are not made to handle it and it
    // propagates unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
