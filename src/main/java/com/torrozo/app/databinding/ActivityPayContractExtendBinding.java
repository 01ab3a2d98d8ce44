/*
 * Turns R.layout.activity_pay_contract_extend into one object holding its root and 28 child views,
 * looked up with the same IDs, types and order as the pay-booking binding in this package. inflate
 * finds each child by ID and passes it to the constructor. The constructor also copies 20 of the
 * references into second fields with longer names such as walletRadio, thirdPartyPayGroup or
 * insufficientBalanceHint. Both names of a pair hold one view object, and every field is final, so
 * a pair cannot drift apart after construction. Only the two-argument inflate is declared.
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
 * Binding for R.layout.activity_pay_contract_extend; inflate requires every listed view under
 * the root. alipayDivider, alipayGroup, alipayLayout, asiapayDivider, asiapayGroup,
 * asiapayLayout, cbAsiapay, insufficientBalanceHint, thirdPartyPayGroup, tvAmount, tvCountdown,
 * thirdPartyTip, tvWalletBalance, walletGroup, walletLayout, walletRadio, wechatDivider, wechatGroup,
 * wechatLayout, wechatOnlyDivider: other names callers use for views above (R8's one-letter
 * names or later renames); each points at the same view as its named field.
 */
public final class ActivityPayContractExtendBinding implements ViewBinding {
  /**
   * The root of the inflated tree; getRoot returns this same object.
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
   * Differs from tvCountDown only in the case of the d; both names reach one TextView.
   */
  @NonNull
  public final TextView tvCountdown;

  /**
   * tvWalletBalance is tvWallet, and walletRadio below is cbWallet, still typed CheckBox despite
   * its name.
   */
  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final CheckBox walletRadio;

  /**
   * walletLayout is itemWallet; alipayLayout, wechatLayout and asiapayLayout further down are the
   * other three item Views.
   */
  @NonNull
  public final View walletLayout;

  /**
   * alipayDivider is viewAlipaySpace, and asiapayDivider is viewAsiaSpace.
   */
  @NonNull
  public final View alipayDivider;

  /**
   * The wechat names cross: wechatOnlyDivider is viewWechatSpaceTop, while wechatDivider below is
   * viewWechatSpaceBottom.
   */
  @NonNull
  public final View wechatOnlyDivider;

  @NonNull
  public final View wechatDivider;

  @NonNull
  public final View asiapayDivider;

  @NonNull
  public final View alipayLayout;

  @NonNull
  public final View wechatLayout;

  @NonNull
  public final View asiapayLayout;

  /**
   * Same TextView as tvWalletTip.
   */
  @NonNull
  public final TextView insufficientBalanceHint;

  /**
   * asiapayGroup, alipayGroup and wechatGroup are llAsia, llAlipay and llWechat. walletGroup is
   * ll3, the only LinearLayout, and thirdPartyPayGroup is ll2.
   */
  @NonNull
  public final ConstraintLayout asiapayGroup;

  @NonNull
  public final ConstraintLayout alipayGroup;

  @NonNull
  public final ConstraintLayout wechatGroup;

  @NonNull
  public final LinearLayout walletGroup;

  @NonNull
  public final ConstraintLayout thirdPartyPayGroup;

  /**
   * tvAmount is tvMoney.
   */
  @NonNull
  public final TextView tvAmount;

  /**
   * cbAsiapay is cbAsia, and thirdPartyTip below is tvTip.
   */
  @NonNull
  public final CheckBox cbAsiapay;

  @NonNull
  public final TextView thirdPartyTip;

