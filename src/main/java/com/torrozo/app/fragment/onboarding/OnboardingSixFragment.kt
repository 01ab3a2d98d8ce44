/*
 * Shows the last onboarding summary screen: on load it fires three independent requests (privacy
 * setting, user biography, interest list) and writes their results into the shared SessionState
 * and the bound views, and a tap on ctl1 opens HomeActivity and finishes the host activity. The
 * fragment registers with the default EventBus in initView and unregisters in onDestroy. In
 * between, RefreshPrivacyEvent and GenBioEvent redraw the privacy and profile views on the main
 * thread from whatever SessionState holds at that moment. The three responses may arrive in any
 * order, since each one updates only its own views.
 */
package com.torrozo.app.fragment.onboarding

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import app.api.ApiClient
import app.event.GenBioEvent
import app.event.RefreshPrivacyEvent
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.HomeActivity
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingSixBinding
import com.torrozo.app.entity.GetPrivacySettingResponse
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.utils.GlideUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnboardingSixFragment : BaseVBLazyFragment<FragmentOnboardingSixBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentOnboardingSixBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.ctl1.setOnClickListener {
            startActivity(Intent(activity, HomeActivity::class.java))
            // Finishing the host activity means Back from HomeActivity does not return to this
            // onboarding screen.
            activity?.finish()
        }
    }

    override fun loadData() {
        AppLogger.d("startLoad: 6")

        val api = ApiClient()
        val request = http.HttpRequest("https://gateway.example" + "/api/app" + "/service/onboarding/get-user-privacy-setting")
        request.headers.put(api.headers)
        // The response class tells the client what to parse the body into; the error callback is
        // empty, so a failed request leaves the privacy texts unchanged.
        api.execute(request, { response ->
            response.data?.let {
                SessionState.privacySetting = it
                binding.tvPrivacy.text = SessionState.privacySetting?.getPrivacyString(context)
                binding.tvPrivacyTip.text = SessionState.privacySetting?.getPrivacyTip(context)
            }
        }, {}, GetPrivacySettingResponse::class.java, true)

        // Only the profile already held in SessionState is rendered; when it is null, or the
        // request fails, the profile views stay as they were.
        ApiClient().searchUserBiographyByUser(SessionAccessor.getUserId(), { response ->
            SessionState.profile?.let {
                SessionState.profile = it
                binding.tvBio.text = SessionState.profile?.biography
                binding.tvDisplayName.text = SessionState.profile?.displayName
                // The title resource is a format string whose placeholder receives the display
                // name.
                binding.tvTitle.text = String.format(
                    getString(R.string.Onboarding_FillIn_HiSomeoneTitle), SessionState.profile?.displayName)
                GlideUtil.displayCircleImage(context, SessionState.avatar, binding.ivAvatar)

                binding.tvInfo.text = SessionState.profile?.getInfo(context)
            }
        }, {})

        ApiClient().listUserInterest({ response ->
            response.data?.interests?.let {
                // Only the number of interests is shown; a null list keeps the previous number.
                binding.tvInterestNum.text = "${it.size}"
            }
        }, {})
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPrivacyEvent) {
        binding.tvPrivacy.text = SessionState.privacySetting?.getPrivacyString(context)
        binding.tvPrivacyTip.text = SessionState.privacySetting?.getPrivacyTip(context)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenBioEvent) {
        // Only the refresh step redraws; other GenBioEvent steps are ignored by this screen.
        if ("refresh" == event.step) {
            binding.tvBio.text = SessionState.profile?.biography
            binding.tvDisplayName.text = SessionState.profile?.displayName
            binding.tvTitle.text = String.format(
                getString(R.string.Onboarding_FillIn_HiSomeoneTitle), SessionState.profile?.displayName)
            GlideUtil.displayCircleImage(context, SessionState.avatar, binding.ivAvatar)
            binding.tvInfo.text = SessionState.profile?.getInfo(context)
        }
    }
}
