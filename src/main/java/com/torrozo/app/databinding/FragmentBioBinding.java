/*
 * Inflates the bio layout, rooted in a NestedScrollView, and exposes three ConstraintLayouts, an
 * EditText, a RecyclerView and five TextViews through final fields. Inflate looks up those ten
 * descendants in order and throws a NullPointerException naming the first absent one. Otherwise
 * the constructor stores them and also assigns the EditText and all five TextViews to alias
 * fields. Five aliases are typed only as View, so text or other TextView calls need the
 * descriptive field or a cast.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;

/**
 * Binding for R.layout.fragment_bio; inflate requires every listed view under the root.
 * bioInput, editingGroup, editingControls, viewingGroup, viewingControls, addQuestionButton:
 * other names callers use for views above (R8's one-letter names or later renames); each points
 * at the same view as its named field. Editing shows Cancel and OK, viewing shows Edit and
 * Generate; the add-question button is "Answer more questions".
 */
public final class FragmentBioBinding implements ViewBinding {
  /**
   * Inflate casts the root to NestedScrollView only after every lookup passes, so a layout with
   * another root type fails with ClassCastException at that point.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * ctl1, ctl2 and ctl3 are held only under these names; no alias field refers to any of them.
   */
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswerMore;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditOk;

  @NonNull
  public final TextView tvGen;

  /**
   * Same EditText object as etContent, so text read or written through either name is the same
   * content.
   */
  @NonNull
  public final EditText bioInput;

  /**
   * Each of these four View aliases is one TextView, not a layout. editingGroup is tvEditCancel,
   * editingControls is tvEditOk, viewingGroup is tvEdit, and viewingControls is tvGen, so showing
   * or hiding the editing or viewing pair takes two calls.
   */
  @NonNull
  public final View editingGroup;

  @NonNull
  public final View editingControls;

  @NonNull
  public final View viewingGroup;

  @NonNull
  public final View viewingControls;

  /**
   * Same view as tvAnswerMore but held as View, so setting its text needs tvAnswerMore or a cast.
   */
  @NonNull
  public final View addQuestionButton;

  /**
   * Stores the eleven views given and points the six aliases at the EditText and the five
   * TextViews, without checking or copying anything.
   */
  public FragmentBioBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout ctl1,
      @NonNull ConstraintLayout ctl2, @NonNull ConstraintLayout ctl3, @NonNull EditText etContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnswerMore, @NonNull TextView tvEdit,
      @NonNull TextView tvEditCancel, @NonNull TextView tvEditOk, @NonNull TextView tvGen) {
    this.rootView = rootView;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.tvAnswerMore = tvAnswerMore;
    this.tvEdit = tvEdit;
    this.tvEditCancel = tvEditCancel;
    this.tvEditOk = tvEditOk;
    this.tvGen = tvGen;
    this.bioInput = etContent;
    this.editingGroup = tvEditCancel;
    this.editingControls = tvEditOk;
    this.viewingGroup = tvEdit;
    this.viewingControls = tvGen;
    this.addQuestionButton = tvAnswerMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_bio, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // Lookups run in field order and stop at the first miss; with ctl2 and tv_gen both absent,
      // only ctl2 would be named.
      id = R.id.ctl1;
      ConstraintLayout ctl1 = ViewBindings.findChildViewById(rootView, id);
      if (ctl1 == null) {
        break missingId;
      }

      id = R.id.ctl2;
      ConstraintLayout ctl2 = ViewBindings.findChildViewById(rootView, id);
      if (ctl2 == null) {
        break missingId;
      }

      id = R.id.ctl3;
      ConstraintLayout ctl3 = ViewBindings.findChildViewById(rootView, id);
      if (ctl3 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer_more;
      TextView tvAnswerMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerMore == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_ok;
      TextView tvEditOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOk == null) {
        break missingId;
      }

      id = R.id.tv_gen;
      TextView tvGen = ViewBindings.findChildViewById(rootView, id);
      if (tvGen == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new FragmentBioBinding((NestedScrollView) rootView, ctl1, ctl2, ctl3, etContent,
          recyclerView, tvAnswerMore, tvEdit, tvEditCancel, tvEditOk, tvGen);
    }
    // getResourceName gives the full name, for example one ending in :id/et_content when
    // et_content is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
