/*
 * Handles responses for the fifth onboarding page, which shows a generated biography. The mode
 * picks the response type: mode 2 and the default branch take a GenerateBiographyResponse, and
 * modes 0 and 1 take a DefaultEntity acknowledging a saved biography. The fragment's savedBio is
 * the shared value: generation writes it, and the save modes copy it into SessionState.profile.
 * onError and the default branch both restore the page from the loading state that
 * OnboardingFiveClickListener sets up before requesting a new biography.
 */
package com.torrozo.app.fragment.onboarding

import org.greenrobot.eventbus.EventBus
import android.view.View
import callback.DataCallback
import callback.ErrorCallback
import com.torrozo.app.SessionState
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.databinding.ActivityOnboardingFillInBinding
import com.torrozo.app.databinding.FragmentOnboardingFiveBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GenerateBiographyResponse
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import app.event.GenBioEvent

class OnboardingFiveCallback(
    private val fragment: OnboardingFiveFragment,
    private val mode: Int
) : DataCallback<Any>, ErrorCallback<Any> {

    override fun onData(data: Any?) {
        when (mode) {
            // First generation: savedBio and defaultBio both take the new text, a GenBioEvent
            // marks it as done, and the activity moves on to the next page.
            2 -> {
                val response = data as GenerateBiographyResponse
                EventBus.getDefault().post(GenBioEvent("done_from_onboarding", null, null))
                fragment.savedBio = response.data?.biography
                fragment.defaultBio = response.data?.biography
                fragment.refreshBio(false)
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
                onboardingFillInActivity.goToNextPage()
            }
            // Mode 0 ends onboarding at the home page. Mode 1 instead goes to the next page and
            // broadcasts the saved text in a "refresh" event.
            0 -> {
                data as DefaultEntity
                UiUtils.cancel()
                val profile = SessionState.profile
                if (profile != null) {
                    profile.biography = fragment.savedBio
                }
                SwitchToActivityUtil.navToHomePage(fragment.context, true)
            }
            1 -> {
                data as DefaultEntity
                UiUtils.cancel()
                val profile = SessionState.profile
                if (profile != null) {
                    profile.biography = fragment.savedBio
                }
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
                onboardingFillInActivity.goToNextPage()
                EventBus.getDefault().post(GenBioEvent("refresh", fragment.savedBio, null))
            }
            else -> {
                // Default branch, the reply to a regenerate request, which the click listener
                // sends with mode 3. savedBio and pendingBio take the new text; defaultBio keeps
                // its earlier value.
                val response = data as GenerateBiographyResponse
                fragment.savedBio = response.data?.biography
                fragment.pendingBio = response.data?.biography
                val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
                // Leaves the loading state by showing the text and actions again and re-enabling
                // the next button that was disabled when the request started.
                fragmentOnboardingFiveBinding.tvBiography.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.ivLoading.visibility = View.GONE
                fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.VISIBLE
                fragmentOnboardingFiveBinding.tvEdit.visibility = View.VISIBLE
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
                val activityOnboardingFillInBinding = onboardingFillInActivity.binding as ActivityOnboardingFillInBinding
                activityOnboardingFillInBinding.btnNext.isEnabled = true
                fragment.refreshBio(false)
            }
        }
    }

    /**
     * A failed request only restores the layout; savedBio and the shown biography keep their
     * previous values because refreshBio is not called.
     */
    override fun onError(data: Any?) {
        val fragmentOnboardingFiveBinding = fragment.binding as FragmentOnboardingFiveBinding
        fragmentOnboardingFiveBinding.tvBiography.visibility = View.VISIBLE
        fragmentOnboardingFiveBinding.ivLoading.visibility = View.GONE
        fragmentOnboardingFiveBinding.tvRegenerate.visibility = View.VISIBLE
        fragmentOnboardingFiveBinding.tvEdit.visibility = View.VISIBLE
        val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
        val activityOnboardingFillInBinding = onboardingFillInActivity.binding as ActivityOnboardingFillInBinding
        activityOnboardingFillInBinding.btnNext.isEnabled = true
    }
}
