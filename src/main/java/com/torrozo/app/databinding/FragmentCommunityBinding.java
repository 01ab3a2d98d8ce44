/*
 * Inflates the community layout, looks up its title TextView, CustomHomeAddView,
 * SwipeRefreshLayout and RecyclerView, and returns them with the ConstraintLayout root in one
 * binding. The two-argument inflate forwards with attachToParent false. The three-argument one
 * inflates detached, adds the root to parent itself when asked, and only then looks the views up,
 * throwing a NullPointerException that names the first one absent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomHomeAddView;

/**
 * Binding for R.layout.fragment_community; inflate requires every listed view under the root.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomHomeAddView customHomeAdd;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull CustomHomeAddView customHomeAdd, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.customHomeAdd = customHomeAdd;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Forwarding false leaves the root unattached, so the caller must add it to a container
    // itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent;
    // attaching is then done separately below.
    View rootView = inflater.inflate(R.layout.fragment_community, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly, so a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      // The root is added before the lookups, so if a required view is then missing, the exception
      // is thrown with the root already a child of parent.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups stop at the first miss in this order: tv_title, custom_home_add,
      // swipeRefreshLayout, recyclerView.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.custom_home_add;
      CustomHomeAddView customHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (customHomeAdd == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, tvTitle, customHomeAdd,
          swipeRefreshLayout, recyclerView);
    }
    // If custom_home_add were the first absent view, id holds R.id.custom_home_add here, and the
    // message ends with its full name of the form package:id/custom_home_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
