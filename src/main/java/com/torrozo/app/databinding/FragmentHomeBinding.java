/*
 * Inflates the home layout and collects its toolbar, refresh containers, banner, list, project
 * row, notification and passcode views into one immutable holder. inflate looks up each required
 * view in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names its resource ID. When every lookup succeeds, the constructor only stores the views it
 * is given, and getRoot returns the layout root. inflate passes some found views twice, so a
 * binding it builds exposes those views under two field names.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Binding for R.layout.fragment_home; inflate requires every listed view under the root.
 * projectSwitchLayout, projectSwitchArrow, projectNameText, doorKeyIcon: other names callers use
 * for the header's project row, its arrow and name, and the passcode key; each is that view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the inflated layout root, cast in inflate. The layout's top element must be a
   * ConstraintLayout or that cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * header and refreshLayout are separate views: header is an AndroidX SwipeRefreshLayout found by
   * R.id.header, and refreshLayout is a SmartRefreshLayout found by R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout header;

  @NonNull
  public final Banner bannerTools;

  @NonNull
  public final RectangleIndicator bannerToolsIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout ctlProject;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout ctlNotification;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View viewUnread;

  @NonNull
  public final View passcodeMask;

  @NonNull
  public final View passcodeAnchor;

  /**
   * The constructor takes this field and the next three as their own parameters. They match
   * ctlProject, ivArrow, tvProject and ivPasscode only when inflate builds the binding; a binding
   * built directly may hold other views here.
   */
  @NonNull
  public final ConstraintLayout projectSwitchLayout;

  @NonNull
  public final ImageView projectSwitchArrow;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final ImageView doorKeyIcon;

  @NonNull
  public final ImageView ivPasscode;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Stores each argument as given, with no lookup or null check. Many parameters share a type (six
   * ImageViews and five ConstraintLayouts besides the root), so swapping two of them still
   * compiles and binds the wrong view.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar,
      @NonNull SwipeRefreshLayout header, @NonNull Banner bannerTools,
      @NonNull RectangleIndicator bannerToolsIndicator, @NonNull NestedScrollView scrollView,
      @NonNull ImageView ivTopBg, @NonNull ConstraintLayout ctlProject,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout ctlNotification, @NonNull TextView tvProject,
      @NonNull ImageView ivArrow, @NonNull View viewUnread, @NonNull View passcodeMask,
      @NonNull View passcodeAnchor, @NonNull ConstraintLayout projectSwitchLayout,
      @NonNull ImageView projectSwitchArrow, @NonNull TextView projectNameText,
      @NonNull ImageView doorKeyIcon, @NonNull ImageView ivPasscode, @NonNull ImageView ivProject,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.bannerTools = bannerTools;
    this.bannerToolsIndicator = bannerToolsIndicator;
    this.scrollView = scrollView;
    this.ivTopBg = ivTopBg;
    this.ctlProject = ctlProject;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ctlNotification = ctlNotification;
    this.tvProject = tvProject;
    this.ivArrow = ivArrow;
    this.viewUnread = viewUnread;
    this.passcodeMask = passcodeMask;
    this.passcodeAnchor = passcodeAnchor;
    this.projectSwitchLayout = projectSwitchLayout;
    this.projectSwitchArrow = projectSwitchArrow;
    this.projectNameText = projectNameText;
    this.doorKeyIcon = doorKeyIcon;
    this.ivPasscode = ivPasscode;
    this.ivProject = ivProject;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the layout root. When inflate was called with attachToParent false, the caller must
   * add this view to its container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching, by passing false to the three-argument form.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent. So
    // rootView is always the tree the lookups search, and parent, when given, only supplies layout
    // params.
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here, after inflation and before the lookups. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // The lookups run in this order, so when several views are absent, only the first one in
      // this sequence is reported.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      SwipeRefreshLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Example: if only banner_tools is absent, toolbar and header are found, id becomes
      // R.id.banner_tools, and this check breaks out. The message then ends with that ID's full
      // resource name.
      id = R.id.banner_tools;
      Banner bannerTools = ViewBindings.findChildViewById(rootView, id);
      if (bannerTools == null) {
        break missingId;
      }

      id = R.id.banner_tools_indicator;
      RectangleIndicator bannerToolsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerToolsIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ctl_project;
      ConstraintLayout ctlProject = ViewBindings.findChildViewById(rootView, id);
      if (ctlProject == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ctl_notification;
      ConstraintLayout ctlNotification = ViewBindings.findChildViewById(rootView, id);
      if (ctlNotification == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      id = R.id.passcode_mask;
      View passcodeMask = ViewBindings.findChildViewById(rootView, id);
      if (passcodeMask == null) {
        break missingId;
      }

      id = R.id.passcode_anchor;
      View passcodeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (passcodeAnchor == null) {
        break missingId;
      }

      // One lookup serves two fields: the view found here is passed for both doorKeyIcon and
      // ivPasscode.
      id = R.id.iv_passcode;
      ImageView ivPasscode = ViewBindings.findChildViewById(rootView, id);
      if (ivPasscode == null) {
        break missingId;
      }

      id = R.id.iv_project;
      ImageView ivProject = ViewBindings.findChildViewById(rootView, id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // ctlProject, ivArrow and tvProject are each passed twice, and ivPasscode is passed twice in
      // a row. As a result, projectSwitchLayout, projectSwitchArrow, projectNameText and
      // doorKeyIcon reference the same objects as those fields.
      return new FragmentHomeBinding((ConstraintLayout) rootView, toolbar, header, bannerTools,
          bannerToolsIndicator, scrollView, ivTopBg, ctlProject, recyclerView, refreshLayout,
          ctlNotification, tvProject, ivArrow, viewUnread, passcodeMask, passcodeAnchor,
          ctlProject, ivArrow, tvProject, ivPasscode, ivPasscode, ivProject,
          contentLayout);
    }
    // This line is reached only through a break, so id holds the missing view's ID.
    // getResourceName turns that ID into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
