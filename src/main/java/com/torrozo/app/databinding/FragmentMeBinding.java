/*
 * Inflates R.layout.fragment_me and collects its banner, phone, profile and title rows, settings
 * frame, avatar, two lists and text views into one holder. inflate checks sixteen views in a fixed
 * order and throws a NullPointerException naming the first missing ID. On success, the constructor
 * stores the views and sets topBar from its ctlTitle argument.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Binding for R.layout.fragment_me; inflate requires every listed view under the root. topBar:
 * other names callers use for views above (R8's one-letter names or later renames); each points
 * at the same view as its named field.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Cast from the inflated root in inflate, so fragment_me's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerTools;

  @NonNull
  public final RectangleIndicator bannerToolsIndicator;

  @NonNull
  public final ConstraintLayout ctlPhoneCall;

  @NonNull
  public final ConstraintLayout ctlProfile;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  /**
   * rcvOcc and rcvTools are two distinct RecyclerViews, found by R.id.rcv_occ and R.id.rcv_tools.
   */
  @NonNull
  public final RecyclerView rcvOcc;

  @NonNull
  public final RecyclerView rcvTools;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFrontPhoneNum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final View viewMissingRed;

  /**
   * Set from the ctlTitle parameter in the constructor, so it equals ctlTitle in every binding,
   * including one built directly.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Stores the views without checks, in parameter order. Three ConstraintLayouts and four
   * TextViews share types, so a swapped pair still compiles.
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerTools,
      @NonNull RectangleIndicator bannerToolsIndicator, @NonNull ConstraintLayout ctlPhoneCall,
      @NonNull ConstraintLayout ctlProfile, @NonNull ConstraintLayout ctlTitle,
      @NonNull FrameLayout flSetting, @NonNull ImageView ivAvatar, @NonNull ImageView ivMore,
      @NonNull RecyclerView rcvOcc, @NonNull RecyclerView rcvTools,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDisplayName,
      @NonNull TextView tvFrontPhoneNum, @NonNull TextView tvInfo, @NonNull TextView tvUserType,
      @NonNull View viewMissingRed) {
    this.rootView = rootView;
    this.bannerTools = bannerTools;
    this.bannerToolsIndicator = bannerToolsIndicator;
    this.ctlPhoneCall = ctlPhoneCall;
    this.ctlProfile = ctlProfile;
    this.ctlTitle = ctlTitle;
    this.flSetting = flSetting;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rcvOcc = rcvOcc;
    this.rcvTools = rcvTools;
    this.scrollView = scrollView;
    this.tvDisplayName = tvDisplayName;
    this.tvFrontPhoneNum = tvFrontPhoneNum;
    this.tvInfo = tvInfo;
    this.tvUserType = tvUserType;
    this.viewMissingRed = viewMissingRed;
    this.topBar = ctlTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike FragmentHomeBinding, there is no attach flag here, so the returned root is always left
   * detached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_me, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // These are the same banner IDs as in fragment_home. Each inflate creates its own tree and
      // searches only that tree, so the two bindings never share these views.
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

      id = R.id.ctl_phone_call;
      ConstraintLayout ctlPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ctlPhoneCall == null) {
        break missingId;
      }

      id = R.id.ctl_profile;
      ConstraintLayout ctlProfile = ViewBindings.findChildViewById(rootView, id);
      if (ctlProfile == null) {
        break missingId;
      }

      // ctl_title is checked here and is later stored as topBar too. If it is absent, the whole
      // inflate fails.
      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rcv_occ;
      RecyclerView rcvOcc = ViewBindings.findChildViewById(rootView, id);
      if (rcvOcc == null) {
        break missingId;
      }

      id = R.id.rcv_tools;
      RecyclerView rcvTools = ViewBindings.findChildViewById(rootView, id);
      if (rcvTools == null) {
        break missingId;
      }

      // Uses R.id.scrollView, the same ID that fragment_iot uses, not the scroll_view ID of
      // fragment_home.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_front_phone_num;
      TextView tvFrontPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // This is the last check. If only view_missing_red is absent, the fifteen earlier lookups
      // succeed, and then the exception names view_missing_red.
      id = R.id.view_missing_red;
      View viewMissingRed = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingRed == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentMeBinding((ConstraintLayout) rootView, bannerTools, bannerToolsIndicator,
          ctlPhoneCall, ctlProfile, ctlTitle, flSetting, ivAvatar, ivMore, rcvOcc, rcvTools,
          scrollView, tvDisplayName, tvFrontPhoneNum, tvInfo, tvUserType, viewMissingRed);
    }
    // id still holds the ID whose lookup returned null, because each check breaks out right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
