/*
 * Gives an activity typed handles to the views of the activity_buzz_detail layout. inflate builds
 * the view tree unattached, finds each required child by ID in a fixed order, and either passes
 * them all to the constructor or throws an exception naming the first one absent. The constructor
 * stores each view, copies eight of them into second fields so that two names reach one view, and
 * makes one extra lookup for the keyboard panel. Every field is final and set once, so the binding
 * is a fixed map from names to views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomBuzzPicView;

import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_buzz_detail; inflate requires every listed view under the root.
 * c, e, f, h, k, m, n, o: other names callers use for views above (R8's one-letter names or
 * later renames); each points at the same view as its named field. keyboardPanel are looked up
 * by the constructor itself, as its callers pass only the other views.
 */
public final class ActivityBuzzDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns. inflate casts the inflated view to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivMePhoto;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final CustomBuzzPicView picView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This and the next seven fields pair up as c with etComment, e with ivLike, h with ivPhoto, o
   * with tvName, m with tvContent, n with tvDate, k with picView and f with ivMePhoto.
   */
  @NonNull
  public final EditText c;

  @NonNull
  public final ImageView e;

  @NonNull
  public final CircleImageView h;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final CustomBuzzPicView k;

  @NonNull
  public final CircleImageView f;

  /**
   * inflate does not check this view, so a layout without keyboard_panel is not reported by the
   * missing-view exception.
   */
  @NonNull
  public final View keyboardPanel;

  /**
   * Stores the views it is given and runs no checks on them. A caller building a binding by hand
   * must pass views from the same tree as rootView, because keyboardPanel is searched for under
   * rootView.
   */
  public ActivityBuzzDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSend, @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivLike, @NonNull CircleImageView ivMePhoto, @NonNull ImageView ivMore,
      @NonNull CircleImageView ivPhoto, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull CustomBuzzPicView picView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvSend, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ctlSend = ctlSend;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivMePhoto = ivMePhoto;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.llComment = llComment;
    this.llLike = llLike;
    this.picView = picView;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
    // The second names are assigned from the parameters rather than from the fields above, so each
    // pair holds one reference. For example, c and etComment both get the argument passed as
    // etComment.
    this.c = etComment;
    this.e = ivLike;
    this.h = ivPhoto;
    this.o = tvName;
    this.m = tvContent;
    this.n = tvDate;
    this.k = picView;
    this.f = ivMePhoto;
    // findChildViewById searches rootView's descendants for this ID and yields null when none
    // matches.
    this.keyboardPanel = ViewBindings.findChildViewById(rootView, R.id.keyboard_panel);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists here, and parent may be null.
   */
  @NonNull
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_buzz_detail, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order and the first absent view ends the search. If both ctl_send and
      // viewPager are missing, only ctl_send is named.
      id = R.id.ctl_send;
      ConstraintLayout ctlSend = ViewBindings.findChildViewById(rootView, id);
      if (ctlSend == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_me_photo;
      CircleImageView ivMePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMePhoto == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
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

      id = R.id.picView;
      CustomBuzzPicView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups returned non-null. The cast still requires
      // the layout root to be a ConstraintLayout.
      return new ActivityBuzzDetailBinding((ConstraintLayout) rootView, ctlSend, etComment, ivBack,
          ivLike, ivMePhoto, ivMore, ivPhoto, llComment, llLike, picView, tabLayout, tvContent,
          tvDate, tvName, tvSend, viewPager);
    }
    // Only reached by a break. getResourceName turns the saved integer ID into its full resource
    // name for the message, so a missing tv_date is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate never returns a binding that lacks one of its required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
