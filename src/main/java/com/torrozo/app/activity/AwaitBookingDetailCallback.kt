/*
 * Fills the awaiting-payment booking screen from server data and handles taps in its rate-plan
 * detail list. One class serves two roles, chosen by the constructor mode. In mode 0 it reads a
 * reservation detail and writes booker, stay, price and rate-plan fields into the activity's
 * binding. In any other mode it reads a pre-payment response, may show a pending-payment popup,
 * stores the bill status and amount on the activity and restarts its countdown timer. The mode-0
 * path builds a second instance in mode 1 to act as the list's child-click listener, and all
 * shared state lives on the activity, which this class changes directly.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityAwaitPaymentBinding
import com.torrozo.app.entity.BkReservationDetailEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.entity.PrePaymentResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CancelPolicyTipPop
import com.torrozo.app.widget.HavePendingHotelPaymentPop

import app.text.StringFormatter

//AwaitBookingDetailActivity里面使用的回调
internal class AwaitBookingDetailCallback(private val activity: AwaitBookingDetailActivity, private val mode: Int) :
    DataCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Each branch casts data without a check, so the caller must pass the type that matches this
     * instance's mode.
     */
    override fun onData(data: Any?) {
        // mode 0: reservation detail loaded; any other mode: pre-payment info loaded
        when (mode) {
            0 -> {
                val detailEntity = data as BkReservationDetailEntity
                // When the payload has no data object, nothing on the screen changes and every
                // view keeps its current visibility.
                if (null != detailEntity.data) {
                    activity.binding.s.visibility = View.VISIBLE
                    activity.binding.t.visibility = View.VISIBLE
                    activity.binding.u.visibility = View.VISIBLE
                    activity.binding.u.text = detailEntity.data.booker?.getNameString()
                    activity.binding.p.visibility = View.VISIBLE
                    activity.binding.q.visibility = View.VISIBLE
                    activity.binding.q.text = detailEntity.data.booker?.getEmailString()
                    activity.binding.w.visibility = View.VISIBLE
                    activity.binding.x.visibility = View.VISIBLE
                    activity.binding.x.text = detailEntity.data.booker?.getMobileString()
                    // The guest-count text is set only when roomCriteria exists, and the three
                    // views below use the same test so that section appears or disappears as a
                    // unit.
                    detailEntity.data.roomCriteria?.let {
                        activity.binding.F.text = it.getRoomGuestNumText(activity)
                    }
                    activity.binding.E.visibility =
                        if (detailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE
                    activity.binding.F.visibility =
                        if (detailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE
                    activity.binding.T.visibility =
                        if (detailEntity.data.roomCriteria != null) View.VISIBLE else View.GONE
                    activity.binding.O.visibility = View.VISIBLE
                    activity.binding.P.visibility = View.VISIBLE
                    // Maps the server's travel purpose code to a localized label; a null or
                    // unlisted code shows a dash.
                    activity.binding.P.text = when (detailEntity.data.travelPurpose) {
                        "leisure_travel" -> activity.getString(
                            com.torrozo.app.R.string.Booking_TravelPurpose_Leisure
                        )
                        "business_travel" -> activity.getString(
                            com.torrozo.app.R.string.Booking_TravelPurpose_Business
                        )
                        "local" -> activity.getString(
                            com.torrozo.app.R.string.Booking_TravelPurpose_Local
                        )
                        else -> "-"
                    }
                    activity.binding.K.visibility = View.VISIBLE
                    activity.binding.L.visibility = View.VISIBLE
                    activity.binding.L.text = detailEntity.data.note ?: "-"
                    // Kept on the activity so other code there can use the property's phone
                    // number; it may be null.
                    activity.projectPhone = detailEntity.data.project?.phone
                    activity.binding.b.visibility = View.VISIBLE
                    activity.binding.r.text = detailEntity.data.ratePlan?.freeCancellationTips
                    // A null isDayuse counts as false.
                    val isDayUse = detailEntity.data.isDayuse == true
                    // For a day-use stay the check-in slot shows the day-use label instead of a
                    // time, and the check-out text is cleared.
                    activity.binding.l.text = if (isDayUse) {
                        activity.getString(com.torrozo.app.R.string.Booking_DayuseLabel)
                    } else {
                        detailEntity.data.project?.projectCheckInAfter
                    }
                    activity.binding.n.text = if (isDayUse) {
                        ""
                    } else {
                        detailEntity.data.project?.projectCheckOutBefore
                    }
                    // The check-in view stays visible for day use even without a check-in time,
                    // because it then holds the label.
                    activity.binding.l.visibility = if (isDayUse || !TextUtils.isEmpty(
                            detailEntity.data.project?.projectCheckInAfter
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The check-out view is hidden for day use and whenever there is no check-out
                    // time.
                    activity.binding.n.visibility =
                        if (isDayUse || TextUtils.isEmpty(detailEntity.data.project?.projectCheckOutBefore)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    activity.binding.y.text = detailEntity.data.project?.title
                    activity.binding.G.text = detailEntity.data.roomType?.title
                    activity.binding.i.text = detailEntity.data.project?.address
                    activity.binding.k.text = SteyDateUtil.formatStringDateTo(
                        detailEntity.data.checkInOn,
                        DateFormatEnum.StrikeDateYMD
                    )
                    activity.binding.m.text = SteyDateUtil.formatStringDateTo(
                        detailEntity.data.checkOutOn,
                        DateFormatEnum.StrikeDateYMD
                    )
                    // Night count from the gap between the two parsed dates; a check-out two days
                    // after check-in gives 2.
                    val dayCount = SteyDateUtil.getGapCount(
                        SteyDateUtil.formatToDate(detailEntity.data.checkInOn),
                        SteyDateUtil.formatToDate(detailEntity.data.checkOutOn)
                    )
                    // Picks the summary template. Day use always gets one argument. A dayCount of
                    // 2 goes to the plural nights template with arguments 1 and 2, and 1 or less
                    // goes to the singular one. The second parameter always equals the array
                    // length.
                    if (isDayUse) {
                        StringFormatter.setFormattedText(
                            arrayOf(1),
                            1,
                            activity.getString(
                                com.torrozo.app.R.string.Booking_TotalAndDayuseHint
                            ),
                            activity.binding.M
                        )
                    } else if (dayCount > 1) {
                        StringFormatter.setFormattedText(
                            arrayOf(1, dayCount),
                            2,
                            activity.getString(
                                com.torrozo.app.R.string.Booking_TotalAndNightsHint
                            ),
                            activity.binding.M
                        )
                    } else {
                        StringFormatter.setFormattedText(
                            arrayOf(1, dayCount),
                            2,
                            activity.getString(
                                com.torrozo.app.R.string.Booking_TotalAndNightHint
                            ),
                            activity.binding.M
                        )
                    }
                    // A missing price object or field shows as 0.0 formatted for the project; the
                    // price views are hidden separately below when price itself is null.
                    activity.binding.N.text = NumberUtil.formatMoney(
                        detailEntity.data.price?.total?.toDouble() ?: 0.0,
                        detailEntity.data.project?.projectId
                    )
                    activity.binding.D.text = NumberUtil.formatMoney(
                        detailEntity.data.price?.basePrice?.toDouble() ?: 0.0,
                        detailEntity.data.project?.projectId
                    )
                    activity.binding.I.text = NumberUtil.formatMoney(
                        detailEntity.data.price?.taxesAndFees?.toDouble() ?: 0.0,
                        detailEntity.data.project?.projectId
                    )
                    // A null or empty policy hides its view.
                    val feePolicy = detailEntity.data.projectTaxAndOtherFeesPolicy
                    activity.binding.J.visibility =
                        if (TextUtils.isEmpty(feePolicy)) View.GONE else View.VISIBLE
                    activity.binding.J.text = feePolicy
                    activity.binding.B.text = detailEntity.data.ratePlan?.title
                    activity.binding.A.text = detailEntity.data.ratePlan?.subTitle
                    // All rate-plan views are hidden together when the reservation has no rate
                    // plan.
                    activity.binding.Q.visibility =
                        if (detailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
                    activity.binding.z.visibility =
                        if (detailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
                    activity.binding.f.visibility =
                        if (detailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
                    activity.binding.B.visibility =
                        if (detailEntity.data.ratePlan == null) View.GONE else View.VISIBLE
                    // The price group is hidden together when price is null, so the 0.0 fallbacks
                    // above are not shown.
                    activity.binding.R.visibility =
                        if (detailEntity.data.price == null) View.GONE else View.VISIBLE
                    activity.binding.M.visibility =
                        if (detailEntity.data.price == null) View.GONE else View.VISIBLE
                    activity.binding.g.visibility =
                        if (detailEntity.data.price == null) View.GONE else View.VISIBLE
                    activity.binding.N.visibility =
                        if (detailEntity.data.price == null) View.GONE else View.VISIBLE
                    // The booker section is hidden when there is no booker, even though the name,
                    // email and mobile views above were made visible.
                    activity.binding.S.visibility =
                        if (detailEntity.data.booker == null) View.GONE else View.VISIBLE
                    // The adapter's convert is empty, so this class does not fill the rows; it
                    // only wires their child clicks.
                    activity.binding.h.layoutManager = LinearLayoutManager(activity)
                    val adapter: BaseQuickAdapter<ItemSelectBean, BaseViewHolder> =
                        object : BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(
                            com.torrozo.app.R.layout.item_rate_plan_detail,
                            null
                        ) {
                            override fun convert(
                                helper: BaseViewHolder,
                                item: ItemSelectBean?
                            ) {
                            }
                        }
                    adapter.bindToRecyclerView(activity.binding.h)
                    // A fresh mode-1 instance handles child clicks; only its onItemChildClick is
                    // meant to run here, since its onData would treat its input as a pre-payment
                    // response.
                    adapter.setOnItemChildClickListener(AwaitBookingDetailCallback(activity, 1))
                    // Rows come from the rate plan's detail list, built with the activity as
                    // context.
                    adapter.setNewData(detailEntity.data.ratePlan?.getDetailList(activity))
                }
            }
            else -> {
                val response = data as PrePaymentResponse
                // The popup is shown only when the response reports a pending payment, and this
                // null check is what the later !! on pendingPayment relies on.
                if (response.data.pendingPayment != null) {
                    val builder = PopupInfo()
                    builder.a = false
                    builder.b = false
                    val pendingHotelPaymentPop =
                        HavePendingHotelPaymentPop(
                            activity,
                            response.data.pendingPayment!!.paymentId, response.data.projectId
                        )
                    pendingHotelPaymentPop.popupInfo = builder
                    pendingHotelPaymentPop.show()
                }
                // Stored on the activity so other code there can read the bill state.
                activity.billStatus = response.data.status
                activity.billAmount = response.data.amount
                activity.binding.j.text =
                    NumberUtil.formatMoney(
                        response.data.amount.toDouble(),
                        response.data.projectId
                    )
                // A result of -1 is treated as no usable expiry, and then no new countdown starts
                // and any running timer is left as it is.
                val time = SteyDateUtil.formatInstantToLong(response.data.expiredAt)
                if (time != -1L) {
                    var countDownTime = time - System.currentTimeMillis()
                    // An expiry already past, say by 5000 ms, gives -5000, which is clamped to 0
                    // so the timer starts from zero.
                    if (countDownTime <= 0L) {
                        countDownTime = 0L
                    }
                    // The previous timer is cancelled first so that repeated loads do not leave
                    // two timers updating the screen.
                    activity.countDownTimer?.cancel()
                    activity.countDownTimer =
                        AwaitCountDownTimer(countDownTime, activity, 0)
                    activity.countDownTimer?.start()
                }
            }
        }
    }

    /**
     * Only taps on the tv_name child react; the item at that position supplies the tip text for
     * the cancellation-policy popup.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_name -> {
                val select = adapter.getItem(position) as ItemSelectBean
                val cBuilder = PopupInfo()
                val cancelPolicyTipPop =
                    CancelPolicyTipPop(activity, select.tip)
                cancelPolicyTipPop.popupInfo = cBuilder
                cancelPolicyTipPop.show()
            }
        }
    }
}
