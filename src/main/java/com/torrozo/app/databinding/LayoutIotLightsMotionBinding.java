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
 * Binding for R.layout.layout_iot_lights_motion (the lights card on the IoT page). rootLayout is
 * the layout that holds the card: IotFragment passes the fragment root, inflate passes the card
 * itself. lightsMotionLayout is the name callers use for the root.
 */
public final class LayoutIotLightsMotionBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageFilterView ivLayer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout ctlLightsAllOff;

  @NonNull
  public final ConstraintLayout ctlLightsAllOn;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MotionLayout lightsMotionLayout;

  public LayoutIotLightsMotionBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView ivLayer, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout ctlLightsAllOff, @NonNull ConstraintLayout ctlLightsAllOn,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.ivLayer = ivLayer;
    this.rootLayout = rootLayout;
    this.ctlLightsAllOff = ctlLightsAllOff;
    this.ctlLightsAllOn = ctlLightsAllOn;
    this.banner = banner;
    this.lightsMotionLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIotLightsMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.layout_iot_lights_motion, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_layer;
      ImageFilterView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.ctl_lights_all_off;
      ConstraintLayout ctlLightsAllOff = ViewBindings.findChildViewById(rootView, id);
      if (ctlLightsAllOff == null) {
        break missingId;
      }

      id = R.id.ctl_lights_all_on;
      ConstraintLayout ctlLightsAllOn = ViewBindings.findChildViewById(rootView, id);
      if (ctlLightsAllOn == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new LayoutIotLightsMotionBinding((MotionLayout) rootView, ivLayer,
          (MotionLayout) rootView, ctlLightsAllOff, ctlLightsAllOn, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
