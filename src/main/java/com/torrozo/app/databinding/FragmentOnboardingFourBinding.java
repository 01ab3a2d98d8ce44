/*
 * Inflates R.layout.fragment_onboarding_four and keeps typed references to its views. inflate
 * finds eleven required children in a fixed order and passes them to the constructor. The
 * constructor fills five alias fields from those same arguments and then runs three more lookups
 * of its own against the root it was given. Those three IDs are not in inflate's required list, so
 * inflate succeeds whether or not the layout contains them, while a missing one among the eleven
 * throws with its resource name.
 */
package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Binding for R.layout.fragment_onboarding_four; inflate requires every listed view under the
 * root. cbOther, otherCheckBox, otherInput, tvQuestion, vProgress: other names callers use for
 * views above (R8's one-letter names or later renames); each points at the same view as its
 * named field. llAnswers, clQuestion, tvOtherAnswer are looked up by the constructor itself, as
 * its callers pass only the other views.
 */
public final class FragmentOnboardingFourBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  /**
   * Also reachable as cbOther and otherCheckBox; all three fields hold this one CheckBox.
   */
  @NonNull
  public final CheckBox etCheckbox;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final RecyclerView rcvAnswer;

  @NonNull
  public final RecyclerView rcvQuestion;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSaveLater;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Declared as plain View, so any view class under view_progress in the layout fits; vProgress
   * holds the same object.
   */
  @NonNull
  public final View viewProgress;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final View vProgress;

  @NonNull
  public final CheckBox otherCheckBox;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Set by the constructor's own search for ll_answers rather than from an argument, so it
   * reflects whatever tree was passed in as rootView.
   */
  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final TextView tvOtherAnswer;

  /**
   * Stores the arguments unchecked. The alias fields reuse parameters, so for example otherInput
   * == etCustom and tvQuestion == tvContent by reference; the last three fields come from
   * searching rootView, which inflate passes fully inflated.
   */
  public FragmentOnboardingFourBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ctl2, @NonNull ConstraintLayout ctl3, @NonNull CheckBox etCheckbox,
      @NonNull EditText etCustom, @NonNull RecyclerView rcvAnswer,
      @NonNull RecyclerView rcvQuestion, @NonNull TextView tvChange, @NonNull TextView tvContent,
      @NonNull TextView tvSaveLater, @NonNull TextView tvUpdate, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.etCheckbox = etCheckbox;
    this.etCustom = etCustom;
    this.rcvAnswer = rcvAnswer;
    this.rcvQuestion = rcvQuestion;
    this.tvChange = tvChange;
    this.tvContent = tvContent;
    this.tvSaveLater = tvSaveLater;
    this.tvUpdate = tvUpdate;
    this.viewProgress = viewProgress;
    this.cbOther = etCheckbox;
    this.vProgress = viewProgress;
    this.otherCheckBox = etCheckbox;
    this.otherInput = etCustom;
    this.tvQuestion = tvContent;
    // These searches use the rootView parameter, so a caller that builds the binding directly gets
    // these views only if its tree holds ll_answers, cl_question and tv_other_answer.
    this.llAnswers = ViewBindings.findChildViewById(rootView, R.id.ll_answers);
    this.clQuestion = ViewBindings.findChildViewById(rootView, R.id.cl_question);
    this.tvOtherAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_other_answer);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_four, parent, false);

    // Keeps the ID of the current lookup; read after the block only on failure.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      // The eleven lookups run from ctl2 to view_progress, so if both ctl3 and tv_update are
      // absent the message names ctl3.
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

      id = R.id.et_checkbox;
      CheckBox etCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etCheckbox == null) {
        break missingId;
      }

      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.rcv_answer;
      RecyclerView rcvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnswer == null) {
        break missingId;
      }

      id = R.id.rcv_question;
      RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_save_later;
      TextView tvSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLater == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only once all eleven views are found; the cast fails with ClassCastException if the
      // layout's top element is not a NestedScrollView.
      return new FragmentOnboardingFourBinding((NestedScrollView) rootView, ctl2, ctl3, etCheckbox,
          etCustom, rcvAnswer, rcvQuestion, tvChange, tvContent, tvSaveLater, tvUpdate,
          viewProgress);
    }
    // Resolves the ID to its package:type/entry name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
