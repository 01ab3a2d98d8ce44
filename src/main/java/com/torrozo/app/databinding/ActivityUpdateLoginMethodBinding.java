/*
 * Wraps the screen used for changing a login method, exposing its OTP block, input field, error
 * views, country text and code input as typed fields. inflate checks twelve required children and
 * hands them to the constructor. The constructor stores them, fills the alias fields from those
 * same arguments, and then runs its own lookup for account_layout on the given root. Because of
 * that last step, building the object directly still queries the view tree.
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
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView;

/**
 * Binding for R.layout.activity_update_login_method; inflate requires every listed view under
 * the root. accountInputLayout, codeInputView, codeLayout, h, k, tvNationCode: other names
 * callers use for views above (R8's one-letter names or later renames); each points at the same
 * view as its named field. accountLayout are looked up by the constructor itself, as its callers
 * pass only the other views.
 */
public final class ActivityUpdateLoginMethodBinding implements ViewBinding {
  /**
   * inflate casts the inflated top view to ConstraintLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlOtp;

  @NonNull
  public final EditText etOption1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotGet;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerify;

  /**
   * Typed as the project's VerificationCodeInputView, so the lookup below fails with
   * ClassCastException if verify_code is a different widget.
   */
  @NonNull
  public final VerificationCodeInputView verifyCode;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView tvNationCode;

  @NonNull
  public final VerificationCodeInputView codeInputView;

  @NonNull
  public final EditText accountInputLayout;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout accountLayout;

  /**
   * Takes thirteen views; accountLayout is not among the parameters and is filled inside the body
   * instead.
   */
  public ActivityUpdateLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlOtp, @NonNull EditText etOption1, @NonNull ImageView ivBack,
      @NonNull ImageView ivError, @NonNull TextView tvCountry, @NonNull TextView tvError,
      @NonNull TextView tvNotGet, @NonNull TextView tvOption, @NonNull TextView tvOtp,
      @NonNull TextView tvResend, @NonNull TextView tvVerify,
      @NonNull VerificationCodeInputView verifyCode) {
    this.rootView = rootView;
    this.ctlOtp = ctlOtp;
    this.etOption1 = etOption1;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.tvCountry = tvCountry;
    this.tvError = tvError;
    this.tvNotGet = tvNotGet;
    this.tvOption = tvOption;
    this.tvOtp = tvOtp;
    this.tvResend = tvResend;
    this.tvVerify = tvVerify;
    this.verifyCode = verifyCode;
    // Aliases are assigned from the parameters after the named fields; since all are final,
    // neither name of a pair can be repointed later, so they stay in step.
    this.h = tvNotGet;
    this.k = tvResend;
    this.tvNationCode = tvCountry;
    this.codeInputView = verifyCode;
    this.accountInputLayout = etOption1;
    this.codeLayout = ctlOtp;
    // Runs on every construction, including direct constructor calls, and stores the result as
    // returned; inflate's checks cover the twelve other children but not this one.
    this.accountLayout = ViewBindings.findChildViewById(rootView, R.id.account_layout);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root object on every call; no inflation happens here.
    return rootView;
  }

  /**
   * The parent argument is required in the signature but may be null, in which case the root's
   * layout_ attributes are ignored until it is attached.
   */
  @NonNull
  public static ActivityUpdateLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_update_login_method, parent, false);

    // Records the ID of the current lookup so the code after the block can name whichever one
    // failed.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Checked first, so if ctl_otp and any later ID are both absent, the message names ctl_otp.
      id = R.id.ctl_otp;
      ConstraintLayout ctlOtp = ViewBindings.findChildViewById(rootView, id);
      if (ctlOtp == null) {
        break missingId;
      }

      id = R.id.et_option1;
      EditText etOption1 = ViewBindings.findChildViewById(rootView, id);
      if (etOption1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_not_get;
      TextView tvNotGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGet == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The generic result is cast to VerificationCodeInputView here, so a type mismatch throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.verify_code;
      VerificationCodeInputView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the constructor then adds the
      // account_layout lookup on the same root.
      return new ActivityUpdateLoginMethodBinding((ConstraintLayout) rootView, ctlOtp, etOption1,
          ivBack, ivError, tvCountry, tvError, tvNotGet, tvOption, tvOtp, tvResend, tvVerify,
          verifyCode);
    }
    // getResourceName maps the numeric ID to its full name, for example
    // com.torrozo.app:id/tv_resend, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
