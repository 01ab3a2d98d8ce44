/*
 * Keeps typed references to the views of the activity_maintenance layout so callers use fields
 * instead of repeated lookups. The static inflate builds the tree without attaching it, searches
 * the root for eight required IDs in a fixed order, and passes the found views with the cast root
 * to the constructor. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that resource. All fields are final, so the set of views is fixed
 * once a binding exists.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_maintenance; inflate requires every listed view under the root.
 * d, f, h: other names callers use for views above (R8's one-letter names or later renames);
 * each points at the same view as its named field.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * The same object getRoot returns. inflate casts the inflated root to ConstraintLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Assigned the ivArrow argument, so d == ivArrow holds and a change made through one shows on
   * the other.
   */
  @NonNull
  public final ImageView d;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final TextView h;

  /**
   * Runs no null or ID checks, so only inflate ties these views to this layout. Parameters follow
   * the lookup order.
   */
  public ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTop, @NonNull EditText etDes, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ctlTop = ctlTop;
    this.etDes = etDes;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llRoom = llRoom;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.d = ivArrow;
    this.f = llRoom;
    this.h = tvNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById result is cast to its local's type, so a view under the right ID with
   * another class throws ClassCastException rather than breaking out.
   */
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_maintenance, parent, false);

    // Declared outside the block so its value survives the break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_room;
      LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, ctlTop, etDes, ivArrow,
          ivBack, llRoom, recyclerView, tvNum, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without et_des passes ctl_top, breaks on the second lookup, never searches
    // iv_arrow onward, and the message ends with id/et_des.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
