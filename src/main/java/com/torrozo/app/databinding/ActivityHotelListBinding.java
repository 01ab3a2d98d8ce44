/*
 * Holds typed references to the hotel list layout's views so callers can use them without their
 * own ID lookups. The static inflate methods inflate the layout without attaching it and look up
 * each required child by ID in a fixed order. If all are found, they go to the constructor; the
 * first one not found stops the search and raises a NullPointerException that names its ID. The
 * one-argument inflate passes a null parent. getRoot returns the layout's top ConstraintLayout,
 * which the caller attaches itself.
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
 * Binding for R.layout.activity_hotel_list; inflate requires every listed view under the root.
 * tvRoomGuestNum: another name callers use for tvRoomNum; it points at the same view.
 */
public final class ActivityHotelListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; inflate casts the root to this type, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNightNum;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ctlDate;

  @NonNull
  public final ConstraintLayout ctlCity;

  @NonNull
  public final ConstraintLayout ctlRoomNum;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final ConstraintLayout layoutCity;

  /**
   * Has no constructor parameter of its own and is filled from the tvRoomNum argument, so text set
   * through either field changes one view.
   */
  @NonNull
  public final TextView tvRoomGuestNum;

  public ActivityHotelListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvNightNum, @NonNull TextView tvRoomNum,
      @NonNull ConstraintLayout ctlTop, @NonNull RecyclerView recyclerView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ctlDate,
      @NonNull ConstraintLayout ctlCity, @NonNull ConstraintLayout ctlRoomNum,
      @NonNull TextView tvPromoCode, @NonNull ConstraintLayout layoutCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvNightNum = tvNightNum;
    this.tvRoomNum = tvRoomNum;
    this.ctlTop = ctlTop;
    this.recyclerView = recyclerView;
    this.ivBack = ivBack;
    this.ctlDate = ctlDate;
    this.ctlCity = ctlCity;
    this.ctlRoomNum = ctlRoomNum;
    this.tvPromoCode = tvPromoCode;
    this.layoutCity = layoutCity;
    // No separate lookup exists for this name, so the layout needs no extra ID for it.
    this.tvRoomGuestNum = tvRoomNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; the two-argument version
    // does all the work.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_hotel_list, parent, false);

    // Assigned before every possible break, so Java treats it as definitely assigned when the
    // labeled block is left and the name lookup below can read it.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order and stop at the first miss: if tv_city exists but tv_date does
      // not, id ends as R.id.tv_date and no later view is checked.
      id = R.id.tv_city;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // TextView fails with ClassCastException instead of the missing-view error.
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_night_num;
      TextView tvNightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNightNum == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ctl_date;
      ConstraintLayout ctlDate = ViewBindings.findChildViewById(rootView, id);
      if (ctlDate == null) {
        break missingId;
      }

      id = R.id.ctl_city;
      ConstraintLayout ctlCity = ViewBindings.findChildViewById(rootView, id);
      if (ctlCity == null) {
        break missingId;
      }

      id = R.id.ctl_room_num;
      ConstraintLayout ctlRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.layout_city;
      ConstraintLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the tvRoomGuestNum alias is set by
      // the constructor and is not passed here.
      return new ActivityHotelListBinding((ConstraintLayout) rootView, tvCity, tvDate, tvNightNum,
          tvRoomNum, ctlTop, recyclerView, ivBack, ctlDate, ctlCity, ctlRoomNum, tvPromoCode,
          layoutCity);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, for example one
    // ending in id/tv_date, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been added to parent before this throw, because inflation used attachToRoot
    // false.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
