/*
 * Wraps the wallet screen's tree, exposing its back icon, pay and currency rows, account row with
 * divider and arrow, and balance and currency texts as typed fields. Either inflate method builds
 * the tree, checks fourteen children in a fixed order and passes them with the root to the
 * constructor. Here k and l are looked up by their own IDs, R.id.k and R.id.l, rather than copied
 * from other fields. The first absent ID aborts inflation with an exception naming it.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_wallet; inflate requires every listed view under the root.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * inflate casts the top view to this type, so a layout with another root fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iv1;

  /**
   * Typed as plain View, as are ll2 and ll3, so callers needing LinearLayout methods must cast,
   * unlike llCurrency, which is typed.
   */
  @NonNull
  public final View ll1;

  @NonNull
  public final View ll2;

  @NonNull
  public final View ll3;

  @NonNull
  public final ConstraintLayout ctlPay;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final ImageView switchAccountArrow;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView currencyText;

  /**
   * Found through R.id.k in inflate; the lookup assigns it to TextView, so a view of another type
   * there throws ClassCastException.
   */
  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Fifteen positional parameters in field order; several share a type, so swapped arguments
   * compile silently.
   */
  public ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView iv1, @NonNull View ll1, @NonNull View ll2, @NonNull View ll3,
      @NonNull ConstraintLayout ctlPay, @NonNull LinearLayout llCurrency,
      @NonNull ConstraintLayout accountLayout, @NonNull View accountDivider,
      @NonNull ImageView switchAccountArrow, @NonNull TextView balanceText,
      @NonNull TextView currencyText, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.iv1 = iv1;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ctlPay = ctlPay;
    this.llCurrency = llCurrency;
    this.accountLayout = accountLayout;
    this.accountDivider = accountDivider;
    this.switchAccountArrow = switchAccountArrow;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call.
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are ignored until it is added
    // to a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_wallet, parent, false);

    // Updated before each lookup so the failure path can name the ID that was not found.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order. For example, with both ll2 and balance_text absent, the message
      // names ll2 because it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      View ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      View ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      View ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ctl_pay;
      ConstraintLayout ctlPay = ViewBindings.findChildViewById(rootView, id);
      if (ctlPay == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      // Assigned to ConstraintLayout, so a view with this ID of another type fails with
      // ClassCastException rather than taking the missing-view path.
      id = R.id.account_layout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.switch_account_arrow;
      ImageView switchAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountArrow == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call means all fourteen children were
      // found.
      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      return new ActivityWalletBinding((ConstraintLayout) rootView, ivBack, iv1, ll1, ll2, ll3,
          ctlPay, llCurrency, accountLayout, accountDivider, switchAccountArrow, balanceText,
          currencyText, k, l);
    }
    // getResourceName gives the full name, for example com.torrozo.app:id/currency_text; an
    // unknown ID would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
