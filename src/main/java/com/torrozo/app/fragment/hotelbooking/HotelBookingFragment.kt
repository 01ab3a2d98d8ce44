/*
 * Shows a list of hotel reservations, with each row filled in by a single adapter that is created
 * lazily. createBinding inflates the layout and requires the rcv list view. initView attaches the
 * adapter and a custom load-more view to the list, and opens an activity keyed by the reservation
 * id when the card or the cancel button is tapped. loadData hands the reservations field to the
 * adapter, installing an empty-state view first when the list is null or empty, so that field must
 * be set before loadData runs.
 */
package com.torrozo.app.fragment.hotelbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentHotelBookingBinding
import com.torrozo.app.entity.BkReservationListEntity.Reservation
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.CustomLoadMoreEventView
import java.util.ArrayList

class HotelBookingFragment : BaseVBLazyFragment<FragmentHotelBookingBinding>() {

    /**
     * Only read by loadData; null and an empty list both lead to the empty-state view.
     */
    var reservations: ArrayList<Reservation>? = null

    /**
     * Built on first access in initView, so initView and loadData both work on this one instance.
     */
    private val mAdapter: BaseQuickAdapter<Reservation, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Reservation, BaseViewHolder>(R.layout.item_hotel_booking, null) {
            override fun convert(holder: BaseViewHolder, entity: Reservation) {
                holder.a(R.id.ctl_root)
                holder.a(R.id.tv_cancel)
                holder.a(R.id.tv_book_again)
                holder.a(R.id.tv_cancel_pre_payment)
                holder.a(R.id.tv_pay_now)
                // The flag is true only when a prepayment is required, not yet paid, and the
                // status is not the exact string "canceled". For example, required=true,
                // paid=false, status "confirmed" gives true, while status "canceled" gives false.
                // The flag drives the buttons, the divider colour, the number label and the badge
                // below.
                val isPaymentRequiredReservation = entity.isPrePaymentRequired && !entity.isPrePaymentPaid && entity.reservationStatus != "canceled"

                holder.d(R.id.ctl_root, entity.getBgRes(mContext))
                holder.i(R.id.tv_project_name, entity.getColorText(mContext))
                holder.i(R.id.tv_room_type, entity.getColorText(mContext))
                holder.i(R.id.tv_time, entity.getColorText(mContext))
                // The second divider turns white on payment-required rows and uses color_line_ef
                // otherwise.
                holder.c<View>(R.id.view_line2).setBackgroundColor(if (isPaymentRequiredReservation) {
                    ContextCompat.getColor(mContext, R.color.white)
                } else {
                    ContextCompat.getColor(mContext, R.color.color_line_ef)
                })
                holder.i(R.id.tv_confirmation_num, entity.getColorTextNumber(mContext))

                // The flag splits the buttons into pairs. Cancel and book again appear only on
                // rows that are not payment-required, and the pre-payment cancel and pay now
                // buttons only on payment-required rows. Within each pair the button is further
                // gated by isCancelable or isBookable.
                holder.j(R.id.tv_cancel, entity.isCancelable && !isPaymentRequiredReservation)//CANCEL
                holder.j(R.id.tv_book_again, entity.isBookable && !isPaymentRequiredReservation)//BOOK AGAIN
                holder.f(R.id.tv_cancel_pre_payment, entity.isCancelable && isPaymentRequiredReservation)
                holder.f(R.id.tv_pay_now, entity.isBookable && isPaymentRequiredReservation)

                holder.h(R.id.tv_project_name, entity.project?.name)
                holder.h(R.id.tv_room_type, entity.roomType?.name)

                holder.f(R.id.ll_status, entity.showStatus())
                holder.g(R.id.iv_status, entity.getStatusIcon())
                holder.f(R.id.view_line1, entity.showStatus())
                holder.h(R.id.tv_status, entity.getStatusText(mContext))

                // A missing totalAmount is formatted as 0.0, but the amount view is then hidden by
                // the totalAmount != null check below.
                val amount = entity.totalAmount?.toDouble() ?: 0.0
                holder.h(R.id.tv_amount, NumberUtil.formatMoney(amount, entity.project?.projectId))
                holder.i(R.id.tv_amount, entity.getColorTextAmount(mContext))
                holder.f(R.id.tv_amount, entity.totalAmount != null)

                // A null isDayuse counts as not day use. Day use shows the check-out date plus a
                // label; otherwise the format string receives check-in first, then check-out.
                val isDayuse = entity.isDayuse == true
                holder.h(
                    R.id.tv_time, if (isDayuse) {
                        entity.checkOutOn + " " + getString(R.string.Booking_DayuseLabel)
                    } else {
                        String.format(
                            getString(R.string.Label_StartToEnd),
                            entity.checkInOn,
                            entity.checkOutOn
                        )
                    }
                )

                // Payment-required rows are labelled with the reference-number hint; all other
                // rows use the confirmation-number hint.
                holder.h(
                    R.id.tv_confirmation_num, if (isPaymentRequiredReservation) getString(
                        R.string.Booking_MyBookings_ReferenceNumHint) + " " + entity.reservationNumber
                    else getString(R.string.Booking_ConfirmationNumHint) + " " +  entity.reservationNumber
                )
                holder.d(R.id.tv_confirmation_num, if (isPaymentRequiredReservation ) R.drawable.corner_200_ff9 else 0)
                // Padding is reset in the else branch because rows are recycled; otherwise a row
                // that once had the 5dp badge padding would keep it.
                if(isPaymentRequiredReservation){
                    val padding = ScreenUtil.dip2px(mContext, 5f)
                    holder.c<TextView>(R.id.tv_confirmation_num).setPadding(padding, 0, padding, 0)
                }else{
                    holder.c<TextView>(R.id.tv_confirmation_num).setPadding(0, 0, 0, 0,)
                }

                // Uses the project's first picture URL, or null when the list is absent or empty,
                // with icon_pic_default as the fallback image.
                GlideUtil.displayImage(
                    mContext,
                    entity.project?.pictureUrls?.firstOrNull(),
                    holder.c<ImageFilterView>(R.id.pic),
                    R.drawable.icon_pic_default
                )
            }
        }
    }

    /**
     * Inflates by hand and throws a NullPointerException naming the resource when rcv is missing.
     * The root must be a LinearLayout, or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHotelBookingBinding {
        val view = inflater.inflate(R.layout.fragment_hotel_booking, parent, false)
        val id = R.id.rcv
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return FragmentHotelBookingBinding(view as LinearLayout, recyclerView)
    }

    override fun initView() {
        arguments?.getString("tabName")
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreEventView())
        binding.recyclerView.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter.bindToRecyclerView(it)
            // Other child ids, such as book again or pay now, map to null below and start nothing.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                // The card opens the booking detail, CANCEL the cancellation with a reason.
                val reservation = adapter.getItem(position) as Reservation
                val target = when (view.id) {
                    R.id.ctl_root -> com.torrozo.app.activity.BookingDetailActivity::class.java
                    R.id.tv_cancel -> com.torrozo.app.activity.CancelBookingActivity::class.java
                    else -> null
                }
                // The target activity receives the reservation id under the extra key
                // "reservationId".
                target?.let { startActivity(android.content.Intent(context, it).putExtra("reservationId", reservation.reservationId)) }
            }
        }
    }

    override fun loadData() {
        // The empty view is installed only for a null or empty list, while setNewData runs in
        // every case.
        if (reservations == null || reservations?.size == 0) {
            val emptyView = View.inflate(context, R.layout.layout_empty_hotel_booking, null)
            emptyView.findViewById<TextView>(R.id.tv_book_now).setOnClickListener { view ->

            }
            mAdapter.emptyView = emptyView
        }
        mAdapter.setNewData(reservations)
    }
}
