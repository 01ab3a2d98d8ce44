/*
 * Collects the views of the activity_my_room_cleaning layout, including a DayPickerView, into
 * twenty-four final fields beside the root. inflate builds the layout unattached, looks up
 * twenty-one IDs one by one, and throws a NullPointerException naming the first ID whose lookup
 * returns null. Three fields get no lookup of their own and share their objects with three others,
 * so twenty-one distinct views fill twenty-four fields. getRoot returns the cast root on every
 * call.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.widget.CalendarCleaningView.DayPickerView;

/**
 * Binding for R.layout.activity_my_room_cleaning; inflate requires every listed view under the
 * root.
 */
public final class ActivityMyRoomCleaningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only DayPickerView field; the lookup result is cast to that type, so a plain view under
   * R.id.m throws ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final DayPickerView m;

  /**
   * inflate fills this from tvMonth, so r == tvMonth for any binding it builds and R.id.r is never
   * searched.
   */
  @NonNull
  public final TextView r;

  /**
   * Same object as ivLeft when built by inflate.
   */
  @NonNull
  public final ImageView e;

  /**
   * Same object as ivRight when built by inflate.
   */
  @NonNull
  public final ImageView f;

  /**
   * Typed as View, so any widget class under R.id.n passes the lookup.
   */
  @NonNull
  public final View n;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView q;

  @NonNull
  public final View k;

  @NonNull
  public final View i;

  @NonNull
  public final View l;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llRoom;

  /**
   * Typed as View like i, k and l, so only presence under R.id.j is checked.
   */
  @NonNull
  public final View j;

  @NonNull
  public final View c;

  /**
   * Takes twenty-five arguments stored as given. inflate fills the r, e and f slots with tvMonth,
   * ivLeft and ivRight, so a caller that shifts arguments gets views of matching types swapped
   * with no error.
   */
  public ActivityMyRoomCleaningBinding(@NonNull ConstraintLayout rootView, @NonNull DayPickerView m,
      @NonNull TextView r, @NonNull ImageView e, @NonNull ImageView f, @NonNull View n,
      @NonNull ImageView b, @NonNull TextView o, @NonNull TextView p, @NonNull ImageView g,
      @NonNull TextView s, @NonNull TextView t, @NonNull TextView q, @NonNull View k,
      @NonNull View i, @NonNull View l, @NonNull TextView tvMonth, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivBack, @NonNull LinearLayout llBuy,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llRoom, @NonNull View j, @NonNull View c) {
    this.rootView = rootView;
    this.m = m;
    this.r = r;
    this.e = e;
    this.f = f;
    this.n = n;
    this.b = b;
    this.o = o;
    this.p = p;
    this.g = g;
    this.s = s;
    this.t = t;
    this.q = q;
    this.k = k;
    this.i = i;
    this.l = l;
    this.tvMonth = tvMonth;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivBack = ivBack;
    this.llBuy = llBuy;
    this.ivArrow = ivArrow;
    this.llRoom = llRoom;
    this.j = j;
    this.c = c;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRoomCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are made for the root, so its layout_ attributes wait for
    // whatever adds it.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyRoomCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_my_room_cleaning, parent, false);

    // After a break this holds the ID whose lookup returned null.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // First lookup; a missing or wrongly typed calendar view is reported before anything else is
      // searched.
      id = R.id.m;
      DayPickerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Lookups run in a different order from the fields: the month header views are searched
      // thirteenth to fifteenth, after l, though their aliases are declared second to fourth.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_room;
      LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; passing it means every one found a view.
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The month header the code names r, e and f is the one named tvMonth, ivLeft and ivRight.
      return new ActivityMyRoomCleaningBinding((ConstraintLayout) rootView, m, tvMonth, ivLeft, ivRight, n, b, o, p,
          g, s, t, q, k, i, l, tvMonth, ivLeft, ivRight, ivBack, llBuy, ivArrow, llRoom, j, c);
    }
    // Example: a layout missing iv_right breaks on the fifteenth lookup, so iv_back through c are
    // never searched and the message ends with id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
