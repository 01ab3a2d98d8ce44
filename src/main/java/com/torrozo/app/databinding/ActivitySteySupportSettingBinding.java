/*
 * Wraps the inflated support-setting screen so callers reach its back icon, toggle, language row
 * and language text as typed fields instead of calling findViewById themselves. Callers go through
 * one of the two inflate methods. They build the view tree, look up the four children in a fixed
 * order and pass them to the constructor, and getRoot then returns the tree to set as content or
 * add to a parent. A missing child ends inflation with an exception, so callers never receive a
 * partly filled binding.
 */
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

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for R.layout.activity_stey_support_setting; inflate requires every listed view under
 * the root.
 */
public final class ActivitySteySupportSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; inflate casts it to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ConstraintLayout ctlLang;

  @NonNull
  public final TextView tvLang;

  /**
   * Stores references only and does no lookups, so a caller building it directly must pass views
   * from one tree itself.
   */
  public ActivitySteySupportSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull SwitchButton switchButton,
      @NonNull ConstraintLayout ctlLang, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchButton = switchButton;
    this.ctlLang = ctlLang;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteySupportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so they take
    // effect only once the root is added to a real container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySteySupportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_stey_support_setting, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this ID that is not a
      // SwitchButton fails with ClassCastException here rather than returning null.
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.ctl_lang;
      ConstraintLayout ctlLang = ViewBindings.findChildViewById(rootView, id);
      if (ctlLang == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every stored field is non-null.
      return new ActivitySteySupportSettingBinding((ConstraintLayout) rootView, ivBack,
          switchButton, ctlLang, tvLang);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // com.torrozo.app:id/tv_lang, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
