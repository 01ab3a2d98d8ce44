/*
 * Binds the layout_iot_header_top_new layout in two steps: inflate creates the view tree detached
 * from any parent, and bind looks up the three LinearLayouts under a given root in order. bind is
 * public, so a tree inflated by other means can be wrapped too, as long as the view passed is this
 * layout's root. The first missing child ends bind with a NullPointerException naming its ID.
 * Otherwise the root is stored twice, as rootView and ctlHeaderTop.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.layout_iot_header_top_new (the three scene shortcuts on the IoT page); the
 * root itself is ctlHeaderTop.
 */
public final class LayoutIotHeaderTopNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlHeaderTop;

  @NonNull
  public final LinearLayout llGoodNight;

  @NonNull
  public final LinearLayout llLeaving;

  @NonNull
  public final LinearLayout llSchedule;

  public LayoutIotHeaderTopNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlHeaderTop, @NonNull LinearLayout llGoodNight,
      @NonNull LinearLayout llLeaving, @NonNull LinearLayout llSchedule) {
    this.rootView = rootView;
    this.ctlHeaderTop = ctlHeaderTop;
    this.llGoodNight = llGoodNight;
    this.llLeaving = llLeaving;
    this.llSchedule = llSchedule;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIotHeaderTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.layout_iot_header_top_new, parent, false);
    return bind(rootView);
  }

  /**
   * findChildViewById searches only below rootView, so the root's own ID is never matched;
   * ctlHeaderTop comes from the cast instead.
   */
  @NonNull
  public static LayoutIotHeaderTopNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ll_good_night;
      LinearLayout llGoodNight = ViewBindings.findChildViewById(rootView, id);
      if (llGoodNight == null) {
        break missingId;
      }

      id = R.id.ll_leaving;
      LinearLayout llLeaving = ViewBindings.findChildViewById(rootView, id);
      if (llLeaving == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutIotHeaderTopNewBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, llGoodNight, llLeaving, llSchedule);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.torrozo.app:id/ll_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
