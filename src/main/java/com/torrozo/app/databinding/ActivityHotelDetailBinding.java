/*
 * Inflates the hotel detail layout and resolves 24 required child views into final fields,
 * including recycler views, a nested scroll view, several constraint layouts, and text and image
 * views. inflate checks each ID in a fixed order and throws with the first missing ID's resource
 * name, so a returned binding has every field set. Callers attach getRoot and then work with the
 * fields; the class stores only these references and adds no behaviour.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_hotel_detail; inflate requires every listed view under the root.
 */
public final class ActivityHotelDetailBinding implements ViewBinding {
  /**
   * Same instance getRoot returns; the layout's root element, cast to ConstraintLayout during
   * inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvAboutHotel;

  /**
   * Typed NestedScrollView, so the view under scroll_view must be a NestedScrollView or subclass;
   * any other type throws ClassCastException during inflate.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final ConstraintLayout ctlDate;

  @NonNull
  public final ConstraintLayout ctlRoomNum;

  @NonNull
  public final FrameLayout flCall2;

  @NonNull
  public final ImageView ivPromoState;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNightNum;

  @NonNull
  public final View anchorView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final View v;

  @NonNull
  public final Banner b;

  @NonNull
  public final CircleIndicator c;

  /**
   * There are 25 positional parameters with repeated types (TextView, ConstraintLayout, ImageView,
   * View), so swapping two of one type compiles yet binds fields to the wrong views; inflate's
   * call must keep this order.
   */
  public ActivityHotelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRoomNum,
      @NonNull ConstraintLayout ctlTitle, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvAboutHotel, @NonNull NestedScrollView scrollView,
      @NonNull ImageView ivBack2, @NonNull ImageView ivCopy, @NonNull TextView tvAddressDetail,
      @NonNull ConstraintLayout ctlDate, @NonNull ConstraintLayout ctlRoomNum,
      @NonNull FrameLayout flCall2, @NonNull ImageView ivPromoState, @NonNull TextView tvPromo,
      @NonNull TextView tvPromoTip, @NonNull TextView tvDate, @NonNull TextView tvNightNum,
      @NonNull View anchorView, @NonNull View titleBar, @NonNull TextView titleText,
      @NonNull TextView t, @NonNull TextView u, @NonNull View v, @NonNull Banner b, @NonNull CircleIndicator c) {
    this.rootView = rootView;
    this.tvRoomNum = tvRoomNum;
    this.ctlTitle = ctlTitle;
    this.rcv = rcv;
    this.rcvAboutHotel = rcvAboutHotel;
    this.scrollView = scrollView;
    this.ivBack2 = ivBack2;
    this.ivCopy = ivCopy;
    this.tvAddressDetail = tvAddressDetail;
    this.ctlDate = ctlDate;
    this.ctlRoomNum = ctlRoomNum;
    this.flCall2 = flCall2;
    this.ivPromoState = ivPromoState;
    this.tvPromo = tvPromo;
    this.tvPromoTip = tvPromoTip;
    this.tvDate = tvDate;
    this.tvNightNum = tvNightNum;
    this.anchorView = anchorView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.t = t;
    this.u = u;
    this.v = v;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call, ready to pass to setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root element's
    // layout_ attributes are ignored until the root is added to a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_hotel_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_room_num;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null on a miss; its generic result is cast to TextView here, so a view of
      // another type under tv_room_num throws ClassCastException.
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Both RecyclerView fields are bound without an adapter or layout manager; a caller must set
      // both before either shows items.
      id = R.id.rcv_about_hotel;
      RecyclerView rcvAboutHotel = ViewBindings.findChildViewById(rootView, id);
      if (rcvAboutHotel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.ctl_date;
      ConstraintLayout ctlDate = ViewBindings.findChildViewById(rootView, id);
      if (ctlDate == null) {
        break missingId;
      }

      id = R.id.ctl_room_num;
      ConstraintLayout ctlRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoomNum == null) {
        break missingId;
      }

      // Bound as FrameLayout, so the view under fl_call2 must be a FrameLayout or subclass for the
      // cast to succeed.
      id = R.id.fl_call2;
      FrameLayout flCall2 = ViewBindings.findChildViewById(rootView, id);
      if (flCall2 == null) {
        break missingId;
      }

      id = R.id.iv_promo_state;
      ImageView ivPromoState = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoState == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_tip;
      TextView tvPromoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTip == null) {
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

      // anchor_view and title_bar are bound as plain View, so any view type under those IDs passes
      // and only View members are reachable through the fields.
      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so these IDs resolve exactly
      // as the short form would.
      id = com.torrozo.app.R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.b;
      Banner b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.c;
      CircleIndicator c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Reached only if all 24 lookups succeeded; the root cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityHotelDetailBinding((ConstraintLayout) rootView, tvRoomNum, ctlTitle, rcv,
          rcvAboutHotel, scrollView, ivBack2, ivCopy, tvAddressDetail, ctlDate, ctlRoomNum, flCall2,
          ivPromoState, tvPromo, tvPromoTip, tvDate, tvNightNum, anchorView, titleBar, titleText,
          t, u, v, b, c);
    }
    // For example, with tv_room_num missing the message reads Missing required view with ID:
    // com.torrozo.app:id/tv_room_num, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate are not made to handle it and it
    // propagates unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
