/*
 * Inflates R.layout.fragment_onboarding_six, whose root is a ConstraintLayout, and keeps typed
 * references to eleven required children, one of them the app's TagFlowLayout. The two-argument
 * inflate delegates to the three-argument one. That overload inflates detached, optionally adds
 * the root to the parent itself, then looks up the children in order and builds the binding. The
 * constructor stores privacyText, privacyTip and interestCount from the same arguments as
 * tvPrivacy, tvPrivacyTip and tvInterestNum, so each pair names one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.FlowLayout.TagFlowLayout;

/**
 * Binding for R.layout.fragment_onboarding_six; inflate requires every listed view under the
 * root. interestCount, privacyText, privacyTip: other names callers use for views above (R8's
 * one-letter names or later renames); each points at the same view as its named field.
 */
public final class FragmentOnboardingSixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may put any view class under ctl1.
   */
  @NonNull
  public final View ctl1;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyTip;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInterestNum;

  @NonNull
  public final RecyclerView questionList;

  /**
   * Custom flow layout from the app's widget package; inflate throws ClassCastException if
   * interest_tags resolves to a different view class.
   */
  @NonNull
  public final TagFlowLayout interestTags;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView privacyTip;

  @NonNull
  public final TextView interestCount;

  /**
   * Stores every argument unchecked; the last three lines reuse parameters rather than creating
   * new views.
   */
  public FragmentOnboardingSixBinding(@NonNull ConstraintLayout rootView, @NonNull View ctl1,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyTip, @NonNull TextView tvBio,
      @NonNull TextView tvDisplayName, @NonNull TextView tvTitle, @NonNull ImageView ivAvatar,
      @NonNull TextView tvInfo, @NonNull TextView tvInterestNum, @NonNull RecyclerView questionList,
      @NonNull TagFlowLayout interestTags) {
    this.rootView = rootView;
    this.ctl1 = ctl1;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyTip = tvPrivacyTip;
    this.tvBio = tvBio;
    this.tvDisplayName = tvDisplayName;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvInfo = tvInfo;
    this.tvInterestNum = tvInterestNum;
    this.questionList = questionList;
    this.interestTags = interestTags;
    this.privacyText = tvPrivacy;
    this.privacyTip = tvPrivacyTip;
    this.interestCount = tvInterestNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with attachToParent false, which leaves the caller to
   * add the root.
   */
  @NonNull
  public static FragmentOnboardingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentOnboardingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would make the inflater return
    // parent instead of the layout's root, and the later cast to ConstraintLayout would then fail.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_six, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // root is added before any lookup runs.
    if (attachToParent) {
      parent.addView(rootView);
    }

    // Tracks the ID under test; it is only read after the block when a lookup fails.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups go from ctl1 through interest_tags; with tv_bio and tv_info both absent, the
      // message names tv_bio.
      id = R.id.ctl1;
      View ctl1 = ViewBindings.findChildViewById(rootView, id);
      if (ctl1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_tip;
      TextView tvPrivacyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTip == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_interest_num;
      TextView tvInterestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNum == null) {
        break missingId;
      }

      id = R.id.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.interest_tags;
      TagFlowLayout interestTags = ViewBindings.findChildViewById(rootView, id);
      if (interestTags == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentOnboardingSixBinding((ConstraintLayout) rootView, ctl1, tvPrivacy,
          tvPrivacyTip, tvBio, tvDisplayName, tvTitle, ivAvatar, tvInfo, tvInterestNum,
          questionList, interestTags);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
