/*
 * Inflates R.layout.fragment_onboarding_first, a NestedScrollView holding name, education and
 * occupation inputs, a random button, birthday and country rows, and gender and save-later texts.
 * inflate checks twelve views in order and throws a NullPointerException naming the first missing
 * ID. The constructor stores the views, copies five of them into second fields, and looks up
 * tvUsername itself without a check.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.fragment_onboarding_first; inflate requires every listed view under the
 * root. genderFemale, genderMale, genderSecret, tvBirthday, tvNationality: other names callers
 * use for views above (R8's one-letter names or later renames); each points at the same view as
 * its named field. tvUsername are looked up by the constructor itself, as its callers pass only
 * the other views.
 */
public final class FragmentOnboardingFirstBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final EditText etEdu;

  @NonNull
  public final EditText etOcc;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNonBinary;

  @NonNull
  public final TextView tvSaveLater;

  /**
   * This field, tvNationality and the three gender fields are assigned from constructor
   * parameters. They match tvDate, tvCountry, tvMale, tvFemale and tvNonBinary however the binding
   * is built.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView genderMale;

  @NonNull
  public final TextView genderFemale;

  @NonNull
  public final TextView genderSecret;

  /**
   * The only field that is neither passed in nor checked. It is null when no descendant of
   * rootView has R.id.tv_username.
   */
  @NonNull
  public final TextView tvUsername;

  /**
   * Twelve views follow rootView, and six of them are TextViews in a fixed order. A swapped pair
   * therefore compiles, and the second-name fields then follow the wrong views.
   */
  public FragmentOnboardingFirstBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etDisplayName, @NonNull EditText etEdu, @NonNull EditText etOcc,
      @NonNull ImageView ivRandom, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llCountry, @NonNull TextView tvCountry, @NonNull TextView tvDate,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvNonBinary,
      @NonNull TextView tvSaveLater) {
    this.rootView = rootView;
    this.etDisplayName = etDisplayName;
    this.etEdu = etEdu;
    this.etOcc = etOcc;
    this.ivRandom = ivRandom;
    this.llBirthday = llBirthday;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNonBinary = tvNonBinary;
    this.tvSaveLater = tvSaveLater;
    this.tvBirthday = tvDate;
    this.tvNationality = tvCountry;
    this.genderMale = tvMale;
    this.genderFemale = tvFemale;
    this.genderSecret = tvNonBinary;
    // Runs last, after every stored field, and searches from the rootView argument.
    this.tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_first, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // tv_username is not in this sequence, so its absence never makes inflate throw.
      id = R.id.et_display_name;
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.et_edu;
      EditText etEdu = ViewBindings.findChildViewById(rootView, id);
      if (etEdu == null) {
        break missingId;
      }

      id = R.id.et_occ;
      EditText etOcc = ViewBindings.findChildViewById(rootView, id);
      if (etOcc == null) {
        break missingId;
      }

      id = R.id.iv_random;
      ImageView ivRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRandom == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The gender views are checked in the order female, male, non-binary. If tv_female and
      // tv_male are both absent, the message names tv_female.
      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_non_binary;
      TextView tvNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBinary == null) {
        break missingId;
      }

      id = R.id.tv_save_later;
      TextView tvSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLater == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentOnboardingFirstBinding((NestedScrollView) rootView, etDisplayName, etEdu,
          etOcc, ivRandom, llBirthday, llCountry, tvCountry, tvDate, tvFemale, tvMale, tvNonBinary,
          tvSaveLater);
    }
    // Only the first missing ID in the sequence reaches this line; later views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
