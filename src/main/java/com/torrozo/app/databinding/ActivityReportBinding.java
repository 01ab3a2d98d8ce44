/*
 * Binds the report screen's layout. inflate finds five child views by ID, fails with the resource
 * name of the first one absent, and otherwise builds a binding around the ConstraintLayout root.
 * The constructor accepts seven views, but inflate passes the two edit fields twice, so the last
 * two fields end up as second references to etComment and etContact.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_report; inflate requires every listed view under the root.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText descriptionEdit;

  /**
   * contactEdit is typed TextView yet receives the etContact EditText. This compiles because
   * EditText extends TextView, but code using this field sees only TextView methods unless it
   * casts.
   */
  @NonNull
  public final TextView contactEdit;

  /**
   * The constructor stores whatever it is given and does not check that descriptionEdit and
   * contactEdit match etComment and etContact. Only inflate wires them that way.
   */
  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull TextView tvReport, @NonNull EditText etComment,
      @NonNull EditText etContact, @NonNull EditText descriptionEdit,
      @NonNull TextView contactEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvReport = tvReport;
    this.etComment = etComment;
    this.etContact = etContact;
    this.descriptionEdit = descriptionEdit;
    this.contactEdit = contactEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_report, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // ivBack is looked up first, so when it and any later view are both absent, the exception
      // names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      // The description and contact fields are read under two names each; each is one view.
      return new ActivityReportBinding((ConstraintLayout) rootView, ivBack, tvTitle, tvReport,
          etComment, etContact, etComment, etContact);
    }
    // For a layout lacking et_contact, id still holds R.id.et_contact here. The message then
    // reads: Missing required view with ID: com.torrozo.app:id/et_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
