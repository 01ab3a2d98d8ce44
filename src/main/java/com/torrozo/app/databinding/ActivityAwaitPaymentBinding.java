/*
 * Inflates R.layout.activity_await_payment and binds its views to public fields, throwing a
 * NullPointerException that names the first ID it cannot find. Only the two-argument inflate
 * exists, so a caller with no parent passes null. Each field is filled from its matching ID in
 * com.torrozo.app.R.id except tvCountdown, which comes from tv_count_down. The one-letter IDs are
 * case-sensitive, so f and F, or r and R, are separate views, and each found view is cast to its
 * field's declared type.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for com.torrozo.app.R.layout.activity_await_payment; inflate requires every listed view under the
 * root.
 * The field R hides the R class here, so resources are named with their full package.
 */
public final class ActivityAwaitPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * s, t, p, w, E, T, O, K, b, Q, z, f, R, g and S are declared as plain View, so the layout may
   * use any view type under those IDs. The TextView fields instead require a TextView or subclass.
   */
  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final TextView u;

  @NonNull
  public final View p;

  @NonNull
  public final TextView q;

  @NonNull
  public final View w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView F;

  @NonNull
  public final View E;

  @NonNull
  public final View T;

  @NonNull
  public final View O;

  @NonNull
  public final TextView P;

  @NonNull
  public final View K;

  @NonNull
  public final TextView L;

  @NonNull
  public final View b;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView I;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView A;

  @NonNull
  public final View Q;

  @NonNull
  public final View z;

  @NonNull
  public final View f;

  @NonNull
  public final View R;

  @NonNull
  public final View g;

  @NonNull
  public final View S;

  /**
   * h is the only RecyclerView field, so the view under R.id.h must be a RecyclerView or a
   * subclass.
   */
  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCopyContent;

  /**
   * Must be a ConstraintLayout or subclass in the layout; another layout type throws
   * ClassCastException during inflate.
   */
  @NonNull
  public final ConstraintLayout layoutExpandDetail;

  @NonNull
  public final TextView tvExpandNote;

  @NonNull
  public final TextView tvExpandExtra;

  @NonNull
  public final ImageView ivArrowDetail;

  /**
   * The five more_section views are declared plain View, so their layout types are free.
   */
  @NonNull
  public final View moreSectionFirst;

  @NonNull
  public final View moreSectionSecond;

  @NonNull
  public final View moreSectionThird;

  @NonNull
  public final View moreSectionFourth;

  @NonNull
  public final View moreSectionFifth;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared TextView, so a Button under btn_pay also passes the cast, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Must be a FrameLayout or subclass in the layout, or inflate throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flCall;

  /**
   * Stores the views as given and checks nothing; inflate is the path that guarantees none is
   * null.
   */
  public ActivityAwaitPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull View s,
      @NonNull View t, @NonNull TextView u, @NonNull View p, @NonNull TextView q, @NonNull View w,
      @NonNull TextView x, @NonNull TextView F, @NonNull View E, @NonNull View T, @NonNull View O,
      @NonNull TextView P, @NonNull View K, @NonNull TextView L, @NonNull View b,
      @NonNull TextView r, @NonNull TextView l, @NonNull TextView n, @NonNull TextView y,
      @NonNull TextView G, @NonNull TextView i, @NonNull TextView k, @NonNull TextView m,
      @NonNull TextView M, @NonNull TextView N, @NonNull TextView D, @NonNull TextView I,
      @NonNull TextView J, @NonNull TextView B, @NonNull TextView A, @NonNull View Q,
      @NonNull View z, @NonNull View f, @NonNull View R, @NonNull View g, @NonNull View S,
      @NonNull RecyclerView h, @NonNull TextView j, @NonNull TextView tvCountdown,
      @NonNull TextView tvCopyContent, @NonNull ConstraintLayout layoutExpandDetail,
      @NonNull TextView tvExpandNote, @NonNull TextView tvExpandExtra,
      @NonNull ImageView ivArrowDetail, @NonNull View moreSectionFirst,
      @NonNull View moreSectionSecond, @NonNull View moreSectionThird,
      @NonNull View moreSectionFourth, @NonNull View moreSectionFifth,
      @NonNull ImageView ivArrowMore, @NonNull ImageView ivBack, @NonNull TextView btnPay, @NonNull ImageView ivCopy, @NonNull FrameLayout flCall) {
    this.rootView = rootView;
    this.s = s;
    this.t = t;
    this.u = u;
    this.p = p;
    this.q = q;
    this.w = w;
    this.x = x;
    this.F = F;
    this.E = E;
    this.T = T;
    this.O = O;
    this.P = P;
    this.K = K;
    this.L = L;
    this.b = b;
    this.r = r;
    this.l = l;
    this.n = n;
    this.y = y;
    this.G = G;
    this.i = i;
    this.k = k;
    this.m = m;
    this.M = M;
    this.N = N;
    this.D = D;
    this.I = I;
    this.J = J;
    this.B = B;
    this.A = A;
    this.Q = Q;
    this.z = z;
    this.f = f;
    this.R = R;
    this.g = g;
    this.S = S;
    this.h = h;
    this.j = j;
    this.tvCountdown = tvCountdown;
    this.tvCopyContent = tvCopyContent;
    this.layoutExpandDetail = layoutExpandDetail;
    this.tvExpandNote = tvExpandNote;
    this.tvExpandExtra = tvExpandExtra;
    this.ivArrowDetail = ivArrowDetail;
    this.moreSectionFirst = moreSectionFirst;
    this.moreSectionSecond = moreSectionSecond;
    this.moreSectionThird = moreSectionThird;
    this.moreSectionFourth = moreSectionFourth;
    this.moreSectionFifth = moreSectionFifth;
    this.ivArrowMore = ivArrowMore;
    this.ivBack = ivBack;
    this.btnPay = btnPay;
    this.ivCopy = ivCopy;
    this.flCall = flCall;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new view tree and returns a new binding over it.
   */
  @NonNull
  public static ActivityAwaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(com.torrozo.app.R.layout.activity_await_payment, parent,
        false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // findChildViewById searches only the root's descendants, so none of these IDs can sit on
      // the root itself.
      id = com.torrozo.app.R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // u is the first TextView-typed lookup; a view of another type under R.id.u throws
      // ClassCastException here rather than the missing-view exception.
      id = com.torrozo.app.R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.w;
      View w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // F is a different ID from f, which is looked up further down; the two differ only in case.
      id = com.torrozo.app.R.id.F;
      TextView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.E;
      View E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.T;
      View T = ViewBindings.findChildViewById(rootView, id);
      if (T == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.O;
      View O = ViewBindings.findChildViewById(rootView, id);
      if (O == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.P;
      TextView P = ViewBindings.findChildViewById(rootView, id);
      if (P == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.K;
      View K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.L;
      TextView L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.G;
      TextView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      // i and I, like j and J, k and K, l and L, m and M and n and N, are separate IDs looked up
      // separately.
      id = com.torrozo.app.R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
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

      id = com.torrozo.app.R.id.D;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.I;
      TextView I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.J;
      TextView J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.B;
      TextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.A;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.Q;
      View Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.z;
      View z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The local R declared here also hides the R class for the rest of this block, so any lookup
      // added after it must keep the full package name.
      id = com.torrozo.app.R.id.R;
      View R = ViewBindings.findChildViewById(rootView, id);
      if (R == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.S;
      View S = ViewBindings.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }

      // The view under R.id.h is cast to RecyclerView here.
      id = com.torrozo.app.R.id.h;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The ID is tv_count_down while the field is tvCountdown; renaming the ID in the layout must
      // be matched here, or the lookup fails.
      id = com.torrozo.app.R.id.tv_count_down;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.layout_expand_detail;
      ConstraintLayout layoutExpandDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandDetail == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.tv_expand_note;
      TextView tvExpandNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandNote == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.tv_expand_extra;
      TextView tvExpandExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandExtra == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.iv_arrow_detail;
      ImageView ivArrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDetail == null) {
        break missingId;
      }

      // The five more_section lookups run in order first to fifth, so the first missing one is the
      // one named.
      id = com.torrozo.app.R.id.more_section_first;
      View moreSectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionFirst == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_section_second;
      View moreSectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionSecond == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_section_third;
      View moreSectionThird = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionThird == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_section_fourth;
      View moreSectionFourth = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionFourth == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.more_section_fifth;
      View moreSectionFifth = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionFifth == null) {
        break missingId;
      }

      id = com.torrozo.app.R.id.iv_arrow_more;
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      // Lookups are scoped to this root, so an iv_back in another layout, such as activity_about,
      // never satisfies this one.
      id = com.torrozo.app.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A Button under btn_pay passes this TextView cast; a view that is not a TextView throws
      // ClassCastException.
      id = com.torrozo.app.R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      // The arguments must follow the constructor's parameter order exactly. Many share a type, so
      // a swap still compiles and silently binds the wrong view. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAwaitPaymentBinding((ConstraintLayout) rootView, s, t, u, p, q, w, x, F, E,
          T, O, P, K, L, b, r, l, n, y, G, i, k, m, M, N, D, I, J, B, A, Q, z, f, R, g, S, h, j,
          tvCountdown, tvCopyContent, layoutExpandDetail, tvExpandNote, tvExpandExtra,
          ivArrowDetail, moreSectionFirst, moreSectionSecond, moreSectionThird, moreSectionFourth,
          moreSectionFifth, ivArrowMore, ivBack, btnPay, ivCopy, flCall);
    }
    // getResourceName gives the package:id/name form, so the message shows which of the
    // case-sensitive one-letter IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
