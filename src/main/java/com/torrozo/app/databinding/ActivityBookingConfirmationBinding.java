package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_booking_confirmation; inflate requires every listed view under
 * the root.
 */
public final class ActivityBookingConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView detailSummaryText;

  @NonNull
  public final TextView detailNoteText;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final View moreInfoRow1;

  @NonNull
  public final View moreInfoRow2;

  @NonNull
  public final View moreInfoRow3;

  @NonNull
  public final View moreInfoRow4;

  @NonNull
  public final View moreInfoRow5;

  @NonNull
  public final ImageView moreInfoArrow;

  @NonNull
  public final MotionLayout confirmMotionLayout;

  public ActivityBookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyContent, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView detailSummaryText, @NonNull TextView detailNoteText,
      @NonNull ImageView detailArrow, @NonNull View moreInfoRow1, @NonNull View moreInfoRow2,
      @NonNull View moreInfoRow3, @NonNull View moreInfoRow4, @NonNull View moreInfoRow5,
      @NonNull ImageView moreInfoArrow, @NonNull MotionLayout confirmMotionLayout) {
    this.rootView = rootView;
    this.tvCopyContent = tvCopyContent;
    this.detailLayout = detailLayout;
    this.detailSummaryText = detailSummaryText;
    this.detailNoteText = detailNoteText;
    this.detailArrow = detailArrow;
    this.moreInfoRow1 = moreInfoRow1;
    this.moreInfoRow2 = moreInfoRow2;
    this.moreInfoRow3 = moreInfoRow3;
    this.moreInfoRow4 = moreInfoRow4;
    this.moreInfoRow5 = moreInfoRow5;
    this.moreInfoArrow = moreInfoArrow;
    this.confirmMotionLayout = confirmMotionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_summary_text;
      TextView detailSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (detailSummaryText == null) {
        break missingId;
      }

      id = R.id.detail_note_text;
      TextView detailNoteText = ViewBindings.findChildViewById(rootView, id);
      if (detailNoteText == null) {
        break missingId;
      }

      id = R.id.detail_arrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.more_info_row1;
      View moreInfoRow1 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow1 == null) {
        break missingId;
      }

      id = R.id.more_info_row2;
      View moreInfoRow2 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow2 == null) {
        break missingId;
      }

      id = R.id.more_info_row3;
      View moreInfoRow3 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow3 == null) {
        break missingId;
      }

      id = R.id.more_info_row4;
      View moreInfoRow4 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow4 == null) {
        break missingId;
      }

      id = R.id.more_info_row5;
      View moreInfoRow5 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow5 == null) {
        break missingId;
      }

      id = R.id.more_info_arrow;
      ImageView moreInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoArrow == null) {
        break missingId;
      }

      id = R.id.confirm_motion_layout;
      MotionLayout confirmMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMotionLayout == null) {
        break missingId;
      }

      return new ActivityBookingConfirmationBinding((ConstraintLayout) rootView, tvCopyContent,
          detailLayout, detailSummaryText, detailNoteText, detailArrow, moreInfoRow1, moreInfoRow2,
          moreInfoRow3, moreInfoRow4, moreInfoRow5, moreInfoArrow, confirmMotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
