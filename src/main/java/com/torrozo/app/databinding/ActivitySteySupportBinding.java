/*
 * Binds ten child views of one layout: two TextViews, a RecyclerView, three ImageViews, two
 * LinearLayouts, an EditText and a ConstraintLayout under panel_layout. inflate looks them up in
 * field order and either returns them all or throws for the first absent ID. The one-argument
 * overload passes a null parent and otherwise behaves the same.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_stey_support; inflate requires every listed view under the root.
 */
public final class ActivitySteySupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final EditText inputEdit;

  /**
   * panelLayout is a ConstraintLayout below the root, separate from rootView. Both have the same
   * type, so constructor order is what separates them.
   */
  @NonNull
  public final ConstraintLayout panelLayout;

  /**
   * The eleven parameters follow the field order. The call in inflate passes the root first and
   * panelLayout last, and a swap between same-typed arguments would still compile.
   */
  public ActivitySteySupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvOnline, @NonNull RecyclerView recyclerView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llTakePhoto,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout panelLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvOnline = tvOnline;
    this.recyclerView = recyclerView;
    this.ivAdd = ivAdd;
    this.llAlbum = llAlbum;
    this.llTakePhoto = llTakePhoto;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.inputEdit = inputEdit;
    this.panelLayout = panelLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySteySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_support, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This lookup searches only below the root, so the recyclerView ID must be on a descendant.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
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

      id = R.id.input_edit;
      // The field is an EditText, so the input_edit element must be an EditText or a subclass for
      // the implicit cast to pass.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      // This is the last lookup. If it fails, every earlier view was found and the message names
      // panel_layout.
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout separately from panelLayout. The layout therefore
      // needs a ConstraintLayout both at the top and under panel_layout.
      return new ActivitySteySupportBinding((ConstraintLayout) rootView, tvTitle, tvOnline,
          recyclerView, ivAdd, llAlbum, llTakePhoto, ivBack, ivMore, inputEdit, panelLayout);
    }
    // Example: if ll_album is absent, tv_title, tv_online, recyclerView and iv_add are found first
    // and id is R.id.ll_album. The message ends in "id/ll_album".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
