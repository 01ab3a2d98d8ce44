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
 * Binding for R.layout.activity_explore; inflate requires every listed view under the root. e:
 * other names callers use for views above (R8's one-letter names or later renames); each points
 * at the same view as its named field. circleArea, layoutContent, innerItem45, centerView,
 * innerItem135, innerItem225, innerItem315, middleItem0, middleItem45, middleItem90,
 * middleItem135, middleItem180, middleItem225, middleItem270, middleItem315, outerItem0,
 * outerItem330, outerItem30, outerItem180, outerItem210, outerItem150 are looked up by the
 * constructor itself, as its callers pass only the other views.
 */
public final class ActivityExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LottieAnimationView ivExplore;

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

  @NonNull
  public final LottieAnimationView e;

  @NonNull
  public final View circleArea;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View innerItem45;

  @NonNull
  public final View centerView;

  @NonNull
  public final View innerItem135;

  @NonNull
  public final View innerItem225;

  @NonNull
  public final View innerItem315;

  @NonNull
  public final View middleItem0;

  @NonNull
  public final View middleItem45;

  @NonNull
  public final View middleItem90;

  @NonNull
  public final View middleItem135;

  @NonNull
  public final View middleItem180;

  @NonNull
  public final View middleItem225;

  @NonNull
  public final View middleItem270;

  @NonNull
  public final View middleItem315;

  @NonNull
  public final View outerItem0;

  @NonNull
  public final View outerItem330;

  @NonNull
  public final View outerItem30;

  @NonNull
  public final View outerItem180;

  @NonNull
  public final View outerItem210;

  @NonNull
  public final View outerItem150;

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
    this.e = ivExplore;
    this.circleArea = ViewBindings.findChildViewById(rootView, R.id.circle_area);
    this.layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    this.innerItem45 = ViewBindings.findChildViewById(rootView, R.id.inner_item45);
    this.centerView = ViewBindings.findChildViewById(rootView, R.id.center_view);
    this.innerItem135 = ViewBindings.findChildViewById(rootView, R.id.inner_item135);
    this.innerItem225 = ViewBindings.findChildViewById(rootView, R.id.inner_item225);
    this.innerItem315 = ViewBindings.findChildViewById(rootView, R.id.inner_item315);
    this.middleItem0 = ViewBindings.findChildViewById(rootView, R.id.middle_item0);
    this.middleItem45 = ViewBindings.findChildViewById(rootView, R.id.middle_item45);
    this.middleItem90 = ViewBindings.findChildViewById(rootView, R.id.middle_item90);
    this.middleItem135 = ViewBindings.findChildViewById(rootView, R.id.middle_item135);
    this.middleItem180 = ViewBindings.findChildViewById(rootView, R.id.middle_item180);
    this.middleItem225 = ViewBindings.findChildViewById(rootView, R.id.middle_item225);
    this.middleItem270 = ViewBindings.findChildViewById(rootView, R.id.middle_item270);
    this.middleItem315 = ViewBindings.findChildViewById(rootView, R.id.middle_item315);
    this.outerItem0 = ViewBindings.findChildViewById(rootView, R.id.outer_item0);
    this.outerItem330 = ViewBindings.findChildViewById(rootView, R.id.outer_item330);
    this.outerItem30 = ViewBindings.findChildViewById(rootView, R.id.outer_item30);
    this.outerItem180 = ViewBindings.findChildViewById(rootView, R.id.outer_item180);
    this.outerItem210 = ViewBindings.findChildViewById(rootView, R.id.outer_item210);
    this.outerItem150 = ViewBindings.findChildViewById(rootView, R.id.outer_item150);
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

      return new ActivityExploreBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          ivBack, ivCircle, ivExplore, ivHotel1, ivHotel2, ivHotel3, ivHotel4, ivHotel5, ivHotel6,
          ivLong1, ivLong2, ivLong3, ivLong4, ivLong5, ivLong6, ivLong7, ivLong8, ivRefresh,
          ivStaff1, ivStaff2, ivStaff3, ivStaff4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
