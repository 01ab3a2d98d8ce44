/*
 * Collects guest details for a hotel reservation, loads a priced preview of the stay and submits
 * the booking. initViews reads the preview request and intent options, registers with EventBus and
 * wires the form listeners. initData then posts that request and, separately, fetches the user
 * agreements. Responses go to HotelBookingPreviewCallback instances, each built with this activity
 * and an integer selector. countryCode arrives through EventBus events and previewData is read
 * back when submitReservation builds the create request. The activity stays registered with
 * EventBus from initViews until onDestroy.
 */
package com.torrozo.app.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.measurement.internal.CommonUtil
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityHotelBookingPreviewBinding
import com.torrozo.app.entity.BkCreateRequest
import com.torrozo.app.entity.BkPreviewEntity
import com.torrozo.app.entity.BkPreviewRequest
import com.torrozo.app.entity.CreateReservationEntity
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.entity.TypeBean
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.MatcherUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.ScreenUtil as Display
import app.event.MessageHolder
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotelBookingPreviewActivity : BaseVBActivity<ActivityHotelBookingPreviewBinding>() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Read only through safe calls in submitReservation, so while it is null every booking field
     * taken from it is sent as null.
     */
    var previewData: BkPreviewEntity.Data? = null
    /**
     * Stored without the leading plus sign; onMessageEvent strips it, and updateConfirmButton and
     * the tvNationCode text add it back.
     */
    var countryCode: String = ""
    var pendingPhone: String? = null
    var pendingEmail: String? = null
    var projectName: String = ""
    var isExtend: Boolean = false
    /**
     * Rows are recycled, so the else branch must clear the click listener and icon that an earlier
     * selected item may have left on tv_name. Only selected items get the trailing tip icon,
     * padded by 8dp, and a child click on tv_name.
     */
    val mAdapter: BaseQuickAdapter<ItemSelectBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(R.layout.item_bkf_room_type_rate_tip) {
            override fun convert(helper: BaseViewHolder, item: ItemSelectBean) {
                val mTipNameTv = helper.getView<TextView>(R.id.tv_name)

                mTipNameTv.text = item.name
                if (item.select) {
                    val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_bk_tip)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mTipNameTv.compoundDrawablePadding = Display.dip2px(mContext, 8f)
                    mTipNameTv.setCompoundDrawables(null, null, drawable, null)
                    helper.addOnClickListener(R.id.tv_name)
                } else {
                    mTipNameTv.setOnClickListener(null)
                    mTipNameTv.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
    /**
     * Each row registers a child click on view_top, and its checkbox mirrors item.select.
     * submitReservation sends the type of the first selected whatBrings entry.
     */
    val mWhatBringAdapter: BaseQuickAdapter<TypeBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_bkf_what_bring) {
            override fun convert(helper: BaseViewHolder, item: TypeBean) {
                helper.addOnClickListener(R.id.view_top)
                helper.setText(R.id.tv_option, item.name)
                helper.setChecked(R.id.checkbox, item.select)
            }
        }
    }
    lateinit var previewRequest: BkPreviewRequest

    /**
     * loadPreview serializes previewRequest, so initViews must already have assigned it.
     */
    override fun initData() {
        loadPreview()
        val apiClient = ApiClient(20)
        val callback = HotelBookingPreviewCallback(this, 4)
        val errorListener = ActivityInsetsAndErrorListener(12)
        val request = http.HttpRequest(
            "https://gateway.hotelapp.example" + "/api/app" + "/me/booking/list-user-agreement"
        )
        // Headers for the agreement request are taken from apiClient.target.
        request.headers.put(apiClient.target as HttpHeaders?)
        apiClient.sendRequest(request, callback, errorListener, UserAgreementEntity::class.java, true)
    }

    override fun createBinding(): ActivityHotelBookingPreviewBinding {
        return ActivityHotelBookingPreviewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The intent must carry a BkPreviewRequest under "data", or this cast throws and the
        // screen cannot start.
        previewRequest = intent.getSerializableExtra("data") as BkPreviewRequest
        projectName = intent.getStringExtra("projectName") ?: ""
        isExtend = intent.getBooleanExtra("isExtend", false)
        // Click, checked-change and text listeners all receive this activity plus an index that
        // tells them which view they belong to.
        binding.viewPull.setOnClickListener(HotelBookingPreviewClickListener(this, 0))
        binding.checkbox.setOnCheckedChangeListener(SwitchCheckedListener(this, 2))
        binding.ivBack.setOnClickListener(HotelBookingPreviewClickListener(this, 2))
        binding.etFirstName.addTextChangedListener(HotelBookingTextWatcher(this, 0))
        binding.etLastName.addTextChangedListener(HotelBookingTextWatcher(this, 1))
        binding.etMobile.addTextChangedListener(HotelBookingTextWatcher(this, 2))
        binding.tvNationCode.addTextChangedListener(HotelBookingTextWatcher(this, 3))
        binding.tvConfirm.setOnClickListener(HotelBookingPreviewClickListener(this, 3))
    }

    /**
     * Recomputes form state from the current field values, so it can be called after any field or
     * the country code changes.
     */
    fun updateConfirmButton() {
        val phone = CommonUtil.trimmedText(binding.etMobile)
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        // Confirm needs both names and the accepted agreement
        val enabled = firstName.isNotEmpty() && lastName.isNotEmpty() && binding.checkbox.isChecked
        binding.tvConfirm.isEnabled = enabled
        // For example, countryCode "44" and phone "12345" give "+44 12345", the form that
        // MatcherUtil.checkPhoneNumber checks.
        val newPhone = "+$countryCode $phone"
        // A valid number clears the "required" marking of the phone field
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phone) && MatcherUtil.checkPhoneNumber(
                newPhone
            )) {
            // This method only hides the required markers and switches the underline to the
            // color_line_ef style; nothing here shows the markers again if the number later
            // becomes invalid.
            binding.ivRequired.visibility = View.GONE
            binding.tvRequired.visibility = View.GONE
            val drawable3 = resources.getDrawable(R.drawable.line_ef)
            drawable3.setBounds(0, 0, drawable3.intrinsicWidth, drawable3.intrinsicHeight)
            binding.etMobile.setCompoundDrawables(null, null, null, drawable3)
            binding.viewIddLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_line_ef))
        }
    }

    /**
     * agreed goes into the request unchanged, so null is sent as null.
     */
    fun submitReservation(agreed: Boolean?) {
        UiUtils.showProgress(this)
        val isRelease = PackageUtil.isRelease()
        val totalAmount = previewData?.price?.total
        val bundle = CommonUtil.bundleOf("flow", "booking", "page", "guest_detail")

        bundle.putString("event", "click")
        bundle.putString("element", "confirm_button")
        // total_amount is null when the preview has not loaded or has no price.
        bundle.putString("total_amount", totalAmount)

        // Analytics are only sent from release builds
        if (!SessionState.FIRST_INSTALL && isRelease) {
            val analytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            analytics.logEvent("guest_dtl_pg_cfm_btn_clk", bundle)
        }

        val phone = CommonUtil.trimmedText(binding.etMobile)
        val apiClient = ApiClient(20)
        val callback = HotelBookingPreviewCallback(this, 0)
        val errorListener = HotelBookingPreviewCallback(this, 1)
        // Booker fields are trimmed form text. If no whatBrings entry is selected, or previewData
        // is null, the chosen type is null.
        val request = BkCreateRequest(
            BkPreviewEntity.Booker(
                CommonUtil.trimmedText(binding.etFirstName),
                CommonUtil.trimmedText(binding.etLastName),
                CommonUtil.trimmedText(binding.etEmail),
                countryCode, phone
            ), previewData?.checkInOn, previewData?.checkOutOn,
            CommonUtil.trimmedText(binding.etSpe), previewData?.projectId,
            previewData?.dailyRates, previewData?.ratePlan?.ratePlanId,
            previewData?.roomType?.roomTypeId, previewData?.price?.basePrice,
            agreed, previewData?.whatBrings?.firstOrNull { it.select }?.type,
            previewData?.roomCriteria
        )
        // The request body is the Gson JSON of the BkCreateRequest. Success goes to callback
        // selector 0 and failure to selector 1.
        apiClient.postRequest(
            "https://gateway.hotelapp.example" + "/api/app" + "/me/booking/create-reservation",
            callback,
            errorListener,
            CreateReservationEntity::class.java,
            GsonUtil.create().toJson(request),
            true,
            true
        )
    }

    /**
     * Unregistering here pairs with the register in initViews. Without it the bus would keep
     * delivering events to a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: RefreshCountryCodeEvent) {
        // Drops the first character of the event code, which is taken to be the plus sign. For
        // example, "+44" becomes "44" and is shown as "+44". An empty code would make substring(1)
        // throw.
        countryCode = messageEvent.code.substring(1)
        binding.tvNationCode.setText(
            if (!TextUtils.isEmpty(countryCode)) "+$countryCode" else "")
        // Rechecked because a new country code can make the stored phone number valid.
        updateConfirmButton()
    }

    /**
     * Shows progress, then posts previewRequest as JSON. The preview response goes to selector 2
     * and errors go to selector 3.
     */
    fun loadPreview() {
        UiUtils.showProgress(this)
        val apiClient = ApiClient(20)
        val callback = HotelBookingPreviewCallback(this, 2)
        val errorListener = HotelBookingPreviewCallback(this, 3)
        apiClient.postRequest(
            "https://gateway.hotelapp.example" + "/api/app" + "/me/booking/preview-reservation",
            callback, errorListener, BkPreviewEntity::class.java,
            GsonUtil.create().toJson(previewRequest), true, true
        )
    }

    /**
     * Any MessageHolder event closes this screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageHolder) {
        finish()
    }

}
