/*
 * Collects the first onboarding step of the profile: display name, education, occupation,
 * birthday, nationality and gender. createBinding checks that every required child view exists.
 * initView installs click listeners, text watchers, input filters and a result launcher. loadData
 * then fills the fields from SessionState.profile, requesting a random username when no display
 * name is stored. The chosen values sit in public fields, and updateNextButtonState lets the host
 * activity enable its next step only when the display name, birthday and gender are all non-empty.
 */
package com.torrozo.app.fragment.onboarding

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingFirstBinding
import com.torrozo.app.entity.GetRandomUsernameResponse
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.SteyInputFilter
import logging.AppLogger
import model.OnboardingModel
import app.api.ApiClient
import http.HttpRequest

class OnboardingFirstFragment : BaseVBLazyFragment<FragmentOnboardingFirstBinding>() {
    /**
     * Null until initView registers it.
     */
    @JvmField
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var datePicker: pickerview.DatePickerView? = null
    var viewModel: OnboardingModel? = null

    //输入框内容
    @JvmField
    var birthday: String? = null
    @JvmField
    var nationality: String? = null
    @JvmField
    var gender: String? = null
    var occupation: String? = null
    var education: String? = null
    var biography: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentOnboardingFirstBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_first, parent, false)
        // do-while(false) acts as a block that break can leave, and id always holds the last view
        // looked up. If et_edu is missing, for example, the loop breaks with id = R.id.et_edu, and
        // the exception names that resource. Views such as ctl2 or iv_arrow are required even
        // though the binding does not keep them.
        var id = R.id.ctl2
        // Stops at the first required view that is missing and reports its id
        do {
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break
            id = R.id.et_display_name
            val etDisplayName = ViewBindings.findChildViewById<EditText>(view, id) ?: break
            id = R.id.et_edu
            val etEdu = ViewBindings.findChildViewById<EditText>(view, id) ?: break
            id = R.id.et_occ
            val etOcc = ViewBindings.findChildViewById<EditText>(view, id) ?: break
            id = R.id.iv_arrow
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.iv_img
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.iv_info
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.iv_random
            val ivRandom = ViewBindings.findChildViewById<ImageView>(view, id) ?: break
            id = R.id.ll_birthday
            val llBirthday = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.ll_country
            val llCountry = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.ll_gender
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = R.id.tv_birthday_info
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_birthday_tag
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_country
            val tvCountry = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_display_name_tag
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_female
            val tvFemale = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_male
            val tvMale = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_non_binary
            val tvNonBinary = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_pro_tag
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_save_later
            val tvSaveLater = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_subTitle
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_title
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            // The root view must be a NestedScrollView, or this cast fails.
            return FragmentOnboardingFirstBinding(
                view as NestedScrollView,
                etDisplayName, etEdu, etOcc, ivRandom, llBirthday,
                llCountry, tvCountry, tvDate, tvFemale, tvMale,
                tvNonBinary, tvSaveLater
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun initView() {
        arguments?.getString("tabName")
        binding.tvSaveLater.setOnClickListener(OnboardingFirstClickListener(this, 2))
        binding.ivRandom.setOnClickListener(OnboardingFirstClickListener(this, 3))
        // AndroidX requires result launchers to be registered before the fragment reaches STARTED,
        // so initView has to run early in the lifecycle.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OnboardingFirstCallback(this, 5))
        binding.etDisplayName.setFilters(arrayOf<InputFilter>(SteyInputFilter(32,16)))
        binding.etEdu.setFilters(arrayOf<InputFilter>(SteyInputFilter(30,20)))
        binding.etOcc.setFilters(arrayOf<InputFilter>(SteyInputFilter(30,20)))

        // Birthday is copied only when the profile value is non-empty; loadData repeats the same
        // check.
        if (!TextUtils.isEmpty(SessionState.profile?.birthday)) {
            SessionState.profile?.birthday?.let { birthday = it }
            binding.tvDate.text = SteyDateUtil.formatToPoint(SessionState.profile?.birthday)
        }

        binding.tvFemale.setOnClickListener(OnboardingFirstClickListener(this, 4))
        binding.tvMale.setOnClickListener(OnboardingFirstClickListener(this, 5))
        binding.tvNonBinary.setOnClickListener(OnboardingFirstClickListener(this, 6))
        binding.llCountry.setOnClickListener(OnboardingFirstClickListener(this, 7))
        binding.llBirthday.setOnClickListener(OnboardingFirstClickListener(this, 8))

        //输入框内容监听
        binding.etDisplayName.addTextChangedListener(OnboardingFirstTextWatcher(this, 0))
        // These watchers also fire when code sets the text, such as the setText calls in loadData,
        // not only when the user types.
        binding.tvCountry.addTextChangedListener(OnboardingFirstTextWatcher(this, 1))
        binding.tvDate.addTextChangedListener(OnboardingFirstTextWatcher(this, 2))

    }

    override fun loadData() {
        AppLogger.d("startLoad: 1")
        if (!TextUtils.isEmpty(SessionState.profile?.birthday)) {
            birthday = SessionState.profile?.birthday ?: ""
        }
        if (!TextUtils.isEmpty(SessionState.profile?.firstName)) {
            SessionState.profile?.firstName
        }
        if (!TextUtils.isEmpty(SessionState.profile?.lastName)) {
            SessionState.profile?.lastName
        } else {
            SessionState.profile?.mobile
        }

        val displayName = SessionState.profile?.displayName

        // With no stored display name, a random username is requested from the server instead.
        if (!TextUtils.isEmpty(displayName)) {
            binding.etDisplayName.setText(SessionState.profile?.displayName ?: "")
        } else {
            fillRandomUsername()
        }
        biography = SessionState.profile?.biography
        nationality = SessionState.profile?.nationality
        gender = SessionState.profile?.gender
        //输入框赋值
        gender = SessionState.profile?.gender
        nationality = SessionState.profile?.nationality
        education = SessionState.profile?.education
        occupation = SessionState.profile?.occupation

        // Setting tvCountry here triggers the watcher registered on it in initView.
        binding.tvCountry.setText(SessionState.profile?.getNationalName(context))
        binding.etOcc.setText(occupation)
        binding.etEdu.setText(education)

        //显示生日信息
        binding.tvDate.text =
            if (TextUtils.isEmpty(birthday)) getString(R.string.Hint_YourBirthday) else SteyDateUtil.formatToPoint(birthday)

        // Any other gender value leaves all three views as they were, since this code only ever
        // selects and never clears.
        if (!TextUtils.isEmpty(gender)) {
            when (gender) {
                "female" -> {
                    binding.tvFemale.setSelected(true)
                }
                "male" -> {
                    binding.tvMale.setSelected(true)
                }
                "secret" -> {
                    binding.tvNonBinary.setSelected(true)
                }
            }
        }
    }

    fun updateNextButtonState() {
        // Returns without changes when the fragment has no activity.
        val activity = activity as OnboardingFillInActivity? ?: return // 如果 activity 为 null，提前返回

        // For example, a non-empty name and birthday with an empty gender give false: tvSaveLater
        // is hidden and updateNextButton receives 0 and false.
        val isEnabled = !TextUtils.isEmpty(displayNameInput) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(gender)

        binding.tvSaveLater.visibility = if(isEnabled) View.VISIBLE else View.GONE
        activity.updateNextButton(0, isEnabled)
    }

    /**
     * Read fresh from the EditText on each access through CommonUtil.trimmedText, so the value
     * always reflects the current text.
     */
    val displayNameInput: String
        get() {
            return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etDisplayName)
        }

    val educationInput: String
        get() {
            return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etEdu)
        }

    val occupationInput: String
        get() {
            return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etOcc)
        }

    /**
     * Copies the client's headers onto the request, then sends it with the response type
     * GetRandomUsernameResponse and an OnboardingFirstCallback tagged 4, which receives the
     * result.
     */
    fun fillRandomUsername() {
        val requestClient = ApiClient(0x14)
        val callback = OnboardingFirstCallback(this, 4)
        val callFactory = androidx.constraintlayout.core.state.NoOpErrorCallback(0x16)
        val request = HttpRequest("https://gateway.example/api/app/app/onboarding/get-random-username")
        request.headers.put(requestClient.headers)
        requestClient.sendRequest(request, callback, callFactory, GetRandomUsernameResponse::class.java, true)
    }

}
