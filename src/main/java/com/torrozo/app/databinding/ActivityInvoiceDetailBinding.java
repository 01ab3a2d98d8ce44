/*
 * Binds the invoice detail screen: a list, two swipe-to-refresh containers, three text actions, a
 * back button and two plain views. inflate inflates the layout without attaching it and looks up
 * the nine required children by ID in a fixed order. It builds the binding only if all nine are
 * found; otherwise it throws a NullPointerException naming the first missing ID. The constructor
 * also fills d from refreshLayout, and getRoot returns the root ConstraintLayout for the caller to
 * attach.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_invoice_detail; inflate requires every listed view under the
 * root. d: other names callers use for views above (R8's one-letter names or later renames);
 * each points at the same view as its named field.
 */
public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.swipeRefreshLayout and separate from refreshLayout, which is looked up under
   * R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPayOnline;

  @NonNull
  public final TextView tvViewPdf;

  @NonNull
  public final TextView tvPayWallet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed only as View, so any view class under pay_view passes the lookup; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View payView;

  @NonNull
  public final View walletPayView;

  /**
   * Refers to refreshLayout, not swipeRefreshLayout, so refresh state set through d shows on the
   * R.id.refreshLayout container.
   */
  @NonNull
  public final SwipeRefreshLayout d;

  public ActivityInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPayOnline, @NonNull TextView tvViewPdf, @NonNull TextView tvPayWallet,
      @NonNull ImageView ivBack, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View payView,
      @NonNull View walletPayView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPayOnline = tvPayOnline;
    this.tvViewPdf = tvViewPdf;
    this.tvPayWallet = tvPayWallet;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.payView = payView;
    this.walletPayView = walletPayView;
    // The constructor takes no parameter for d, so d and refreshLayout can never hold different
    // views.
    this.d = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_invoice_detail, parent, false);

    // Assigned before the first break, so it is definitely assigned when the labeled block is
    // left.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_online;
      TextView tvPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOnline == null) {
        break missingId;
      }

      id = R.id.tv_view_pdf;
      TextView tvViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPdf == null) {
        break missingId;
      }

      id = R.id.tv_pay_wallet;
      TextView tvPayWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWallet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after iv_back: if both iv_back and refreshLayout were absent, the error would name
      // iv_back.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.pay_view;
      // Declared as View, so only presence is checked here, not the view's class.
      View payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.wallet_pay_view;
      View walletPayView = ViewBindings.findChildViewById(rootView, id);
      if (walletPayView == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the cast throws ClassCastException if the layout's root
      // element is not a ConstraintLayout.
      return new ActivityInvoiceDetailBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, tvPayOnline, tvViewPdf, tvPayWallet, ivBack, refreshLayout, payView,
          walletPayView);
    }
    // Yields the ID's resource name, such as one ending in id/pay_view, instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been added to parent before this throw, because inflation used attachToRoot
    // false.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
