/*
 * Resolves twelve child views of one layout into final fields: three LinearLayouts, two
 * RecyclerViews, two ImageViews and five views held only as plain View. inflate checks them one by
 * one in declaration order and stops at the first absent ID, so a later missing view is reported
 * only once every earlier one is present. The one-argument inflate passes a null parent and
 * otherwise runs the same lookups.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_stey_fit; inflate requires every listed view under the root.
 */
public final class ActivitySteyFitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLead;

  /**
   * scrollView is typed as View, so any view class carrying scroll_view passes the lookup; calls
   * specific to a scrolling class need a cast to that class.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final RecyclerView rcv1;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final LinearLayout llViewAll1;

  @NonNull
  public final LinearLayout llViewAll2;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  /**
   * k, i, l and j are likewise plain View fields, each filled by inflate from the ID of the same
   * name.
   */
  @NonNull
  public final View k;

  @NonNull
  public final View i;

  @NonNull
  public final View l;

  @NonNull
  public final View j;

  /**
   * Parameter order must match the argument order in inflate's return statement. Several
   * parameters share a type (two RecyclerViews, three LinearLayouts, two ImageViews, five Views),
   * so a swapped pair would still compile.
   */
  public ActivitySteyFitBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llLead,
      @NonNull View scrollView, @NonNull RecyclerView rcv1, @NonNull RecyclerView rcv2,
      @NonNull LinearLayout llViewAll1, @NonNull LinearLayout llViewAll2,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull View k, @NonNull View i,
      @NonNull View l, @NonNull View j) {
    this.rootView = rootView;
    this.llLead = llLead;
    this.scrollView = scrollView;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.llViewAll1 = llViewAll1;
    this.llViewAll2 = llViewAll2;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.k = k;
    this.i = i;
    this.l = l;
    this.j = j;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteyFitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the top element's
    // own layout attributes are not applied until the root is added to a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySteyFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_fit, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.ll_lead;
      LinearLayout llLead = ViewBindings.findChildViewById(rootView, id);
      if (llLead == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById returns null for an absent ID. A present view of an unexpected class
      // fails the implicit cast at the assignment instead, although with a View target any class
      // is accepted here.
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.ll_view_all1;
      LinearLayout llViewAll1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll1 == null) {
        break missingId;
      }

      id = R.id.ll_view_all2;
      LinearLayout llViewAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll2 == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      ImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      ImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null. The ConstraintLayout
      // cast still throws if the layout's top element is another class.
      return new ActivitySteyFitBinding((ConstraintLayout) rootView, llLead, scrollView, rcv1, rcv2,
          llViewAll1, llViewAll2, ivPlay1, ivPlay2, k, i, l, j);
    }
    // getResourceName turns the integer ID back into "package:id/name" form. For example, a
    // missing R.id.l, with all earlier views found, gives a message ending in "id/l".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
