/*
 * Turns server responses, list child taps and image-viewer source requests into updates on many
 * screens and adapters, all through one callback class. Each instance holds a target object and an
 * integer kind. Every callback method switches on kind, casts the target and the incoming data to
 * the types that branch expects, and then writes fields, views and adapter data on that target.
 * Response branches copy server values into the screen's own fields first and then derive
 * visibility, labels and list rows from those fields. Some branches work in pairs: the hotel
 * detail response inserts placeholder "view more" rows that the hotel adapter's click branch later
 * expands.
 */
package com.torrozo.app.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.ImageViewerPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.HotelDetailAdapter
import com.torrozo.app.databinding.ActivityCleaningDetailBinding
import com.torrozo.app.databinding.ActivityHotelDetailBinding
import com.torrozo.app.databinding.ActivityHotelExtendDetailBinding
import com.torrozo.app.databinding.ActivityLoginMethodSettingBinding
import com.torrozo.app.databinding.ActivityPayInvoiceBinding
import com.torrozo.app.databinding.ActivitySteyPlusOrderDetailBinding
import com.torrozo.app.entity.BkProjectDetailEntity
import com.torrozo.app.entity.CountryCodeViewBean
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.DiscoverUserResponse
import com.torrozo.app.entity.DoorCodeEntity
import com.torrozo.app.entity.GetHotelExtendStayInfoResponse
import com.torrozo.app.entity.HskpTaskDetailResponse
import com.torrozo.app.entity.InfoFaqResponse
import com.torrozo.app.entity.LanguageBean
import com.torrozo.app.entity.ListLoginOptionResponse
import com.torrozo.app.entity.ListPaymentTypeResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.NationalityBean
import com.torrozo.app.entity.SteyPlusGetOrderDetailResponse
import com.torrozo.app.entity.TypeBean
import com.torrozo.app.entity.WalletTransactionEntity
import com.torrozo.app.entity.WalletTransactionViewBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.utils.randomTake
import com.torrozo.app.widget.SteyBannerImageHolder
import com.youth.banner.util.BannerUtils
import app.event.RefreshCountryCode as RefreshCountryCodeEvent
import app.login.LoginFlowController
import app.text.StringFormatter
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import java.util.Calendar

/**
 * Kind numbers form one shared space across the three interface methods. onData handles 0, 1, 3,
 * 4, 5, 9, 12, 14, 16 and 18; onItemChildClick handles 2, 6, 8, 10 and 13; onSrcViewUpdate handles
 * 7. Each method sends every other kind to its else branch. The target must be the type the chosen
 * branch casts to, or the cast throws. For example, kind 9 needs a HotelDetailActivity, while kind
 * 2 arriving in onData falls into the wallet branch.
 */
