package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_splash; inflate requires every listed view under the root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlNoNetwork;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWelcome;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNoNetwork, @NonNull TextView tvRefresh,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ctlNoNetwork = ctlNoNetwork;
    this.tvRefresh = tvRefresh;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_splash, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ctl_no_network;
      ConstraintLayout ctlNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ctlNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ctlNoNetwork, tvRefresh,
          tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
