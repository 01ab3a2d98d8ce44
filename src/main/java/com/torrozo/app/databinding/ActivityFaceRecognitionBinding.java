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
import com.torrozo.app.widget.CircleCamera.CircleCameraLayout;

/**
 * Binding for R.layout.activity_face_recognition; inflate requires every listed view under the
 * root. b, c, e: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field.
 */
public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final CircleCameraLayout rootLayout;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView e;

  public ActivityFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView btnTakePhoto, @NonNull TextView btnRetake,
      @NonNull CircleCameraLayout rootLayout, @NonNull ImageView ivFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnTakePhoto = btnTakePhoto;
    this.btnRetake = btnRetake;
    this.rootLayout = rootLayout;
    this.ivFrame = ivFrame;
    this.b = btnRetake;
    this.c = btnTakePhoto;
    this.e = ivFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_face_recognition, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      TextView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CircleCameraLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      return new ActivityFaceRecognitionBinding((ConstraintLayout) rootView, ivBack, btnTakePhoto,
          btnRetake, rootLayout, ivFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
