/*
 * Inflates the event-detail layout and keeps the root and twenty-five view fields, twenty-three of
 * them found by distinct IDs. inflate searches for each ID in order and throws a
 * NullPointerException naming the first absent one. Otherwise it hands every found view to the
 * constructor. The two fields with no ID of their own, rvAttendees and commentInput, are filled
 * from the views under rcv_attend and et_comment. getRoot returns the root for the caller to show
 * or attach.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrozo.app.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_event_detail; inflate requires every listed view under the root.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast from View in inflate; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the ConstraintLayout
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final TextView tvHostedBy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvDescription;

  /**
   * Has no ID lookup of its own; inflate passes it the view found under rcv_attend, so it and
   * rcvAttend are one RecyclerView.
   */
  @NonNull
  public final RecyclerView rvAttendees;

  /**
   * Has no ID lookup of its own; inflate passes it the view found under et_comment, so it and
   * etComment are one EditText.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final EditText etComment;

  /**
   * Found under R.id.tabLayout and kept apart from viewPager; linking tabs to the pager is left to
   * the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final TextView tvUnApproved;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView rcvAttend;

  @NonNull
  public final ConstraintLayout newReplyLayout;

  /**
   * Parameters must stay in the order inflate passes them. Several share a type (ImageView,
   * TextView, EditText, RecyclerView), so a swap compiles but binds the wrong view. rvAttendees
   * and commentInput take the same objects as rcvAttend and etComment.
   */
  public ActivityEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView ivMyAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivEventImage, @NonNull ImageView ivHostAvatar,
      @NonNull TextView tvHostedBy, @NonNull TextView tvTitle, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvFee, @NonNull TextView tvDescription,
      @NonNull RecyclerView rvAttendees, @NonNull EditText commentInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull TextView tvSend, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull EditText etComment, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAttend, @NonNull TextView tvUnApproved, @NonNull ViewPager viewPager,
      @NonNull RecyclerView rcvAttend, @NonNull ConstraintLayout newReplyLayout) {
    // Stored without null checks; the @NonNull marks are not enforced at runtime.
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ivMyAvatar = ivMyAvatar;
    this.ivLike = ivLike;
    this.ivEventImage = ivEventImage;
    this.ivHostAvatar = ivHostAvatar;
    this.tvHostedBy = tvHostedBy;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvFee = tvFee;
    this.tvDescription = tvDescription;
    this.rvAttendees = rvAttendees;
    this.commentInput = commentInput;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvSend = tvSend;
    this.llComment = llComment;
    this.llLike = llLike;
    this.etComment = etComment;
    this.tabLayout = tabLayout;
    this.tvAttend = tvAttend;
    this.tvUnApproved = tvUnApproved;
    this.viewPager = viewPager;
    this.rcvAttend = rcvAttend;
    this.newReplyLayout = newReplyLayout;
  }

  /**
   * When built by inflate, this root has not been added to any parent yet.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_* attributes are not turned into layout
   * params during inflation.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_event_detail, parent, false);

    // Declared outside the labelled block so the ID of the failed lookup is still readable after
    // the break.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one reached
      // (swipeRefreshLayout first, new_reply_layout last) is named.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_event_image;
      ImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.iv_host_avatar;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.tv_hosted_by;
      TextView tvHostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvHostedBy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // The single EditText found here later fills both etComment and commentInput.
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_attend;
      TextView tvAttend = ViewBindings.findChildViewById(rootView, id);
      if (tvAttend == null) {
        break missingId;
      }

      id = R.id.tv_un_approved;
      TextView tvUnApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvUnApproved == null) {
        break missingId;
      }

      // Typed as the androidx.viewpager ViewPager, so the element under view_pager must be that
      // class or a subclass, or the assignment throws ClassCastException.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The single RecyclerView found here later fills both rcvAttend and rvAttendees.
      id = R.id.rcv_attend;
      RecyclerView rcvAttend = ViewBindings.findChildViewById(rootView, id);
      if (rcvAttend == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when all twenty-two earlier views were found.
      id = R.id.new_reply_layout;
      ConstraintLayout newReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (newReplyLayout == null) {
        break missingId;
      }

      // The attendee list and the comment field are read under two names each; each is one view.
      return new ActivityEventDetailBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          ivMyAvatar, ivLike, ivEventImage, ivHostAvatar, tvHostedBy, tvTitle, tvDate, tvLocation,
          tvFee, tvDescription, rcvAttend, etComment, ivBack, ivMore, tvSend, llComment,
          llLike, etComment, tabLayout, tvAttend, tvUnApproved, viewPager, rcvAttend,
          newReplyLayout);
    }
    // Reached only through a break; resolves the ID to its full resource name, such as
    // com.torrozo.app:id/tv_send, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a binding with an unfound view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
