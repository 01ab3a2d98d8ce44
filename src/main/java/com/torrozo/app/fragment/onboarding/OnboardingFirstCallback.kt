/*
 * Routes results from the first onboarding page back into its fragment: a picked birthday, a
 * nationality returned by a launched activity, a generated username, and server replies to a saved
 * profile. Each instance holds the fragment and a mode, so several instances can serve as separate
 * callbacks for the same page. Results go into the fragment's fields and its binding's text views.
 * The saved-profile modes copy those fields into the session profile, so the fragment must still
 * hold the values that were sent.
 */
package com.torrozo.app.fragment.onboarding

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callback.DataCallback
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.databinding.FragmentOnboardingFirstBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetRandomUsernameResponse
import com.torrozo.app.entity.NationalityBean
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import picker.CustomLayoutListener
import picker.DateSelectListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared callback of the first onboarding page; [mode] selects which response [onData] handles.
 */
class OnboardingFirstCallback(
    private val fragment: OnboardingFirstFragment,
    private val mode: Int
) : DataCallback<Any>, DateSelectListener, CustomLayoutListener, ActivityResultCallback<ActivityResult> {

    /**
     * Keeps the date in two forms: "yyyy-MM-dd" in the fragment for later submission, and
     * SteyDateUtil's point format on screen.
     */
    override fun onDateSelected(date: Date) {
        Calendar.getInstance().time = date
        fragment.birthday = DateFormat.format("yyyy-MM-dd", date).toString()
        val fragmentOnboardingFirstBinding = fragment.binding as FragmentOnboardingFirstBinding
        fragmentOnboardingFirstBinding.tvBirthday.text = SteyDateUtil.formatToPoint(date)
    }

    /**
     * Wires the picker layout's two buttons to click listeners for the same fragment, with mode 0
     * for finish and mode 1 for cancel.
     */
    override fun bindClickListeners(v: View) {
        val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
        val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
        tvFinish.setOnClickListener(OnboardingFirstClickListener(fragment, 0))
        tvCancel.setOnClickListener(OnboardingFirstClickListener(fragment, 1))
    }

    override fun onActivityResult(result: ActivityResult) {
        // Expects a NationalityBean parcelled under the "data" extra; a result without one leaves
        // the page unchanged.
        val nationalityBean = result?.data?.getParcelableExtra<NationalityBean>("data")
        if (nationalityBean != null) {
            val fragmentOnboardingFirstBinding =
                fragment.binding as FragmentOnboardingFirstBinding
            // The label follows the app language: the Chinese name when the app is set to Chinese,
            // the English name otherwise.
            fragmentOnboardingFirstBinding.tvNationality.setText(
                if (LocalManageUtil.isAppZh(fragment.context)) nationalityBean.nameCN else nationalityBean.nameEN
            )
            // Only the alpha-3 code is kept, upper-cased with Locale.ROOT so the result does not
            // depend on the device locale. The next button state is then re-evaluated with the new
            // value.
            val upperCase = nationalityBean.alpha3.uppercase(Locale.ROOT)
            fragment.nationality = upperCase
            fragment.updateNextButtonState()
        }
    }

    /**
     * Modes 0 and 3 both take a DefaultEntity reply, dismiss the UiUtils dialog and copy the page
     * inputs into SessionState.profile; they differ only in where they go next. Any other mode
     * expects a GetRandomUsernameResponse.
     */
    override fun onData(data: Any?) {
        when (mode) {
            0 -> {
                data as DefaultEntity
                UiUtils.cancel()
                val profile = SessionState.profile
                // Without a session profile the local copy is skipped, but navigation still
                // happens.
                if (profile != null) {
                    profile.displayName = fragment.displayNameInput
                    profile.gender = fragment.gender
                    profile.birthday = fragment.birthday
                    profile.occupation = fragment.occupationInput
                    profile.education = fragment.educationInput
                    profile.nationality = fragment.nationality
                }
                // Mode 0 leaves onboarding for the home page.
                SwitchToActivityUtil.navToHomePage(fragment.context, true)
            }
            3 -> {
                data as DefaultEntity
                UiUtils.cancel()
                val profile = SessionState.profile
                if (profile != null) {
                    profile.displayName = fragment.displayNameInput
                    profile.gender = fragment.gender
                    profile.birthday = fragment.birthday
                    profile.occupation = fragment.occupationInput
                    profile.education = fragment.educationInput
                    profile.nationality = fragment.nationality
                }
                // Mode 3 stays in onboarding and advances the host activity; this cast requires
                // the fragment to be hosted by OnboardingFillInActivity.
                val onboardingFillInActivity = fragment.activity as OnboardingFillInActivity
                onboardingFillInActivity.goToNextPage()
            }
            else -> {
                val response = data as GetRandomUsernameResponse
                response.data?.username
                val fragmentOnboardingFirstBinding =
                    fragment.binding as FragmentOnboardingFirstBinding
                // A response with null data or a null username sets the label to empty text.
                fragmentOnboardingFirstBinding.tvUsername.text = response.data?.username
            }
        }
    }
}
