/*
 * Inflates R.layout.item_sc_msg_left under a ConstraintLayout root and keeps seven required
 * children, found by the IDs iv_avatar through tv_translate. The two-argument inflate forwards to
 * the three-argument one. That overload inflates detached, optionally attaches the root to parent,
 * checks the seven IDs in order and throws naming the first one missing.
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
 * Binding for R.layout.item_sc_msg_left; inflate requires every listed view under the root.
 */
public final class ItemScMsgLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivMsgLeft and tvMsgLeft are separate views with separate IDs, iv_msg_left and tv_msg_left, and
   * both must be present.
   */
  @NonNull
  public final ImageView ivMsgLeft;

  @NonNull
  public final TextView tvMsgLeft;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Stores the arguments as given, without null checks or alias fields.
   */
  public ItemScMsgLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvMsgTime, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMsgLeft, @NonNull TextView tvMsgLeft, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvMsgTime = tvMsgTime;
    this.ivArrow = ivArrow;
    this.ivMsgLeft = ivMsgLeft;
    this.tvMsgLeft = tvMsgLeft;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Forwards with attachToParent false, leaving the root detached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemScMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root rather than parent, which the
    // ConstraintLayout cast below depends on.
    View rootView = inflater.inflate(R.layout.item_sc_msg_left, parent, false);
    // True requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookup order is iv_avatar, tv_name, tv_msg_time, iv_arrow, iv_msg_left, tv_msg_left,
      // tv_translate; with tv_name and tv_translate both absent, the exception names tv_name.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_msg_left;
      ImageView ivMsgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg_left;
      TextView tvMsgLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLeft == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the layout's top element
      // is not a ConstraintLayout.
      return new ItemScMsgLeftBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvMsgTime,
          ivArrow, ivMsgLeft, tvMsgLeft, tvTranslate);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the missing
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
