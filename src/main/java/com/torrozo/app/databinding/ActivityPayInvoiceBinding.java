/*
 * Inflates the pay-invoice layout and collects references to its views into final fields, so
 * callers reach each view without repeating lookups. The one-argument inflate forwards to the
 * two-argument form with a null parent. That form inflates without attaching, looks up each
 * required ID in a fixed order, and then either builds the binding or throws. The constructor only
 * stores what it is given, so each field is set once and points into the tree that getRoot
 * returns. Each inflate call creates a fresh view tree and a new binding, so instances share no
 * state.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Binding for R.layout.activity_pay_invoice; inflate requires every listed view under the root.
 */
public final class ActivityPayInvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the View that LayoutInflater returns; every other field
   * is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvAsiapay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvMoneyError;

  @NonNull
  public final TextView tvOutStanding;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPayAll;

  /**
   * Declared as plain View, so callers must cast to use anything beyond View methods; the lookup
   * accepts whatever class the layout puts at item_asia.
   */
  @NonNull
  public final View itemAsia;

  @NonNull
  public final View itemAlipay;

  @NonNull
  public final View itemWechat;

  @NonNull
  public final TextView tvRevise;

  @NonNull
  public final ImageView ivClearMoney;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final CheckBox cbAsia;

  @NonNull
  public final LinearLayout llPayAll;

  /**
   * Found through the same imported R class, written fully qualified as for the eight fields after
   * it; these lookups are just as required as the named ones.
   */
  @NonNull
  public final View z;

  @NonNull
  public final View C;

  @NonNull
  public final View B;

  @NonNull
  public final View A;

  @NonNull
  public final View n;

  @NonNull
  public final View m;

  @NonNull
  public final View p;

  @NonNull
  public final View l;

  @NonNull
  public final View x;

  public ActivityPayInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear,
      @NonNull EditText etAmount, @NonNull TextView tvAsiapay, @NonNull TextView tvAlipay,
      @NonNull TextView tvWechat, @NonNull TextView tvCurrency, @NonNull EditText etMoney,
      @NonNull TextView tvMoneyError, @NonNull TextView tvOutStanding, @NonNull TextView btnPay,
      @NonNull ImageView ivBack, @NonNull TextView tvPayAll, @NonNull View itemAsia,
      @NonNull View itemAlipay, @NonNull View itemWechat, @NonNull TextView tvRevise,
      @NonNull ImageView ivClearMoney, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat,
      @NonNull CheckBox cbAsia, @NonNull LinearLayout llPayAll, @NonNull View z, @NonNull View C, @NonNull View B, @NonNull View A, @NonNull View n, @NonNull View m, @NonNull View p, @NonNull View l, @NonNull View x) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.etAmount = etAmount;
    this.tvAsiapay = tvAsiapay;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
    this.tvCurrency = tvCurrency;
    this.etMoney = etMoney;
    this.tvMoneyError = tvMoneyError;
    this.tvOutStanding = tvOutStanding;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.tvPayAll = tvPayAll;
    this.itemAsia = itemAsia;
    this.itemAlipay = itemAlipay;
    this.itemWechat = itemWechat;
    this.tvRevise = tvRevise;
    this.ivClearMoney = ivClearMoney;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.cbAsia = cbAsia;
    this.llPayAll = llPayAll;
    this.z = z;
    this.C = C;
    this.B = B;
    this.A = A;
    this.n = n;
    this.m = m;
    this.p = p;
    this.l = l;
    this.x = x;
  }

  /**
   * Returns the same root object on every call; inflate never attaches it, so this is the view the
   * caller must place on screen or in a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are not applied until it is added somewhere that supplies
   * params.
   */
  @NonNull
  public static ActivityPayInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_pay_invoice, parent, false);

    // Assigned before each lookup rather than at declaration; Java's definite-assignment rules
    // accept its use after the block only because every break follows an assignment.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_clear;
      // findChildViewById is generic, so a view whose class differs from the declared type throws
      // ClassCastException at this assignment instead of returning null; only an absent ID leads
      // to the break.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        // Lookups stop at the first missing view, so if iv_clear and et_amount were both absent,
        // only iv_clear would be reported.
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_asiapay;
      TextView tvAsiapay = ViewBindings.findChildViewById(rootView, id);
      if (tvAsiapay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_error;
      TextView tvMoneyError = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyError == null) {
        break missingId;
      }

      id = R.id.tv_out_standing;
      TextView tvOutStanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStanding == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_pay_all;
      TextView tvPayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAll == null) {
        break missingId;
      }

      id = R.id.item_asia;
      View itemAsia = ViewBindings.findChildViewById(rootView, id);
      if (itemAsia == null) {
        break missingId;
      }

      id = R.id.item_alipay;
      View itemAlipay = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipay == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      View itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.tv_revise;
      TextView tvRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvRevise == null) {
        break missingId;
      }

      id = R.id.iv_clear_money;
      ImageView ivClearMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMoney == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_asia;
      CheckBox cbAsia = ViewBindings.findChildViewById(rootView, id);
      if (cbAsia == null) {
        break missingId;
      }

      id = R.id.ll_pay_all;
      LinearLayout llPayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPayAll == null) {
        break missingId;
      }

      // These nine lookups run after ll_pay_all, so a layout lacking z fails here even when every
      // named view above is present.
      id = com.torrozo.app.R.id.z;
      View z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.C;
      View C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.B;
      View B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.A;
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.x;
      View x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // makes this line throw ClassCastException after all lookups have succeeded.
      return new ActivityPayInvoiceBinding((ConstraintLayout) rootView, ivClear, etAmount,
          tvAsiapay, tvAlipay, tvWechat, tvCurrency, etMoney, tvMoneyError, tvOutStanding, btnPay,
          ivBack, tvPayAll, itemAsia, itemAlipay, itemWechat, tvRevise, ivClearMoney, cbAlipay,
          cbWechat, cbAsia, llPayAll, z, C, B, A, n, m, p, l, x);
    }
    // getResourceName yields the package:type/entry form, so a missing iv_clear, for example,
    // gives the message Missing required view with ID: com.torrozo.app:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the failure surfaces during inflate
    // and never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
