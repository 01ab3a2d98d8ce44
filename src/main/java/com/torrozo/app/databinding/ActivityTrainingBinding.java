/*
 * Inflates the activity_training layout, a FrameLayout that must hold a VideoPlayerView with ID
 * exo_play_context_id, and exposes that player under two field names. The one-argument inflate
 * passes a null parent to the two-argument form. The lookup throws if the player is absent, so a
 * call that returns always yields non-null fields.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /** The same view as videoPlayer, under the name the activity uses. */
  @NonNull
  public final VideoPlayerView exoPlayContextId;

  public ActivityTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    // Both fields point to one object, so a change made through either name affects the same
    // player.
    this.exoPlayContextId = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.activity_training, parent, false);
    int id = R.id.exo_play_context_id;
    VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayer == null) {
      // getResourceName turns the int ID into its package:type/name form for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityTrainingBinding((FrameLayout) rootView, videoPlayer);
  }
}
