/*
 * Inflates the hotel booking preview layout and resolves 42 required child views into final
 * fields: recycler views, text and edit fields, a check box, images and nested constraint layouts.
 * inflate looks each ID up in a fixed order, stops at the first one not found and throws with its
 * resource name, so a returned binding always has every field set. Callers attach getRoot and then
 * read or fill the fields directly. The binding holds references to all of these views for as long
 * as it is itself reachable, and adds no behaviour of its own.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binding for R.layout.activity_hotel_booking_preview; inflate requires every listed view under
 * the root.
 */
public final class ActivityHotelBookingPreviewBinding implements ViewBinding {
  /**
   * The same instance getRoot returns; it is the layout's root element, cast to ConstraintLayout
   * during inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both RecyclerView fields are bound without an adapter or layout manager; a caller must set
   * both before either shows items.
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvWhatBrings;

  @NonNull
  public final TextView tvPromoCodeLabel;

  @NonNull
  public final TextView tvPromoCode;

  /**
   * Bound as plain View, like viewPull, viewIddLine and lineRoomGuest, so any view type under
   * these IDs passes the lookup and only View members are reachable through these fields.
   */
  @NonNull
  public final View linePromoCode;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View viewPull;

  /**
   * Its checked state is whatever the layout XML sets; the binding neither reads nor changes it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as EditText, so the view under tv_nation_code must be an EditText or subclass; any other
   * type makes inflate throw ClassCastException at its lookup.
   */
  @NonNull
  public final EditText tvNationCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivRequired;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final View viewIddLine;

  @NonNull
  public final EditText etSpe;

