/*
 * Binds the login screen's views: account and verification-code sections, input fields, a
 * checkbox, an error indicator and many labels. inflate inflates the layout without attaching it
 * and looks up twenty-two required children by ID in a fixed order. The first child not found ends
 * the search, and a NullPointerException names its resource ID; otherwise the views go to the
 * constructor. The constructor also sets five extra fields that reuse views already passed in
 * under other names, so the layout needs no added IDs. getRoot returns the root ConstraintLayout
 * for the caller to attach.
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
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView;

/**
 * Binding for R.layout.activity_login; inflate requires every listed view under the root.
 * verifyCodeView, etAccount, etTemporaryCode, m, q: other names callers use for views above (R8's
 * one-letter names or later renames); each points at the same view as its named field.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Must match the layout's root element type, because inflate casts the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutVerifyCode;

  /**
   * The same object as verifyCode, so either name can be used; no separate view is looked up for
   * it.
   */
  @NonNull
  public final VerificationCodeInputView verifyCodeView;

  /**
   * The same EditText as etOption1, found under R.id.et_option1, so text read through either field
   * is identical.
   */
  @NonNull
  public final EditText etAccount;

  /**
   * The same EditText as etOption2, found under R.id.et_option2.
   */
  @NonNull
  public final EditText etTemporaryCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VerificationCodeInputView verifyCode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvCountry;

  /**
   * Looked up under et_option1; etAccount is a second reference to this view.
   */
  @NonNull
  public final EditText etOption1;

  @NonNull
  public final EditText etOption2;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ConstraintLayout ctlOtp;

  @NonNull
  public final ConstraintLayout ctlWelcome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOtpTip;

  @NonNull
  public final TextView tvVerCode;

  @NonNull
  public final TextView tvNotGet;

  @NonNull
  public final TextView tvWelcomeTip;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  /**
   * Set from tvNotGet in the constructor, so it refers to the view found under R.id.tv_not_get.
   */
  @NonNull
  public final TextView m;

  /**
   * Set from tvResend in the constructor, so it refers to the view found under R.id.tv_resend.
   */
  @NonNull
  public final TextView q;

  /**
   * Takes twenty-three views: the root plus the twenty-two found by inflate, in the order inflate
   * passes them. Swapping two arguments of the same type, such as etOption1 and etOption2, still
   * compiles but binds the wrong fields and their aliases.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAccount, @NonNull ConstraintLayout layoutVerifyCode,
      @NonNull ImageView ivBack,
      @NonNull VerificationCodeInputView verifyCode, @NonNull CheckBox cbAgree,
      @NonNull TextView tvResend, @NonNull TextView tvLogin, @NonNull TextView tvCountry,
      @NonNull EditText etOption1, @NonNull EditText etOption2, @NonNull TextView tvAgree,
      @NonNull ImageView ivError, @NonNull TextView tvError, @NonNull ConstraintLayout ctlOtp,
      @NonNull ConstraintLayout ctlWelcome, @NonNull TextView tvTitle, @NonNull TextView tvOtpTip,
      @NonNull TextView tvVerCode, @NonNull TextView tvNotGet, @NonNull TextView tvWelcomeTip,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2) {
    this.rootView = rootView;
    this.layoutAccount = layoutAccount;
    this.layoutVerifyCode = layoutVerifyCode;
    this.ivBack = ivBack;
    this.verifyCode = verifyCode;
    this.cbAgree = cbAgree;
    this.tvResend = tvResend;
    this.tvLogin = tvLogin;
    this.tvCountry = tvCountry;
    this.etOption1 = etOption1;
    this.etOption2 = etOption2;
    this.tvAgree = tvAgree;
    this.ivError = ivError;
    this.tvError = tvError;
    this.ctlOtp = ctlOtp;
    this.ctlWelcome = ctlWelcome;
    this.tvTitle = tvTitle;
    this.tvOtpTip = tvOtpTip;
    this.tvVerCode = tvVerCode;
    this.tvNotGet = tvNotGet;
    this.tvWelcomeTip = tvWelcomeTip;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    // Five aliases follow, each copying an argument already stored above; no alias has a
    // parameter, so each always matches its source field.
    this.verifyCodeView = verifyCode;
    this.etAccount = etOption1;
    this.etTemporaryCode = etOption2;
    this.m = tvNotGet;
    this.q = tvResend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_login, parent, false);

    // Assigned before every possible break, so it is definitely assigned when the labeled block is
    // left.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // If layout_account is missing, id stays R.id.layout_account and none of the other
      // twenty-one views are checked.
      id = R.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      ConstraintLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.verify_code;
      // A custom view class; a view with this ID of another class fails the implicit cast with
      // ClassCastException instead of the missing-view error.
      VerificationCodeInputView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      // Must be a CheckBox; a view at cb_agree of another class fails the implicit cast.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      // Also exposed later through q.
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.et_option1;
      // Looked up as EditText; the binding also exposes this view as etAccount.
      EditText etOption1 = ViewBindings.findChildViewById(rootView, id);
      if (etOption1 == null) {
        break missingId;
      }

      id = R.id.et_option2;
      // Also exposed as etTemporaryCode.
      EditText etOption2 = ViewBindings.findChildViewById(rootView, id);
      if (etOption2 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.ctl_otp;
      ConstraintLayout ctlOtp = ViewBindings.findChildViewById(rootView, id);
      if (ctlOtp == null) {
        break missingId;
      }

      id = R.id.ctl_welcome;
      ConstraintLayout ctlWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ctlWelcome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_otp_tip;
      TextView tvOtpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTip == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      TextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      id = R.id.tv_not_get;
      // Also exposed later through m.
      TextView tvNotGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGet == null) {
        break missingId;
      }

      id = R.id.tv_welcome_tip;
      TextView tvWelcomeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTip == null) {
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

      // Arguments are passed by position in lookup order; every local is non-null here because
      // each miss breaks out above.
      return new ActivityLoginBinding((ConstraintLayout) rootView, layoutAccount, layoutVerifyCode,
          ivBack, verifyCode, cbAgree, tvResend,
          tvLogin, tvCountry, etOption1, etOption2, tvAgree, ivError, tvError, ctlOtp, ctlWelcome,
          tvTitle, tvOtpTip, tvVerCode, tvNotGet, tvWelcomeTip, tvOption1, tvOption2);
    }
    // Converts the ID into its resource name, for example one ending in id/tv_option2, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been added to parent before this throw, because inflation used attachToRoot
    // false.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
