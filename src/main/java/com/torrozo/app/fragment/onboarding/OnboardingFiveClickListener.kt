/*
 * Handles clicks on the biography page, where each listener's mode selects the button action. Mode
 * 1 starts regeneration, mode 2 enters edit mode, mode 3 and the default branch leave edit mode,
 * and mode 0 opens a skip popup. The visibility changes come in pairs: regeneration hides the text
 * and actions until OnboardingFiveCallback restores them, and edit mode swaps regenerate/edit for
 * cancel/save.
 */
package com.torrozo.app.fragment.onboarding

import android.view.View
import app.api.ApiClient
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.databinding.ActivityOnboardingFillInBinding
import com.torrozo.app.databinding.FragmentOnboardingFiveBinding
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.widget.OnboardingSkipPop

class OnboardingFiveClickListener(
    private val fragment: OnboardingFiveFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Regenerate: the next button is disabled so the page cannot advance while the request
            // runs; OnboardingFiveCallback re-enables it on both data and error.
            1 -> {
                val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
                fragmentOnboardingFiveBinding.tvBiography.visibility = View.GONE
                fragmentOnboardingFiveBinding.ivLoading.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvEdit.visibility = View.GONE
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
                val activityOnboardingFillInBinding = onboardingFillInActivity.binding as ActivityOnboardingFillInBinding
                activityOnboardingFillInBinding.btnNext.isEnabled = false
                GlideUtil.displayGif(fragment.context, R.mipmap.icon_profile_ai_loading, fragmentOnboardingFiveBinding.ivLoading)
                // Success goes to callback mode 3, which OnboardingFiveCallback handles in its
                // default branch. Failure goes to a mode 4 instance, which serves as the error
                // callback.
                ApiClient(20).generateUserBiography(
                    OnboardingFiveCallback(fragment, 3),
                    OnboardingFiveCallback(fragment, 4)
                )
            }
            // Edit mode enables the biography view and shows cancel/save in place of
            // regenerate/edit.
            2 -> {
                val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
                fragmentOnboardingFiveBinding.tvBiography.isEnabled = true
                fragmentOnboardingFiveBinding.tvCancel.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvSave.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvEdit.visibility = View.GONE
            }
            // Leaves edit mode with refreshBio(false). The default branch does the same with
            // refreshBio(true), and that argument is the only difference between the two exits.
            3 -> {
                val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
                fragmentOnboardingFiveBinding.tvBiography.isEnabled = false
                fragment.refreshBio(false)
                fragmentOnboardingFiveBinding.tvCancel.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvSave.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvEdit.visibility = View.VISIBLE
            }
            // The skip popup opens only while the fragment has a context; it is built with
            // argument 4 and given a fresh PopupInfo before show().
            0 -> {
                val context = fragment.context
                if (context != null) {
                    fragment.context
                    val skipPop: BasePopupView = OnboardingSkipPop(context, 4).apply {
                        popupInfo = PopupInfo()
                    }
                    skipPop.show()
                }
            }
            else -> {
                val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
                fragmentOnboardingFiveBinding.tvBiography.isEnabled = false
                fragment.refreshBio(true)
                fragmentOnboardingFiveBinding.tvCancel.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvSave.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvEdit.visibility = View.VISIBLE
            }
        }
    }
}
