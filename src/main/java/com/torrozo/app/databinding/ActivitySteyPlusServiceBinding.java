/*
 * Binds an AlphaTabsIndicator, two AlphaTabView tabs, a back ImageView and a title TextView of one
 * layout. inflate finds each by ID in declaration order and returns a binding only when all five
 * are present. The tab widgets come from an external tabs library, and the layout elements must be
 * of those classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * Binding for R.layout.activity_stey_plus_service; inflate requires every listed view under the
 * root.
 */
public final class ActivitySteyPlusServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed AlphaTabsIndicator, so the layout element with this ID must be that class
   * or a subclass.
   */
  @NonNull
  public final AlphaTabsIndicator bottomNavigationView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AlphaTabView tabMyOrder;

  @NonNull
  public final AlphaTabView tabService;

  @NonNull
  public final TextView tvTitle;

  /**
   * tabMyOrder and tabService share a type, so only their order here and in the call at the end of
   * inflate keeps them apart.
   */
  public ActivitySteyPlusServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaTabsIndicator bottomNavigationView, @NonNull ImageView ivBack,
      @NonNull AlphaTabView tabMyOrder, @NonNull AlphaTabView tabService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivBack = ivBack;
    this.tabMyOrder = tabMyOrder;
    this.tabService = tabService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteyPlusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_plus_service, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.bottomNavigationView;
      // The generic lookup infers AlphaTabsIndicator, so a different view class under this ID
      // throws ClassCastException instead of giving null.
      AlphaTabsIndicator bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_my_order;
      AlphaTabView tabMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabMyOrder == null) {
        break missingId;
      }

      id = R.id.tab_service;
      AlphaTabView tabService = ViewBindings.findChildViewById(rootView, id);
      if (tabService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The root cast needs a
      // ConstraintLayout at the top of the layout.
      return new ActivitySteyPlusServiceBinding((ConstraintLayout) rootView, bottomNavigationView,
          ivBack, tabMyOrder, tabService, tvTitle);
    }
    // Example: if tab_service is missing, id holds R.id.tab_service, and tv_title is not looked up
    // before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
