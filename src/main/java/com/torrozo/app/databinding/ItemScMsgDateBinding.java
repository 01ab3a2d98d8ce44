/*
 * Inflates item_sc_msg_date under a ConstraintLayout root, requires its tv_date text view and
 * returns a binding holding both.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.item_sc_msg_date; inflate requires every listed view under the root.
 */
public final class ItemScMsgDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  public ItemScMsgDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScMsgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Forwards with attachToParent false, so the returned root has no parent yet.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemScMsgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root rather than parent;
    // attachToParent separately decides whether addView runs.
    View rootView = inflater.inflate(R.layout.item_sc_msg_date, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached when tv_date exists; the cast needs the layout's top element to be a
      // ConstraintLayout.
      return new ItemScMsgDateBinding((ConstraintLayout) rootView, tvDate);
    }
    // The only ID this block can report is tv_date's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
