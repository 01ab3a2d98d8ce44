/*
 * Shows a drop-down list of cities, each with its number of projects. A city is selected only by
 * tapping a row whose city has at least one project. On that tap the popup dismisses and passes
 * the city to the listener. Rows for cities without projects stay visible but do nothing when
 * tapped.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.UserInfoResponse

/**
 * The list passed in becomes the adapter's data when the popup is created. The listener is
 * nullable; a valid tap still dismisses the popup even if no listener is set.
 */
class SwitchCityForHotelBooking(
        var ctx: Context,
        var listener: OnCitySelectListener?,
        var list: List<UserInfoResponse.City>?

) : PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_project_booking
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val myAdapter = object : BaseQuickAdapter<UserInfoResponse.City, BaseViewHolder>(R.layout.item_pop_switch_city_booking) {
            override fun convert(helper: BaseViewHolder, item: UserInfoResponse.City) {
                // Held as a string because it is displayed as text. A null projects list yields
                // "0", and so does an empty list, so the colour checks below treat both the same.
                val size = if (item.projects == null) "0" else item.projects?.size?.toString()



                helper.h(R.id.tv_city,item.name)
                helper.h(R.id.tv_num,size)
                // Cities without projects are shown greyed out
                helper.i(R.id.tv_city,ContextCompat.getColor(mContext, if (size == "0") R.color.color_d0 else R.color.color_333333))
                helper.i(R.id.tv_num,ContextCompat.getColor(mContext,if (size == "0") R.color.color_d0 else R.color.color_6d))


            }
        }
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        myAdapter.bindToRecyclerView(recyclerView)
        // Forwards each row click to the companion handler with this popup, so that handler can
        // use the popup's listener.
        myAdapter.setOnItemClickListener { adapter, view, i -> onItemClicked(this, adapter, view, i) }
        myAdapter.setNewData(list)
    }

    override fun onDismiss() {
        super.onDismiss()

    }

    interface OnCitySelectListener {
        fun onSelect(city: UserInfoResponse.City?)
    }

    companion object {
        /** A city row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemClicked(popup: SwitchCityForHotelBooking, adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) = with(popup) {
            // The cast assumes every adapter item is a City, which holds because only the list of
            // cities is set as data.
            val city = adapter.getItem(i) as UserInfoResponse.City

            val projectSize = city.projects?.size ?: 0
            // Example: a city with an empty or null projects list gives 0, so the popup stays open
            // and the listener is not called.
            if (projectSize > 0) {
                // The popup is dismissed before the listener is notified.
                dismiss()
                listener?.onSelect(city)
            }
        }
    }
}
