/*
 * Inflates the interests layout, whose root is an ObservableScrollView, and gathers its list, tag
 * flow layout and count text into one holder. inflate checks the three child views in order and
 * throws a NullPointerException naming the first absent ID; otherwise the constructor only stores
 * the views.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.FlowLayout.TagFlowLayout;
import com.torrozo.app.widget.ObservableScrollView;

/**
 * Binding for R.layout.fragment_interests; inflate requires every listed view under the root.
 */
public final class FragmentInterestsBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * inflate passes the root for both rootView and scrollView, so in a binding built by inflate
   * they are the same object.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the views without checks. A caller building the binding directly may pass a scrollView
   * that differs from rootView.
   */
  public FragmentInterestsBinding(@NonNull ObservableScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ObservableScrollView scrollView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_interests, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Only these three children are required. The root itself is not looked up, because the
      // inflater already returned it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The layout's root must be an ObservableScrollView, or these casts throw
      // ClassCastException.
      return new FragmentInterestsBinding((ObservableScrollView) rootView, recyclerView,
          (ObservableScrollView) rootView, tagFlowLayout, tvNum);
    }
    // Example: if only tv_num is absent, the first two lookups succeed and id holds R.id.tv_num
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
