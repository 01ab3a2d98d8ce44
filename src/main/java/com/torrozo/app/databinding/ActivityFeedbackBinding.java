/*
 * Inflates the feedback layout and binds its checkbox, top container, contact and description
 * inputs, back image, recycler list, submit text and a plain top view under a ConstraintLayout
 * root. inflate looks up the eight children by ID in constructor order and throws with the
 * resource name of the first one that is absent. The constructor stores each reference and then
 * fills b and d with the checkbox and contact field, so each of those pairs is one object reached
 * by two names.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.ClearEditText;

/**
 * Binding for R.layout.activity_feedback; inflate requires every listed view under the root. b,
 * d: other names callers use for views above (R8's one-letter names or later renames); each
 * points at the same view as its named field.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout ctlTop;

  /**
   * Typed as the app's ClearEditText, so the layout element with this ID must be that class or a
   * subclass for the assignment cast to pass; d shares this reference.
   */
  @NonNull
  public final ClearEditText etContact;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as a bare View, so any widget with ID view_top satisfies the lookup, and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View viewTop;

  /**
   * Same object as checkbox; toggling it through either name changes the one view.
   */
  @NonNull
  public final CheckBox b;

  @NonNull
  public final ClearEditText d;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout ctlTop, @NonNull ClearEditText etContact, @NonNull EditText etDes,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvSubmit,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ctlTop = ctlTop;
    this.etContact = etContact;
    this.etDes = etDes;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.viewTop = viewTop;
    // These two lines run after the named fields and only repeat references already passed in, so
    // they add no views to the tree.
    this.b = checkbox;
    this.d = etContact;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_feedback, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // A missing checkbox is reported before anything else is checked, because the lookups stop
      // at the first null.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.et_contact;
      ClearEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_top;
      // This is the last lookup; because the result is typed as View, only an absent view, not a
      // wrong widget type, can send it to the exception.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, checkbox, ctlTop, etContact,
          etDes, ivBack, recyclerView, tvSubmit, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
