/*
 * Inflates R.layout.activity_add_login_method and binds its views to public fields, throwing on
 * the first required ID it cannot find. Only the named fields and f, m, r, p and q are looked up
 * by their own IDs. The other one-letter fields receive views already found under another name, so
 * each such pair of fields holds a single view object. Setting text, visibility or a listener
 * through either name of a pair acts on the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.VerifyCodeView.VerificationCodeInputView;

/**
 * Binding for R.layout.activity_add_login_method; inflate requires every listed view under the
 * root.
 */
public final class ActivityAddLoginMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the LinearLayout found under ll_email, the same object as llEmail.
   */
  @NonNull
  public final View i;

  /**
   * Receives the LinearLayout found under ll_mobile, the same object as llMobile.
   */
  @NonNull
  public final View j;

  /**
   * Receives the ImageView found under iv_mobile, the same object as ivMobile.
   */
  @NonNull
  public final ImageView h;

  /**
   * Receives the TextView found under tv_mobile, the same object as tvMobile.
   */
  @NonNull
  public final View o;

  /**
   * f, m and r are looked up under their own IDs R.id.f, R.id.m and R.id.r, unlike the aliased
   * one-letter fields.
   */
  @NonNull
  public final ImageView f;

  @NonNull
  public final View m;

  @NonNull
  public final TextView r;

  /**
   * Receives the TextView found under tv_country, the same object as tvCountry.
   */
  @NonNull
  public final TextView l;

  /**
   * Receives the ConstraintLayout found under layout_mobile, the same object as layoutMobile.
   */
  @NonNull
  public final View d;

  /**
   * Receives the ConstraintLayout found under layout_email, the same object as layoutEmail.
   */
  @NonNull
  public final View e;

  /**
   * Receives the ConstraintLayout found under layout_mobile_code, the same object as
   * layoutMobileCode.
   */
  @NonNull
  public final View b;

  /**
   * Receives the ConstraintLayout found under layout_email_code, the same object as
   * layoutEmailCode.
   */
  @NonNull
  public final View c;

  /**
   * Receives the ConstraintLayout found under layout_input, the same object as layoutInput.
   */
  @NonNull
  public final View u;

  /**
   * Receives the TextView found under tv_error, the same object as tvError.
   */
  @NonNull
  public final TextView n;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final EditText etOption1;

  @NonNull
  public final EditText etOption2;

  @NonNull
  public final VerificationCodeInputView verifyCode;

  @NonNull
  public final VerificationCodeInputView verifyCode2;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResend2;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  /**
   * p and q are looked up under their own IDs R.id.p and R.id.q.
   */
  @NonNull
  public final TextView p;

  /**
   * Receives the TextView found under tv_resend, the same object as tvResend.
   */
  @NonNull
  public final TextView s;

  @NonNull
  public final TextView q;

  /**
   * Receives the TextView found under tv_resend2, the same object as tvResend2.
   */
  @NonNull
  public final TextView t;

  @NonNull
  public final ConstraintLayout layoutEmailCode;

  @NonNull
  public final ConstraintLayout layoutMobileCode;

  @NonNull
  public final ConstraintLayout layoutInput;

  /**
   * Shares its view with verifyCode2, so setup done through either field applies to both.
   */
  @NonNull
  public final VerificationCodeInputView emailCodeView;

  /**
   * Shares its view with verifyCode, so setup done through either field applies to both.
   */
  @NonNull
  public final VerificationCodeInputView mobileCodeView;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutMobile;

  /**
   * Stores each view as given and checks neither for null nor for duplicates; inflate passes
   * several views twice.
   */
  public ActivityAddLoginMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View i,
      @NonNull View j, @NonNull ImageView h, @NonNull View o, @NonNull ImageView f, @NonNull View m,
      @NonNull TextView r, @NonNull TextView l, @NonNull View d, @NonNull View e, @NonNull View b,
      @NonNull View c, @NonNull View u, @NonNull TextView n, @NonNull LinearLayout llMobile,
      @NonNull TextView tvMobile, @NonNull ImageView ivMobile, @NonNull TextView tvCountry,
      @NonNull LinearLayout llEmail, @NonNull TextView tvVerify, @NonNull EditText etOption1,
      @NonNull EditText etOption2, @NonNull VerificationCodeInputView verifyCode,
      @NonNull VerificationCodeInputView verifyCode2, @NonNull TextView tvResend,
      @NonNull TextView tvResend2, @NonNull TextView tvBottom, @NonNull ImageView ivError,
      @NonNull TextView tvError, @NonNull TextView p, @NonNull TextView s, @NonNull TextView q,
      @NonNull TextView t, @NonNull ConstraintLayout layoutEmailCode,
      @NonNull ConstraintLayout layoutMobileCode, @NonNull ConstraintLayout layoutInput,
      @NonNull VerificationCodeInputView emailCodeView,
      @NonNull VerificationCodeInputView mobileCodeView, @NonNull ConstraintLayout layoutEmail,
      @NonNull ConstraintLayout layoutMobile) {
    this.rootView = rootView;
    this.i = i;
    this.j = j;
    this.h = h;
    this.o = o;
    this.f = f;
    this.m = m;
    this.r = r;
    this.l = l;
    this.d = d;
    this.e = e;
    this.b = b;
    this.c = c;
    this.u = u;
    this.n = n;
    this.llMobile = llMobile;
    this.tvMobile = tvMobile;
    this.ivMobile = ivMobile;
    this.tvCountry = tvCountry;
    this.llEmail = llEmail;
    this.tvVerify = tvVerify;
    this.etOption1 = etOption1;
    this.etOption2 = etOption2;
    this.verifyCode = verifyCode;
    this.verifyCode2 = verifyCode2;
    this.tvResend = tvResend;
    this.tvResend2 = tvResend2;
    this.tvBottom = tvBottom;
    this.ivError = ivError;
    this.tvError = tvError;
    this.p = p;
    this.s = s;
    this.q = q;
    this.t = t;
    this.layoutEmailCode = layoutEmailCode;
    this.layoutMobileCode = layoutMobileCode;
    this.layoutInput = layoutInput;
    this.emailCodeView = emailCodeView;
    this.mobileCodeView = mobileCodeView;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Each call inflates a new view tree and returns a new binding over it.
   */
  @NonNull
  public static ActivityAddLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_add_login_method, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.f;
      // The result is cast to the declared type, so a layout view of another type throws
      // ClassCastException here rather than the missing-view error.
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      // This LinearLayout also becomes field j, so removing ll_mobile from the layout fails both
      // names at once.
      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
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

      // verify_code also feeds mobileCodeView and verify_code2 feeds emailCodeView, so these two
      // lookups back four fields.
      id = R.id.verify_code;
      VerificationCodeInputView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code2;
      VerificationCodeInputView verifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode2 == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_resend2;
      TextView tvResend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResend2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.layout_email_code;
      ConstraintLayout layoutEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailCode == null) {
        break missingId;
      }

      id = R.id.layout_mobile_code;
      ConstraintLayout layoutMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileCode == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_email;
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      // This is the last required lookup; reaching the return means every ID above was found.
      ConstraintLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      // The code views are the screen's two code inputs: emailCodeView is verify_code2 (email),
      // mobileCodeView is verify_code (mobile), the views the screen listens to.
      // The one-letter names are the named views they stand for: i, j the email and mobile tabs,
      // h, o the mobile tab's icon and label, l the country code, d, e the mobile and email
      // inputs, b, c the mobile and email code steps, u the input step, n the error text, s, t
      // the mobile and email resend buttons.
      return new ActivityAddLoginMethodBinding((ConstraintLayout) rootView, llEmail, llMobile,
          ivMobile, tvMobile, f, m, r, tvCountry, layoutMobile, layoutEmail, layoutMobileCode,
          layoutEmailCode, layoutInput, tvError, llMobile, tvMobile, ivMobile, tvCountry, llEmail,
          tvVerify, etOption1, etOption2, verifyCode, verifyCode2, tvResend, tvResend2, tvBottom,
          ivError, tvError, p, tvResend, q, tvResend2, layoutEmailCode, layoutMobileCode,
          layoutInput, verifyCode2, verifyCode, layoutEmail, layoutMobile);
    }
    // getResourceName gives the package:id/name form, so the message names the first missing ID in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
