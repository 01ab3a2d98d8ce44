/*
 * Inflates the pay-service layout, looks up its required views in a fixed order and keeps them in
 * final fields, failing fast with the name of the first missing ID. Unlike the invoice binding, it
 * offers only the two-argument inflate, so callers always pass a parent, which may be null. The
 * constructor stores each found view under its descriptive name and then copies most of them into
 * a second, shorter-named field, so each such pair refers to one object. Nothing changes after
 * construction; another inflate call yields a new tree and a new binding.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for R.layout.activity_pay_service; inflate requires every listed view under the root.
 * A, B, C, c, d, e, f, g, h, i, j, l, m, n, o, p, t, tvCountdown, v, w, x, z: other names
 * callers use for views above (R8's one-letter names or later renames); each points at the same
 * view as its named field.
 */
public final class ActivityPayServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the cast in inflate requires the
   * layout root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbAsia;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final View itemAlipay;

  @NonNull
  public final View itemAsia;

  @NonNull
  public final View itemWallet;

  @NonNull
  public final View itemWechat;

  @NonNull
  public final ImageView ivBack;

  /**
   * The ll prefix does not fix the class: ll2, llAlipay, llAsia and llWechat are ConstraintLayout,
   * and only ll3 is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ConstraintLayout llAlipay;

  @NonNull
  public final ConstraintLayout llAsia;

  @NonNull
  public final ConstraintLayout llWechat;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAsiapay;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSteyWallet;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletTip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewAlipaySpace;

  @NonNull
  public final View viewAsiaSpace;

  @NonNull
  public final View viewWechatSpaceBottom;

  @NonNull
  public final View viewWechatSpaceTop;

  /**
   * Assigned from the cbAlipay argument in the constructor rather than by a separate lookup, so c
   * and cbAlipay are the same CheckBox; d, e and f pair with cbAsia, cbWallet and cbWechat in the
   * same way.
   */
  @NonNull
  public final CheckBox c;

  @NonNull
  public final CheckBox d;

  @NonNull
  public final CheckBox e;

  @NonNull
  public final CheckBox f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final ConstraintLayout l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final ConstraintLayout n;

  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final View z;

  @NonNull
  public final View A;

  @NonNull
  public final View B;

  @NonNull
  public final View C;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Takes only the descriptive views, and fills the alias fields from these same parameters, so a
   * binding built by hand cannot have a pair that disagrees. Adding or removing a parameter means
   * updating its assignment, any alias line, and the call in inflate, whose order must match
   * because many parameters share a type.
   */
  public ActivityPayServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbAsia, @NonNull CheckBox cbWallet,
      @NonNull CheckBox cbWechat, @NonNull View itemAlipay, @NonNull View itemAsia,
      @NonNull View itemWallet, @NonNull View itemWechat, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout ll2, @NonNull LinearLayout ll3, @NonNull ConstraintLayout llAlipay,
      @NonNull ConstraintLayout llAsia, @NonNull ConstraintLayout llWechat,
      @NonNull TextView tvAlipay, @NonNull TextView tvAsiapay, @NonNull TextView tvCountDown,
      @NonNull TextView tvMoney, @NonNull TextView tvSteyWallet, @NonNull TextView tvTip,
      @NonNull TextView tvWallet, @NonNull TextView tvWalletTip, @NonNull TextView tvWechat,
      @NonNull View viewAlipaySpace, @NonNull View viewAsiaSpace,
      @NonNull View viewWechatSpaceBottom, @NonNull View viewWechatSpaceTop) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAlipay = cbAlipay;
    this.cbAsia = cbAsia;
    this.cbWallet = cbWallet;
    this.cbWechat = cbWechat;
    this.itemAlipay = itemAlipay;
    this.itemAsia = itemAsia;
    this.itemWallet = itemWallet;
    this.itemWechat = itemWechat;
    this.ivBack = ivBack;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llAlipay = llAlipay;
    this.llAsia = llAsia;
    this.llWechat = llWechat;
    this.tvAlipay = tvAlipay;
    this.tvAsiapay = tvAsiapay;
    this.tvCountDown = tvCountDown;
    this.tvMoney = tvMoney;
    this.tvSteyWallet = tvSteyWallet;
    this.tvTip = tvTip;
    this.tvWallet = tvWallet;
    this.tvWalletTip = tvWalletTip;
    this.tvWechat = tvWechat;
    this.viewAlipaySpace = viewAlipaySpace;
    this.viewAsiaSpace = viewAsiaSpace;
    this.viewWechatSpaceBottom = viewWechatSpaceBottom;
    this.viewWechatSpaceTop = viewWechatSpaceTop;
    // Each alias copies a parameter already stored above: c through f follow the check boxes, g
    // through j the item views, and l through p the layout containers.
    this.c = cbAlipay;
    this.d = cbAsia;
    this.e = cbWallet;
    this.f = cbWechat;
    this.g = itemAlipay;
    this.h = itemAsia;
    this.i = itemWallet;
    this.j = itemWechat;
    this.l = ll2;
    this.m = ll3;
    this.n = llAlipay;
    this.o = llAsia;
    this.p = llWechat;
    // t, v, w and x alias tvMoney, tvTip, tvWallet and tvWalletTip; btnPay, ivBack, tvAlipay,
    // tvAsiapay, tvSteyWallet and tvWechat get no alias at all.
    this.t = tvMoney;
    this.v = tvTip;
    this.w = tvWallet;
    this.x = tvWalletTip;
    // z, A, B and C alias the four spacer views in constructor order, which is not alphabetical: C
    // takes the top wechat spacer and B the bottom one.
    this.z = viewAlipaySpace;
    this.A = viewAsiaSpace;
    this.B = viewWechatSpaceBottom;
    this.C = viewWechatSpaceTop;
    // Lower-case spelling paired with the same TextView as tvCountDown, so callers using either
    // spelling read one view.
    this.tvCountdown = tvCountDown;
  }

  /**
   * Returns the root held since construction; inflate never attaches it, so this is the view a
   * caller must add to a window or parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * When given, parent only lets LayoutInflater build layout params for the root from its layout_
   * XML attributes; with null those attributes are dropped, and the root gets default params when
   * it is added later.
   */
  @NonNull
  public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_pay_service, parent, false);

    // Declared outside the labeled block so that it is still in scope, and definitely assigned, at
    // the getResourceName call after a break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.btn_pay;
      // A view present under btn_pay that is not a TextView throws ClassCastException here,
      // because the generic result of findChildViewById is cast at the assignment; only a missing
      // ID reaches the break.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_asia;
      CheckBox cbAsia = ViewBindings.findChildViewById(rootView, id);
      if (cbAsia == null) {
        break missingId;
      }

      id = R.id.cb_wallet;
      CheckBox cbWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbWallet == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.item_alipay;
      View itemAlipay = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipay == null) {
        break missingId;
      }

      id = R.id.item_asia;
      View itemAsia = ViewBindings.findChildViewById(rootView, id);
      if (itemAsia == null) {
        break missingId;
      }

      id = R.id.item_wallet;
      View itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      View itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll2;
      // Checked as ConstraintLayout; if the layout puts a different class at ll2, inflation fails
      // at this line rather than when a caller first uses the field.
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      ConstraintLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_asia;
      ConstraintLayout llAsia = ViewBindings.findChildViewById(rootView, id);
      if (llAsia == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      ConstraintLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_asiapay;
      TextView tvAsiapay = ViewBindings.findChildViewById(rootView, id);
      if (tvAsiapay == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The layout ID is tv_count_down; the binding exposes the result as both tvCountDown and
      // tvCountdown.
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_stey_wallet;
      TextView tvSteyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvSteyWallet == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_tip;
      TextView tvWalletTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_alipay_space;
      View viewAlipaySpace = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipaySpace == null) {
        break missingId;
      }

      id = R.id.view_asia_space;
      View viewAsiaSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewAsiaSpace == null) {
        break missingId;
      }

      id = R.id.view_wechat_space_bottom;
      View viewWechatSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatSpaceBottom == null) {
        break missingId;
      }

      id = R.id.view_wechat_space_top;
      View viewWechatSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatSpaceTop == null) {
        break missingId;
      }

      // Only the descriptive views are passed; the alias fields are derived inside the constructor
      // and need no extra lookups. The ConstraintLayout cast throws ClassCastException if the
      // layout's root is some other class.
      return new ActivityPayServiceBinding((ConstraintLayout) rootView, btnPay, cbAlipay, cbAsia,
          cbWallet, cbWechat, itemAlipay, itemAsia, itemWallet, itemWechat, ivBack, ll2, ll3,
          llAlipay, llAsia, llWechat, tvAlipay, tvAsiapay, tvCountDown, tvMoney, tvSteyWallet,
          tvTip, tvWallet, tvWalletTip, tvWechat, viewAlipaySpace, viewAsiaSpace,
          viewWechatSpaceBottom, viewWechatSpaceTop);
    }
    // Resolves the numeric ID to its package:type/entry name, for example
    // com.torrozo.app:id/cb_wallet when cb_wallet is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate to the caller, and a partly built binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
