/*
 * Runs a six-page onboarding pager in which swiping is turned off, so pages change only when code
 * sets the current item, for example through goToNextPage. A page-change listener records
 * currentPage and, for each page, sets the bottom button's label and, for the first four pages,
 * whether it is enabled, by reading the state of that page's fragment. updateNextButton, public
 * for callers outside this class, changes the button only for the page being shown. The adapter
 * keeps fields pointing at the first five fragment instances so that the listener and the
 * SaveLaterEvent handler can read their input. A SaveLaterEvent sends the current page's data to
 * the server or opens the home page, and any MessageHolder event closes the activity.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityOnboardingFillInBinding
import com.torrozo.app.entity.SetProfileRequest
import com.torrozo.app.fragment.onboarding.OnboardingCallback
import com.torrozo.app.fragment.onboarding.OnboardingFirstCallback
import com.torrozo.app.fragment.onboarding.OnboardingFirstFragment
import com.torrozo.app.fragment.onboarding.OnboardingFiveCallback
import com.torrozo.app.fragment.onboarding.OnboardingFiveFragment
import com.torrozo.app.fragment.onboarding.OnboardingFourFragment
import com.torrozo.app.fragment.onboarding.OnboardingSecondFragment
import com.torrozo.app.fragment.onboarding.OnboardingSixFragment
import com.torrozo.app.fragment.onboarding.OnboardingThirdFragment
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CanScrollViewPager
import app.api.ApiClient
import app.event.MessageHolder
import app.event.SaveLaterEvent
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Onboarding fill-in flow, hosting the six onboarding pages in a pager.
 */
