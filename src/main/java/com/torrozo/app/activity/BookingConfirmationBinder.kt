/*
 * Fills the booking confirmation screen from a reservation-detail payload. onData casts the
 * payload to BkReservationDetailEntity and, when its data model is present, writes booker, travel
 * purpose, room, dates, price and rate-plan values into the activity's binding. It also shows or
 * hides each group of views according to whether its source object is null. Along the way it
 * stores the project phone on the activity, schedules a BookingConfirmationLoader one second later
 * on the activity's main handler, and builds a list adapter for the rate plan's detail rows. The
 * binder registers itself as that adapter's child-click listener, so tapping a row's name view
 * opens a cancellation-policy popup with that row's tip.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.DataCallback as DataReceiver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.lxj.xpopup.XPopup
import com.torrozo.app.R
import com.torrozo.app.entity.BkReservationDetailEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CancelPolicyTipPop
import app.text.StringFormatter

/**
 * One instance serves as both the data callback for the reservation load and the click listener
 * for the rows it creates, writing into the activity it holds.
 */
class BookingConfirmationBinder(activity: BookingConfirmationActivity) :
    DataReceiver<Any>, OnItemChildClickListener {

    val activity = activity

    /**
     * The unchecked cast throws for any payload that is not a BkReservationDetailEntity, and also
     * for null because the target type is non-null; a null data model returns before any view is
     * touched.
     */
    override fun onData(data: Any?) {
        val entity = data as BkReservationDetailEntity
        val model = entity.data ?: return

        val binding = activity.binding

        binding.u.visibility = View.VISIBLE
        binding.v.visibility = View.VISIBLE
        binding.w.visibility = View.VISIBLE
        binding.w.text = model.booker?.getNameString()

        binding.r.visibility = View.VISIBLE
        binding.s.visibility = View.VISIBLE
        binding.s.text = model.booker?.getEmailString()

        binding.x.visibility = View.VISIBLE
        binding.y.visibility = View.VISIBLE
        binding.y.text = model.booker?.getMobileString()

        binding.Q.visibility = View.VISIBLE
        binding.R.visibility = View.VISIBLE
        // The three known purpose codes map to localized labels, while any other code, or a null
        // purpose, shows "-".
        binding.R.text = model.travelPurpose?.let {
            when (it) {
                "local" -> activity.getString(R.string.Booking_TravelPurpose_Local)
                "business_travel" -> activity.getString(R.string.Booking_TravelPurpose_Business)
                "leisure_travel" -> activity.getString(R.string.Booking_TravelPurpose_Leisure)
                else -> "-"
            }
        } ?: "-"

        // Room text is set only when criteria exist; without them the three related views are
        // hidden instead.
        model.roomCriteria?.let {
            binding.G.text = it.getRoomGuestNumText(activity)
        }
        binding.F.visibility = if (model.roomCriteria == null) View.GONE else View.VISIBLE
        binding.G.visibility = if (model.roomCriteria == null) View.GONE else View.VISIBLE
        binding.V.visibility = if (model.roomCriteria == null) View.GONE else View.VISIBLE

        binding.L.visibility = View.VISIBLE
        binding.M.visibility = View.VISIBLE
        binding.M.text = model.note ?: "-"

        // Stored on the activity, and null when either the project or its phone is absent.
        activity.phoneNumber = model.project?.phone

        binding.t.text = model.ratePlan?.freeCancellationTips
        binding.b.visibility = View.VISIBLE

        // Runs a BookingConfirmationLoader built with the value 1 on the main handler after 1000
        // ms, and each call to onData queues one more.
        activity.mainHandler.postDelayed(
            BookingConfirmationLoader(activity, 1),
            1000L
        )

        binding.n.text = model.project?.projectCheckInAfter
        binding.p.text = model.project?.projectCheckOutBefore
        // TextUtils.isEmpty treats null and "" alike, so a missing project hides both check-in and
        // check-out time views.
        binding.n.visibility =
            if (TextUtils.isEmpty(model.project?.projectCheckInAfter)) View.GONE else View.VISIBLE
        binding.p.visibility =
            if (TextUtils.isEmpty(model.project?.projectCheckOutBefore)) View.GONE else View.VISIBLE

        binding.i.background = model.getStatusBgColor(activity)
        binding.N.text = model.getStatusText(activity)
        binding.g.setImageResource(model.statusIcon)
        binding.z.text = model.project?.title
        binding.q.text = model.reservationNumber
        binding.H.text = model.roomType?.title

        binding.l.text = model.project?.address
        binding.m.text = SteyDateUtil.formatStringDateTo(model.checkInOn, DateFormatEnum.StrikeDateYMD)
        binding.o.text = SteyDateUtil.formatStringDateTo(model.checkOutOn, DateFormatEnum.StrikeDateYMD)

        // A gapCount above 1 selects the plural nights hint, otherwise the singular one; both
        // branches pass the values 1 and gapCount, with a count of 2, to the formatter that writes
        // into binding.O.
        val gapCount = SteyDateUtil.getGapCount(
            SteyDateUtil.formatToDate(model.checkInOn),
            SteyDateUtil.formatToDate(model.checkOutOn)
        )
        if (gapCount > 1) {
            StringFormatter.setFormattedText(
                arrayOf<Any>(1, gapCount),
                2,
                activity.getString(R.string.Booking_TotalAndNightsHint),
                binding.O
            )
        } else {
            StringFormatter.setFormattedText(
                arrayOf<Any>(1, gapCount),
                2,
                activity.getString(R.string.Booking_TotalAndNightHint),
                binding.O
            )
        }
        // A missing price or price part formats as 0.0 rather than leaving the text blank, and the
        // project id is passed along to NumberUtil.formatMoney with each amount.
        binding.P.text = NumberUtil.formatMoney(
            model.price?.total?.toDouble() ?: 0.0, model.project?.projectId
        )

        binding.E.text = NumberUtil.formatMoney(
            model.price?.basePrice?.toDouble() ?: 0.0, model.project?.projectId
        )
        binding.J.text = NumberUtil.formatMoney(
            model.price?.taxesAndFees?.toDouble() ?: 0.0,
            model.project?.projectId
        )
        binding.K.apply {
            visibility =
                if (TextUtils.isEmpty(model.projectTaxAndOtherFeesPolicy)) View.GONE else View.VISIBLE
            text = model.projectTaxAndOtherFeesPolicy
        }

        binding.C.text = model.ratePlan?.title
        binding.B.text = model.ratePlan?.subTitle

        // Rate-plan, price and booker sections are shown or hidden as whole groups by one null
        // check each, regardless of the individual field values inside.
        binding.S.visibility = if (model.ratePlan == null) View.GONE else View.VISIBLE
        binding.A.visibility = if (model.ratePlan == null) View.GONE else View.VISIBLE
        binding.f.visibility = if (model.ratePlan == null) View.GONE else View.VISIBLE
        binding.C.visibility = if (model.ratePlan == null) View.GONE else View.VISIBLE

        binding.T.visibility = if (model.price == null) View.GONE else View.VISIBLE
        binding.O.visibility = if (model.price == null) View.GONE else View.VISIBLE
        binding.h.visibility = if (model.price == null) View.GONE else View.VISIBLE
        binding.P.visibility = if (model.price == null) View.GONE else View.VISIBLE

        binding.U.visibility = if (model.booker == null) View.GONE else View.VISIBLE

        // A new layout manager and adapter are created on every call; the adapter starts with null
        // data and then receives the rate plan's detail list, which is null when there is no rate
        // plan.
        binding.k.layoutManager = LinearLayoutManager(activity)
        val adapter =
            BookingDetailItemAdapter(
                R.layout.item_rate_plan_detail,
                null
            )
        adapter.bindToRecyclerView(binding.k)
        adapter.onItemChildClickListener = this
        adapter.setNewData(model.ratePlan?.getDetailList(activity))
    }

    /**
     * Only clicks on R.id.tv_name react, and the item at that position is cast to ItemSelectBean,
     * so the adapter's rows must be of that type.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_name) {
            val bean = adapter.getItem(position) as ItemSelectBean
            XPopup.Builder(activity)
                .asCustom(CancelPolicyTipPop(activity, bean.tip))
                .show()
        }
    }

}
