/*
 * Gives typed field access to the views of the activity_my_account layout. inflate creates the
 * tree unattached, looks up thirteen required descendants by ID in order, and hands them with the
 * cast root to the constructor. The first lookup that returns null ends the search with a
 * NullPointerException naming that ID, so later IDs are never checked. The constructor stores each
 * argument as given, so which fields share a view is decided entirely by what inflate passes.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_my_account; inflate requires every listed view under the root.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the first view argument; inflate passes tvPreferredLanguage there, so i ==
   * tvPreferredLanguage for any binding it builds and R.id.i is never searched.
   */
  @NonNull
  public final TextView i;

  /**
   * Found under R.id.d, the first lookup, so a layout lacking it fails before any other view is
   * checked.
   */
  @NonNull
  public final TextView d;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ctlContentTop;

  @NonNull
  public final View viewTopMobile;

  @NonNull
  public final View viewTopEmail;

  @NonNull
  public final View viewTopLang;

  @NonNull
  public final TextView tvPreferredLanguage;

  /**
   * Parameters follow the lookup order except i, which comes right after rootView; a direct caller
   * must keep all fifteen arguments in this order, since nothing here checks where the views came
   * from.
   */
  public ActivityMyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView i,
      @NonNull TextView d, @NonNull TextView g, @NonNull TextView j, @NonNull TextView h,
      @NonNull TextView k, @NonNull TextView f, @NonNull TextView tvDelete,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ctlContentTop,
      @NonNull View viewTopMobile, @NonNull View viewTopEmail, @NonNull View viewTopLang,
      @NonNull TextView tvPreferredLanguage) {
    this.rootView = rootView;
    this.i = i;
    this.d = d;
    this.g = g;
    this.j = j;
    this.h = h;
    this.k = k;
    this.f = f;
    this.tvDelete = tvDelete;
    this.ivBack = ivBack;
    this.ctlContentTop = ctlContentTop;
    this.viewTopMobile = viewTopMobile;
    this.viewTopEmail = viewTopEmail;
    this.viewTopLang = viewTopLang;
    this.tvPreferredLanguage = tvPreferredLanguage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root, so the root's own
   * layout_ attributes are dropped and whatever later adds it decides its size.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_my_account, parent, false);

    // Holds the ID being searched, so after a break it names the lookup that returned null.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ctl_content_top;
      ConstraintLayout ctlContentTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlContentTop == null) {
        break missingId;
      }

      id = R.id.view_top_mobile;
      View viewTopMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMobile == null) {
        break missingId;
      }

      id = R.id.view_top_email;
      View viewTopEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEmail == null) {
        break missingId;
      }

      id = R.id.view_top_lang;
      View viewTopLang = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLang == null) {
        break missingId;
      }

      // Last lookup; its result is passed twice below.
      id = R.id.tv_preferred_language;
      TextView tvPreferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredLanguage == null) {
        break missingId;
      }

      // i is the preferred-language label under its other name (the picker's result sets it).
      return new ActivityMyAccountBinding((ConstraintLayout) rootView, tvPreferredLanguage, d, g, j, h, k, f,
          tvDelete, ivBack, ctlContentTop, viewTopMobile, viewTopEmail, viewTopLang,
          tvPreferredLanguage);
    }
    // getResourceName turns the int into a package:type/entry string. Example: a layout without
    // view_top_lang passes the first eleven lookups, breaks on the twelfth, and the message ends
    // with id/view_top_lang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