class ActivityResponseCallback(
    val target: Any,
    val kind: Int
) : DataCallback<Any>, BaseQuickAdapter.OnItemChildClickListener, OnSrcViewUpdateListener {
    /**
     * The data argument is cast unchecked to the branch's response type, so a null or differently
     * typed response throws before any view is touched. Branches 0, 1, 3, 9, 16 and 18 call
     * UiUtils.cancel before their UI work; branches 4, 5, 12, 14 and the else branch do not.
     */
    override fun onData(data: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CancelReasonActivity
                val value = data as DefaultEntity
                UiUtils.cancel()
                // The task runs on the main looper 2000 ms later, whichever thread delivered the
                // response.
                Handler(Looper.getMainLooper()).postDelayed(ActionTask(activity, 0), 2000)
            }

            1 -> {
                val activity = target as CleaningDetailActivity
                val value = data as HskpTaskDetailResponse
                UiUtils.cancel()
                // taskDetail is stored before anything else, because updateArrows and every
                // visibility check below read activity.taskDetail rather than the local response.
                activity.taskDetail = value.data
                activity.updateArrows()
                val listValue = activity.mAdapter
                // A new header view is inflated on every response and installed with
                // setHeaderView. Each reload therefore rebuilds the room number, picture, dates
                // and weekday from the current roomInfo and taskDetail.
                val headView =
                    View.inflate(activity, R.layout.item_hskp_clean_detail_head, null)
                headView.findViewById<TextView>(R.id.tv_room_num).text =
                    activity.roomInfo?.spaceCode
                // Only the first picture URL is shown; a null or empty list hands null to
                // GlideUtil.
                val picture = activity.roomInfo?.pictureUrls?.firstOrNull()
                GlideUtil.displayCenterImage(
                    activity, picture, headView.findViewById<ImageView>(R.id.iv_room_img)
                )
                headView.findViewById<TextView>(R.id.tv_current_date).text =
                    SteyDateUtil.formatToPoint(activity.taskDetail?.cleanDate)
                // The stay range joins the formatted start and end with " - "; a missing roomInfo
                // gives whatever formatToPoint returns for null on each side.
                headView.findViewById<TextView>(R.id.tv_date).text =
                    SteyDateUtil.formatToPoint(activity.roomInfo?.startOn) + " - " +
                            SteyDateUtil.formatToPoint(activity.roomInfo?.endOn)
                // cleanDate is first turned into milliseconds by dateToLong and only then
                // formatted as a weekday.
                headView.findViewById<TextView>(R.id.tv_week_day).text =
                    SteyDateUtil.formatTimeWeekDay(
                        SteyDateUtil.dateToLong(activity.taskDetail?.cleanDate, null), true
                    )
                headView.findViewById<TextView>(R.id.tv_room_type).text =
                    activity.roomInfo?.roomTypeName
                // The header's edit button, the cancel button and the update-date button all use
                // the same isShowEditAndCancel test against roomInfo.systemDate, so they show or
                // hide together. A null taskDetail makes the comparison false and hides all three.
                headView.findViewById<TextView>(R.id.tv_edit).apply {
                    visibility = if (activity.taskDetail?.isShowEditAndCancel(
                            activity,
                            activity.roomInfo?.systemDate
                        ) == true
                    ) View.VISIBLE
                    else View.GONE
                    setOnClickListener(CleaningDetailClickListener(activity, 5))
                }
                listValue.setHeaderView(headView)

                // Only cleaning items whose isSelected is exactly true become rows. Each is mapped
                // to an icon and a name chosen from its taskWorkItem. A null item list yields an
                // empty list, so old rows are cleared rather than kept.
                activity.mAdapter.setNewData(
                    value.data?.cleaningItems?.filter { it.isSelected == true }
                        ?.map {
                            MenuViewBean(
                                it.getIconByType(it.taskWorkItem),
                                it.getNameByType(activity, it.taskWorkItem)
                            )
                        } ?: arrayListOf())

                (activity.binding as ActivityCleaningDetailBinding).tvCancelClean.visibility =
                    if (activity.taskDetail?.isShowEditAndCancel(
                            activity,
                            activity.roomInfo?.systemDate
                        ) == true
                    ) View.VISIBLE
                    else View.GONE
                (activity.binding as ActivityCleaningDetailBinding).tvUpdateDate.visibility =
                    if (activity.taskDetail?.isShowEditAndCancel(
                            activity,
                            activity.roomInfo?.systemDate
                        ) == true
                    ) View.VISIBLE
                    else View.GONE
                (activity.binding as ActivityCleaningDetailBinding).tvTitle.text =
                    activity.taskDetail?.getTitleString(activity, activity.roomInfo?.systemDate)
                // The upcoming-page view event is built only for upcoming tasks. It is logged only
                // when PackageUtil.isRelease is true and SessionState.firstInstall is false.
                if (activity.taskDetail?.isUpcoming(activity, activity.roomInfo?.systemDate) == true) {
                    val isEvent = PackageUtil.isRelease()
                    val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf(
                        "flow", "hskp", "page", "upcoming"
                    )
                    bundle.putString("event", "view")
                    if (!SessionState.firstInstall && isEvent) {
                        val firebaseAnalytics: FirebaseAnalytics =
                            com.google.android.gms.measurement.internal.CommonUtil.analytics()
                        com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        firebaseAnalytics.logEvent("upcoming_pg_vw", bundle)
                    }
                }
            }

            3 -> {
                val activity = target as DoorCodeActivity
                val value = data as DoorCodeEntity
                UiUtils.cancel()
                activity.doorCode = value.data?.passcode
                val title: String?
                val message: String?
                if (!TextUtils.isEmpty(activity.doorCode)) {
                    title = activity.doorCode
                    message = StringFormatter.concat(title, "#")
                } else {
                    title = "--"
                    message = "--"
                }
                val dialog =
                    DoorCodeFinishDialog(activity, R.style.transparentFrameWindowStyle)
                dialog.setMessage(title, message)
                // Touches outside the dialog do not dismiss it; the confirm button carries the
                // platform's OK string.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setConfirm(activity.getString(android.R.string.ok))
                dialog.show()
            }

            4 -> {
                val activity = target as ExploreActivity
                val value = data as DiscoverUserResponse
                // Each guest group goes through randomTake with its own limit: 4 staff, 6 hotel
                // guests and 8 long-stay guests. A null group stays null and is passed on as null.
                val staffs = value.data?.staff?.randomTake(4)
                val hotelGuests = value.data?.hotelGuests?.randomTake(6)
                val longStayGuests = value.data?.longStayGuests?.randomTake(8)
                // The avatars are applied 2000 ms later through the activity's own handler, not at
                // once.
                activity.handler.postDelayed(
                    ExploreAvatarUpdater(staffs, hotelGuests, longStayGuests, activity),
                    2000
                )
            }

            5 -> {
                val activity = target as FaqActivity
                val value = data as InfoFaqResponse
                // The FAQ list is copied into a new mutable list and stored on the activity, and
                // that same list reference is handed to the adapter.
                activity.faqs = value.data.faqs?.toMutableList()
                activity.adapter.setNewData(activity.faqs)
            }

            9 -> {
                val hotelDetailActivity = target as HotelDetailActivity
                val value = data as BkProjectDetailEntity
                UiUtils.cancel()

                val isRelease = PackageUtil.isRelease()
                // Guest count for the analytics bundle is children plus adults from roomCriteria;
                // 2 adults and 1 child send 3. The check-in and check-out strings are sent as
                // stored on the activity.
                val adults = hotelDetailActivity.roomCriteria.adults
                val guestCount = hotelDetailActivity.roomCriteria.children + adults
                val checkInOn = hotelDetailActivity.checkInOn
                val checkOutOn = hotelDetailActivity.checkOutOn
                val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf(
                    "flow", "booking", "page", "hotel_detail"
                )
                bundle.putString("event", "load")
                bundle.putString("element", "search_bar")
                bundle.putInt("guest_count", guestCount)
                bundle.putString("check_in_on", checkInOn)
                bundle.putString("check_out_on", checkOutOn)
                // As in the cleaning branch, the event is logged only for release builds and only
                // when firstInstall is false.
                if (!SessionState.firstInstall && isRelease) {
                    val firebaseAnalytics: FirebaseAnalytics =
                        com.google.android.gms.measurement.internal.CommonUtil.analytics()
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                    firebaseAnalytics.logEvent("htl_dtl_pg_ld", bundle)
                }

                // isShowTag is true when at least one rate plan of at least one room type has a
                // non-empty defaultAverageRate. Missing room types or rate plans count as false.
                var isShowTag = value.data?.roomTypes?.any { roomType ->
                    roomType.ratePlans?.any { ratePlan ->
                        !TextUtils.isEmpty(ratePlan.defaultAverageRate)
                    } ?: false
                } ?: false

                // With a non-empty promoCode, the tag decides the state: any qualifying rate plan
                // marks the code valid, none marks it invalid. An empty promoCode leaves both
                // flags false, so the final branch hides all three promo views.
                var isShowPromoCode =
                    !TextUtils.isEmpty(hotelDetailActivity.promoCode) && isShowTag
                var isShowInvalidPromotionTag =
                    !TextUtils.isEmpty(hotelDetailActivity.promoCode) && !isShowTag
                if (isShowPromoCode) {//展示可用
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).ivPromoState.visibility =
                        View.VISIBLE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).ivPromoState.setImageResource(
                        R.mipmap.icon_bkf_promo_state1
                    )
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromo.visibility =
                        View.VISIBLE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromo.text =
                        if (hotelDetailActivity.isExclusive)
                            // An exclusive offer replaces the promo-code hint with the exclusive
                            // label, in both the valid and the invalid state.
                            hotelDetailActivity.getString(R.string.Booking_ExclusiveOfferLabel)
                        else
                            String.format(
                                hotelDetailActivity.getString(R.string.Booking_PromoCodeIsHint),
                                hotelDetailActivity.promoCode
                            )
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromoTip.apply {
                        // In the valid state the tip line is hidden for exclusive offers and shown
                        // with the valid-code text otherwise.
                        if (hotelDetailActivity.isExclusive) visibility = View.GONE
                        else {
                            visibility = View.VISIBLE
                            text =
                                hotelDetailActivity.getString(R.string.Booking_ValidPromoCodeTip)
                            setBackgroundResource(R.drawable.corner_200_6e)
                        }
                    }
                } else if (isShowInvalidPromotionTag) {//展示不可用
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).ivPromoState.visibility =
                        View.VISIBLE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).ivPromoState.setImageResource(
                        R.mipmap.icon_bkf_promo_state2
                    )
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromo.visibility =
                        View.VISIBLE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromo.text =
                        if (hotelDetailActivity.isExclusive) hotelDetailActivity.getString(R.string.Booking_ExclusiveOfferLabel)
                        else
                            String.format(
                                hotelDetailActivity.getString(R.string.Booking_PromoCodeIsHint),
                                hotelDetailActivity.promoCode
                            )
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromoTip.apply {
                        // In the invalid state the tip is always shown. It carries the exclusive
                        // error text or the invalid-code text, on a different background from the
                        // valid state.
                        visibility = View.VISIBLE
                        text = hotelDetailActivity.getString(
                            if (hotelDetailActivity.isExclusive) R.string.Booking_ExclusiveOfferErrorTip else R.string.Booking_InvalidPromoCodeTip
                        )
                        setBackgroundResource(R.drawable.corner_200_f84)
                    }
                } else { //都不展示
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).ivPromoState.visibility =
                        View.GONE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromo.visibility =
                        View.GONE
                    (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvPromoTip.visibility =
                        View.GONE
                }

                // The project calendar's systemDate is kept for the booking calendar.
                hotelDetailActivity.systemDate = value.data?.calendar?.systemDate
                // projectName and phone stay on the activity for later use. The flCall2 view shows
                // only when phone is non-empty, and the project name is written into two header
                // views.
                hotelDetailActivity.projectName = value.data?.name
                hotelDetailActivity.phone = value.data?.phone
                (hotelDetailActivity.binding as ActivityHotelDetailBinding).flCall2.visibility =
                    if (!TextUtils.isEmpty(hotelDetailActivity.phone)) View.VISIBLE else View.GONE
                (hotelDetailActivity.binding as ActivityHotelDetailBinding).titleText.text =
                    hotelDetailActivity.projectName
                (hotelDetailActivity.binding as ActivityHotelDetailBinding).u.text =
                    hotelDetailActivity.projectName
                (hotelDetailActivity.binding as ActivityHotelDetailBinding).tvAddressDetail.text =
                    value.data?.address?.description

                // The project-level isDisplayTaxAndOtherFees value is copied onto every rate plan
                // before the rows are built, so each rate-plan row can read it from its own data.
                val isDisplayTaxAndOtherFees = value.data?.isDisplayTaxAndOtherFees
                value.data?.roomTypes?.forEach { roomType ->
                    roomType.ratePlans?.forEach { ratePlan ->
                        ratePlan.isDisplayTaxAndOtherFees = isDisplayTaxAndOtherFees
                    }
                }
                // Each room type contributes its own row. When it is available, matches the
                // criteria and getFirstTwoRatePlans returns a list, only that list is shown and a
                // placeholder RoomType, whose last argument is true, follows it. When
                // getFirstTwoRatePlans returns null, all rate plans are shown. Room types that are
                // unavailable or unmatched keep whatever mRatePlans they had. Example: available A
                // and unavailable B give the rows A, placeholder, B.
                hotelDetailActivity.mAdapter.setNewData(
                    value.data?.roomTypes
                        ?.flatMap { roomType ->
                            val items = mutableListOf<BkProjectDetailEntity.RoomType>(roomType)
                            if (roomType.isAvailable == true && roomType.isRoomCriteriaMatched == true) {
                                if (roomType.getFirstTwoRatePlans() != null) {
                                    roomType.mRatePlans = roomType.getFirstTwoRatePlans()
                                    // "view more" row shown after the first two rate plans
                                    items.add(
                                        BkProjectDetailEntity.RoomType(
                                            null, null, null, null, null, null, 0,
                                            false, false, false, true
                                        )
                                    )
                                } else roomType.mRatePlans = roomType.ratePlans
                            }
                            items
                        } ?: arrayListOf()
                )

                // Facilities go to the second adapter; a null list is passed through as is.
                hotelDetailActivity.mAboutAdapter.setNewData(value.data?.facilities)

                (hotelDetailActivity.binding as ActivityHotelDetailBinding).v.setOnClickListener(
                    com.google.android.material.snackbar.a_2(2, hotelDetailActivity, value)
                )
                (hotelDetailActivity.binding as ActivityHotelDetailBinding).b.apply {
                    // Banner pictures come from pictureUrls. The binding's view c is passed to
                    // setIndicator with false. Every indicator size goes through
                    // BannerUtils.dp2px: widths of 10 and 30, spacing 4, height 4 and radius 2,
                    // with gravity value 1.
                    setAdapter(ImageBannerAdapter(hotelDetailActivity, value.data?.pictureUrls))
                    setIndicator(
                        (hotelDetailActivity.binding as ActivityHotelDetailBinding).c,
                        false
                    )
                    setIndicatorWidth(
                        BannerUtils.dp2px(10f),
                        BannerUtils.dp2px(30f)
                    )
                    setIndicatorSpace(BannerUtils.dp2px(4f))
                    setIndicatorHeight(BannerUtils.dp2px(4f))
                    setIndicatorGravity(1)
                    setIndicatorNormalColorRes(R.color.color_cf)
                    setIndicatorSelectedColorRes(R.color.text_6d)
                    setIndicatorRadius(BannerUtils.dp2px(2f))
                }
            }

            12 -> {
                val hotelExtendDetailActivity = target as HotelExtendDetailActivity
                val value = data as GetHotelExtendStayInfoResponse
                // When the response has no data, nothing on the screen changes.
                if (value.data != null) {
                    val projectId = value.data.project?.projectId
                    val roomTypeId = value.data.roomType?.roomTypeId
                    val currentCheckOutOn = value.data.checkOutOn
                    // The extension starts the day after the current check-out. The check-out
                    // string is parsed, one day is added through Calendar so a month's last day
                    // rolls into the next month, and the result is formatted as StrikeDate. The
                    // start date, project, room type and current check-out are captured in the
                    // click listener at this moment.
                    val extendStartData = Calendar.getInstance().apply {
                        time =
                            SteyDateUtil.formatToDate(currentCheckOutOn)
                        add(Calendar.DAY_OF_MONTH, 1)
                    }
                    val startDate = SteyDateUtil.formatDateToString(
                        extendStartData.time, DateFormatEnum.StrikeDate
                    )
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).b.visibility =
                        View.VISIBLE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).k.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(
                            ExtendOrCalendarClickListener(
                                hotelExtendDetailActivity, value, projectId, roomTypeId,
                                currentCheckOutOn, startDate
                            )
                        )
                    }

                    // The guest text is set only when roomCriteria exists, and the same null test
                    // hides or shows three views, so the guest section appears or disappears as a
                    // whole.
                    value.data.roomCriteria?.let {
                        (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvRoomGuestsDetail.text =
                            it.getRoomGuestNumText(hotelExtendDetailActivity)
                    }
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).m.visibility =
                        if (value.data.roomCriteria != null) View.VISIBLE else View.GONE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvRoomGuestsDetail.visibility =
                        if (value.data.roomCriteria != null) View.VISIBLE else View.GONE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).q.visibility =
                        if (value.data.roomCriteria != null) View.VISIBLE else View.GONE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckInDateEx.text =
                        value.data.project?.projectCheckInAfter
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckOutDateEx.text =
                        value.data.project?.projectCheckOutBefore
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckInDateEx.visibility =
                        if (TextUtils.isEmpty(value.data.project?.projectCheckInAfter)) View.GONE
                        else View.VISIBLE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckOutDateEx.visibility =
                        if (TextUtils.isEmpty(value.data.project?.projectCheckOutBefore)) View.GONE
                        else View.VISIBLE
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).e.background =
                        value.data.getStatusBgColor(hotelExtendDetailActivity)
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvStatus.text =
                        value.data.getStatusText(hotelExtendDetailActivity)
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).d.setImageResource(
                        value.data.getStatusIcon()
                    )
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvProjectName.text =
                        value.data.project?.title
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvConfirmationNum.text =
                        value.data.reservationNumber
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvRoomTypeDetail.text =
                        value.data.roomType?.title ?: null
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckInDate.text =
                        SteyDateUtil.formatStringDateTo(
                            value.data.checkInOn, DateFormatEnum.StrikeDateYMD
                        )
                    (hotelExtendDetailActivity.binding as ActivityHotelExtendDetailBinding).tvCheckOutDate.text =
                        SteyDateUtil.formatStringDateTo(
                            value.data.checkOutOn, DateFormatEnum.StrikeDateYMD
                        )
                }
            }

            14 -> {
                val loginMethodSettingActivity = target as LoginMethodSettingActivity
                val value = data as ListLoginOptionResponse
                val tvPhone =
                    (loginMethodSettingActivity.binding as ActivityLoginMethodSettingBinding).tvMobileNum
                // Only the first login option whose _type is "mobile" is used. With no such
                // option, or an empty number, the field shows the to-be-added hint in the muted
                // colour.
                val phone = value.data?.loginOptions?.firstOrNull {
                    it._type == "mobile"
                }?.mobile
                if (TextUtils.isEmpty(phone)) {
                    tvPhone.text = loginMethodSettingActivity.getString(R.string.Hint_ToBeAdded)
                    tvPhone.setTextColor(
                        ContextCompat.getColor(loginMethodSettingActivity, R.color.color_6d)
                    )
                } else {
                    // A number is masked to its first three and last three characters around five
                    // asterisks; a ten-digit 5551234567 shows as 555*****567.
                    val firstLetters = phone?.substring(0, 3)
                    val lastLetter = phone?.substring((phone.length ?: 0) - 3, phone.length)
                    tvPhone.text = "$firstLetters" + "*****" + "${lastLetter}"
                    tvPhone.setTextColor(
                        ContextCompat.getColor(loginMethodSettingActivity, R.color.text_80)
                    )
                }

                val tvEmail =
                    (loginMethodSettingActivity.binding as ActivityLoginMethodSettingBinding).tvEmailNum
                // Email uses the first option of type "email" in the same way, with the same hint
                // and colours.
                val email = value.data?.loginOptions?.firstOrNull {
                    it._type == "email"
                }?.email
                if (TextUtils.isEmpty(email)) {
                    tvEmail.text = loginMethodSettingActivity.getString(R.string.Hint_ToBeAdded)
                    tvEmail.setTextColor(
                        ContextCompat.getColor(
                            loginMethodSettingActivity, R.color.color_6d
                        )
                    )
                } else {
                    // An email keeps its first character and everything from the "@" to the end,
                    // with five asterisks between them, so the length of the local part is not
                    // shown.
                    val firstLetters = email?.substring(0, 1)
                    val lastLetter = email?.substring(email.indexOf("@"), email.length)
                    tvEmail.text = "$firstLetters" + "*****" + "${lastLetter}"
                    tvEmail.setTextColor(
                        ContextCompat.getColor(
                            loginMethodSettingActivity, R.color.text_80
                        )
                    )
                }
            }

            16 -> {
                val payInvoiceActivity = target as PayInvoiceActivity
                val value = data as ListPaymentTypeResponse
                UiUtils.cancel()

                // Each flag is true only when paymentTypes holds that exact lowercase string. The
                // three flags then decide which single-method views show and how the method rows
                // are rounded.
                val isAlipayAvailable = value.data.paymentTypes.contains("alipay")
                val isWeChatAvailable = value.data.paymentTypes.contains("wechat")
                // The method rows behave as a stacked group. A method alone gets the fully rounded
                // background, the first row present gets the top-rounded one, the last gets the
                // bottom-rounded one, and a row between two others gets the plain ripple. Example:
                // all three present give top, plain and bottom; alipay and asiapay alone give top
                // and bottom.
                val isAsiaPayAvailable = value.data.paymentTypes.contains("asiapay")
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).z.visibility =
                    if (isAlipayAvailable && !isWeChatAvailable && !isAsiaPayAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).C.visibility =
                    if (isWeChatAvailable && !isAlipayAvailable && !isAsiaPayAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).B.visibility =
                    if (isWeChatAvailable && !isAsiaPayAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).A.visibility =
                    if (isAsiaPayAvailable && !isAlipayAvailable && !isWeChatAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).itemAlipay.setBackgroundResource(
                    if (isAlipayAvailable && !isWeChatAvailable && !isAsiaPayAvailable) R.drawable.bg_20_ripple
                    else R.drawable.bg_20_top_ripple
                )
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).itemWechat.setBackgroundResource(
                    if (isWeChatAvailable && !isAlipayAvailable && !isAsiaPayAvailable) R.drawable.bg_20_ripple
                    else if (isWeChatAvailable && isAlipayAvailable && !isAsiaPayAvailable) R.drawable.bg_20_bottom_ripple
                    else if (isWeChatAvailable && !isAlipayAvailable) R.drawable.bg_20_top_ripple
                    else R.drawable.bg_ripple
                )
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).itemAsia.setBackgroundResource(
                    if (isAsiaPayAvailable && !isAlipayAvailable && !isWeChatAvailable) R.drawable.bg_20_ripple
                    else R.drawable.bg_20_bottom_ripple
                )
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).n.visibility =
                    if (isAsiaPayAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).m.visibility =
                    if (isAlipayAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).p.visibility =
                    if (isWeChatAvailable) View.VISIBLE else View.GONE
                (payInvoiceActivity.binding as ActivityPayInvoiceBinding).l.visibility =
                    if (isAlipayAvailable || isWeChatAvailable || isAsiaPayAvailable) View.VISIBLE else View.GONE

                payInvoiceActivity.waitForPayResult(null)
            }

            18 -> {
                val steyPlusOrderDetailActivity = target as SteyPlusOrderDetailActivity
                val value = data as SteyPlusGetOrderDetailResponse
                UiUtils.cancel()
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).scrollView.visibility =
                    View.VISIBLE
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).ctlBottom.visibility =
                    if (value.data?.orderStatus == "used") View.GONE else View.VISIBLE
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).llStatus.setBackgroundResource(
                    value.data?.getStatusBg() ?: 0
                )
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvStatus.text =
                    value.data?.getStatusString(steyPlusOrderDetailActivity)
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).ivStatus.setImageResource(
                    value.data?.getStatusIcon() ?: 0
                )
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvProductName.text =
                    value.data?.item?.name
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).j.text =
                    value.data?.orderNumber
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvProductDes.text =
                    value.data?.item?.description
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvPrice.text =
                    NumberUtil.formatMoney(
                        value.data?.item?.price?.toDouble() ?: 0.0,
                        SessionAccessor.getProjectId2()
                    )
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvNum.text =
                    String.format(
                        steyPlusOrderDetailActivity.getString(R.string.SteyPlus_ConfirmationNumHint),
                        value.data?.reservation?.number
                    )
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvProject.text =
                    value.data?.reservation?.projectName
                (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvType.text =
                    value.data?.reservation?.roomTypeName
                // Check-in and check-out fill the start-to-end label template, and the count 2 is
                // passed alongside the two-value array.
                StringFormatter.setFormattedText(
                    arrayOf(
                        value.data?.reservation?.checkInOn, value.data?.reservation?.checkOutOn
                    ), 2, steyPlusOrderDetailActivity.getString(R.string.Label_StartToEnd),
                    (steyPlusOrderDetailActivity.binding as ActivitySteyPlusOrderDetailBinding).tvDate
                )
            }

            else -> {
                val walletTransactionActivity = target as WalletTransactionActivity
                val transactionAdapter = walletTransactionActivity.transactionAdapter
                val value = data as WalletTransactionEntity
                // A null or empty list installs the empty-view message. The code still goes on to
                // set an empty row list, so old rows are cleared too.
                if (value.data.trns.isNullOrEmpty()) {
                    val emptyView =
                        View.inflate(walletTransactionActivity, R.layout.layout_empty_common, null)
                    emptyView.findViewById<TextView>(R.id.tv_msg).text =
                        walletTransactionActivity.getString(R.string.Hint_ListEmpty)
                    transactionAdapter.setEmptyView(emptyView)
                }
                val transactions = value.data.trns
                val list = ArrayList<WalletTransactionViewBean>()
                // months is indexed by Calendar.MONTH, which is zero-based, so its first entry
                // must name January.
                val months = walletTransactionActivity.resources.getStringArray(R.array.months_array)
                // currentMonth is read once from the device clock before the loop, and each
                // trnDate is parsed into its own Calendar.
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                // group label: current month, month name, or month with year outside the current year
                transactions?.forEach { transaction ->
                    val calendar = Calendar.getInstance()
                    calendar.time = SteyDateUtil.formatToDate(transaction.trnDate)
                    val month = calendar.get(Calendar.MONTH)
                    val year = calendar.get(Calendar.YEAR)
                    // The current-month label needs both the current year and the current month;
                    // the same month in another year gets a year label. Other years are written as
                    // the year, "年" and the month name in a Chinese-language app, and as the month
                    // name, a space and the year otherwise. Example: month index 2 of an earlier
                    // year Y gives months[2] + " " + Y.
                    if (SteyDateUtil.isCurrentYear(calendar.timeInMillis)) {
                        if (month == currentMonth) {
                            transaction.group =
                                walletTransactionActivity.getString(R.string.SteyWallet_Transactions_CurrentMonthLabel)
                        } else {
                            transaction.group = months[month]
                        }
                    } else if (LocalManageUtil.isAppZh(walletTransactionActivity)) {
                        transaction.group = "$year\u5e74${months[month]}"
                    } else {
                        transaction.group = "${months[month]} $year"
                    }
                }
                // groupBy keeps groups in the order each label first appears, so the incoming
                // transaction order decides section order. Each group becomes one header bean
                // followed by one bean per transaction. The group's last transaction row has
                // showLine cleared, so no divider follows it.
                transactions?.groupBy { it.group }?.forEach { (group, items) ->
                    list.add(WalletTransactionViewBean(group, null, false))
                    for (transaction in items) {
                        list.add(WalletTransactionViewBean(null, transaction, true))
                    }
                    list.last().showLine = false
                }
                transactionAdapter.setNewData(list)
            }
        }
    }

    /**
     * The tapped child view's id picks the action in the FAQ, what-bring, hotel and nationality
     * branches. The country and language branches act on any child view.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val countryListActivity = target as CountryListActivity
                val bean = adapter.getItem(position) as CountryCodeViewBean
                // Only rows of type 2 act; taps on any other row type are ignored and the screen
                // stays open.
                if (bean.type == 2) {
                    // The event's first two arguments swap with the app language. In a
                    // Chinese-language app, the row's region text goes first and the "en" name
                    // found by code goes second. Otherwise, the "zh" name found by code goes first
                    // and the row's region text second. Missing values become empty strings.
                    if (LocalManageUtil.isAppZh(countryListActivity)) {
                        EventBus.getDefault().post(
                            RefreshCountryCodeEvent(
                                bean.region?.region ?: "",
                                countryListActivity.findRegionName(bean.region?.code ?: "", "en") ?: "",
                                bean.region?.code ?: ""
                            )
                        )
                    } else {
                        EventBus.getDefault().post(
                            RefreshCountryCodeEvent(
                                countryListActivity.findRegionName(bean.region?.code ?: "", "zh") ?: "",
                                bean.region?.region ?: "",
                                bean.region?.code ?: ""
                            )
                        )
                    }
                    // The screen closes after posting the event.
                    countryListActivity.finish()
                }
            }

            6 -> {
                val adapter1 = target as FaqAdapter
                val faqInfo = adapter.getItem(position) as InfoFaqResponse.Faq
                when (view.id) {
                    R.id.view_expand -> {
                        // Every FAQ is collapsed, then the tapped one gets the opposite of its
                        // earlier state. At most one stays open, and tapping an open item leaves
                        // all of them closed.
                        val isExpand = faqInfo.expand
                        for (faq in adapter.data) {
                            (faq as InfoFaqResponse.Faq).expand = false
                        }
                        faqInfo.expand = !isExpand
                        adapter1.notifyDataSetChanged()
                    }

                    R.id.iv_like -> {
                        // 点赞faq
                        if (faqInfo.faqFeedbackStatus == "like") {
                            // Every feedback request body carries the current projectId from
                            // SessionAccessor and the FAQ's faqId.
                            ApiClient(20).postRequest(
                                "https://gateway.example" + "/api/app" + "/info/faq/cancel-like",
                                FaqFeedbackCallback(faqInfo, adapter1, position, 0),
                                ActivityInsetsAndErrorListener(8),
                                DefaultEntity::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                    androidx.collection.a_2.s(
                                        "projectId", SessionAccessor.getProjectId2(),
                                        "faqId", faqInfo.faqId
                                    )
                                ), true, true
                            )
                        } else {
                            ApiClient(20).postRequest(
                                "https://gateway.example" + "/api/app" + "/info/faq/like",
                                FaqFeedbackCallback(faqInfo, adapter1, position, 1),
                                ActivityInsetsAndErrorListener(8),
                                DefaultEntity::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                    androidx.collection.a_2.s(
                                        "projectId", SessionAccessor.getProjectId2(),
                                        "faqId", faqInfo.faqId
                                    )
                                ), true, true
                            )
                        }
                    }

                    R.id.iv_dislike -> {
                        // 点差faq
                        if (faqInfo.faqFeedbackStatus == "dislike") {
                            ApiClient(20).postRequest(
                                "https://gateway.example" + "/api/app" + "/info/faq/cancel-dislike",
                                FaqFeedbackCallback(faqInfo, adapter1, position, 2),
                                ActivityInsetsAndErrorListener(8),
                                DefaultEntity::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                    androidx.collection.a_2.s(
                                        "projectId", SessionAccessor.getProjectId2(),
                                        "faqId", faqInfo.faqId
                                    )
                                ), true, true
                            )
                        } else {
                            ApiClient(20).postRequest(
                                "https://gateway.example" + "/api/app" + "/info/faq/dislike",
                                FaqFeedbackCallback(faqInfo, adapter1, position, 3),
                                ActivityInsetsAndErrorListener(8),
                                DefaultEntity::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                    androidx.collection.a_2.s(
                                        "projectId", SessionAccessor.getProjectId2(),
                                        "faqId", faqInfo.faqId
                                    )
                                ), true, true
                            )
                        }
                    }
                }
            }

            8 -> {
                val whatBringAdapter = target as BaseQuickAdapter<TypeBean, BaseViewHolder>
                if (view.id == R.id.view_top) {
                    val defaultValue =
                        adapter.getItem(position) as TypeBean
                    // A tap on an already selected item does nothing. Otherwise selection moves so
                    // that only the tapped index is true.
                    if (!defaultValue.select) {
                        adapter.data.forEachIndexed { index, _ ->
                            (adapter.data[index] as TypeBean).select = (index == position)
                        }
                        whatBringAdapter.notifyDataSetChanged()
                    }
                }
            }

            10 -> {
                val hotelDetailAdapter: HotelDetailAdapter = target as HotelDetailAdapter
                if (view.id == R.id.ctl_view_more) {
                    // The view-more row sits right after its room type, so position - 1 is that
                    // room type. It gets all its rate plans back, and the placeholder row is
                    // removed from the adapter.
                    val roomType = adapter.getItem(position - 1) as BkProjectDetailEntity.RoomType
                    roomType.mRatePlans = roomType.ratePlans
                    adapter.remove(position)
                    hotelDetailAdapter.notifyDataSetChanged()
                }
            }

            13 -> {
                val languageActivity = target as LanguageActivity
                val antiShake = languageActivity.antiShake
                val languageList = languageActivity.languageList
                // When antiShake.check returns true the tap is dropped before any state changes.
                if (antiShake.check(view)) return
                if (adapter.data[position] is LanguageBean) {
                    val bean = (adapter.data[position] as LanguageBean)
                    // Choosing the language that is already selected does nothing.
                    if (!bean.isSelect) {
                        var j = 0
                        var length = languageList.size
                        // Only the first selected entry is cleared before the tapped bean is
                        // marked, so languageList is expected to hold at most one selected
                        // language.
                        while (j < length) {
                            if (languageList[j].isSelect) {
                                languageList[j].isSelect = false
                                break
                            }
                            ++j
                        }
                        bean.isSelect = true
                        val selectLanguage: String?
                        var k = 0
                        val size = languageList.size
                        // The selected entry is then found again in languageList. This finds the
                        // tapped bean only if the adapter data and languageList share the same
                        // objects. Its label maps to a code: "中文" to zh, "Svenska" to sv, anything
                        // else to en.
                        while (k < size) {
                            val bean1 = languageList[k]
                            if (bean1.isSelect) {
                                selectLanguage = languageList[k].language
                                if ("中文" == selectLanguage) {
                                    LocalManageUtil.saveSelectLanguage(languageActivity, "zh")
                                } else if ("Svenska" == selectLanguage) {
                                    LocalManageUtil.saveSelectLanguage(languageActivity, "sv")
                                } else {
                                    LocalManageUtil.saveSelectLanguage(languageActivity, "en")
                                }
                                // After the code is saved, SessionAccessor is refreshed and the
                                // session state cleared, and only then is the app version fetched
                                // again.
                                SessionAccessor.refresh()
                                SessionState.clearSession()
                                break
                            }
                            ++k
                        }
                        languageActivity.supportFragmentManager
                        LoginFlowController(languageActivity).fetchAppVersion(null, null)
                    }
                }
            }

            else -> {
                val nationalityAdapter = target as BaseQuickAdapter<NationalityBean, BaseViewHolder>
                val nationalityBean = adapter.getItem(position) as NationalityBean
                when (view.id) {
                    R.id.view_top -> {
                        // Every item is unselected and the tapped one selected. Unlike the
                        // what-bring branch, this runs even when the tapped item was already
                        // selected.
                        nationalityAdapter.data.map {
                            it.select = false
                        }
                        nationalityBean.select = true
                        nationalityAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Kind 7 expects a RecyclerView as target; every other kind expects a SteyBannerImageHolder.
     */
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
        when (kind) {
            7 -> {
                // The image viewer animates from the iv_photo of the list row at the same position
                // as the current page, when that row is laid out.
                val mGuestPictureRv = target as RecyclerView
                // 设置动画渐变过程的原始图片
                popupView.updateSrcView(mGuestPictureRv.layoutManager!!.findViewByPosition(position)?.findViewById<ImageView>(R.id.iv_photo))
            }

            else -> {
                val bannerImageHolder = target as SteyBannerImageHolder
                // Banner images always use the holder's single imageView, whatever the page
                // position.
                popupView.updateSrcView(bannerImageHolder.imageView)
            }
        }
    }
}
