/*
 * Handles a hotel search result and taps on its hotel cards. onData reads the search criteria held
 * by HotelListActivity (city, promo code, selected days, guest counts), logs a load event and
 * gives the returned projects to the activity's adapter. onItemClick logs a click and opens the
 * hotel detail page with the same criteria. Both log to analytics only in release builds and only
 * when FIRST_INSTALL is false.
 */
package com.torrozo.app.activity

import android.view.View
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.SessionState
import com.torrozo.app.entity.BkProjectListEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils

/**
 * Registered both as the search request's data callback and as the adapter's item click listener.
 */
class HotelListCallback(hotelListActivity: HotelListActivity) : OnItemClickListener, DataCallback<Any> {
    private val activity: HotelListActivity = hotelListActivity

    override fun onData(entity: Any?) {
        val entity2 = entity as BkProjectListEntity
        val release = PackageUtil.isRelease()
        val city = SessionState.currentCity
        val cityCode = city?.city
        val promoCode = activity.promoCode
        // Check-out comes from the last selected day and check-in from the first, both formatted
        // as StrikeDate; a null selectedDays passes null to the formatter.
        val checkOut = SteyDateUtil.formatDateToString(activity.selectedDays?.last?.date, DateFormatEnum.StrikeDate)
        val checkIn = SteyDateUtil.formatDateToString(activity.selectedDays?.first?.date, DateFormatEnum.StrikeDate)
        val adults = activity.roomCriteria.adults
        // Children and adults are summed into one count, e.g. 2 adults and 1 child give
        // guest_count 3.
        val guestCount = activity.roomCriteria.children + adults
        val bundle = CommonUtil.bundleOf("flow", "booking", "page", "hotel_list")
        bundle.putString("event", "load")
        bundle.putString("element", "search_bar")
        bundle.putString("city_code", cityCode)
        bundle.putString("promo_code", promoCode)
        bundle.putString("check_out_on", checkOut)
        bundle.putString("check_in_on", checkIn)
        bundle.putInt("guest_count", guestCount)
        // analytics are only sent from release builds
        if (!SessionState.FIRST_INSTALL && release) {
            val analytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            analytics.logEvent("htl_list_pg_srch_bar_ld", bundle)
        }
        UiUtils.cancel()
        // The adapter is cast to Project items, and a null data field passes null projects to
        // setNewData.
        val baseQuickAdapter = activity.mAdapter as BaseQuickAdapter<BkProjectListEntity.Project, *>
        val data = entity2.data
        baseQuickAdapter.setNewData(data?.projects)
    }

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The clicked row is read back from the adapter as the same Project type that onData
        // loaded.
        val item = baseQuickAdapter.getItem(i) as BkProjectListEntity.Project
        val release = PackageUtil.isRelease()
        val projectId = item.projectId
        val bundle = CommonUtil.bundleOf("flow", "booking", "page", "hotel_list")
        bundle.putString("event", "click")
        bundle.putString("element", "hotel_card")
        bundle.putString("project_id", projectId)
        if (!SessionState.FIRST_INSTALL && release) {
            val analytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            analytics.logEvent("htl_list_pg_htl_crd_clk", bundle)
        }
        // The dates are computed again the same way as in onData, so the detail page gets the same
        // stay as the search.
        SwitchToActivityUtil.navToHotelDetailPage(
            activity,
            activity.roomCriteria,
            item.projectId,
            "",
            SteyDateUtil.formatDateToString(activity.selectedDays?.first?.date, DateFormatEnum.StrikeDate),
            SteyDateUtil.formatDateToString(activity.selectedDays?.last?.date, DateFormatEnum.StrikeDate),
            activity.promoCode,
            activity.isExclusive,
            "hotel_list"
        )
    }
}