  /**
   * Takes the root and 28 children in inflate's lookup order and stores them without null checks.
   * Only inflate proves that each one exists, so a direct caller must supply real views.
   */
  public ActivityPayContractExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbAsia,
      @NonNull CheckBox cbWallet, @NonNull CheckBox cbWechat, @NonNull View itemAlipay,
      @NonNull View itemAsia, @NonNull View itemWallet, @NonNull View itemWechat,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ll2, @NonNull LinearLayout ll3,
      @NonNull ConstraintLayout llAlipay, @NonNull ConstraintLayout llAsia,
      @NonNull ConstraintLayout llWechat, @NonNull TextView tvAlipay, @NonNull TextView tvAsiapay,
      @NonNull TextView tvCountDown, @NonNull TextView tvMoney, @NonNull TextView tvSteyWallet,
      @NonNull TextView tvTip, @NonNull TextView tvWallet, @NonNull TextView tvWalletTip,
      @NonNull TextView tvWechat, @NonNull View viewAlipaySpace, @NonNull View viewAsiaSpace,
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
    // Aliases are read from the parameters, not from the fields above, so their order here does
    // not matter, and each takes exactly one primary view. btnPay, cbAlipay, cbWechat, ivBack,
    // tvAlipay, tvAsiapay, tvSteyWallet and tvWechat get no alias.
    this.tvCountdown = tvCountDown;
    this.tvWalletBalance = tvWallet;
    this.walletRadio = cbWallet;
    this.walletLayout = itemWallet;
    this.alipayDivider = viewAlipaySpace;
    this.wechatOnlyDivider = viewWechatSpaceTop;
    this.wechatDivider = viewWechatSpaceBottom;
    this.asiapayDivider = viewAsiaSpace;
    this.alipayLayout = itemAlipay;
    this.wechatLayout = itemWechat;
    this.asiapayLayout = itemAsia;
    this.insufficientBalanceHint = tvWalletTip;
    this.asiapayGroup = llAsia;
    this.alipayGroup = llAlipay;
    this.wechatGroup = llWechat;
    this.walletGroup = ll3;
    this.thirdPartyPayGroup = ll2;
    this.tvAmount = tvMoney;
    this.cbAsiapay = cbAsia;
    this.thirdPartyTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With null for parent, layout_* attributes on the layout's root are dropped instead of becoming
   * layout params.
   */
  @NonNull
  public static ActivityPayContractExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_pay_contract_extend, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Each lookup repeats this step, and the first absent ID ends the block, so later ones go
      // unchecked. For example, with ll_asia and tv_wechat both absent, only ll_asia is reported.
      id = R.id.btn_pay;
      // The lookup is generic, so a view with this ID that is not a TextView throws
      // ClassCastException at this assignment instead of taking the missing-ID path.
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

      // Plain View type, so any widget carrying this ID passes; as with the other item and spacer
      // lookups, only absence fails.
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

      // ll2 must be a ConstraintLayout and ll3 a LinearLayout; the aliases thirdPartyPayGroup and
      // walletGroup keep those same types.
      id = R.id.ll2;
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

      // The constructor binds both tvCountDown and tvCountdown to the view found here.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Field and ID use the spelling stey; the layout must declare tv_stey_wallet exactly, or
      // this R.id constant is absent.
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

      // This is the last lookup, so getting past it means all 28 children exist.
      id = R.id.view_wechat_space_top;
      View viewWechatSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatSpaceTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Neighbours often share a type, so
      // swapping two Views or TextViews still compiles but binds the wrong views, and every alias
      // built from them inherits the mistake.
      return new ActivityPayContractExtendBinding((ConstraintLayout) rootView, btnPay, cbAlipay,
          cbAsia, cbWallet, cbWechat, itemAlipay, itemAsia, itemWallet, itemWechat, ivBack, ll2,
          ll3, llAlipay, llAsia, llWechat, tvAlipay, tvAsiapay, tvCountDown, tvMoney, tvSteyWallet,
          tvTip, tvWallet, tvWalletTip, tvWechat, viewAlipaySpace, viewAsiaSpace,
          viewWechatSpaceBottom, viewWechatSpaceTop);
    }
    // getResourceName gives the package:id/entry form; for example, an absent wallet tip is
    // reported as the package followed by :id/tv_wallet_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
