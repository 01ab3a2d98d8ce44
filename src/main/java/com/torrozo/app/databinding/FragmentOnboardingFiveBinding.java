/*
 * Inflates R.layout.fragment_onboarding_five and keeps typed references to its views. inflate
 * builds the tree without attaching it, finds eight required children by ID in a fixed order and
 * hands them to the constructor, which also stores four of them a second time under other field
 * names. The first lookup that finds nothing ends the search and raises an exception naming that
 * ID, so inflate only returns a binding whose eight views were all found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.fragment_onboarding_five; inflate requires every listed view under the
 * root. tvBiography, tvCancel, tvRegenerate, tvSave: other names callers use for views above
 * (R8's one-letter names or later renames); each points at the same view as its named field.
 */
public final class FragmentOnboardingFiveBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from View in inflate; getRoot returns this object for the
   * caller to place in a container.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditOk;

  @NonNull
  public final TextView tvGen;

  @NonNull
  public final TextView tvSaveLater;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final EditText tvBiography;

  /**
   * Stores the arguments without checking them. The last four assignments reuse parameters, so
   * tvCancel == tvEditCancel, tvSave == tvEditOk, tvRegenerate == tvGen and tvBiography ==
   * etContent hold by reference, and a change made through either name shows on the same view.
   */
  public FragmentOnboardingFiveBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivLoading,
      @NonNull TextView tvEdit, @NonNull TextView tvEditCancel, @NonNull TextView tvEditOk,
      @NonNull TextView tvGen, @NonNull TextView tvSaveLater) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivLoading = ivLoading;
    this.tvEdit = tvEdit;
    this.tvEditCancel = tvEditCancel;
    this.tvEditOk = tvEditOk;
    this.tvGen = tvGen;
    this.tvSaveLater = tvSaveLater;
    this.tvCancel = tvEditCancel;
    this.tvSave = tvEditOk;
    this.tvRegenerate = tvGen;
    this.tvBiography = etContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With several views absent, only the first in the order et_content, iv_avatar, iv_loading,
   * tv_edit, tv_edit_cancel, tv_edit_ok, tv_gen, tv_save_later is reported.
   */
  @NonNull
  public static FragmentOnboardingFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_five, parent, false);

    // Set just before each lookup and read after the labeled block only when a lookup returned
    // null.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the views below rootView, so a view nested inside a child
      // container is still found.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_ok;
      TextView tvEditOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOk == null) {
        break missingId;
      }

      id = R.id.tv_gen;
      TextView tvGen = ViewBindings.findChildViewById(rootView, id);
      if (tvGen == null) {
        break missingId;
      }

      id = R.id.tv_save_later;
      TextView tvSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLater == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a NestedScrollView.
      return new FragmentOnboardingFiveBinding((NestedScrollView) rootView, etContent, ivAvatar,
          ivLoading, tvEdit, tvEditCancel, tvEditOk, tvGen, tvSaveLater);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example the
    // tv_gen entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
