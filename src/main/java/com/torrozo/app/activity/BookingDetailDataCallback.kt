/*
 * Fills a booking detail screen from a reservation detail response, and opens a
 * cancellation-policy popup when a rate plan row's name is tapped. onData casts the incoming
 * object to BkReservationDetailEntity and returns early when its data is null. Otherwise it writes
 * booker, room, purpose, note, status, date, price and rate plan values into the activity's
 * binding, showing or hiding each section by whether its data is present. It then builds a
 * BookingDetailItemAdapter for the rate plan detail list and registers itself as that adapter's
 * child click listener, so onItemChildClick can only fire after onData has run.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.DataCallback as DataReceiver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.entity.BkReservationDetailEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CancelPolicyTipPop

/**
 * Keeps the activity it was built with and reads or writes that activity's binding, intent and
 * mCurrentRatePlan field.
 */
class BookingDetailDataCallback(
        val activity: BookingDetailActivity
) : DataReceiver<Any>, BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(o: Any) {
        // An unchecked cast, so the caller must deliver a BkReservationDetailEntity; any other
        // type throws ClassCastException here.
        val bkReservationDetailEntity: BkReservationDetailEntity = o as BkReservationDetailEntity
        // With null data no view is touched, so the screen keeps whatever it showed before.
        if (bkReservationDetailEntity.data == null) return
        activity.binding.tvBookerTitle.visibility = View.VISIBLE
        activity.binding.tvBookerNameLabel.visibility = View.VISIBLE

        activity.binding.tvBookerName.apply {
            visibility = View.VISIBLE
            // A null booker sets null text while the label and field still become visible.
            text = bkReservationDetailEntity.data.booker?.getNameString()
        }

        activity.binding.tvBookerEmailLabel.visibility = View.VISIBLE

        activity.binding.tvBookerEmail.apply {
            visibility = View.VISIBLE
            text = bkReservationDetailEntity.data.booker?.getEmailString()
        }

        activity.binding.tvBookerMobileLabel.visibility = View.VISIBLE
        activity.binding.tvBookerMobile.apply {
            visibility = View.VISIBLE
            text = bkReservationDetailEntity.data.booker?.getMobileString()
        }

        // The block runs only when roomCriteria is present; the three lines below hide the guest
        // row otherwise.
        bkReservationDetailEntity.data.roomCriteria?.apply {
            activity.binding.tvRoomGuest.text = getRoomGuestNumText(activity)
        }

        activity.binding.tvRoomGuestLabel.visibility = if (bkReservationDetailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE
        activity.binding.tvRoomGuest.visibility = if (bkReservationDetailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE
        activity.binding.viewRoomGuestDivider.visibility = if (bkReservationDetailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE

        activity.binding.tvTravelPurposeLabel.visibility = View.VISIBLE
        activity.binding.tvTravelPurpose.apply {
            visibility = View.VISIBLE
            // Maps the three known purpose codes to localized strings; null or any other code
            // shows "-".
            text = when (bkReservationDetailEntity.data.travelPurpose) {
                "business_travel" -> {
                    activity.getString(R.string.Booking_TravelPurpose_Business)
                }
                "leisure_travel" -> {
                    activity.getString(R.string.Booking_TravelPurpose_Leisure)
                }
                "local" -> {
                    activity.getString(R.string.Booking_TravelPurpose_Local)
                }
                else -> {
                    "-"
                }
            }
        }
        activity.binding.tvNoteLabel.visibility = View.VISIBLE
        activity.binding.tvNote.apply {
            visibility = View.VISIBLE
            text = bkReservationDetailEntity.data.note ?: "-"
        }
        // Copies the project's phone into the activity's mCurrentRatePlan field, which becomes
        // null when project is missing.
        activity.mCurrentRatePlan = bkReservationDetailEntity.data.project?.phone
        // When the activity was opened with countDownFinish set to true, the status is forced to
        // "canceled". This must happen before getStatusBgColor, getStatusText and statusIcon are
        // read below, or the screen would show the server's status.
        if (activity.intent.getBooleanExtra("countDownFinish", false)) {
            bkReservationDetailEntity.data.reservationStatus = "canceled"
        }
        activity.binding.tvFreeCancellationTips.text = bkReservationDetailEntity.data.ratePlan?.freeCancellationTips
        activity.binding.layoutFreeCancellation.visibility = View.VISIBLE
        // A null isDayuse counts as false.
        val dayuseFlag = bkReservationDetailEntity.data.isDayuse == true
        // For day-use bookings the check-in field shows the day-use label and the check-out field
        // is blanked and hidden. Otherwise each field shows the project's time and is hidden when
        // that time is null or empty.
        activity.binding.tvCheckInAfter.text = if (dayuseFlag) activity.getString(R.string.Booking_DayuseLabel) else bkReservationDetailEntity.data.project?.projectCheckInAfter
        activity.binding.tvCheckOutBefore.text = if (dayuseFlag) "" else bkReservationDetailEntity.data.project?.projectCheckOutBefore
        activity.binding.tvCheckInAfter.visibility = if (dayuseFlag) View.VISIBLE else if (TextUtils.isEmpty(bkReservationDetailEntity.data.project?.projectCheckInAfter)) View.GONE else View.VISIBLE
        activity.binding.tvCheckOutBefore.visibility = if (dayuseFlag) View.GONE else if (TextUtils.isEmpty(bkReservationDetailEntity.data.project?.projectCheckOutBefore)) View.GONE else View.VISIBLE
        activity.binding.layoutStatus.apply {
            background = bkReservationDetailEntity.data.getStatusBgColor(activity)
        }
        activity.binding.tvStatus.text = bkReservationDetailEntity.data.getStatusText(activity)
        activity.binding.ivStatus.setImageResource(bkReservationDetailEntity.data.statusIcon)
        activity.binding.tvProjectTitle.text = bkReservationDetailEntity.data.project?.title
        activity.binding.tvReservationNumber.text = bkReservationDetailEntity.data.reservationNumber
        activity.binding.tvRoomType.text = bkReservationDetailEntity.data.roomType?.title
        activity.binding.tvAddress.text = bkReservationDetailEntity.data.project?.address
        activity.binding.tvCheckInDate.text = SteyDateUtil.formatStringDateTo(bkReservationDetailEntity.data.checkInOn, DateFormatEnum.StrikeDateYMD)
        activity.binding.tvCheckOutDate.text = SteyDateUtil.formatStringDateTo(bkReservationDetailEntity.data.checkOutOn, DateFormatEnum.StrikeDateYMD)
        // Nights between the two stay dates, as counted by SteyDateUtil.getGapCount; it is used
        // only for the total hint below.
        val nightCount: Int = SteyDateUtil.getGapCount(SteyDateUtil.formatToDate(bkReservationDetailEntity.data.checkInOn), SteyDateUtil.formatToDate(bkReservationDetailEntity.data.checkOutOn))
        // Day-use always gets the day-use hint with 1, whatever nightCount is.
        if (dayuseFlag) {
            activity.binding.tvTotalHint.text = String.format(
                    activity.getString(R.string.Booking_TotalAndDayuseHint),
                    1
            )
        } else {
            // Only counts above 1 take the plural string, so 0 and 1 both use the singular
            // wording. The first format argument is always 1.
            if (nightCount > 1) {
                activity.binding.tvTotalHint.text = String.format(
                        activity.getString(R.string.Booking_TotalAndNightsHint),
                        1,
                        nightCount
                )
            } else {
                activity.binding.tvTotalHint.text = String.format(
                        activity.getString(R.string.Booking_TotalAndNightHint),
                        1,
                        nightCount
                )
            }
        }
        // A missing price or price part formats as 0.0 instead of leaving the text empty; the
        // project id goes to formatMoney with each amount. When the whole price is null, the price
        // views are hidden further down anyway.
        activity.binding.tvTotalPrice.text = NumberUtil.formatMoney(if (bkReservationDetailEntity.data.price != null && bkReservationDetailEntity.data.price?.total != null) bkReservationDetailEntity.data.price?.total!!.toDouble() else 0.0, bkReservationDetailEntity.data.project?.projectId)
        activity.binding.tvBasePrice.text = NumberUtil.formatMoney(if (bkReservationDetailEntity.data.price != null && bkReservationDetailEntity.data.price?.basePrice != null) bkReservationDetailEntity.data.price?.basePrice!!.toDouble() else 0.0, bkReservationDetailEntity.data.project?.projectId)
        activity.binding.tvTaxesAndFees.text = NumberUtil.formatMoney(if (bkReservationDetailEntity.data.price != null && bkReservationDetailEntity.data.price?.taxesAndFees != null) bkReservationDetailEntity.data.price?.taxesAndFees!!.toDouble() else 0.0, bkReservationDetailEntity.data.project?.projectId)
        val projectTaxAndOtherFeesPolicy = bkReservationDetailEntity.data.projectTaxAndOtherFeesPolicy
        // A null or empty policy hides the tax policy text.
        activity.binding.tvTaxPolicy.visibility = if (TextUtils.isEmpty(projectTaxAndOtherFeesPolicy)) View.GONE else View.VISIBLE
        activity.binding.tvTaxPolicy.text = projectTaxAndOtherFeesPolicy
        // Rate plan
        activity.binding.tvRatePlanTitle.text = bkReservationDetailEntity.data.ratePlan?.title
        activity.binding.tvRatePlanSubTitle.text = bkReservationDetailEntity.data.ratePlan?.subTitle
        // These four views follow ratePlan being present; the subtitle's visibility is left as it
        // is.
        activity.binding.viewRatePlanDivider.visibility = if (bkReservationDetailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
        activity.binding.tvRatePlanLabel.visibility = if (bkReservationDetailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
        activity.binding.layoutRatePlanHeader.visibility = if (bkReservationDetailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
        activity.binding.tvRatePlanTitle.visibility = if (bkReservationDetailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
        // The price divider, hint, layout and total all hide together when price is null.
        activity.binding.viewPriceDivider.visibility = if (bkReservationDetailEntity.data.price == null) View.GONE else View.VISIBLE
        activity.binding.tvTotalHint.visibility = if (bkReservationDetailEntity.data.price == null) View.GONE else View.VISIBLE
        activity.binding.layoutPrice.visibility = if (bkReservationDetailEntity.data.price == null) View.GONE else View.VISIBLE
        activity.binding.tvTotalPrice.visibility = if (bkReservationDetailEntity.data.price == null) View.GONE else View.VISIBLE
        activity.binding.viewBookerDivider.visibility = if (bkReservationDetailEntity.data.booker == null) View.GONE else View.VISIBLE
        // Each onData call sets a new layout manager and a new adapter on the list, replacing the
        // old ones.
        activity.binding.rvRatePlanDetail.layoutManager = LinearLayoutManager(activity)
        val adapter: BookingDetailItemAdapter = BookingDetailItemAdapter(R.layout.item_rate_plan_detail, null)
        adapter.bindToRecyclerView(activity.binding.rvRatePlanDetail)
        // Registers this callback, so taps on child views inside rows reach onItemChildClick
        // below.
        adapter.onItemChildClickListener = this
        // The rows come from the rate plan; with no rate plan, null is passed.
        adapter.setNewData(bkReservationDetailEntity.data.ratePlan?.getDetailList(activity))
    }

    /**
     * Only taps on R.id.tv_name are handled; any other child id is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_name -> {
                // The list items must be ItemSelectBean, which holds true for data set by onData
                // only if getDetailList returns that type.
                val itemSelectBean = adapter.getItem(position) as ItemSelectBean
                // Shows the item's tip in a CancelPolicyTipPop, given a fresh PopupInfo before
                // show is called.
                CancelPolicyTipPop(activity, itemSelectBean.tip).apply {
                    popupInfo = PopupInfo()
                }.show()
            }
        }
    }
}