  /**
   * A nested ConstraintLayout found under its own ID, as are layoutBottom, layoutDetail and
   * layoutSheet; the child search never returns the root, so each of these must be a descendant.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvFreeCancellationTips;

  @NonNull
  public final TextView tvRoomGuest;

  @NonNull
  public final TextView labelRoomGuest;

  @NonNull
  public final View lineRoomGuest;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvTaxesAndFees;

  @NonNull
  public final TextView tvTaxPolicy;

  @NonNull
  public final TextView tvRoomNights;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRoomTypeName;

  @NonNull
  public final TextView tvRatePlanTitle;

  @NonNull
  public final TextView tvRatePlanSubtitle;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutSheet;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Parameters are positional and 22 of them are TextView, so swapping two of the same type
   * compiles and binds fields to the wrong views; inflate's call must match this order exactly.
   */
  public ActivityHotelBookingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvWhatBrings,
      @NonNull TextView tvPromoCodeLabel, @NonNull TextView tvPromoCode,
      @NonNull View linePromoCode, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etEmail, @NonNull TextView tvCountryCode, @NonNull EditText etMobile,
      @NonNull TextView tvPrivacy, @NonNull View viewPull, @NonNull CheckBox checkbox,
      @NonNull ImageView ivBack, @NonNull EditText tvNationCode, @NonNull TextView tvConfirm,
      @NonNull ImageView ivRequired, @NonNull TextView tvRequired, @NonNull View viewIddLine,
      @NonNull EditText etSpe, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView tvFreeCancellationTips,
      @NonNull TextView tvRoomGuest, @NonNull TextView labelRoomGuest, @NonNull View lineRoomGuest,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvBasePrice,
      @NonNull TextView tvTaxesAndFees, @NonNull TextView tvTaxPolicy,
      @NonNull TextView tvRoomNights, @NonNull TextView tvProjectName,
      @NonNull TextView tvRoomTypeName, @NonNull TextView tvRatePlanTitle,
      @NonNull TextView tvRatePlanSubtitle, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckOutDate, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCheckOutTime, @NonNull ConstraintLayout layoutDetail, @NonNull ConstraintLayout layoutSheet, @NonNull ImageView ivArrow) {
    // Only assignment happens here; @NonNull is not enforced at runtime, so a direct caller that
    // skips inflate is responsible for passing real views.
    this.rootView = rootView;
    this.rvDetail = rvDetail;
    this.rvWhatBrings = rvWhatBrings;
    this.tvPromoCodeLabel = tvPromoCodeLabel;
    this.tvPromoCode = tvPromoCode;
    this.linePromoCode = linePromoCode;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etEmail = etEmail;
    this.tvCountryCode = tvCountryCode;
    this.etMobile = etMobile;
    this.tvPrivacy = tvPrivacy;
    this.viewPull = viewPull;
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.tvNationCode = tvNationCode;
    this.tvConfirm = tvConfirm;
    this.ivRequired = ivRequired;
    this.tvRequired = tvRequired;
    this.viewIddLine = viewIddLine;
    this.etSpe = etSpe;
    this.clContent = clContent;
    this.layoutBottom = layoutBottom;
    this.tvFreeCancellationTips = tvFreeCancellationTips;
    this.tvRoomGuest = tvRoomGuest;
    this.labelRoomGuest = labelRoomGuest;
    this.lineRoomGuest = lineRoomGuest;
    this.tvTotalPrice = tvTotalPrice;
    this.tvBasePrice = tvBasePrice;
    this.tvTaxesAndFees = tvTaxesAndFees;
    this.tvTaxPolicy = tvTaxPolicy;
    this.tvRoomNights = tvRoomNights;
    this.tvProjectName = tvProjectName;
    this.tvRoomTypeName = tvRoomTypeName;
    this.tvRatePlanTitle = tvRatePlanTitle;
    this.tvRatePlanSubtitle = tvRatePlanSubtitle;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.layoutDetail = layoutDetail;
    this.layoutSheet = layoutSheet;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call; the binding adds nothing to the view tree.
    return rootView;
  }

  @NonNull
  public static ActivityHotelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root element's
    // layout_ attributes are ignored until the root is added to a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHotelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_hotel_booking_preview, parent, false);

    // Declared outside the labelled block so the code after it can read the last ID tried; every
    // break follows an assignment, which keeps id definitely assigned there.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.rv_detail;
      // findChildViewById walks the root's children and their subtrees, returning null on a miss;
      // its generic result is cast to RecyclerView at this assignment, so a different view type
      // under rv_detail throws ClassCastException instead of returning null.
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_what_brings;
      RecyclerView rvWhatBrings = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatBrings == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_label;
      // The order of lookups only decides which miss is reported first; it has no effect on a
      // successful bind.
      TextView tvPromoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.line_promo_code;
      View linePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (linePromoCode == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      // Each result is null-checked before the next lookup because a miss comes back as null, not
      // as an exception; without the check a null would reach the constructor.
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.view_pull;
      View viewPull = ViewBindings.findChildViewById(rootView, id);
      if (viewPull == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // If two views under the root share an ID, the search returns the match in the earliest
      // child subtree, depth first, so only that one is bound.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // iv_back is also looked up by the hotel booking binding; IDs are shared across layouts, and
      // each binding searches only its own inflated tree.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_nation_code;
      EditText tvNationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNationCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_required;
      ImageView ivRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivRequired == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.view_idd_line;
      View viewIddLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIddLine == null) {
        break missingId;
      }

      id = R.id.et_spe;
      EditText etSpe = ViewBindings.findChildViewById(rootView, id);
      if (etSpe == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_free_cancellation_tips;
      TextView tvFreeCancellationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCancellationTips == null) {
        break missingId;
      }

      id = R.id.tv_room_guest;
      TextView tvRoomGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGuest == null) {
        break missingId;
      }

      id = R.id.label_room_guest;
      TextView labelRoomGuest = ViewBindings.findChildViewById(rootView, id);
      if (labelRoomGuest == null) {
        break missingId;
      }

      id = R.id.line_room_guest;
      View lineRoomGuest = ViewBindings.findChildViewById(rootView, id);
      if (lineRoomGuest == null) {
        break missingId;
      }

      // The price and date views are plain TextView lookups; inflate sets no text on them, so they
      // show the layout's defaults until a caller fills them.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_taxes_and_fees;
      TextView tvTaxesAndFees = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxesAndFees == null) {
        break missingId;
      }

      id = R.id.tv_tax_policy;
      TextView tvTaxPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPolicy == null) {
        break missingId;
      }

      id = R.id.tv_room_nights;
      TextView tvRoomNights = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNights == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_room_type_name;
      TextView tvRoomTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeName == null) {
        break missingId;
      }

      id = R.id.tv_rate_plan_title;
      TextView tvRatePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_plan_subtitle;
      TextView tvRatePlanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanSubtitle == null) {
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

      id = R.id.tv_check_in_time;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_check_out_time;
      TextView tvCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      // layout_detail and layout_sheet are found independently, so the binding does not check how
      // they are nested relative to each other.
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_sheet;
      ConstraintLayout layoutSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheet == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // The last lookup; a new required view in the layout needs its own lookup, field and
      // constructor parameter, kept in the same relative order as the constructor.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all 42 fields are non-null; the root cast
      // throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityHotelBookingPreviewBinding((ConstraintLayout) rootView, rvDetail,
          rvWhatBrings, tvPromoCodeLabel, tvPromoCode, linePromoCode, etFirstName, etLastName,
          etEmail, tvCountryCode, etMobile, tvPrivacy, viewPull, checkbox, ivBack, tvNationCode,
          tvConfirm, ivRequired, tvRequired, viewIddLine, etSpe, clContent, layoutBottom,
          tvFreeCancellationTips, tvRoomGuest, labelRoomGuest, lineRoomGuest, tvTotalPrice,
          tvBasePrice, tvTaxesAndFees, tvTaxPolicy, tvRoomNights, tvProjectName, tvRoomTypeName,
          tvRatePlanTitle, tvRatePlanSubtitle, tvCheckInDate, tvCheckOutDate, tvCheckInTime,
          tvCheckOutTime, layoutDetail, layoutSheet, ivArrow);
    }
    // Reached only through a break, with id holding the first failed ID in lookup order; for
    // example, with both et_email and et_mobile absent the message names
    // com.torrozo.app:id/et_email, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate are not made to handle it and it
    // propagates unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
