package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.im.customview.TemplateTitle;

/**
 * Binding for R.layout.activity_cancel_reason; inflate requires every listed view under the
 * root.
 */
public final class ActivityCancelReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TemplateTitle titleBar;

  @NonNull
  public final TemplateTitle templateTitle;

  @NonNull
  public final EditText cancelReasonEt;

  @NonNull
  public final View submitBtn;

  public ActivityCancelReasonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull TextView tvCount, @NonNull TemplateTitle titleBar,
      @NonNull TemplateTitle templateTitle, @NonNull EditText cancelReasonEt,
      @NonNull View submitBtn) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvCount = tvCount;
    this.titleBar = titleBar;
    this.templateTitle = templateTitle;
    this.cancelReasonEt = cancelReasonEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_cancel_reason, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TemplateTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The screen reads its title bar and reason field under two names each; both name one view.
      return new ActivityCancelReasonBinding((ConstraintLayout) rootView, etReason, tvCount,
          titleBar, titleBar, etReason, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
