/*
 * Gives typed access to seven views of one layout: a VideoPlayerView, a RecyclerView, a
 * TemplateTitle and four TextViews. inflate resolves them in field order and either returns a
 * complete binding or throws naming the first absent ID. The one-argument overload runs the same
 * lookups with a null parent.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.im.customview.TemplateTitle;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

/**
 * Binding for R.layout.activity_stey_fit_class; inflate requires every listed view under the
 * root.
 */
public final class ActivitySteyFitClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as VideoPlayerView from an external widget library. The lookup in inflate
   * throws ClassCastException if exo_play_context_id belongs to a different view class in the
   * layout.
   */
  @NonNull
  public final VideoPlayerView exoPlayContextId;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TemplateTitle templateTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvLevel;

  /**
   * This field is declared as TextView, so the btn_start_training element must be a TextView or
   * one of its subclasses.
   */
  @NonNull
  public final TextView btnStartTraining;

  /**
   * The constructor does plain assignment without checks. The eight arguments must arrive in this
   * order, matching the call at the end of the lookup block, because the four TextViews are told
   * apart only by position.
   */
  public ActivitySteyFitClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerView exoPlayContextId, @NonNull RecyclerView rcv,
      @NonNull TemplateTitle templateTitle, @NonNull TextView tvMin, @NonNull TextView tvCal,
      @NonNull TextView tvLevel, @NonNull TextView btnStartTraining) {
    this.rootView = rootView;
    this.exoPlayContextId = exoPlayContextId;
    this.rcv = rcv;
    this.templateTitle = templateTitle;
    this.tvMin = tvMin;
    this.tvCal = tvCal;
    this.tvLevel = tvLevel;
    this.btnStartTraining = btnStartTraining;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteyFitClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. The lookups are the same, but the root gets no layout params
    // from a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySteyFitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_fit_class, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.exo_play_context_id;
      VideoPlayerView exoPlayContextId = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayContextId == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.template_title;
      // TemplateTitle is a project view class. The inferred generic return means this assignment
      // casts the found view to it.
      TemplateTitle templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.btn_start_training;
      TextView btnStartTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTraining == null) {
        break missingId;
      }

      // The binding is created only after every lookup returned non-null.
      return new ActivitySteyFitClassBinding((ConstraintLayout) rootView, exoPlayContextId, rcv,
          templateTitle, tvMin, tvCal, tvLevel, btnStartTraining);
    }
    // Example: if only tv_level is absent, the first five lookups pass and id equals
    // R.id.tv_level. btn_start_training is never checked before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
