/*
 * Inflates the explore layout and exposes its children under two sets of names: fields named after
 * the layout IDs, and a second set that the constructor fills with those same references. inflate
 * looks up twenty-two children by ID under the ConstraintLayout root and stops at the first one
 * that is absent; otherwise it passes them to the constructor. The root itself is passed twice, so
 * rootView and rootLayout, and through it layoutContent, are one object. Every alias is a plain
 * copy of a reference, so a change made to a view through one name is visible through its partner.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for R.layout.activity_explore; inflate requires every listed view under the root.
 * centerView, circleArea, e, innerItem135, innerItem225, innerItem315, innerItem45,
 * layoutContent, middleItem0, middleItem135, middleItem180, middleItem225, middleItem270,
 * middleItem315, middleItem45, middleItem90, outerItem0, outerItem150, outerItem180,
 * outerItem210, outerItem30, outerItem330: other names callers use for views above (R8's
 * one-letter names or later renames); each points at the same view as its named field.
 */
public final class ActivityExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: inflate passes the inflated root for both parameters, and
   * layoutContent is copied from this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  /**
   * A LottieAnimationView rather than an ImageView; the constructor gives e and centerView this
   * same reference.
   */
  @NonNull
  public final LottieAnimationView ivExplore;

  /**
   * ivHotel1 through ivHotel6 each also appear under an outerItem name; see outerItem0 for how
   * they pair.
   */
  @NonNull
  public final ImageView ivHotel1;

  @NonNull
  public final ImageView ivHotel2;

  @NonNull
  public final ImageView ivHotel3;

  @NonNull
  public final ImageView ivHotel4;

  @NonNull
  public final ImageView ivHotel5;

  @NonNull
  public final ImageView ivHotel6;

  @NonNull
  public final ImageView ivLong1;

  @NonNull
  public final ImageView ivLong2;

  @NonNull
  public final ImageView ivLong3;

  @NonNull
  public final ImageView ivLong4;

  @NonNull
  public final ImageView ivLong5;

  @NonNull
  public final ImageView ivLong6;

  @NonNull
  public final ImageView ivLong7;

  @NonNull
  public final ImageView ivLong8;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivStaff1;

  @NonNull
  public final ImageView ivStaff2;

  @NonNull
  public final ImageView ivStaff3;

  @NonNull
  public final ImageView ivStaff4;

  /**
   * Same reference as ivExplore, set in the constructor; there is no separate view behind it in
   * the tree.
   */
  @NonNull
  public final LottieAnimationView e;

  /**
   * Copied from ivCircle.
   */
  @NonNull
  public final ImageView circleArea;

  @NonNull
  public final LottieAnimationView centerView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * innerItem45 through innerItem315 take ivStaff1 through ivStaff4 in order, so innerItem45 is
   * ivStaff1 and innerItem315 is ivStaff4.
   */
  @NonNull
  public final ImageView innerItem45;

  @NonNull
  public final ImageView innerItem135;

  @NonNull
  public final ImageView innerItem225;

  @NonNull
  public final ImageView innerItem315;

  /**
   * middleItem0 through middleItem315 take ivLong1 through ivLong8 in order, with each step of 45
   * in the name moving to the next index; for example middleItem90 is ivLong3.
   */
  @NonNull
  public final ImageView middleItem0;

  @NonNull
  public final ImageView middleItem45;

  @NonNull
  public final ImageView middleItem90;

  @NonNull
  public final ImageView middleItem135;

  @NonNull
  public final ImageView middleItem180;

  @NonNull
  public final ImageView middleItem225;

  @NonNull
  public final ImageView middleItem270;

  @NonNull
  public final ImageView middleItem315;

  /**
   * The outer names do not follow the hotel numbering in order: ivHotel1 to ivHotel6 map to
   * outerItem0, 330, 30, 180, 210 and 150 in that sequence.
   */
  @NonNull
  public final ImageView outerItem0;

  @NonNull
  public final ImageView outerItem330;

  @NonNull
  public final ImageView outerItem30;

  @NonNull
  public final ImageView outerItem180;

  @NonNull
  public final ImageView outerItem210;

  @NonNull
  public final ImageView outerItem150;

  /**
   * Takes only the twenty-four views that inflate supplies, with the root counted twice, and
   * derives every alias from them, so a direct caller cannot give an alias a different view than
   * its partner.
   */
  public ActivityExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCircle,
      @NonNull LottieAnimationView ivExplore, @NonNull ImageView ivHotel1,
      @NonNull ImageView ivHotel2, @NonNull ImageView ivHotel3, @NonNull ImageView ivHotel4,
      @NonNull ImageView ivHotel5, @NonNull ImageView ivHotel6, @NonNull ImageView ivLong1,
      @NonNull ImageView ivLong2, @NonNull ImageView ivLong3, @NonNull ImageView ivLong4,
      @NonNull ImageView ivLong5, @NonNull ImageView ivLong6, @NonNull ImageView ivLong7,
      @NonNull ImageView ivLong8, @NonNull ImageView ivRefresh, @NonNull ImageView ivStaff1,
      @NonNull ImageView ivStaff2, @NonNull ImageView ivStaff3, @NonNull ImageView ivStaff4) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.ivExplore = ivExplore;
    this.ivHotel1 = ivHotel1;
    this.ivHotel2 = ivHotel2;
    this.ivHotel3 = ivHotel3;
    this.ivHotel4 = ivHotel4;
    this.ivHotel5 = ivHotel5;
    this.ivHotel6 = ivHotel6;
    this.ivLong1 = ivLong1;
    this.ivLong2 = ivLong2;
    this.ivLong3 = ivLong3;
    this.ivLong4 = ivLong4;
    this.ivLong5 = ivLong5;
    this.ivLong6 = ivLong6;
    this.ivLong7 = ivLong7;
    this.ivLong8 = ivLong8;
    this.ivRefresh = ivRefresh;
    this.ivStaff1 = ivStaff1;
    this.ivStaff2 = ivStaff2;
    this.ivStaff3 = ivStaff3;
    this.ivStaff4 = ivStaff4;
    // From here on, each assignment only points an alias at a view already stored above; no
    // lookups happen in the constructor.
    this.e = ivExplore;
    this.circleArea = ivCircle;
    this.centerView = ivExplore;
    this.layoutContent = rootLayout;
    this.innerItem45 = ivStaff1;
    this.innerItem135 = ivStaff2;
    this.innerItem225 = ivStaff3;
    this.innerItem315 = ivStaff4;
    this.middleItem0 = ivLong1;
    this.middleItem45 = ivLong2;
    this.middleItem90 = ivLong3;
    this.middleItem135 = ivLong4;
    this.middleItem180 = ivLong5;
    this.middleItem225 = ivLong6;
    this.middleItem270 = ivLong7;
    this.middleItem315 = ivLong8;
    this.outerItem0 = ivHotel1;
    this.outerItem330 = ivHotel2;
    this.outerItem30 = ivHotel3;
    this.outerItem180 = ivHotel4;
    this.outerItem210 = ivHotel5;
    this.outerItem150 = ivHotel6;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_explore, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // The twenty-two lookups run in constructor-parameter order; when several IDs are absent,
      // only the first one, starting with iv_back, is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_explore;
      // The generic lookup is cast on assignment, so if the layout put a plain ImageView under
      // this ID the line would throw ClassCastException instead of taking the missing-view path.
      LottieAnimationView ivExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivExplore == null) {
        break missingId;
      }

      id = R.id.iv_hotel1;
      ImageView ivHotel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel1 == null) {
        break missingId;
      }

      id = R.id.iv_hotel2;
      ImageView ivHotel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel2 == null) {
        break missingId;
      }

      id = R.id.iv_hotel3;
      ImageView ivHotel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel3 == null) {
        break missingId;
      }

      id = R.id.iv_hotel4;
      ImageView ivHotel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel4 == null) {
        break missingId;
      }

      id = R.id.iv_hotel5;
      ImageView ivHotel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel5 == null) {
        break missingId;
      }

      id = R.id.iv_hotel6;
      ImageView ivHotel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel6 == null) {
        break missingId;
      }

      id = R.id.iv_long1;
      ImageView ivLong1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong1 == null) {
        break missingId;
      }

      id = R.id.iv_long2;
      ImageView ivLong2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong2 == null) {
        break missingId;
      }

      id = R.id.iv_long3;
      ImageView ivLong3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong3 == null) {
        break missingId;
      }

      id = R.id.iv_long4;
      ImageView ivLong4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong4 == null) {
        break missingId;
      }

      id = R.id.iv_long5;
      ImageView ivLong5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong5 == null) {
        break missingId;
      }

      id = R.id.iv_long6;
      ImageView ivLong6 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong6 == null) {
        break missingId;
      }

      id = R.id.iv_long7;
      ImageView ivLong7 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong7 == null) {
        break missingId;
      }

      id = R.id.iv_long8;
      ImageView ivLong8 = ViewBindings.findChildViewById(rootView, id);
      if (ivLong8 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_staff1;
      ImageView ivStaff1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff1 == null) {
        break missingId;
      }

      id = R.id.iv_staff2;
      ImageView ivStaff2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff2 == null) {
        break missingId;
      }

      id = R.id.iv_staff3;
      ImageView ivStaff3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff3 == null) {
        break missingId;
      }

      id = R.id.iv_staff4;
      ImageView ivStaff4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff4 == null) {
        break missingId;
      }

      // rootView is cast twice because the layout's root fills both the rootView and rootLayout
      // slots; a root that is not a ConstraintLayout would throw ClassCastException here.
      return new ActivityExploreBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          ivBack, ivCircle, ivExplore, ivHotel1, ivHotel2, ivHotel3, ivHotel4, ivHotel5, ivHotel6,
          ivLong1, ivLong2, ivLong3, ivLong4, ivLong5, ivLong6, ivLong7, ivLong8, ivRefresh,
          ivStaff1, ivStaff2, ivStaff3, ivStaff4);
    }
    // id still holds whichever lookup failed; getResourceName turns it into the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
