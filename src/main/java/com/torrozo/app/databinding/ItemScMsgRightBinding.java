/*
 * Inflates the item_sc_msg_right layout and looks up six child views by ID, keeping them beside
 * the ConstraintLayout root in public final fields. The two-argument inflate hands off to the
 * three-argument one with attachToParent false. That one inflates detached, adds the root to
 * parent only on request, then checks the views in a fixed order. The first absent view ends the
 * method with a NullPointerException naming its resource, so a binding is only built once all six
 * were found.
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
 * Binding for R.layout.item_sc_msg_right; inflate requires every listed view under the root.
 */
public final class ItemScMsgRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMsgRight;

  @NonNull
  public final TextView tvMsgRight;

  public ItemScMsgRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvMsgTime, @NonNull ImageView ivFail, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMsgRight, @NonNull TextView tvMsgRight) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMsgTime = tvMsgTime;
    this.ivFail = ivFail;
    this.ivArrow = ivArrow;
    this.ivMsgRight = ivMsgRight;
    this.tvMsgRight = tvMsgRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false leaves adding the returned root to a parent to the caller.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemScMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than parent, while
    // parent, if given, still supplies its layout params; the root is added by hand below.
    View rootView = inflater.inflate(R.layout.item_sc_msg_right, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_msg_right;
      ImageView ivMsgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_right;
      TextView tvMsgRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemScMsgRightBinding((ConstraintLayout) rootView, ivAvatar, tvMsgTime, ivFail,
          ivArrow, ivMsgRight, tvMsgRight);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.torrozo.app:id/iv_fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
