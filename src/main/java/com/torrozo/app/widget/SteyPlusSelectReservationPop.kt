/*
 * Shows a bottom sheet of the user's reservations so one can be picked for a service, then opens
 * the order confirmation for that pair. Each row's look follows its Reservation's select flag. A
 * tap on a row's view_top moves the flag to that row and redraws the list, and confirm searches
 * the same list for the flagged entry. The companion methods take the popup as an argument and
 * work through its reservations, service and ctx.
 */
package com.torrozo.app.widget

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.torrozo.app.R
import com.torrozo.app.activity.SteyPlusConfirmOrderActivity
import com.torrozo.app.entity.SteyPlusListAvaItemResponse
import com.torrozo.app.entity.SteyPlusListReservationResponse
import com.torrozo.app.utils.ScreenUtil

@SuppressLint("ViewConstructor")
class SteyPlusSelectReservationPop(
    val ctx: Context,
    private val service: SteyPlusListAvaItemResponse.Item,
    private val reservations: ArrayList<SteyPlusListReservationResponse.Reservation>?
) : BottomPopupView(ctx) {

    /**
     * Created on first use in onCreate; each row shows the confirmation number, project, room type
     * and check-in to check-out dates, and its background switches with item.select.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<SteyPlusListReservationResponse.Reservation, BaseViewHolder>(
            R.layout.item_stey_plus_reservation, null
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: SteyPlusListReservationResponse.Reservation
            ) {
                helper.a(R.id.view_top)
                    .setText(R.id.tv_confirmation_num,
                        String.format(
                            ctx.getString(R.string.SteyPlus_ConfirmationNumHint),
                            item.number
                        )
                    )
                    .setText(R.id.tv_project, item.projectName)
                    .setText(R.id.tv_type, item.roomTypeName)
                    .e(R.id.checkbox, item.select)
                    .d(R.id.ll_content, if (item.select) R.drawable.bg_corner_20_border_6d_shadow else R.drawable.bg_corner_20_border_shadow)
                    .setText(R.id.tv_date, String.format(ctx.getString(R.string.Label_StartToEnd), item.checkInOn, item.checkOutOn))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_stey_plus_select_reservation
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onFirstButtonClick(this, it) }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { onSecondButtonClick(this, it) }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(ctx)
            // Rows get 12dp vertical gaps, with no gap above the first row, 12dp below the last,
            // and no side insets.
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ScreenUtil.dip2px(context, 12f),
                    false
                )
            )
            mAdapter.bindToRecyclerView(this)
            mAdapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(this@SteyPlusSelectReservationPop, mAdapter, adapter, view, position) }
            mAdapter.setNewData(reservations)
        }
    }

    companion object {
        /** A reservation row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClick(pop: SteyPlusSelectReservationPop, listAdapter: BaseQuickAdapter<*, *>, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Only taps on view_top act; tapping the already selected row changes nothing, so a
            // choice can be moved but never cleared.
            if (view?.id == R.id.view_top) {
                val item = adapter?.getItem(position) as SteyPlusListReservationResponse.Reservation
                // Flags are cleared through pop.reservations while the tapped item comes from the
                // adapter, so only one row stays selected only if both hold the same Reservation
                // objects.
                if (!item.select) {
                    // 取消之前的
                    pop.reservations?.forEach { it.select = false }
                    item.select = true
                    // A full refresh redraws both the newly flagged row and the row that lost its
                    // flag.
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    

        /** The close icon. */
        @JvmStatic
        fun onFirstButtonClick(popup: SteyPlusSelectReservationPop, v: View?) {
            popup.dismiss()
        }

        /** Confirm, as the popup wires it: opens the order with the selected reservation. */
        @JvmStatic
        fun onSecondButtonClick(popup: SteyPlusSelectReservationPop, v: View?) = with(popup) {
            // With nothing flagged or reservations null, the tap does nothing and the popup stays
            // open; otherwise the popup closes before the activity starts, and both extras go
            // through putExtra as Serializable or Parcelable values.
            reservations?.firstOrNull { it.select }?.let {
                dismiss()
                ctx.startActivity(
                    Intent(ctx, SteyPlusConfirmOrderActivity::class.java)
                        .putExtra("service", service)
                        .putExtra("reservation", it)
                )
            }
        }
    }
}
