/*
 * Wraps the taxi-card screen's inflated tree, giving callers its text, image and button views as
 * typed fields. Either inflate method builds the tree, then checks the twenty-five required
 * children one after another. Only when every check passes does it call the constructor, which
 * copies each reference into a final field. The first absent ID stops the sequence and becomes the
 * exception message, so a binding is either complete or not created at all.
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
 * Binding for R.layout.activity_taxi_card; inflate requires every listed view under the root.
 */
public final class ActivityTaxiCardBinding implements ViewBinding {
  /**
   * inflate casts the layout's top view to this type, so a layout with a different root fails with
   * ClassCastException before any child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup assigns its generic result to ConstraintLayout, so a view with this ID of another
   * type fails with ClassCastException instead of being treated as missing.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView subTextView;

  /**
   * Declared as plain View, so the layout may use any widget for this ID; callers needing
   * widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View remainingView;

  @NonNull
  public final View titleView;

  @NonNull
  public final View infoView;

  @NonNull
  public final View detailView;

  @NonNull
  public final View expandTipView;

  @NonNull
  public final View backView;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView tvPlease1;

  @NonNull
  public final TextView tvPlease2;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddressName;

  /**
   * Also typed as plain View, so click handling works, but text or image calls need a cast that
   * matches the widget in the layout.
   */
  @NonNull
  public final View copyButton;

  @NonNull
  public final View enlargeButton;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View exitFullScreenButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Takes twenty-six positional arguments in field order, and many share a type (View or
   * TextView), so swapping two of them compiles silently and binds the wrong view.
   */
  public ActivityTaxiCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView amountTextView,
      @NonNull TextView subTextView, @NonNull View remainingView, @NonNull View titleView,
      @NonNull View infoView, @NonNull View detailView, @NonNull View expandTipView,
      @NonNull View backView, @NonNull View footerView, @NonNull TextView tvPlease1,
      @NonNull TextView tvPlease2, @NonNull TextView tvProjectName, @NonNull TextView tvAddress,
      @NonNull ImageView ivFull, @NonNull ImageView ivClose, @NonNull ImageView ivBack,
      @NonNull TextView tvAddressName, @NonNull View copyButton, @NonNull View enlargeButton,
      @NonNull TextView tvHint, @NonNull View titleBar, @NonNull View exitFullScreenButton,
      @NonNull View backButton, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.amountTextView = amountTextView;
    this.subTextView = subTextView;
    this.remainingView = remainingView;
    this.titleView = titleView;
    this.infoView = infoView;
    this.detailView = detailView;
    this.expandTipView = expandTipView;
    this.backView = backView;
    this.footerView = footerView;
    this.tvPlease1 = tvPlease1;
    this.tvPlease2 = tvPlease2;
    this.tvProjectName = tvProjectName;
    this.tvAddress = tvAddress;
    this.ivFull = ivFull;
    this.ivClose = ivClose;
    this.ivBack = ivBack;
    this.tvAddressName = tvAddressName;
    this.copyButton = copyButton;
    this.enlargeButton = enlargeButton;
    this.tvHint = tvHint;
    this.titleBar = titleBar;
    this.exitFullScreenButton = exitFullScreenButton;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object on every call; repeated calls do not inflate again.
    return rootView;
  }

  @NonNull
  public static ActivityTaxiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are ignored until it is
    // placed in a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTaxiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_taxi_card, parent, false);

    // Holds the ID of the lookup in progress; it is updated before each lookup so the failure path
    // below knows which one failed.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order, and the first failure ends the block. For example, if both
      // tv_hint and title_bar were absent, the message names tv_hint because it is checked first.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.remaining_view;
      View remainingView = ViewBindings.findChildViewById(rootView, id);
      if (remainingView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.info_view;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.expand_tip_view;
      View expandTipView = ViewBindings.findChildViewById(rootView, id);
      if (expandTipView == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.tv_please1;
      TextView tvPlease1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlease1 == null) {
        break missingId;
      }

      id = R.id.tv_please2;
      TextView tvPlease2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlease2 == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Searches only below rootView, so a view with this ID elsewhere in the activity, outside
      // this tree, is not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.copy_button;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.enlarge_button;
      View enlargeButton = ViewBindings.findChildViewById(rootView, id);
      if (enlargeButton == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.exit_full_screen_button;
      View exitFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreenButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Last required child; if it is present, every earlier lookup has already succeeded.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order exactly; adding a view means extending
      // the field list, the constructor and this call together.
      return new ActivityTaxiCardBinding((ConstraintLayout) rootView, cardLayout, amountTextView,
          subTextView, remainingView, titleView, infoView, detailView, expandTipView, backView,
          footerView, tvPlease1, tvPlease2, tvProjectName, tvAddress, ivFull, ivClose, ivBack,
          tvAddressName, copyButton, enlargeButton, tvHint, titleBar, exitFullScreenButton,
          backButton, bottomLayout);
    }
    // Runs only after a break, when id holds the ID that was not found; getResourceName throws
    // Resources.NotFoundException if the ID itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that a missing view surfaces as soon as the screen is
    // inflated, not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
