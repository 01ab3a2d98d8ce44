/*
 * Gives typed access to the five child views of one layout, so callers do not repeat ID lookups.
 * inflate builds the view tree, then finds each required child by ID in declaration order and
 * passes them to the constructor. If any lookup fails, it throws instead of returning a partly
 * filled binding, so every field of a returned instance is set.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_space_room_detail; inflate requires every listed view under the
 * root.
 */
public final class ActivitySpaceRoomDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvName;

  public ActivitySpaceRoomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivImg, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFloor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.recyclerView = recyclerView;
    this.tvFloor = tvFloor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_space_room_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's descendants and returns null when none has this ID.
      // The result type is inferred from the variable, so a view of another class under iv_back
      // throws ClassCastException at this assignment instead of giving null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageFilterView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException even after all five lookups succeed.
      return new ActivitySpaceRoomDetailBinding((ConstraintLayout) rootView, ivBack, ivImg,
          recyclerView, tvFloor, tvName);
    }
    // Example: if iv_back and iv_img are found but recyclerView is not, id holds R.id.recyclerView
    // and tv_floor is never checked. getResourceName gives the "package:id/recyclerView" form,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
