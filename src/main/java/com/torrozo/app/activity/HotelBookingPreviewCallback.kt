/*
 * Handles the results of the booking preview screen's requests and its list taps, choosing what to
 * do from the mode given at construction. Mode 0 sends a created reservation to payment or
 * confirmation. Mode 2 fills the preview layout, both lists and the booker form from a preview
 * response. Any other mode turns the user-agreement response into clickable privacy text. On
 * error, mode 1 reloads the preview after a rate-total mismatch and every other mode hides the
 * content. previewData, written by mode 2, is read back by mode 0 for the cancellation policy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.entity.BkPreviewEntity
import com.torrozo.app.entity.CreateReservationEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.entity.TypeBean
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CancelPolicyTipPop
import app.event.HotelDetailRefreshEvent

/**
 * Each instance serves one request, and mode picks its branch in onData and onError. The same
 * class also listens for item-child taps on the detail list.
 */
class HotelBookingPreviewCallback(val activity: HotelBookingPreviewActivity, val mode: Int) :
    DataCallback<Any>, ErrorCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {

    override fun onData(response: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if a mode-0 callback gets anything but a
                // CreateReservationEntity, so each mode must be paired with the request whose
                // response type it expects.
                val entity = response as CreateReservationEntity
                UiUtils.cancel()
                // Only an explicit true goes to payment; false, or missing data or flag, goes to
                // confirmation.
                if (entity.data?.isPrePaymentRequired == true) {
                    // The cancellation policy is read from previewData, which mode 2 sets; if no
                    // preview has loaded, this extra is null.
                    activity.startActivity(
                        Intent(activity, PayBookingActivity::class.java)
                            .putExtra("reservationId", entity.data?.reservationId)
                            .putExtra(
                                "cancellationPolicy",
                                activity.previewData?.ratePlan?.cancellationPolicy
                            )
                    )
                } else {
                    activity.startActivity(
                        Intent(activity, BookingConfirmationActivity::class.java)
                            .putExtra("reservationId", entity.data?.reservationId)
                    )
                }
                // Runs after either startActivity, passing the default EventBus to
                // postClosePagesEvent.
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault())
            }
            2 -> {
                val entity = response as BkPreviewEntity
                UiUtils.cancel()
                // All three purposes start unselected, and each pairs a localized label with a
                // fixed key string.
                val travelList = arrayListOf(
                    TypeBean(
                        activity.getString(R.string.Booking_TravelPurpose_Business),
                        false, "business_travel"
                    ), TypeBean(
                        activity.getString(R.string.Booking_TravelPurpose_Leisure), false,
                        "leisure_travel"
                    ), TypeBean(
                        activity.getString(R.string.Booking_TravelPurpose_Local), false,
                        "local"
                    )
                )
                // When data is present, this replaces whatever purposes the response carried, so
                // rvWhatBrings below shows these three.
                entity.data?.whatBrings = travelList
                // Booker contact values are kept on the activity as well as being shown in the
                // form below.
                activity.pendingPhone = entity.data?.booker?.mobile
                activity.pendingEmail = entity.data?.booker?.email
                activity.binding.run {
                    clContent.visibility = VISIBLE
                    val transition = LayoutTransition().apply {
                        setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(clContent, "Alpha", 0f, 0f))
                    }
                    clContent.layoutTransition = transition
                    layoutBottom.visibility = VISIBLE
                    // Stored here so a later mode-0 callback can read the rate plan's cancellation
                    // policy.
                    activity.previewData = entity.data
                    tvFreeCancellationTips.text = entity.data?.ratePlan?.freeCancellationTips
                    // TextUtils.isEmpty treats null and empty alike, so the tip is hidden in both
                    // cases.
                    tvFreeCancellationTips.visibility = if (TextUtils.isEmpty(entity.data?.ratePlan?.freeCancellationTips)) GONE else VISIBLE
                    entity.data?.roomCriteria?.let {
                        tvRoomGuest.text = it.getRoomGuestNumText(activity)
                    }
                    // The label, value and divider share one null check, so the guest row appears
                    // or disappears as a unit.
                    labelRoomGuest.visibility = if (entity.data?.roomCriteria != null) VISIBLE else GONE
                    tvRoomGuest.visibility = if (entity.data?.roomCriteria != null) VISIBLE else GONE
                    lineRoomGuest.visibility = if (entity.data?.roomCriteria != null) VISIBLE else GONE
                    // A missing amount formats as 0.0 instead of failing, and projectId is passed
                    // to formatMoney with each amount.
                    tvTotalPrice.text = NumberUtil.formatMoney(entity.data?.price?.total?.toDouble() ?: 0.0, entity.data?.projectId)
                    tvBasePrice.text = NumberUtil.formatMoney(entity.data?.price?.basePrice?.toDouble() ?: 0.0, entity.data?.projectId)
                    tvTaxesAndFees.text = NumberUtil.formatMoney(entity.data?.price?.taxesAndFees?.toDouble() ?: 0.0, entity.data?.projectId)
                    tvTaxPolicy.run {
                        val hmm = entity.data?.projectTaxAndOtherFeesPolicy
                        visibility = if (TextUtils.isEmpty(hmm)) GONE else VISIBLE
                        text = hmm
                    }
                    val checkInDate = SteyDateUtil.formatToDate(entity.data?.checkInOn)
                    val checkOutDate = SteyDateUtil.formatToDate(entity.data?.checkOutOn)
                    val nights = SteyDateUtil.getRange(checkInDate, checkOutDate)
                    // Only a night count above 1 picks the plural hint; 1 or less uses the
                    // singular one. Both are formatted with a room count of 1 and the night count.
                    tvRoomNights.text = if (nights > 1) {
                        java.lang.String.format(
                            activity.getString(R.string.Booking_RoomAndNightsHint),
                            1, nights
                        )
                    } else {
                        java.lang.String.format(
                            activity.getString(R.string.Booking_RoomAndNightHint),
                            1, nights
                        )
                    }
                    tvProjectName.text = activity.projectName
                    tvRoomTypeName.text = entity.data?.roomType?.name
                    tvRatePlanTitle.text = entity.data?.ratePlan?.title
                    tvRatePlanSubtitle.text = entity.data?.ratePlan?.subtitle
                    tvPromoCode.text = entity.data?.promoCode
                    tvCheckInDate.text = SteyDateUtil.formatStringDateTo(entity.data?.checkInOn, DateFormatEnum.StrikeDateYMD)
                    tvCheckOutDate.text = SteyDateUtil.formatStringDateTo(entity.data?.checkOutOn, DateFormatEnum.StrikeDateYMD)
                    tvCheckInTime.text = entity.data?.projectCheckInAfter
                    tvCheckOutTime.text = entity.data?.projectCheckOutBefore
                    etFirstName.setText(entity.data?.booker?.getMyFirstName())
                    etLastName.setText(entity.data?.booker?.getMyLastName())
                    etEmail.setText(entity.data?.booker?.email)
                    // Mobile falls back to an empty string, while names and email are set as they
                    // come.
                    etMobile.setText(entity.data?.booker?.mobile ?: "")
                    // countryCode is never left null, and "+" is prefixed only when a code exists,
                    // so "86" shows as "+86".
                    activity.countryCode = entity.data?.booker?.nationC ?: ""
                    tvCountryCode.text = if (!TextUtils.isEmpty(activity.countryCode)) "+" + activity.countryCode else ""
                    tvCountryCode.setOnClickListener(HotelBookingPreviewClickListener(activity, 4))
                }
                // Decides whether the promo code row is shown; both branches below assign it
                // before it is used.
                var backTo: Boolean
                val bookAdapter = activity.mAdapter
                activity.binding.rvDetail.run {
                    layoutManager = LinearLayoutManager(activity)
                    bookAdapter.bindToRecyclerView(this)
                    // The detail list reuses the activity's adapter and gets a fresh mode-5
                    // instance of this class, so taps on a row's tv_name reach onItemChildClick.
                    val callback = HotelBookingPreviewCallback(activity, 5)
                    bookAdapter.setOnItemChildClickListener(callback)
                    bookAdapter.setNewData(entity.data?.getDetailList(activity))
                }
                val whatBrings = activity.mWhatBringAdapter
                activity.binding.rvWhatBrings.run {
                    layoutManager = LinearLayoutManager(activity)
                    whatBrings.bindToRecyclerView(this)
                    whatBrings.setNewData(entity.data?.whatBrings)
                    // Taps inside the travel-purpose list go to ActivityResponseCallback with mode
                    // 8.
                    whatBrings.setOnItemChildClickListener(ActivityResponseCallback(whatBrings, 8))
                }
                // The promo code is only shown when one is present, the booking is not an extension and the rate is not exclusive
                if (TextUtils.isEmpty(entity.data?.promoCode) || activity.isExtend) {
                    backTo = false
                } else {
                    val e = activity.previewRequest
                    // isExclusive is read from the request the activity sent, not from the
                    // response.
                    backTo = !e.isExclusive
                }
                activity.binding.tvPromoCodeLabel.visibility = if (backTo) VISIBLE else GONE
                activity.binding.tvPromoCode.visibility = if (backTo) VISIBLE else GONE
                activity.binding.linePromoCode.visibility = if (backTo) VISIBLE else GONE
                // For an extension, the booker name, email, phone and country-code picker are all
                // locked.
                if (activity.isExtend) {
                    // 如果不能编辑
                    activity.binding.etFirstName.isEnabled = false
                    activity.binding.etLastName.isEnabled = false
                    activity.binding.etEmail.isEnabled = false
                    activity.binding.tvCountryCode.isEnabled = false
                    activity.binding.etMobile.isEnabled = false
                }
            }
            else -> {
                // Reached by any mode other than 0 and 2, and the cast fails for other response
                // types.
                val entity = response as UserAgreementEntity
                val userAgreement = entity.data
                // Stored in SessionState before the text is built, even when the agreement list is
                // null.
                SessionState.userAgreement = userAgreement
                val preString = activity.getString(R.string.Hint_Privacy1)
                val stringBuilder = StringBuilder(preString)
                val userAgreements = userAgreement?.userAgreements
                if (userAgreements != null) {
                    // Builds the prefix followed by the titles, with the separator string only
                    // between titles; three agreements add two separators.
                    userAgreements.forEachIndexed { index, userAgreement ->
                        stringBuilder.append(" ").append(userAgreement.title)
                        if (index != userAgreements.lastIndex) {
                            stringBuilder.append(" ").append(activity.getString(R.string.Hint_Privacy2))
                        }
                    }
                    val ss = SpannableString(stringBuilder)
                    val color = ContextCompat.getColor(activity, R.color.color_6d)
                    // Make each agreement title clickable
                    userAgreements.forEach { userAgreement ->
                        val start = ss.indexOf(userAgreement.title)
                        // indexOf returns the first match, so a title that appears more than once
                        // in the text is linked only where it first occurs.
                        val end = userAgreement.title.length + start
                        val span = HotelAgreementSpan(activity, userAgreement, color)
                        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    activity.binding.tvPrivacy.run {
                        text = ss
                        // LinkMovementMethod is needed for clicks on the spans to be delivered.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    activity.binding.tvPrivacy.setOnClickListener(HotelBookingPreviewClickListener(activity, 1))
                }
            }
        }
    }

    override fun onError(response: Any?) {
        when (mode) {
            1 -> {
                val entity = response as DefaultEntity?
                if (TextUtils.equals("CRS.INVALID_ROOM_RATE_TOTAL", entity?.subCode)) {
                    // Posts a refresh for the hotel detail screen, then reloads this preview so
                    // the changed rate total is fetched again.
                    EventBus.getDefault().post(HotelDetailRefreshEvent())
                    activity.loadPreview()
                }
            }
            else -> {
                // Any other failing mode hides the content and the bottom bar, so nothing from a
                // partial load stays visible.
                activity.binding.run {
                    clContent.visibility = GONE
                    layoutBottom.visibility = GONE
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_name -> {
                // Only taps on tv_name are handled; the row item must be an ItemSelectBean, and
                // its tip becomes the popup's content.
                val data = adapter.getItem(position) as ItemSelectBean
                val popupInfo = PopupInfo()
                val content = data.tip
                val cancelTipPop = CancelPolicyTipPop(activity, content)
                // A new PopupInfo is attached each time, so no state carries over from an earlier
                // popup.
                cancelTipPop.popupInfo = popupInfo
                cancelTipPop.show()
            }
        }
    }
}
