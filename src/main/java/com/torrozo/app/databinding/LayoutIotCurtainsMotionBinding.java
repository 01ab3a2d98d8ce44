package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

import com.youth.banner.Banner;

/**
 * Binding for R.layout.layout_iot_curtains_motion (the curtains card on the IoT page). rootLayout
 * is the layout that holds the card: IotFragment passes the fragment root, inflate passes the card
 * itself. curtainsMotionLayout is the name callers use for the root.
 */
public final class LayoutIotCurtainsMotionBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageFilterView ivLayerCurtain;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout ctlCurtainsAllOff;

  @NonNull
  public final ConstraintLayout ctlCurtainsAllOn;

  @NonNull
  public final Banner bannerCurtain;

  @NonNull
  public final MotionLayout curtainsMotionLayout;

  public LayoutIotCurtainsMotionBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView ivLayerCurtain, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout ctlCurtainsAllOff, @NonNull ConstraintLayout ctlCurtainsAllOn,
      @NonNull Banner bannerCurtain) {
    this.rootView = rootView;
    this.ivLayerCurtain = ivLayerCurtain;
    this.rootLayout = rootLayout;
    this.ctlCurtainsAllOff = ctlCurtainsAllOff;
    this.ctlCurtainsAllOn = ctlCurtainsAllOn;
    this.bannerCurtain = bannerCurtain;
    this.curtainsMotionLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIotCurtainsMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.layout_iot_curtains_motion, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_layer_curtain;
      ImageFilterView ivLayerCurtain = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerCurtain == null) {
        break missingId;
      }

      id = R.id.ctl_curtains_all_off;
      ConstraintLayout ctlCurtainsAllOff = ViewBindings.findChildViewById(rootView, id);
      if (ctlCurtainsAllOff == null) {
        break missingId;
      }

      id = R.id.ctl_curtains_all_on;
      ConstraintLayout ctlCurtainsAllOn = ViewBindings.findChildViewById(rootView, id);
      if (ctlCurtainsAllOn == null) {
        break missingId;
      }

      id = R.id.banner_curtain;
      Banner bannerCurtain = ViewBindings.findChildViewById(rootView, id);
      if (bannerCurtain == null) {
        break missingId;
      }

      return new LayoutIotCurtainsMotionBinding((MotionLayout) rootView, ivLayerCurtain,
          (MotionLayout) rootView, ctlCurtainsAllOff, ctlCurtainsAllOn, bannerCurtain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
