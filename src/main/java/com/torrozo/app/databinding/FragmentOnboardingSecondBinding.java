package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.fragment_onboarding_second; inflate requires every listed view under the
 * root. rvGallery: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field. ivAddAvatar are looked up by the
 * constructor itself, as its callers pass only the other views.
 */
public final class FragmentOnboardingSecondBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvSaveLater;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final ImageView ivAddAvatar;

  public FragmentOnboardingSecondBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft, @NonNull RecyclerView rcv,
      @NonNull TextView tvSaveLater) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.rcv = rcv;
    this.tvSaveLater = tvSaveLater;
    this.rvGallery = rcv;
    this.ivAddAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_add_avatar);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_second, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_save_later;
      TextView tvSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLater == null) {
        break missingId;
      }

      return new FragmentOnboardingSecondBinding((NestedScrollView) rootView, ivAvatar, ivLeft, rcv,
          tvSaveLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
