/*
 * Handles responses for the fourth onboarding page, where the user answers biography questions one
 * at a time. Mode 0 loads the answered questions, redraws the progress bar, and then either
 * requests another question or closes the loading dialog. Mode 1 acknowledges a saved answer and
 * schedules OnboardingFourLoadRunnable 2000 ms later. Any other mode shows a newly added question
 * and its choices. The fragment's answerList and choiceList are cleared and refilled on each
 * response, so the adapters receive the full current list.
 */
package com.torrozo.app.fragment.onboarding

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import callback.DataCallback
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.databinding.FragmentOnboardingFourBinding
import com.torrozo.app.entity.AddUserBiographyQuestionResponse
import com.torrozo.app.entity.ChoiceViewBean
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.utils.UiUtils

class OnboardingFourCallback(
    private val fragment: OnboardingFourFragment,
    private val mode: Int
) : DataCallback<Any> {

    override fun onData(data: Any?) {
        when (mode) {
            1 -> {
                data as DefaultEntity
                // The reload runs 2 seconds later on the fragment's main handler; nothing else is
                // done with this reply.
                fragment.mainHandler.postDelayed(OnboardingFourLoadRunnable(fragment), 2000)
            }
            0 -> {
                val response = data as SearchUserBiographyQuestionResponse
                // Because the list is cleared first, a response without questions leaves it empty,
                // which hides llAnswers below.
                fragment.answerList.clear()
                response.data?.questions?.let { questions ->
                    fragment.answerList.addAll(questions)
                }
                fragment.mQuestionAdapter.setNewData(fragment.answerList)
                val fragmentOnboardingFourBinding = fragment.binding as FragmentOnboardingFourBinding
                fragmentOnboardingFourBinding.llAnswers.visibility =
                    if (fragment.answerList.isEmpty()) View.GONE else View.VISIBLE
                fragmentOnboardingFourBinding.clQuestion.visibility =
                    if (fragment.hasEnoughAnswers()) View.GONE else View.VISIBLE
                // Progress bar width grows with the number of answered questions
                val progressValue = when (fragment.answerList.size) {
                    // For example, 2 answers give 0.66, so vProgress spans 66% of clQuestion's
                    // width; 3 or more answers cap it at 0.988.
                    0 -> 0f
                    1 -> 0.33f
                    2 -> 0.66f
                    else -> 0.988f
                }
                // clQuestion's current constraints are cloned, only vProgress's percent width is
                // changed, and the result is applied back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(fragmentOnboardingFourBinding.clQuestion)
                constraintSet.constrainPercentWidth(fragmentOnboardingFourBinding.vProgress.id, progressValue)
                constraintSet.applyTo(fragmentOnboardingFourBinding.clQuestion)
                // The nullable cast lets a detached fragment skip the next button update;
                // otherwise the activity gets 3 and whether enough answers exist.
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity?
                onboardingFillInActivity?.updateNextButton(3, fragment.hasEnoughAnswers())
                // Until hasEnoughAnswers holds, each load requests a new question and leaves the
                // loading dialog open; the default branch closes it when the question arrives.
                if (!fragment.hasEnoughAnswers()) {
                    fragment.addBiographyQuestion(false)
                } else {
                    UiUtils.cancel()
                }
            }
            else -> {
                val response = data as AddUserBiographyQuestionResponse
                // The dialog is dismissed before data is checked, so a reply with null data still
                // closes it.
                UiUtils.cancel()
                fragment.currentQuestion = response.data
                fragment.currentQuestion?.let { q ->
                    val fragmentOnboardingFourBinding = fragment.binding as FragmentOnboardingFourBinding
                    fragmentOnboardingFourBinding.tvQuestion.text = q.question
                    fragment.choiceList.clear()
                    fragmentOnboardingFourBinding.tvQuestion.text = fragment.currentQuestion?.question
                    fragment.currentQuestion?.choices?.forEach { choice ->
                        fragment.choiceList.add(ChoiceViewBean(choice, fragment.currentQuestion?.answer == choice))
                    }
                    val existingChoice = fragment.currentQuestion?.choices?.find { choice ->
                        choice == fragment.currentQuestion?.answer
                    }
                    // An answer that matches none of the choices was typed in as a custom answer
                    if (!TextUtils.isEmpty(fragment.currentQuestion?.answer) && existingChoice == null) {
                        fragmentOnboardingFourBinding.cbOther.isChecked = true
                        fragmentOnboardingFourBinding.tvOtherAnswer.text = fragment.currentQuestion?.answer
                    } else {
                        fragmentOnboardingFourBinding.cbOther.isChecked = false
                        fragmentOnboardingFourBinding.tvOtherAnswer.text = ""
                    }
                    // The adapter and submit button are refreshed only when a question arrived;
                    // with null data, choiceList keeps the previous question's choices.
                    fragment.mAdapter.setNewData(fragment.choiceList)
                    fragment.updateSubmitButton()
                }
            }
        }
    }
}