class OnboardingFillInActivity : BaseVBActivity<ActivityOnboardingFillInBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Number of pages the adapter reports, the upper bound goToNextPage clamps to, and the value
     * handed to ImagePickerUtil.
     */
    val pageCount: Int = 6
    /**
     * Index of the page on screen, written by the page-change listener and by goToNextPage;
     * updateNextButton and the SaveLaterEvent handler read it to decide which page an action
     * applies to.
     */
    var currentPage = 0

    /**
     * These fields are set by the adapter in getItem and instantiateItem and stay null until their
     * page has been built; while null, the listener treats the page as not ready and the save
     * handler skips it.
     */
    var firstFragment: OnboardingFirstFragment? = null
    var secondFragment: OnboardingSecondFragment? = null
    var thirdFragment: OnboardingThirdFragment? = null
    var fourthFragment: OnboardingFourFragment? = null
    var fifthFragment: OnboardingFiveFragment? = null
    /**
     * Assigned in initViews, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagePicker: ImagePickerUtil

    override fun initData() {
        // With swiping off, the user cannot slide past a page whose button is disabled; moving on
        // needs code that sets currentItem.
        binding.viewPager.setCanScroll(false)
        binding.viewPager.offscreenPageLimit = START_INDEX
        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // Pages 0 to 2 format the next-step label with a step count out of four; each of
                // pages 0 to 3 then enables the button from its own fragment's state.
                when (position) {
                    0 -> {
                        val count = String.format(
                            getString(R.string.Onboarding_FillIn_NextStepBtn),
                            "1/4"
                        )
                        binding.tvNext.text = count
                        // Enabled only when name, birthday and gender are all non-empty; a
                        // fragment not yet built gives false.
                        val enable = firstFragment?.let { fragment ->
                            !TextUtils.isEmpty(fragment.displayNameInput) &&
                                    !TextUtils.isEmpty(fragment.birthday) &&
                                    !TextUtils.isEmpty(fragment.gender)
                        } ?: false
                        updateNextButton(0, enable)
                    }

                    1 -> {
                        val count = String.format(
                            getString(R.string.Onboarding_FillIn_NextStepBtn),
                            "2/4"
                        )
                        binding.tvNext.text = count
                        val enable = secondFragment?.let { fragment ->
                            !TextUtils.isEmpty(fragment.avatarPath)
                        } ?: false
                        updateNextButton(1, enable)
                    }

                    2 -> {
                        val count = String.format(
                            getString(R.string.Onboarding_FillIn_NextStepBtn),
                            "3/4"
                        )
                        binding.tvNext.text = count
                        // Needs at least minimumInterest selected ids, or 3 when no module
                        // resource is loaded; e.g. 2 selected with no resource gives 2 >= 3,
                        // false, so the button stays disabled.
                        val enable = thirdFragment?.let { fragment ->
                            fragment.getSelectedInterestIds().size >= (SessionState.moduleResource?.minimumInterest
                                ?: 3)
                        } ?: false
                        updateNextButton(2, enable)
                    }

                    3 -> {
                        binding.tvNext.text = getString(R.string.Onboarding_FillIn_GenBioWithAIHint)
                        val enable = fourthFragment?.let { fragment ->
                            fragment.hasEnoughAnswers()
                        } ?: false
                        updateNextButton(3, enable)
                    }

                    // Pages 4 and 5 only change the label, so the button keeps whatever enabled
                    // state the previous page left.
                    4 -> {
                        binding.tvNext.text = getString(R.string.Onboarding_FillIn_LooksGoodHint)
                    }

                    5 -> {
                        binding.tvNext.text = getString(R.string.Onboarding_FillIn_LetsGoBtn)
                    }
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        binding.viewPager.adapter = OnboardingAdapter(supportFragmentManager)
        // The same listener is handed to the task posted here, which runs on the main thread after
        // the current message rather than immediately.
        binding.viewPager.post(ActionTask(onPageChangeListener, 7))
    }

    /**
     * Each required child is looked up in turn, and id is updated before each lookup so that, when
     * one is missing, the exception names that view; e.g. if tv_next is found but view_pager is
     * not, the message names view_pager.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_onboarding_fill_in, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.tv_next
        val tvNext = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvNext != null) {
            id = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<CanScrollViewPager>(view, id)
            if (viewPager != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException here.
                return ActivityOnboardingFillInBinding(view as ConstraintLayout, tvNext, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; without this, neither subscriber method receives
        // events.
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, pageCount)
        binding.tvNext.setOnClickListener(ViewClickListener2(this, 15))
    }

    /**
     * Requests for any page other than currentPage are logged and ignored, so a page that is not
     * on screen cannot change the shared button; e.g. updateNextButton(1, true) while currentPage
     * is 2 leaves the button unchanged.
     */
    public fun updateNextButton(page: Int, enable: Boolean) {
        AppLogger.d("changeNextBtnColor:$page, $currentPage,$enable")
        if (page == currentPage) binding.tvNext.isEnabled = enable
    }

    public fun goToNextPage() {
        // Increments, then clamps to the last index; e.g. from page 5 the value becomes 6 and is
        // set back to 5, so the pager stays on the last page.
        currentPage++
        currentPage = if (currentPage > pageCount - 1) pageCount - 1 else currentPage
        // Setting currentItem to a different page fires onPageSelected, which writes currentPage
        // again and refreshes the button.
        binding.viewPager.currentItem = currentPage
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any MessageHolder event, whatever its content and even null, finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to PermissionUtils after the base class has handled them.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SaveLaterEvent?) {
        // Acts only on the page on screen; page 5 has no branch, and a page whose fragment field
        // is still null does nothing.
        when (currentPage) {
            0 -> {
                if (firstFragment != null) {
                    firstFragment?.let { item ->
                        UiUtils.showProgress(item.context)
                        AppLogger.d("setProfileAndFinish: ${SessionState.profile?.avatar}")
                        // When the session profile has no avatar, or there is no profile, an
                        // avatar request with "default" is sent first; the profile request below
                        // is issued straight after it without waiting for its result.
                        if (TextUtils.isEmpty(SessionState.profile?.avatar))ApiClient(20).setAvatar(
                            "default",
                            MultiCallbackListener(26),
                            NoOpErrorCallback(22)
                        )
                        // Sends the first page's inputs; the first two fields are null and the
                        // three after birthday are empty strings, with the reply going to
                        // OnboardingFirstCallback.
                        ApiClient(20).setProfile(
                                SetProfileRequest(
                                    null,
                                    null,
                                    item.displayNameInput,
                                    item.gender,
                                    item.birthday,
                                    "",
                                    "",
                                    "",
                                    item.occupationInput,
                                    item.educationInput,
                                    item.nationality,
                                    item.biography,
                                ), OnboardingFirstCallback(item, 0), NoOpErrorCallback(22)
                        )
                    }
                }
            }

            1 -> {
                // The second page handles its own upload and completion.
                secondFragment?.let { item ->
                    item.uploadGalleryAndFinish()
                }
            }

            2 -> {
                thirdFragment?.let { item ->
                    UiUtils.showProgress(item.context)
                    // Sends the selected interest ids as they stand; unlike the button check, no
                    // minimum count is enforced here.
                    ApiClient(20).setUserHasInterest(
                        item.getSelectedInterestIds(),
                        OnboardingCallback(item, 0),
                        NoOpErrorCallback(22)
                    )
                }
            }

            3 -> {
                // Page 3 opens the home page without sending anything.
                SwitchToActivityUtil.navToHomePage(this, true)
            }

            4 -> {
                fifthFragment?.let { item ->
                    UiUtils.showProgress(item.context)
                    // Rebuilds the request from SessionState.profile, taking only the bio from the
                    // fragment; with no profile loaded, all those fields go out as null.
                    ApiClient(20).setProfile(
                        SetProfileRequest(
                            SessionState.profile?.firstName,
                            SessionState.profile?.lastName,
                            SessionState.profile?.displayName,
                            SessionState.profile?.gender,
                            SessionState.profile?.birthday,
                            "",
                            "",
                            "",
                            SessionState.profile?.occupation,
                            SessionState.profile?.education,
                            SessionState.profile?.nationality,
                            item.savedBio,
                        ), OnboardingFiveCallback(item, 0), NoOpErrorCallback(22)
                    )
                }
            }
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen resumed; other built
     * pages stay started.
     */
    inner class OnboardingAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = pageCount

        /**
         * The fields above point at the most recent instance built here. instantiateItem can hand
         * back an already existing fragment without calling getItem, and in that case
         * instantiateItem points the field at the fragment it returns.
         */
        override fun getItem(position: Int): Fragment {
            // Position 5 and any higher position fall to the else branch and build the sixth page,
            // which has no field in the activity.
            return when (position) {
                0 -> OnboardingFirstFragment().also {
                    firstFragment = it
                    val b = Bundle()
                    b.putString("tabName", "first")
                    it.arguments = b
                }

                1 -> OnboardingSecondFragment().also {
                    secondFragment = it
                    val b = Bundle()
                    b.putString("tabName", "second")
                    it.arguments = b
                }

                2 -> OnboardingThirdFragment().also {
                    thirdFragment = it
                    val b = Bundle()
                    b.putString("tabName", "third")
                    it.arguments = b
                }

                3 -> OnboardingFourFragment().also {
                    fourthFragment = it
                    val b = Bundle()
                    b.putString("tabName", "four")
                    it.arguments = b
                }

                4 -> OnboardingFiveFragment().also {
                    fifthFragment = it
                    val b = Bundle()
                    b.putString("tabName", "five")
                    it.arguments = b
                }

                else -> OnboardingSixFragment().also {
                    val b = Bundle()
                    b.putString("tabName", "six")
                    it.arguments = b
                }
            }
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
         * keeping the existing ones.
         */
        override fun getItemPosition(any: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)

            // The sixth page has no field, so only its tabName is rewritten; a fragment whose
            // arguments are null keeps its field update but gets no tabName.
            when (fragment) {
                is OnboardingFirstFragment -> {
                    firstFragment = fragment
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "first")
                    }
                }
                is OnboardingSecondFragment -> {
                    secondFragment = fragment
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "second")
                    }
                }
                is OnboardingThirdFragment -> {
                    thirdFragment = fragment
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "third")
                    }
                }
                is OnboardingFourFragment -> {
                    fourthFragment = fragment
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "four")
                    }
                }
                is OnboardingFiveFragment -> {
                    fifthFragment = fragment
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "five")
                    }
                }
                is OnboardingSixFragment -> {
                    val bundle = fragment.arguments
                    if (bundle != null) {
                        bundle.putString("tabName", "six")
                    }
                }
            }
            return fragment
        }
    }
}
