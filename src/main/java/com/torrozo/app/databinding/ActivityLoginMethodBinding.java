package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_login_method; inflate requires every listed view under the root.
 * b, c, d: other names callers use for views above (R8's one-letter names or later renames);
 * each points at the same view as its named field.
 */
public final class ActivityLoginMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvTemporary;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView d;

  public ActivityLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile,
      @NonNull TextView tvTemporary) {
    this.rootView = rootView;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.tvTemporary = tvTemporary;
    this.b = llEmail;
    this.c = llMobile;
    this.d = tvTemporary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_login_method, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_temporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      return new ActivityLoginMethodBinding((ConstraintLayout) rootView, llEmail, llMobile,
          tvTemporary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
