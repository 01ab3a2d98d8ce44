/*
 * Wraps the activity_pay_result layout, whose RelativeLayout root has no child views bound.
 * inflate builds the view tree, and getRoot returns that same root.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torrozo.app.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityPayResultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays detached, so the caller must
    // attach it.
    View root = inflater.inflate(R.layout.activity_pay_result, null, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayResultBinding((RelativeLayout) root);
  }
}
