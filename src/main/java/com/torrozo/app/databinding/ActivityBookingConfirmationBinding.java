/*
 * Gives callers direct, typed references to the views of the booking confirmation layout. The
 * static inflate method builds a fresh view tree from the layout resource, looks up each required
 * child by resource ID in a fixed order, and passes the results to the constructor in that same
 * order, so every field is final and set exactly once. If any lookup comes back null, inflate
 * throws a NullPointerException naming that view's resource instead of returning, so a binding
 * obtained through inflate never holds a missing view. getRoot exposes the root of that tree, and
 * each field points into it.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.activity_booking_confirmation; inflate requires every listed view under
 * the root.
 */
public final class ActivityBookingConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. inflate casts the inflated view to ConstraintLayout, so the
   * layout's top-level element must be a ConstraintLayout or a subclass, or inflate throws
   * ClassCastException once all child lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When the binding comes from inflate, this and every other view field is non-null, because
   * inflate throws before construction if any lookup fails; the public constructor itself checks
   * nothing.
   */
  @NonNull
  public final TextView tvCopyContent;

  /**
   * The field's declared class is what inflate's lookup casts to, so the element with ID
   * detail_layout must be a ConstraintLayout; the same holds for every typed field here, such as
   * detailArrow needing an ImageView.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView detailSummaryText;

  @NonNull
  public final TextView detailNoteText;

  @NonNull
  public final ImageView detailArrow;

  /**
   * The five more-info rows are declared only as View, so any view class may carry those IDs, and
   * code that needs a subclass method must cast the row itself.
   */
  @NonNull
  public final View moreInfoRow1;

  @NonNull
  public final View moreInfoRow2;

  @NonNull
  public final View moreInfoRow3;

  @NonNull
  public final View moreInfoRow4;

  @NonNull
  public final View moreInfoRow5;

  @NonNull
  public final ImageView moreInfoArrow;

  /**
   * Declared as MotionLayout, so the element carrying confirm_motion_layout must be a MotionLayout
   * or subclass for inflate to succeed.
   */
  @NonNull
  public final MotionLayout confirmMotionLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final FrameLayout flCall;

  /**
   * Each single-letter field is bound to the resource ID with the identical name, for example B to
   * R.id.B; the fields from B down to z are declared as TextView, so each of those IDs must sit on
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView O;

  @NonNull
  public final TextView P;

  @NonNull
  public final TextView R;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  /**
   * From A down to i the fields are declared only as View, so any view class may carry those IDs.
   */
  @NonNull
  public final View A;

  @NonNull
  public final View F;

  @NonNull
  public final View L;

  @NonNull
  public final View Q;

  @NonNull
  public final View S;

  @NonNull
  public final View T;

  @NonNull
  public final View U;

  @NonNull
  public final View V;

  @NonNull
  public final View b;

  @NonNull
  public final View f;

  @NonNull
  public final View h;

  @NonNull
  public final View r;

  @NonNull
  public final View u;

  @NonNull
  public final View v;

  @NonNull
  public final View x;

  @NonNull
  public final View i;

  /**
   * Under the same cast rule, g requires an ImageView and k a RecyclerView.
   */
  @NonNull
  public final ImageView g;

  @NonNull
  public final RecyclerView k;

  /**
   * Copies each argument into the field of the same name with no checks of its own. inflate calls
   * it with arguments in exactly this parameter order; because many parameters share a type,
   * reordering here without changing that call still compiles but binds views to the wrong fields.
   */
  public ActivityBookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyContent, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView detailSummaryText, @NonNull TextView detailNoteText,
      @NonNull ImageView detailArrow, @NonNull View moreInfoRow1, @NonNull View moreInfoRow2,
      @NonNull View moreInfoRow3, @NonNull View moreInfoRow4, @NonNull View moreInfoRow5,
      @NonNull ImageView moreInfoArrow, @NonNull MotionLayout confirmMotionLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull FrameLayout flCall, @NonNull TextView B, @NonNull TextView C, @NonNull TextView E, @NonNull TextView G, @NonNull TextView H, @NonNull TextView J, @NonNull TextView K, @NonNull TextView M, @NonNull TextView N, @NonNull TextView O, @NonNull TextView P, @NonNull TextView R, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView s, @NonNull TextView t, @NonNull TextView w, @NonNull TextView y, @NonNull TextView z, @NonNull View A, @NonNull View F, @NonNull View L, @NonNull View Q, @NonNull View S, @NonNull View T, @NonNull View U, @NonNull View V, @NonNull View b, @NonNull View f, @NonNull View h, @NonNull View r, @NonNull View u, @NonNull View v, @NonNull View x, @NonNull View i, @NonNull ImageView g, @NonNull RecyclerView k) {
    this.rootView = rootView;
    this.tvCopyContent = tvCopyContent;
    this.detailLayout = detailLayout;
    this.detailSummaryText = detailSummaryText;
    this.detailNoteText = detailNoteText;
    this.detailArrow = detailArrow;
    this.moreInfoRow1 = moreInfoRow1;
    this.moreInfoRow2 = moreInfoRow2;
    this.moreInfoRow3 = moreInfoRow3;
    this.moreInfoRow4 = moreInfoRow4;
    this.moreInfoRow5 = moreInfoRow5;
    this.moreInfoArrow = moreInfoArrow;
    this.confirmMotionLayout = confirmMotionLayout;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.flCall = flCall;
    this.B = B;
    this.C = C;
    this.E = E;
    this.G = G;
    this.H = H;
    this.J = J;
    this.K = K;
    this.M = M;
    this.N = N;
    this.O = O;
    this.P = P;
    this.R = R;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
    this.t = t;
    this.w = w;
    this.y = y;
    this.z = z;
    this.A = A;
    this.F = F;
    this.L = L;
    this.Q = Q;
    this.S = S;
    this.T = T;
    this.U = U;
    this.V = V;
    this.b = b;
    this.f = f;
    this.h = h;
    this.r = r;
    this.u = u;
    this.v = v;
    this.x = x;
    this.i = i;
    this.g = g;
    this.k = k;
  }

  /**
   * Required by ViewBinding; returns the same root object on every call, not a new view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a separate tree and keeps no state between calls. Trace: if the layout
   * lacked detail_arrow, the first four lookups succeed, the fifth returns null, id is left
   * holding R.id.detail_arrow, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(com.torrozo.app.R.layout.activity_booking_confirmation, parent, false);

    // Declared outside the labelled block so its last value is still readable after a break exits
    // it.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first null ends the
      // search, so when several views are missing only the earliest in this order is reported.
      id = com.torrozo.app.R.id.tv_copy_content;
      // findChildViewById searches beneath the root and returns its result typed to the target
      // variable; if a view with this ID exists but is of another class, the assignment throws
      // ClassCastException here instead of reaching the named-ID exception.
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.detail_summary_text;
      TextView detailSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (detailSummaryText == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.detail_note_text;
      TextView detailNoteText = ViewBindings.findChildViewById(rootView, id);
      if (detailNoteText == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.detail_arrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_row1;
      View moreInfoRow1 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow1 == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_row2;
      View moreInfoRow2 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow2 == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_row3;
      View moreInfoRow3 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow3 == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_row4;
      View moreInfoRow4 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow4 == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_row5;
      View moreInfoRow5 = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRow5 == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_info_arrow;
      ImageView moreInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoArrow == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.confirm_motion_layout;
      MotionLayout confirmMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMotionLayout == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.fl_call;
      FrameLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.B;
      TextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.C;
      TextView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.E;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.G;
      TextView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.H;
      TextView H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.J;
      TextView J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.K;
      TextView K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.M;
      TextView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.N;
      TextView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.O;
      TextView O = ViewBindings.findChildViewById(rootView, id);
      if (O == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.P;
      TextView P = ViewBindings.findChildViewById(rootView, id);
      if (P == null) {
        break missingId;
      }

      // This local, like the field of the same name, is called R, so a bare R inside this class
      // would be taken as that TextView rather than the resource class; that is why every ID in
      // this method is written as com.torrozo.app.R.
      id = com.torrozo.app.R.id.R;
      TextView R = ViewBindings.findChildViewById(rootView, id);
      if (R == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.A;
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.F;
      View F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.L;
      View L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.Q;
      View Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.S;
      View S = ViewBindings.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.T;
      View T = ViewBindings.findChildViewById(rootView, id);
      if (T == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.U;
      View U = ViewBindings.findChildViewById(rootView, id);
      if (U == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.V;
      View V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.r;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.x;
      View x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null, so the constructor call below
      // receives no null argument.
      id = com.torrozo.app.R.id.k;
      RecyclerView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Reached only when no break occurred. The ConstraintLayout cast is checked here, after all
      // lookups, and the argument order must match the constructor's parameter order one for one.
      return new ActivityBookingConfirmationBinding((ConstraintLayout) rootView, tvCopyContent,
          detailLayout, detailSummaryText, detailNoteText, detailArrow, moreInfoRow1, moreInfoRow2,
          moreInfoRow3, moreInfoRow4, moreInfoRow5, moreInfoArrow, confirmMotionLayout, ivBack, ivCopy, flCall, B, C, E, G, H, J, K, M, N, O, P, R, l, m, n, o, p, q, s, t, w, y, z, A, F, L, Q, S, T, U, V, b, f, h, r, u, v, x, i, g, k);
    }
    // Reached only through a break, with id holding the first missing view's ID; getResourceName
    // turns it into the package, type and entry name form so the message is readable. The label
    // and this local share the name missingId without conflict, since Java keeps labels and
    // variables in separate name spaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the inflated tree is discarded and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
