/*
 * Implements ViewBinding with no view fields, and its getRoot returns null.
 */
package com.torrozo.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BuzzTabCostomViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }

}
