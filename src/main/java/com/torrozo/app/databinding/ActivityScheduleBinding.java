/*
 * Binds the schedule screen's layout, whose list is a SwipeRecyclerView from the yanzhenjie
 * library rather than a plain RecyclerView. Only the two-argument inflate exists, so callers pass
 * a parent or null explicitly. inflate looks up eleven child views in declaration order and throws
 * naming the first one missing. It then casts the root to ConstraintLayout and constructs the
 * binding. The constructor copies four of the received references into extra fields, so b, e, k
 * and l are the same objects as four named fields.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for R.layout.activity_schedule; inflate requires every listed view under the root. b,
 * e, k, l: other names callers use for views above (R8's one-letter names or later renames);
 * each points at the same view as its named field.
 */
public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlSchedules;

  @NonNull
  public final ConstraintLayout ctlSelect;

  @NonNull
  public final ConstraintLayout ctlTime;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Declared as SwipeRecyclerView, so the view under the recyclerView ID in this layout must be
   * that class or a subclass. A plain RecyclerView there fails the implicit cast during inflate.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  /**
   * b is ctlSchedules itself, not a copy, so visibility or constraint changes made through either
   * name apply to the same container.
   */
  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Twelve views arrive in the order inflate passes them. Swapping two parameters of the same
   * type, such as ctlSelect and ctlTime, would still compile but would bind the wrong views.
   */
  public ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSchedules, @NonNull ConstraintLayout ctlSelect,
      @NonNull ConstraintLayout ctlTime, @NonNull ConstraintLayout ctlTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivInfo, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvAdd, @NonNull TextView tvInfo, @NonNull TextView tvSelect,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctlSchedules = ctlSchedules;
    this.ctlSelect = ctlSelect;
    this.ctlTime = ctlTime;
    this.ctlTop = ctlTop;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvInfo = tvInfo;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    // The pairs below are b to ctlSchedules, e to ctlTop, k to tvSelect and l to tvTime.
    // ctlSelect, ctlTime, ivBack, ivInfo, recyclerView, tvAdd and tvInfo get no second field.
    this.b = ctlSchedules;
    this.e = ctlTop;
    this.k = tvSelect;
    this.l = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_schedule, parent, false);

    // Holds the ID of the lookup in progress and is read only on the failure path. After all
    // eleven lookups succeed it equals R.id.tv_time, unused.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ctl_schedules;
      ConstraintLayout ctlSchedules = ViewBindings.findChildViewById(rootView, id);
      if (ctlSchedules == null) {
        break missingId;
      }

      id = R.id.ctl_select;
      ConstraintLayout ctlSelect = ViewBindings.findChildViewById(rootView, id);
      if (ctlSelect == null) {
        break missingId;
      }

      id = R.id.ctl_time;
      ConstraintLayout ctlTime = ViewBindings.findChildViewById(rootView, id);
      if (ctlTime == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout. Otherwise
      // ClassCastException is thrown here, after every child lookup has already passed.
      return new ActivityScheduleBinding((ConstraintLayout) rootView, ctlSchedules, ctlSelect,
          ctlTime, ctlTop, ivBack, ivInfo, recyclerView, tvAdd, tvInfo, tvSelect, tvTime);
    }
    // Reached only through a break, so at least one lookup returned null. This path always ends in
    // the exception and never yields a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
