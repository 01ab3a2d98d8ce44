/*
 * Lets the user edit one account contact field, picked by the "type" intent extra: the email
 * address, the mobile number, or the first and last name. initViews reads the type and the
 * parcelable account data, shows only the widgets that mode needs, and wires click listeners and
 * text watchers that are told apart by small integer codes. updateSaveButtonState re-checks the
 * inputs for the current mode and sets the error views, field backgrounds and whether Save is
 * enabled. The country code arrives through an EventBus event, which also triggers a recheck;
 * registration happens in initViews and unregistration in onDestroy.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityUpdateMyAcountBinding
import com.torrozo.app.entity.MyAccountResponse
import com.torrozo.app.utils.MatcherUtil
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * contactType, accountData and countryCode are mutable state shared by initViews,
 * updateSaveButtonState and the event handler.
 */
class UpdateMyAccountActivity : BaseVBActivity<ActivityUpdateMyAcountBinding>() {

    companion object {
        /**
         * Passed as code 0 to the country label's click listener and to the first field's text
         * watcher.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Stays null when the intent has no "type" extra; then no setup branch in initViews matches
     * and updateSaveButtonState changes nothing.
     */
    var contactType: String? = null
    @JvmField var accountData: MyAccountResponse.Data? = null
    /**
     * Holds the code without its first character (see onMessageEvent) and is empty until an event
     * arrives; while it is empty, mobile validation always fails.
     */
    var countryCode = ""
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds the binding by hand: each required child is looked up in a fixed order, and the first
     * lookup that finds nothing leaves the run block through return@run. At that point id still
     * holds that view's id, so the exception names it; for example, if et_option1 is missing, the
     * message reports et_option1.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_update_my_acount, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.cb_check
        run {
            val cbCheck = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.ctl_content
            val ctlContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.et_option1
            val etOption1 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.et_option2
            val etOption2 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_error1
            val ivError1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_error2
            val ivError2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.line
            val line = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.line2
            val line2 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.tv_check
            val tvCheck = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_country
            val tvCountry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error1
            val tvError1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error2
            val tvError2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_option1
            val tvOption1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_option2
            val tvOption2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_save
            val tvSave = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_tip
            val tvTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root is cast to ConstraintLayout, and the argument order must match the binding
            // constructor's parameter order.
            return ActivityUpdateMyAcountBinding(
                view as ConstraintLayout,
                cbCheck, ctlContent, etOption1, etOption2, ivBack, ivError1,
                ivError2, line, line2, tvCheck, tvCountry,
                tvError1, tvError2, tvOption1, tvOption2, tvSave,
                tvTip, tvTitle
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber, so this must run once per instance.
        EventBus.getDefault().register(this)

        contactType = intent.getStringExtra("type")
        // May be null, so every later read uses ?. ; the name fields then receive null text and
        // the checkbox starts unchecked.
        accountData = intent.getParcelableExtra("data")
        if ("email" == contactType) {
            binding.tvTitle.text = getString(R.string.MyAccount_EmailLabel)

            binding.ctlContent.visibility = View.VISIBLE
            binding.tvSave.visibility = View.VISIBLE

            binding.tvOption2.text = getString(R.string.MyAccount_EmailLabel)
            binding.tvOption2.visibility = View.VISIBLE

            binding.etOption2.visibility = View.VISIBLE
            binding.etOption2.hint = getString(R.string.Login_EmailHint)
            binding.etOption2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            binding.line2.visibility = View.VISIBLE
            binding.cbCheck.visibility = View.VISIBLE
            // Checked when email is already the preferred contact method; it is then disabled so
            // the user cannot turn off the current preference, and it stays enabled otherwise.
            binding.cbCheck.isChecked =
                (accountData?.preferredContactMethodType == "email")
            binding.cbCheck.isEnabled = !binding.cbCheck.isChecked

            binding.tvCheck.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = getString(R.string.MyAccount_UpdateMyAccount_EmailTip)

        } else if ("mobile" == contactType) {
            binding.tvTitle.text = getString(R.string.MyAccount_MobilePhoneLabel)

            binding.ctlContent.visibility = View.VISIBLE
            binding.tvSave.visibility = View.VISIBLE

            binding.tvOption1.visibility = View.VISIBLE
            binding.tvOption1.text = getString(R.string.Login_MobileNumberHint)

            //region code
            binding.tvCountry.visibility = View.VISIBLE

            //number
            binding.etOption1.visibility = View.VISIBLE
            binding.etOption1.hint = getString(R.string.Login_MobileNumberHint)
            // Mobile mode uses only the first field, and the country label supplies the prefix.
            binding.etOption1.inputType = InputType.TYPE_CLASS_PHONE

            binding.line2.visibility = View.VISIBLE
            binding.cbCheck.visibility = View.VISIBLE
            binding.cbCheck.isChecked =
                (accountData?.preferredContactMethodType == "mobile")
            binding.cbCheck.isEnabled = !binding.cbCheck.isChecked

            binding.tvCheck.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = getString(R.string.MyAccount_UpdateMyAccount_MobileTip)
        } else if ("name" == contactType) {
            binding.tvTitle.text = getString(R.string.MyAccount_UpdateMyAccount_NameTitle)

            binding.ctlContent.visibility = View.VISIBLE
            binding.tvSave.visibility = View.VISIBLE

            //first name
            binding.tvOption1.visibility = View.VISIBLE
            binding.tvOption1.text = getString(R.string.MyAccount_FirstNameLabel)
            // Name mode prefills both fields from the account data and shows no checkbox or tip.
            binding.etOption1.setText(accountData?.firstName)
            binding.etOption1.visibility = View.VISIBLE
            binding.etOption1.hint = getString(R.string.MyAccount_FirstNameHint)
            binding.etOption1.inputType = InputType.TYPE_CLASS_TEXT

            //last name
            binding.tvOption2.visibility = View.VISIBLE
            binding.tvOption2.text = getString(R.string.MyAccount_LastNameLabel)
            binding.etOption2.setText(accountData?.lastName)
            binding.etOption2.visibility = View.VISIBLE
            binding.etOption2.hint = getString(R.string.MyAccount_LastNameHint)
            binding.etOption2.inputType = InputType.TYPE_CLASS_TEXT
            binding.line.visibility = View.VISIBLE
        }

        // Unless an event has already been handled, countryCode is empty here, so the label starts
        // blank.
        binding.tvCountry.text = if (TextUtils.isEmpty(countryCode)) "" else "+$countryCode"

        // One listener class serves the country label (0), Save (1) and back (2); the two text
        // watchers get 0 for the first field and 1 for the second.
        binding.tvCountry.setOnClickListener(UpdateMyAccountClickListener(this,DEFAULT_ZERO))
        binding.tvSave.setOnClickListener(UpdateMyAccountClickListener(this,1))
        binding.etOption1.addTextChangedListener(AccountTextWatcher(this,DEFAULT_ZERO))
        binding.etOption2.addTextChangedListener(AccountTextWatcher(this,1))
        binding.ivBack.setOnClickListener(UpdateMyAccountClickListener(this,2))
    }

    /**
     * Reads both fields trimmed whatever the mode. "number" and "email" are simply the first and
     * second fields, so in name mode they hold the first and last names.
     */
    fun updateSaveButtonState() {
        val number = CommonUtil.trimmedText(binding.etOption1)
        val email = CommonUtil.trimmedText(binding.etOption2)
        when (contactType) {
            "email" -> {
                val isEmailValid = !TextUtils.isEmpty(email) && MatcherUtil.checkMailAddress(email)
                // An error appears only for non-empty, invalid text. For example, "" shows no
                // error but leaves Save off, while "abc" shows the error and leaves Save off.
                val showError = !TextUtils.isEmpty(email) && !isEmailValid

                binding.ivError2.visibility = if (showError) View.VISIBLE else View.GONE
                binding.tvError2.visibility = if (showError) View.VISIBLE else View.GONE
                binding.etOption2.setBackgroundResource(if (showError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
                binding.tvSave.isEnabled = isEmailValid // 控制保存按钮
            }
            "name" -> {
                val isFirstNameEmpty = TextUtils.isEmpty(number) // 假设第一个输入框是 firstName
                val isLastNameEmpty = TextUtils.isEmpty(email)  // 假设第二个输入框是 lastName
                // Red backgrounds appear only when both names are empty, but Save needs both to be
                // filled. With first "Ann" and last "", there is no red background and Save stays
                // disabled.
                val isNameInvalid = isFirstNameEmpty && isLastNameEmpty

                binding.etOption1.setBackgroundResource(if (isNameInvalid) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
                binding.etOption2.setBackgroundResource(if (isNameInvalid) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
                binding.tvSave.isEnabled = !(isFirstNameEmpty || isLastNameEmpty) // 控制保存按钮
            }
            "mobile" -> {
                // With countryCode "44" and number "7700", the string checked is "+44 7700".
                val phone = "+$countryCode $number"
                // An empty country code fails before the pattern check runs.
                val isPhoneValid = !TextUtils.isEmpty(countryCode) &&
                        !TextUtils.isEmpty(number) && MatcherUtil.checkPhoneNumber(phone)
                // As in email mode, an empty number hides the error views while Save stays
                // disabled.
                val showError = !TextUtils.isEmpty(number) && !isPhoneValid

                binding.ivError1.visibility = if (showError) View.VISIBLE else View.GONE
                binding.tvError1.visibility = if (showError) View.VISIBLE else View.GONE
                binding.etOption1.setBackgroundResource(if (showError) R.drawable.bg_login_et_error else R.drawable.bg_20_f8)
                binding.tvSave.isEnabled = isPhoneValid // 控制保存按钮
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super so that no events reach the activity after it is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshCountryCodeEvent) {
        // Needs a non-empty code, since substring(1) drops the leading character. For example,
        // "+86" stores "86" while the label shows "+86".
        countryCode = event.code.substring(1)

        binding.tvCountry.text = event.code
        // Rechecks the inputs so that the Save state in mobile mode reflects the newly chosen
        // country code.
        updateSaveButtonState()
    }
}
