/*
 * Shows a drop-down list of reservations below an anchor and reports the one the user taps. On
 * creation it turns the arrow one way and fills a RecyclerView with mList, using itemRes as the
 * row layout. Row clicks go to the companion handler. Tapping a row's ctl_content writes its
 * spaceName into tv_name, passes the reservation to onSelectListener and closes the popup, and
 * onDismiss turns the arrow back.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.ImageTools

class SwitchCleanRoomPopup(
    var ctx: Context,
    var mList: List<ReservationEntity.Reservation>?,
    var iv_arrow: ImageView?,
    var tv_name: TextView?,
    var itemRes: Int,
    var onSelectListener: OnSelectListener?
) : PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_list
    }

    override fun onCreate() {
        super.onCreate()
        // Arrow rotation is paired: false here when the popup opens, true in onDismiss when it
        // closes.
        iv_arrow?.let { ImageTools.rotateArrow(it, false) }
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val mAdapter: BaseQuickAdapter<ReservationEntity.Reservation, BaseViewHolder> =
            object : BaseQuickAdapter<ReservationEntity.Reservation, BaseViewHolder>(itemRes, null) {
                override fun convert(helper: BaseViewHolder, item: ReservationEntity.Reservation) {
                    helper.a(R.id.ctl_content)
                    helper.h(R.id.tv_name, item.spaceName)
                }
            }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setOnItemChildClickListener { adapter, v, position -> onItemChildClicked(this, adapter, v, position) }
        mAdapter.setNewData(mList)
    }

    override fun onDismiss() {
        super.onDismiss()
        iv_arrow?.let { ImageTools.rotateArrow(it, true) }
    }

    interface OnSelectListener{
        fun onSelect(item : ReservationEntity.Reservation?)
    }

    companion object {
        /** A room row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClicked(popup: SwitchCleanRoomPopup, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) = with(popup) {
            when (v.id) {
                R.id.ctl_content -> {
                    // The cast holds because the adapter built in onCreate holds only Reservation
                    // rows; tv_name and the callback are updated before dismiss runs.
                    val item = adapter.getItem(position) as ReservationEntity.Reservation
                    tv_name?.text = item.spaceName
                    onSelectListener?.onSelect(item)
                    dismiss()
                }
            }
        }
    }
}
