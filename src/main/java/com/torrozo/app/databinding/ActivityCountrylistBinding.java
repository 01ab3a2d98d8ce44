/*
 * Inflates the country-list layout and keeps its root, list, back button and search field in final
 * fields. The one-argument inflate passes a null parent to the two-argument form. That form looks
 * each view up in turn and throws a NullPointerException naming the first absent ID rather than
 * returning a partial binding.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_countrylist; inflate requires every listed view under the root.
 */
public final class ActivityCountrylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the AppCompat SearchView, so the element with ID et_search must be that class or a
   * subclass; any other view type fails the assignment in inflate with a ClassCastException.
   */
  @NonNull
  public final SearchView etSearch;

  public ActivityCountrylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryList, @NonNull ImageView ivBack, @NonNull SearchView etSearch) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not turned into layout params during
   * inflation.
   */
  @NonNull
  public static ActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_countrylist, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // countryList is looked up first, so it is the view reported when several are absent.
      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCountrylistBinding((ConstraintLayout) rootView, countryList, ivBack,
          etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
