/*
 * Holds final, typed references to every required view of the booking detail layout. Callers
 * obtain an instance through one of two inflate overloads: the single-argument form forwards with
 * a null parent, and the two-argument form inflates a fresh tree, looks up each child by resource
 * ID in the same order as the constructor's parameters, and constructs the binding only when all
 * of them were found. The first failed lookup ends the search and produces a NullPointerException
 * naming that resource, so no instance from inflate has a null view. getRoot hands back the
 * inflated root.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for R.layout.activity_booking_detail; inflate requires every listed view under the
 * root.
 */
public final class ActivityBookingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; inflate casts it to ConstraintLayout only after every child lookup
   * has succeeded, so a layout whose top element is another class fails with ClassCastException at
   * that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every view field below is non-null when the binding comes from inflate, because inflate throws
   * before construction on any missing view; the public constructor adds no check of its own.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Declared as ImageView, so the elements with iv_rate_plan_arrow and iv_total_arrow must be
   * ImageViews or subclasses; inflate's lookup casts each result to the field's declared class.
   */
  @NonNull
  public final ImageView ivRatePlanArrow;

  @NonNull
  public final ImageView ivTotalArrow;

  /**
   * flCall is typed as FrameLayout, so its layout element must be a FrameLayout or a subclass, not
   * merely any container.
   */
  @NonNull
  public final FrameLayout flCall;

  /**
   * The booker title, label and value fields are all TextViews bound to IDs made of the same words
   * in snake case, for example tvBookerEmail to tv_booker_email.
   */
  @NonNull
  public final TextView tvBookerTitle;

  @NonNull
  public final TextView tvBookerNameLabel;

  @NonNull
  public final TextView tvBookerName;

  @NonNull
  public final TextView tvBookerEmailLabel;

  @NonNull
  public final TextView tvBookerEmail;

  @NonNull
  public final TextView tvBookerMobileLabel;

  @NonNull
  public final TextView tvBookerMobile;

  @NonNull
  public final TextView tvRoomGuest;

  @NonNull
  public final TextView tvRoomGuestLabel;

  /**
   * Divider fields such as this one, viewRatePlanDivider, viewPriceDivider and viewBookerDivider
   * are declared only as View, so any view class may carry those IDs.
   */
  @NonNull
  public final View viewRoomGuestDivider;

  @NonNull
  public final TextView tvTravelPurposeLabel;

  @NonNull
  public final TextView tvTravelPurpose;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvFreeCancellationTips;

  /**
   * The four layout fields, this one plus layoutStatus, layoutRatePlanHeader and layoutPrice, each
   * require a ConstraintLayout in the layout file.
   */
  @NonNull
  public final ConstraintLayout layoutFreeCancellation;

  @NonNull
  public final TextView tvCheckInAfter;

  @NonNull
  public final TextView tvCheckOutBefore;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvReservationNumber;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvTotalHint;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvTaxesAndFees;

  @NonNull
  public final TextView tvTaxPolicy;

  @NonNull
  public final TextView tvRatePlanTitle;

  /**
   * Bound to ID tv_rate_plan_subtitle, whose spelling does not mirror the field name's SubTitle;
   * searching the layout for a tv_rate_plan_sub_title ID will find nothing.
   */
  @NonNull
  public final TextView tvRatePlanSubTitle;

  @NonNull
  public final View viewRatePlanDivider;

  @NonNull
  public final TextView tvRatePlanLabel;

  @NonNull
  public final ConstraintLayout layoutRatePlanHeader;

  @NonNull
  public final View viewPriceDivider;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final View viewBookerDivider;

  /**
   * Must be a RecyclerView for the lookup to succeed; this binding only finds it and sets nothing
   * on it, such as an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRatePlanDetail;

  @NonNull
  public final TextView k;

  @NonNull
  public final View j;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView s;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View C;

  @NonNull
  public final View D;

  @NonNull
  public final View H;

  @NonNull
  public final View I;

  @NonNull
  public final View J;

  @NonNull
  public final ImageView h;

  /**
   * Stores each argument in the same-named field and does nothing else. inflate passes its locals
   * in this exact parameter order; since many parameters share TextView or View, a reorder here
   * without the matching change there still compiles yet binds views to the wrong fields.
   */
  public ActivityBookingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivRatePlanArrow,
      @NonNull ImageView ivTotalArrow, @NonNull FrameLayout flCall, @NonNull TextView tvBookerTitle,
      @NonNull TextView tvBookerNameLabel, @NonNull TextView tvBookerName,
      @NonNull TextView tvBookerEmailLabel, @NonNull TextView tvBookerEmail,
      @NonNull TextView tvBookerMobileLabel, @NonNull TextView tvBookerMobile,
      @NonNull TextView tvRoomGuest, @NonNull TextView tvRoomGuestLabel,
      @NonNull View viewRoomGuestDivider, @NonNull TextView tvTravelPurposeLabel,
      @NonNull TextView tvTravelPurpose, @NonNull TextView tvNoteLabel, @NonNull TextView tvNote,
      @NonNull TextView tvFreeCancellationTips, @NonNull ConstraintLayout layoutFreeCancellation,
      @NonNull TextView tvCheckInAfter, @NonNull TextView tvCheckOutBefore,
      @NonNull ConstraintLayout layoutStatus, @NonNull TextView tvStatus,
      @NonNull ImageView ivStatus, @NonNull TextView tvProjectTitle,
      @NonNull TextView tvReservationNumber, @NonNull TextView tvRoomType,
      @NonNull TextView tvAddress, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckOutDate, @NonNull TextView tvTotalHint,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvBasePrice,
      @NonNull TextView tvTaxesAndFees, @NonNull TextView tvTaxPolicy,
      @NonNull TextView tvRatePlanTitle, @NonNull TextView tvRatePlanSubTitle,
      @NonNull View viewRatePlanDivider, @NonNull TextView tvRatePlanLabel,
      @NonNull ConstraintLayout layoutRatePlanHeader, @NonNull View viewPriceDivider,
      @NonNull ConstraintLayout layoutPrice, @NonNull View viewBookerDivider,
      @NonNull RecyclerView rvRatePlanDetail, @NonNull TextView k, @NonNull View j,
      @NonNull TextView A, @NonNull TextView s, @NonNull ImageView f, @NonNull View C,
      @NonNull View D, @NonNull View H, @NonNull View I, @NonNull View J, @NonNull ImageView h) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivRatePlanArrow = ivRatePlanArrow;
    this.ivTotalArrow = ivTotalArrow;
    this.flCall = flCall;
    this.tvBookerTitle = tvBookerTitle;
    this.tvBookerNameLabel = tvBookerNameLabel;
    this.tvBookerName = tvBookerName;
    this.tvBookerEmailLabel = tvBookerEmailLabel;
    this.tvBookerEmail = tvBookerEmail;
    this.tvBookerMobileLabel = tvBookerMobileLabel;
    this.tvBookerMobile = tvBookerMobile;
    this.tvRoomGuest = tvRoomGuest;
    this.tvRoomGuestLabel = tvRoomGuestLabel;
    this.viewRoomGuestDivider = viewRoomGuestDivider;
    this.tvTravelPurposeLabel = tvTravelPurposeLabel;
    this.tvTravelPurpose = tvTravelPurpose;
    this.tvNoteLabel = tvNoteLabel;
    this.tvNote = tvNote;
    this.tvFreeCancellationTips = tvFreeCancellationTips;
    this.layoutFreeCancellation = layoutFreeCancellation;
    this.tvCheckInAfter = tvCheckInAfter;
    this.tvCheckOutBefore = tvCheckOutBefore;
    this.layoutStatus = layoutStatus;
    this.tvStatus = tvStatus;
    this.ivStatus = ivStatus;
    this.tvProjectTitle = tvProjectTitle;
    this.tvReservationNumber = tvReservationNumber;
    this.tvRoomType = tvRoomType;
    this.tvAddress = tvAddress;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvTotalHint = tvTotalHint;
    this.tvTotalPrice = tvTotalPrice;
    this.tvBasePrice = tvBasePrice;
    this.tvTaxesAndFees = tvTaxesAndFees;
    this.tvTaxPolicy = tvTaxPolicy;
    this.tvRatePlanTitle = tvRatePlanTitle;
    this.tvRatePlanSubTitle = tvRatePlanSubTitle;
    this.viewRatePlanDivider = viewRatePlanDivider;
    this.tvRatePlanLabel = tvRatePlanLabel;
    this.layoutRatePlanHeader = layoutRatePlanHeader;
    this.viewPriceDivider = viewPriceDivider;
    this.layoutPrice = layoutPrice;
    this.viewBookerDivider = viewBookerDivider;
    this.rvRatePlanDetail = rvRatePlanDetail;
    this.k = k;
    this.j = j;
    this.A = A;
    this.s = s;
    this.f = f;
    this.C = C;
    this.D = D;
    this.H = H;
    this.I = I;
    this.J = J;
    this.h = h;
  }

  /**
   * Required by ViewBinding; returns the same root object on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent, so no container generates layout params for the root, and the
   * root element's layout_ attributes are not applied until the caller adds it to a parent that
   * supplies params.
   */
  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Each call inflates a separate tree and keeps nothing between calls. Trace: if the layout had
   * no tv_booker_name, the first seven lookups succeed, the eighth returns null, id keeps
   * R.id.tv_booker_name, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_booking_detail, parent, false);

    // Declared before the labelled block so its last value is still in scope after a break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // The bare R here is the imported resource class, which works because no field or local in
      // this class is named R; adding one would force every ID onto the full com.torrozo.app.R
      // path.
      id = R.id.iv_back;
      // findChildViewById searches beneath the root; the result is cast to ImageView at this
      // assignment, so a view of another class with this ID throws ClassCastException rather than
      // the named-ID exception.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_rate_plan_arrow;
      ImageView ivRatePlanArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRatePlanArrow == null) {
        break missingId;
      }

      id = R.id.iv_total_arrow;
      ImageView ivTotalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalArrow == null) {
        break missingId;
      }

      id = R.id.fl_call;
      FrameLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.tv_booker_title;
      TextView tvBookerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerTitle == null) {
        break missingId;
      }

      id = R.id.tv_booker_name_label;
      TextView tvBookerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_booker_name;
      TextView tvBookerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerName == null) {
        break missingId;
      }

      id = R.id.tv_booker_email_label;
      TextView tvBookerEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_booker_email;
      TextView tvBookerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerEmail == null) {
        break missingId;
      }

      id = R.id.tv_booker_mobile_label;
      TextView tvBookerMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_booker_mobile;
      TextView tvBookerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerMobile == null) {
        break missingId;
      }

      id = R.id.tv_room_guest;
      TextView tvRoomGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGuest == null) {
        break missingId;
      }

      id = R.id.tv_room_guest_label;
      TextView tvRoomGuestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGuestLabel == null) {
        break missingId;
      }

      id = R.id.view_room_guest_divider;
      View viewRoomGuestDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomGuestDivider == null) {
        break missingId;
      }

      id = R.id.tv_travel_purpose_label;
      TextView tvTravelPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPurposeLabel == null) {
        break missingId;
      }

      id = R.id.tv_travel_purpose;
      TextView tvTravelPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPurpose == null) {
        break missingId;
      }

      id = R.id.tv_note_label;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Order matters only for which missing view gets reported: lookups follow constructor order,
      // and the first null ends the search even when later views are missing too.
      id = R.id.tv_free_cancellation_tips;
      TextView tvFreeCancellationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCancellationTips == null) {
        break missingId;
      }

      id = R.id.layout_free_cancellation;
      ConstraintLayout layoutFreeCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeCancellation == null) {
        break missingId;
      }

      id = R.id.tv_check_in_after;
      TextView tvCheckInAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAfter == null) {
        break missingId;
      }

      id = R.id.tv_check_out_before;
      TextView tvCheckOutBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutBefore == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_reservation_number;
      TextView tvReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_total_hint;
      TextView tvTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHint == null) {
        break missingId;
      }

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

      id = R.id.tv_rate_plan_title;
      TextView tvRatePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_plan_subtitle;
      TextView tvRatePlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanSubTitle == null) {
        break missingId;
      }

      id = R.id.view_rate_plan_divider;
      View viewRatePlanDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRatePlanDivider == null) {
        break missingId;
      }

      id = R.id.tv_rate_plan_label;
      TextView tvRatePlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanLabel == null) {
        break missingId;
      }

      id = R.id.layout_rate_plan_header;
      ConstraintLayout layoutRatePlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatePlanHeader == null) {
        break missingId;
      }

      id = R.id.view_price_divider;
      View viewPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDivider == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.view_booker_divider;
      View viewBookerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBookerDivider == null) {
        break missingId;
      }

      id = R.id.rv_rate_plan_detail;
      RecyclerView rvRatePlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRatePlanDetail == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.C;
      View C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      View D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.H;
      View H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.I;
      View I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = R.id.J;
      View J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      // Final lookup; once it succeeds all locals are non-null, so the constructor call receives
      // no null argument.
      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only when no break occurred; the ConstraintLayout cast is checked here, and the
      // argument list must line up one for one with the constructor's parameters.
      return new ActivityBookingDetailBinding((ConstraintLayout) rootView, ivBack, ivCopy,
          ivRatePlanArrow, ivTotalArrow, flCall, tvBookerTitle, tvBookerNameLabel, tvBookerName,
          tvBookerEmailLabel, tvBookerEmail, tvBookerMobileLabel, tvBookerMobile, tvRoomGuest,
          tvRoomGuestLabel, viewRoomGuestDivider, tvTravelPurposeLabel, tvTravelPurpose,
          tvNoteLabel, tvNote, tvFreeCancellationTips, layoutFreeCancellation, tvCheckInAfter,
          tvCheckOutBefore, layoutStatus, tvStatus, ivStatus, tvProjectTitle, tvReservationNumber,
          tvRoomType, tvAddress, tvCheckInDate, tvCheckOutDate, tvTotalHint, tvTotalPrice,
          tvBasePrice, tvTaxesAndFees, tvTaxPolicy, tvRatePlanTitle, tvRatePlanSubTitle,
          viewRatePlanDivider, tvRatePlanLabel, layoutRatePlanHeader, viewPriceDivider, layoutPrice,
          viewBookerDivider, rvRatePlanDetail, k, j, A, s, f, C, D, H, I, J, h);
    }
    // Reached only through a break, with id holding the first missing view's ID; getResourceName
    // gives its package, type and entry form for the message. The label and this local share the
    // name missingId without clashing, since labels and variables live in separate name spaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The tree inflated above is dropped, so no partial binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
