/*
 * One shared click handler serves many screens: kind selects a branch, and that branch casts
 * target to the type it expects, so a kind paired with the wrong target throws ClassCastException.
 * Most branches just finish the activity. Kinds 0, 8 and 10 finish only when a home activity
 * exists and otherwise start a version fetch. Kinds 5 and 22 trigger an app update download, kind
 * 15 runs the onboarding step for the current page, and kinds 16, 17, 23 and 24 start a screen,
 * post events, set a session flag or run the splash version check.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.MainClass
import com.torrozo.app.SessionState
import com.torrozo.app.entity.SetProfileRequest
import com.torrozo.app.fragment.onboarding.OnboardingCallback
import com.torrozo.app.fragment.onboarding.OnboardingFiveCallback
import com.torrozo.app.fragment.onboarding.OnboardingFirstCallback
import com.torrozo.app.utils.AppUpdateBus
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ProfileAILoadingPop
import app.event.MessageHolder
import app.event.ShowSuccessPopData
import app.login.LoginFlowController
import app.util.AppUtils

/**
 * The pairing of kind and target is fixed by whoever constructs the listener; nothing here checks
 * that they match before casting.
 */
class ViewClickListener2(
    val target: Any,
    val kind: Int // selects which screen's click action runs; target is that screen (or the update bus for 22)
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // If AppUtils.getHomeActivity() returns null, this screen is not finished;
            // LoginFlowController.fetchAppVersion is called instead, with null username and
            // password.
            0 -> {
                val activity = target as ContractActivity
                val ignored = ContractActivity.DEFAULT_VALUE
                val mainClass = MainClass.instance
                val homeActivity = AppUtils.getHomeActivity()
                if (homeActivity != null) {
                    activity.finish()
                } else {
                    activity.supportFragmentManager
                    val controller = LoginFlowController(activity)
                    controller.fetchAppVersion(null, null)
                }
            }
            1 -> {
                val activity = target as CountryListActivity
                val ignored = CountryListActivity.DEFAULT_INDEX
                activity.finish()
            }
            2 -> {
                val activity = target as EventSeeAllActivity
                val ignored = EventSeeAllActivity.DEFAULT_TAB
                activity.finish()
            }
            3 -> {
                val activity = target as FacilitiesActivity
                val ignored = FacilitiesActivity.requestCode
                activity.finish()
            }
            4 -> {
                val activity = target as FaqActivity
                val ignored = FaqActivity.defaultValue
                activity.finish()
            }
            5 -> {
                val activity = target as ForceUpdateActivity
                val ignored = ForceUpdateActivity.defaultCode
                val appUpdateBus = AppUpdateBus(activity)
                // The download starts only when needUpdate() reports true; otherwise the click has
                // no effect and the screen stays open.
                if (appUpdateBus.needUpdate()) {
                    appUpdateBus.toDownload()
                }
            }
            6 -> {
                val activity = target as HotelBookingActivity
                val ignored = HotelBookingActivity.TAB_UPCOMING_INDEX
                activity.finish()
            }
            7 -> {
                val activity = target as HotelExtendDetailActivity
                val ignored = HotelExtendDetailActivity.defaultValue
                activity.finish()
            }
            // Same finish-or-fetch rule as kind 0, here for InvoiceActivity.
            8 -> {
                val activity = target as InvoiceActivity
                val ignored = InvoiceActivity.defaultValue
                val mainClass = MainClass.instance
                val homeActivity = AppUtils.getHomeActivity()
                if (homeActivity != null) {
                    activity.finish()
                } else {
                    activity.supportFragmentManager
                    val controller = LoginFlowController(activity)
                    controller.fetchAppVersion(null, null)
                }
            }
            9 -> {
                val activity = target as LanguageActivity
                val ignored = LanguageActivity.DEFAULT_FLAG5
                activity.finish()
            }
            // Same finish-or-fetch rule as kind 0, here for MessageCenterActivity.
            10 -> {
                val activity = target as MessageCenterActivity
                val ignored = MessageCenterActivity.DEFAULT_TYPE
                val mainClass = MainClass.instance
                val homeActivity = AppUtils.getHomeActivity()
                if (homeActivity != null) {
                    activity.finish()
                } else {
                    activity.supportFragmentManager
                    val controller = LoginFlowController(activity)
                    controller.fetchAppVersion(null, null)
                }
            }
            11 -> {
                val activity = target as MyBuzzActivity
                val ignored = MyBuzzActivity.NO_FLAG
                activity.finish()
            }
            12 -> {
                val activity = target as MyWorkOrderActivity
                val ignored = MyWorkOrderActivity.INITIAL_INDEX
                activity.finish()
            }
            13 -> {
                val activity = target as NationalityActivity
                val ignored = NationalityActivity.DEFAULT_RESULT_CODE
                activity.finish()
            }
            14 -> {
                val activity = target as NotificationActivity
                val ignored = NotificationActivity.DEFAULT_RESULT_CODE
                activity.finish()
            }
            15 -> {
                val activity = target as OnboardingFillInActivity
                // Each page from 0 to 5 has its own action; any other page value, or a null
                // fragment for that page, makes the click do nothing.
                val currentPage = activity.currentPage
                if (currentPage == 0) {
                    val fragment = activity.firstFragment
                    if (fragment != null) {
                        // The progress indicator is shown before either request is sent.
                        UiUtils.showProgress(fragment.context)
                        // A "default" avatar is uploaded only when the session profile, or its
                        // avatar, is null or empty (TextUtils.isEmpty treats null as empty). This
                        // request runs alongside the profile request below, with no ordering
                        // between the two.
                        if (TextUtils.isEmpty(SessionState.profile?.avatar)) {
                            val apiClient = ApiClient(20)
                            apiClient.setAvatar("default",
                                MultiCallbackListener(26), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
                        }
                        val apiClient2 = ApiClient(20)
                        val displayName = fragment.displayNameInput
                        val gender = fragment.gender
                        val birthday = fragment.birthday
                        val occupation = fragment.occupationInput
                        val education = fragment.educationInput
                        val nationality = fragment.nationality
                        val bio = fragment.biography
                        // Page 0 sends null in the two positions that page 4 fills with firstName
                        // and lastName, and empty strings in the three middle positions; the
                        // remaining fields come from the first fragment's inputs.
                        apiClient2.setProfile(
                            SetProfileRequest(null, null, displayName, gender, birthday, "", "", "", occupation, education, nationality, bio),
                            OnboardingFirstCallback(fragment, 3), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
                    }
                } else if (currentPage == 1) {
                    val fragment = activity.secondFragment
                    if (fragment != null) {
                        // Page 1 leaves all the work to the second fragment's uploadGallery.
                        fragment.uploadGallery()
                    }
                } else if (currentPage == 2) {
                    val fragment = activity.thirdFragment
                    if (fragment != null) {
                        UiUtils.showProgress(fragment.context)
                        val apiClient3 = ApiClient(20)
                        // Page 2 submits the interest ids selected in the third fragment;
                        // OnboardingCallback handles the reply.
                        apiClient3.setUserHasInterest(fragment.getSelectedInterestIds(),
                            OnboardingCallback(fragment, 3), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
                    }
                } else if (currentPage == 3) {
                    // Page 3 sends no request; it only shows ProfileAILoadingPop, using a
                    // PopupInfo whose K flag is set.
                    val xPopupWindow = PopupInfo()
                    xPopupWindow.K = true
                    val popup: BasePopupView = ProfileAILoadingPop(activity)
                    popup.popupInfo = xPopupWindow
                    popup.show()
                } else if (currentPage == 4) {
                    val fragment5 = activity.fifthFragment
                    if (fragment5 != null) {
                        UiUtils.showProgress(fragment5.context)
                        val apiClient5 = ApiClient(20)
                        // Page 4 re-sends the profile already stored in SessionState and replaces
                        // only the bio, using savedBio; if SessionState.profile is null, every one
                        // of those fields is sent as null.
                        apiClient5.setProfile(
                            SetProfileRequest(SessionState.profile?.firstName, SessionState.profile?.lastName,
                                SessionState.profile?.displayName, SessionState.profile?.gender,
                                SessionState.profile?.birthday, "", "", "",
                                SessionState.profile?.occupation, SessionState.profile?.education,
                                SessionState.profile?.nationality, fragment5.savedBio),
                            OnboardingFiveCallback(fragment5, 1), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
                    }
                } else if (currentPage == 5) {
                    // Page 5 is the last step and goes to the home page, passing true.
                    SwitchToActivityUtil.navToHomePage(activity, true)
                }
            }
            16 -> {
                val activity = target as OnboardingWelcomeActivity
                val ignored = OnboardingWelcomeActivity.START_INDEX
                // The welcome screen is not finished, so it stays on the back stack behind the
                // fill-in screen.
                activity.startActivity(Intent(activity, OnboardingFillInActivity::class.java))
            }
            17 -> {
                val activity = target as PaymentSuccessActivity
                val ignored = PaymentSuccessActivity.backPressCode
                // Both events are posted before finish, in this order: ShowSuccessPopData first,
                // then MessageHolder.
                EventBus.getDefault().post(ShowSuccessPopData())
                EventBus.getDefault().post(MessageHolder())
                activity.finish()
            }
            18 -> {
                val activity = target as PresetActivity
                val ignored = PresetActivity.defaultValue
                activity.finish()
            }
            19 -> {
                val activity = target as RerentCancellationsActivity
                val ignored = RerentCancellationsActivity.defaultCode
                activity.finish()
            }
            20 -> {
                val activity = target as RerentRulesActivity
                val ignored = RerentRulesActivity.defaultCode
                activity.finish()
            }
            21 -> {
                val activity = target as SettingActivity
                val ignored = SettingActivity.DEFAULT_VALUE
                activity.finish()
            }
            22 -> {
                // Here target is the AppUpdateBus itself, not an activity, and unlike kind 5 the
                // download starts with no needUpdate check.
                val appUpdateBus = target as AppUpdateBus
                val ignored = SettingActivity.DEFAULT_VALUE
                appUpdateBus.toDownload()
            }
            23 -> {
                val activity = target as SpaceRoomDetailActivity
                val ignored = SpaceRoomDetailActivity.UNSET_VALUE
                // The session flag is set before finish, so it is already true by the time this
                // activity closes.
                SessionState.spaceRoomDetailClosed = true
                activity.finish()
            }
            24 -> {
                val activity = target as SplashActivity
                val ignored = SplashActivity.DEFAULT_VALUE
                // The splash check runs only when antiShake.check() returns false and a presenter
                // exists. The presenter is then read again with ?. before fetchAppVersion is
                // called with the stored username and password.
                if (!activity.antiShake.check() && activity.presenter != null) {
                    UiUtils.showProgress(activity)
                    val presenter = activity.presenter
                    presenter?.fetchAppVersion(activity.username, activity.password)
                }
            }
            25 -> {
                val activity = target as SteyPlusConfirmOrderActivity
                val ignored = SteyPlusConfirmOrderActivity.defaultCode
                activity.finish()
            }
            26 -> {
                val activity = target as SteyPlusServiceActivity
                val ignored = SteyPlusServiceActivity.defaultCode
                activity.finish()
            }
            27 -> {
                val activity = target as TaxiCardActivity
                val ignored = TaxiCardActivity.DEFAULT_VALUE
                activity.finish()
            }
            28 -> {
                val activity = target as TrainingActivity
                val ignored = TrainingActivity.DEFAULT_VALUE
                activity.finish()
            }
            else -> {
                val activity = target as UserPreferredLanguageActivity
                val ignored = UserPreferredLanguageActivity.PLACEHOLDER_CODE
                activity.finish()
            }
        }
    }
}
