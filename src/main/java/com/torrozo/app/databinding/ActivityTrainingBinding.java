package com.torrozo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

/**
 * Pairs the FrameLayout root with its VideoPlayerView; both are final and set once here.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * Stores the arguments as given, with no runtime null check.
   */
  public ActivityTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
