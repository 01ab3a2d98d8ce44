/*
 * Inflates the basic-info profile layout, whose root is an ObservableScrollView, and exposes its
 * views through final fields, many of them under more than one name. Inflate looks up fifteen
 * descendants in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it passes them to the constructor, which stores each under its descriptive name and
 * again under any alias fields. scrollView receives the root itself rather than a looked-up child,
 * so after inflate, rootView and scrollView are one object. Because aliases share objects, a
 * listener, text or selection state set through one name is seen through every other name for that
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.ObservableScrollView;

/**
 * Binding for R.layout.fragment_basic_info; inflate requires every listed view under the root.
 * b, c, d, e, f, g, genderFemale, genderMale, genderSecret, h, k, m, n, o, p, q: other names
 * callers use for views above (R8's one-letter names or later renames); each points at the same
 * view as its named field.
 */
public final class FragmentBasicInfoBinding implements ViewBinding {
  /**
   * Inflate casts the root to ObservableScrollView after all lookups pass, which throws
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final EditText etEdu;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etOcc;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarTag;

  /**
   * llBirthday and llCountry are the only looked-up views with no second name; every other
   * looked-up child has an alias field.
   */
  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final RecyclerView rcv;

  /**
   * This field is not found by ID: inflate passes the root here, so after inflate it is the same
   * object as rootView and not a view inside the scroll content.
   */
  @NonNull
  public final ObservableScrollView scrollView;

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

  /**
   * The aliases b through q follow the order of the descriptive fields above, skipping the two
   * LinearLayouts and the scroll view. b to f are the five EditTexts, g and h the two ImageViews,
   * k the RecyclerView, and m to q the five TextViews.
   */
  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final EditText f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  /**
   * genderMale, genderFemale and genderSecret repeat tvMale, tvFemale and tvNonBinary.
   * genderSecret maps to tvNonBinary, the view found by R.id.tv_non_binary, so each gender option
   * TextView has three names.
   */
  @NonNull
  public final TextView genderMale;

  @NonNull
  public final TextView genderFemale;

  @NonNull
  public final TextView genderSecret;

  /**
   * Takes seventeen views and stores each once under its descriptive name, then copies the same
   * references into the alias fields; no view is created or checked here.
   */
  public FragmentBasicInfoBinding(@NonNull ObservableScrollView rootView,
      @NonNull EditText etDisplayName, @NonNull EditText etEdu, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etOcc, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarTag, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llCountry, @NonNull RecyclerView rcv,
      @NonNull ObservableScrollView scrollView, @NonNull TextView tvCountry,
      @NonNull TextView tvDate, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvNonBinary) {
    this.rootView = rootView;
    this.etDisplayName = etDisplayName;
    this.etEdu = etEdu;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etOcc = etOcc;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTag = ivAvatarTag;
    this.llBirthday = llBirthday;
    this.llCountry = llCountry;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNonBinary = tvNonBinary;
    // The alias assignments read the constructor parameters rather than earlier fields, so their
    // order relative to the descriptive assignments does not matter.
    this.b = etDisplayName;
    this.c = etEdu;
    this.d = etFirstName;
    this.e = etLastName;
    this.f = etOcc;
    this.g = ivAvatar;
    this.h = ivAvatarTag;
    this.k = rcv;
    this.m = tvCountry;
    this.n = tvDate;
    this.o = tvFemale;
    this.p = tvMale;
    this.q = tvNonBinary;
    this.genderMale = tvMale;
    this.genderFemale = tvFemale;
    this.genderSecret = tvNonBinary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate entry point in this binding; a caller with no container passes null
   * for parent.
   */
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_basic_info, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the earliest absent view is
      // reported even if several are missing.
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

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_occ;
      EditText etOcc = ViewBindings.findChildViewById(rootView, id);
      if (etOcc == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_tag;
      ImageView ivAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTag == null) {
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

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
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

      // rootView is passed twice, once as the root and once as scrollView, and both casts throw
      // ClassCastException if the layout root is not an ObservableScrollView.
      return new FragmentBasicInfoBinding((ObservableScrollView) rootView, etDisplayName, etEdu,
          etFirstName, etLastName, etOcc, ivAvatar, ivAvatarTag, llBirthday, llCountry, rcv,
          (ObservableScrollView) rootView, tvCountry, tvDate, tvFemale, tvMale, tvNonBinary);
    }
    // If tv_date were the first absent view, id holds R.id.tv_date here, and the message ends with
    // its full resource name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
