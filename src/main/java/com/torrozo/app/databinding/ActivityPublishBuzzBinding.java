/*
 * Gives screen code typed references to the views of the publish-buzz layout, so it needs no
 * findViewById calls of its own. The two-argument inflate inflates the layout, looks up nine child
 * views by ID in a fixed order and hands them to the constructor. The one-argument form passes a
 * null parent. The constructor then copies some of those references into extra fields, so several
 * fields share one view object. All fields are final and set once.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_publish_buzz; inflate requires every listed view under the root.
 * e, g, j: other names callers use for views above (R8's one-letter names or later renames);
 * each points at the same view as its named field.
 */
public final class ActivityPublishBuzzBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnPublish gets no lookup of its own, because inflate passes the tvPost view for it. Since
   * setOnClickListener keeps only one listener per view, a listener set through btnPublish
   * replaces one set through tvPost, and the reverse.
   */
  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final EditText publishEtContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ctlType;

  @NonNull
  public final TextView tvCurrentType;

  @NonNull
  public final TextView tvType2;

  /**
   * e is the same EditText object as publishEtContent and has the same declared type, so text read
   * through either field is identical.
   */
  @NonNull
  public final EditText e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView j;

  public ActivityPublishBuzzBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPublish, @NonNull EditText publishEtContent,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivPhoto, @NonNull TextView tvName,
      @NonNull TextView tvPost, @NonNull ImageView ivBack, @NonNull ConstraintLayout ctlType,
      @NonNull TextView tvCurrentType, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.publishEtContent = publishEtContent;
    this.recyclerView = recyclerView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.ivBack = ivBack;
    this.ctlType = ctlType;
    this.tvCurrentType = tvCurrentType;
    this.tvType2 = tvType2;
    // These assignments copy references, not views. So e, g and j stay identical to
    // publishEtContent, tvCurrentType and tvType2 for the binding's whole lifetime.
    this.e = publishEtContent;
    this.g = tvCurrentType;
    this.j = tvType2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from XML are not turned into layout params.
   * With attachToRoot false, the root is left unattached in both overloads.
   */
  @NonNull
  public static ActivityPublishBuzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPublishBuzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_publish_buzz, parent, false);

    // id is declared outside the labelled block so that its last value survives the break and
    // reaches the error path below.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in this order and stop at the first null. If several views are absent, only
      // the earliest one here is reported.
      id = R.id.publish_et_content;
      EditText publishEtContent = ViewBindings.findChildViewById(rootView, id);
      if (publishEtContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ctl_type;
      // findChildViewById is generic. If a view of another type sits under ctl_type, this
      // assignment fails with ClassCastException instead of reaching the null check.
      ConstraintLayout ctlType = ViewBindings.findChildViewById(rootView, id);
      if (ctlType == null) {
        break missingId;
      }

      id = R.id.tv_current_type;
      TextView tvCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The text watcher colours the Post button as btnPublish: one view under two names.
      return new ActivityPublishBuzzBinding((ConstraintLayout) rootView, tvPost,
          publishEtContent, recyclerView, ivPhoto, tvName, tvPost, ivBack, ctlType, tvCurrentType,
          tvType2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing tv_post yields com.torrozo.app:id/tv_post, which the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
