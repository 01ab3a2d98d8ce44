/*
 * Wraps the account-update screen's tree, exposing its check box, two input fields with matching
 * labels and error views, dividers, country text and save, tip and title texts as typed fields.
 * inflate checks eighteen required children in a fixed order and passes them with the root to the
 * constructor. The constructor stores each one and then fills four alias fields from the same
 * arguments. The first absent ID aborts inflation with an exception naming it, so a returned
 * binding always has every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_update_my_acount; inflate requires every listed view under the
 * root. b, d, e, l: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field.
 */
public final class ActivityUpdateMyAcountBinding implements ViewBinding {
  /**
   * inflate casts the inflated top view to this type, so a layout with another root fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final EditText etOption1;

  @NonNull
  public final EditText etOption2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivError1;

  @NonNull
  public final ImageView ivError2;

  /**
   * Typed as plain View, so the layout may use any widget for this divider ID; callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvError1;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final TextView l;

  /**
   * Nineteen positional parameters in field order; the many TextView and EditText parameters share
   * a type, so swapped arguments compile without error.
   */
  public ActivityUpdateMyAcountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull ConstraintLayout ctlContent, @NonNull EditText etOption1,
      @NonNull EditText etOption2, @NonNull ImageView ivBack, @NonNull ImageView ivError1,
      @NonNull ImageView ivError2, @NonNull View line, @NonNull View line2,
      @NonNull TextView tvCheck, @NonNull TextView tvCountry, @NonNull TextView tvError1,
      @NonNull TextView tvError2, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvSave, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ctlContent = ctlContent;
    this.etOption1 = etOption1;
    this.etOption2 = etOption2;
    this.ivBack = ivBack;
    this.ivError1 = ivError1;
    this.ivError2 = ivError2;
    this.line = line;
    this.line2 = line2;
    this.tvCheck = tvCheck;
    this.tvCountry = tvCountry;
    this.tvError1 = tvError1;
    this.tvError2 = tvError2;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    // Aliases are set from the parameters after the named fields; because every field is final,
    // neither name of a pair can be repointed, so both always refer to one view.
    this.b = cbCheck;
    this.d = etOption1;
    this.e = etOption2;
    this.l = tvCountry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call; nothing is inflated here.
    return rootView;
  }

  /**
   * Only this two-argument form is declared, so callers must pass a parent or an explicit null;
   * with null, the root's layout_ attributes are ignored until it is attached.
   */
  @NonNull
  public static ActivityUpdateMyAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_update_my_acount, parent, false);

    // Updated before each lookup so the failure path after the block knows which ID was not found.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order. For example, with both et_option2 and tv_save absent, the
      // message names et_option2 because it is checked earlier.
      id = R.id.cb_check;
      // The generic result is assigned to CheckBox, so a view with this ID of another type throws
      // ClassCastException instead of being treated as missing.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ctl_content;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.et_option1;
      EditText etOption1 = ViewBindings.findChildViewById(rootView, id);
      if (etOption1 == null) {
        break missingId;
      }

      id = R.id.et_option2;
      EditText etOption2 = ViewBindings.findChildViewById(rootView, id);
      if (etOption2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_error1;
      ImageView ivError1 = ViewBindings.findChildViewById(rootView, id);
      if (ivError1 == null) {
        break missingId;
      }

      id = R.id.iv_error2;
      ImageView ivError2 = ViewBindings.findChildViewById(rootView, id);
      if (ivError2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_error1;
      TextView tvError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvError1 == null) {
        break missingId;
      }

      id = R.id.tv_error2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; argument order must match the
      // constructor's parameter list exactly.
      return new ActivityUpdateMyAcountBinding((ConstraintLayout) rootView, cbCheck, ctlContent,
          etOption1, etOption2, ivBack, ivError1, ivError2, line, line2, tvCheck, tvCountry,
          tvError1, tvError2, tvOption1, tvOption2, tvSave, tvTip, tvTitle);
    }
    // getResourceName turns id into its full name, for example com.torrozo.app:id/tv_title; an
    // unknown ID would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
