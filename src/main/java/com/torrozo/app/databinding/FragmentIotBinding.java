/*
 * Inflates R.layout.fragment_iot and collects its banner, bottom row, icons, list, scroll view,
 * texts, background and shadow. It also wraps an included header layout in its own binding.
 * inflate checks sixteen views in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The constructor stores the checked views and copies two of them into second
 * fields. It then runs a second set of unchecked lookups on rootView for the empty-state, stay and
 * mask views, so those fields depend only on what the root contains when the constructor runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomRerentIconView;

import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_iot; layoutTop is the included header (layout_iot_header_top_new).
 * dndAnchor and ivSwitchRoom are the names other callers use for ivNotDisturb and ivRoomArrowIot.
 * The empty-state and stay views (btnNoOrderPrimary ... viewDndMask) are looked up by the
 * constructor itself, as IotFragment builds this binding with the other views only.
 */
public final class FragmentIotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerNoOrder;

  @NonNull
  public final ConstraintLayout ctlNB;

  @NonNull
  public final ConstraintLayout ctlNoOrderBottom;

  @NonNull
  public final ImageView ivNb;

  @NonNull
  public final ImageView ivNotDisturb;

  @NonNull
  public final ImageView ivRoomArrowIot;

  /**
   * Wraps the view found by R.id.layout_top. The header's own views are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutIotHeaderTopNewBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRerentIconView rerentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvComeVisit;

  @NonNull
  public final TextView tvNbTip;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ImageView dndAnchor;

  @NonNull
  public final ImageView ivSwitchRoom;

  /**
   * This field and the eleven after it are filled by the constructor's own findChildViewById
   * calls. Nothing checks those results, so each field holds null when rootView has no descendant
   * with that ID.
   */
  @NonNull
  public final TextView btnNoOrderPrimary;

  @NonNull
  public final TextView btnNoOrderSecondary;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivStayIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutNoOrder;

  @NonNull
  public final ConstraintLayout layoutStayActions;

  @NonNull
  public final ConstraintLayout layoutStayTop;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvStayInfo;

  @NonNull
  public final View viewDndMask;

  /**
   * Takes the root plus the sixteen items inflate checked. The two second-name fields and the
   * twelve looked-up views are set here, so they are filled even for a binding built by hand.
   */
  public FragmentIotBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerNoOrder,
      @NonNull ConstraintLayout ctlNB, @NonNull ConstraintLayout ctlNoOrderBottom,
      @NonNull ImageView ivNb, @NonNull ImageView ivNotDisturb, @NonNull ImageView ivRoomArrowIot,
      @NonNull LayoutIotHeaderTopNewBinding layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull CustomRerentIconView rerentView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBookNow, @NonNull TextView tvComeVisit, @NonNull TextView tvNbTip,
      @NonNull TextView tvRoomNum, @NonNull View viewBg, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bannerNoOrder = bannerNoOrder;
    this.ctlNB = ctlNB;
    this.ctlNoOrderBottom = ctlNoOrderBottom;
    this.ivNb = ivNb;
    this.ivNotDisturb = ivNotDisturb;
    this.ivRoomArrowIot = ivRoomArrowIot;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.rerentView = rerentView;
    this.scrollView = scrollView;
    this.tvBookNow = tvBookNow;
    this.tvComeVisit = tvComeVisit;
    this.tvNbTip = tvNbTip;
    this.tvRoomNum = tvRoomNum;
    this.viewBg = viewBg;
    this.viewShadow = viewShadow;
    // Both fields are copied from the parameters rather than looked up again. They therefore
    // reference the same ImageView objects in every binding, including one built directly.
    this.dndAnchor = ivNotDisturb;
    this.ivSwitchRoom = ivRoomArrowIot;
    // Each search starts from the rootView argument. A binding built by hand with a different root
    // therefore finds these views under that root.
    this.btnNoOrderPrimary = ViewBindings.findChildViewById(rootView, R.id.btn_no_order_primary);
    this.btnNoOrderSecondary = 
        ViewBindings.findChildViewById(rootView, R.id.btn_no_order_secondary);
    this.ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
    this.ivStayIcon = ViewBindings.findChildViewById(rootView, R.id.iv_stay_icon);
    this.layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    this.layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
    this.layoutNoOrder = ViewBindings.findChildViewById(rootView, R.id.layout_no_order);
    this.layoutStayActions = ViewBindings.findChildViewById(rootView, R.id.layout_stay_actions);
    this.layoutStayTop = ViewBindings.findChildViewById(rootView, R.id.layout_stay_top);
    this.tvEmptyTip = ViewBindings.findChildViewById(rootView, R.id.tv_empty_tip);
    this.tvStayInfo = ViewBindings.findChildViewById(rootView, R.id.tv_stay_info);
    this.viewDndMask = ViewBindings.findChildViewById(rootView, R.id.view_dnd_mask);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_iot, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // This is the first check, and the order decides which ID the exception names. For example,
      // if both banner_no_order and view_bg are absent, only banner_no_order is reported.
      id = R.id.banner_no_order;
      Banner bannerNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoOrder == null) {
        break missingId;
      }

      id = R.id.ctlNB;
      ConstraintLayout ctlNB = ViewBindings.findChildViewById(rootView, id);
      if (ctlNB == null) {
        break missingId;
      }

      id = R.id.ctl_no_order_bottom;
      ConstraintLayout ctlNoOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlNoOrderBottom == null) {
        break missingId;
      }

      id = R.id.iv_nb;
      ImageView ivNb = ViewBindings.findChildViewById(rootView, id);
      if (ivNb == null) {
        break missingId;
      }

      id = R.id.iv_not_disturb;
      ImageView ivNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivNotDisturb == null) {
        break missingId;
      }

      id = R.id.iv_room_arrow_iot;
      ImageView ivRoomArrowIot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomArrowIot == null) {
        break missingId;
      }

      // The include is found as a plain View. Only after the null check is it passed to
      // LayoutIotHeaderTopNewBinding.bind, so bind never receives null from here.
      id = R.id.layout_top;
      View layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }
      LayoutIotHeaderTopNewBinding layoutTop = LayoutIotHeaderTopNewBinding.bind(layoutTopView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rerent_view;
      CustomRerentIconView rerentView = ViewBindings.findChildViewById(rootView, id);
      if (rerentView == null) {
        break missingId;
      }

      // This ID is scrollView, while fragment_home uses scroll_view. Each layout must use the
      // spelling that its own binding looks up.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_book_now;
      TextView tvBookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNow == null) {
        break missingId;
      }

      id = R.id.tv_come_visit;
      TextView tvComeVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvComeVisit == null) {
        break missingId;
      }

      id = R.id.tv_nb_tip;
      TextView tvNbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNbTip == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so fragment_iot's top element must be one. The
      // constructor then runs its twelve extra lookups on that root.
      return new FragmentIotBinding((ConstraintLayout) rootView, bannerNoOrder, ctlNB,
          ctlNoOrderBottom, ivNb, ivNotDisturb, ivRoomArrowIot, layoutTop, recyclerView, rerentView,
          scrollView, tvBookNow, tvComeVisit, tvNbTip, tvRoomNum, viewBg, viewShadow);
    }
    // This line is reached only through a break from one of the sixteen checks. The unchecked
    // constructor lookups never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
