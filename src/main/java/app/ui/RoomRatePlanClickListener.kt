/*
 * Handles taps inside the rate-plan list of a hotel room. A tap on the card header logs an
 * analytics event, toggles the tapped plan, expands this room and collapses every other room along
 * with its plans. A tap on the book button posts a HotelBookEvent on the default EventBus. The
 * room name, room type id and room type are fixed per listener, and the hotel adapter holds the
 * room list that is refreshed.
 */
package app.ui

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.event.HotelBookEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.HotelDetailAdapter
import com.torrozo.app.entity.BkProjectDetailEntity
import com.torrozo.app.utils.PackageUtil

class RoomRatePlanClickListener(
    val roomName: String?,
    val adapter: HotelDetailAdapter,
    val roomTypeId: String?,
    val roomType: BkProjectDetailEntity.RoomType
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The cast assumes the clicked list holds RatePlan items at the given position.
        val ratePlan = adapter.getItem(position) as BkProjectDetailEntity.RatePlan

        if (view.id == R.id.ctl_top) {

            val release = PackageUtil.isRelease()

            val ratePlanId = ratePlan.ratePlanId

            val bundle: Bundle = CommonUtil.bundleOf(
                "flow", "booking",
                "page", "hotel_detail"
            ).apply {
                putString("event", "click")
                putString("element", "room_card")
                putString("room_name", roomName)
                putString("rate_plan_id", ratePlanId)
            }

            // The event is logged only for release builds and only when SessionState.firstInstall
            // is false; the user id and time are added to the bundle just before logging.
            if (!SessionState.firstInstall && release) {
                val analytics: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("htl_dtl_pg_rm_crd_clk", bundle)
            }

            // Plans of the room whose id matches roomTypeId are left untouched by the loop below,
            // so this flip is the only plan change in that room. For example, tapping an already
            // expanded plan collapses it while its room stays expanded.
            ratePlan.isExpand = !ratePlan.isExpand

            this.adapter.data.forEach {
                if (it.roomTypeId == roomTypeId) {
                    it.isExpand = true
                } else {
                    it.isExpand = false
                    it.mRatePlans?.forEach { plan -> plan.isExpand = false }
                }
            }

            // A full refresh is used so that every room row redraws with its changed expand flags.
            this.adapter.notifyDataSetChanged()

        } else if (view.id == R.id.tv_book) {

            // The fourth argument is true when the plan has a non-empty defaultAverageRate.
            EventBus.getDefault().post(
                HotelBookEvent(
                    ratePlan.ratePlanId,
                    roomTypeId,
                    roomType.name,
                    !TextUtils.isEmpty(ratePlan.defaultAverageRate),
                    this.adapter.expandable
                )
            )
        }
    }
}
