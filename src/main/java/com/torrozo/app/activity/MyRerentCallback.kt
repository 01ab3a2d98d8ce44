/*
 * Turns rerent list responses into rows for the activity's adapter and handles taps on child views
 * inside those rows. With type 1, onData stores the calendar and system date on the activity and
 * rebuilds the list. Any other type only shows or hides the canceled section. Each handled tap
 * first passes the activity's antiShake check and, in release builds after first install, logs a
 * Firebase event. It then opens a popup or starts another activity. Editing reads the calendar
 * that onData stored, so it does nothing until a type 1 response has arrived.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import callback.DataCallback as DataReceiver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.ListCanceledRerentResponse
import com.torrozo.app.entity.ListRerentResponse
import com.torrozo.app.entity.MyRerentViewBean
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CancelRerentPop
import com.torrozo.app.widget.StartRerentPop

// type 1 handles the rerent list response, any other type the canceled rerent response
class MyRerentCallback(val activity: MyRerentActivity, val type: Int) : OnItemChildClickListener, DataReceiver<Any> {
    /**
     * The cast depends on type, so a callback built with the wrong type for its response throws
     * ClassCastException here.
     */
    override fun onData(t: Any) {
        when (type) {
            1 -> {
                (t as ListRerentResponse).let {
                    UiUtils.cancel()
                    // Stored for later taps: the edit branch reads calendar and extraData when it
                    // builds its Intent.
                    activity.calendar = it.data?.calendar
                    activity.extraData = it.data?.systemDate
                    val list = mutableListOf<MyRerentViewBean>()
                    // The first two rows are always added, even when data is null, so positions 0
                    // and 1 are the calendar row and the day-count row.
                    list.add(
                        MyRerentViewBean(
                            calendarBean = it.data?.calendar, rerentBean = null, totalSuccessfulRerentDaysCount = null, status = null,
                            systemDate = it.data?.systemDate
                        )
                    )
                    list.add(
                        MyRerentViewBean(
                            calendarBean = null, rerentBean = null, totalSuccessfulRerentDaysCount = it.data?.totalSuccessfulRerentDaysCount, status = null,
                            systemDate = it.data?.systemDate
                        )
                    )
                    // Rows keep the server's grouping order of rerenting, then upcoming, then
                    // past. For example, 2 rerenting, 1 upcoming and 0 past give 5 rows in all.
                    // Inside the lambda, data was already non-null when the ?. check read it.
                    it.data?.rerentingRerents?.forEach { item ->
                        list.add(
                            MyRerentViewBean(
                                rerentBean = item,
                                calendarBean = null, totalSuccessfulRerentDaysCount = null, status = "rerenting",
                                systemDate = it.data!!.systemDate
                            )
                        )
                    }
                    it.data?.upComingRerents?.forEach { item ->
                        list.add(
                            MyRerentViewBean(
                                rerentBean = item,
                                calendarBean = null, totalSuccessfulRerentDaysCount = null, status = "upcoming",
                                systemDate = it.data!!.systemDate
                            )
                        )
                    }
                    it.data?.pastRerents?.forEach { item ->
                        list.add(
                            MyRerentViewBean(
                                rerentBean = item,
                                calendarBean = null, totalSuccessfulRerentDaysCount = null, status = "past",
                                systemDate = it.data!!.systemDate
                            )
                        )
                    }
                    // Replaces the whole adapter content, so earlier rows are not kept.
                    activity.rerentAdapter.setNewData(list)
                }
            }
            else -> {
                (t as ListCanceledRerentResponse).let {
                    // Only a non-null empty list hides the view; a null list compares false to
                    // true and leaves it visible.
                    activity.binding.viewCanceled.visibility = if (it.data.rerents?.isEmpty() == true) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When the check returns true, the tap is dropped before any logging or popup.
        if (activity.antiShake.check(view)) return
        // The branches are chosen by the id of the tapped child view. Ids not listed here are
        // ignored.
        if (view.id == R.id.tv_cancel) {
            (adapter.getItem(position) as MyRerentViewBean).let { item ->
                val isRelease = PackageUtil.isRelease()
                // These may be null when the row has no rerentBean; putString stores the null as
                // given.
                val startOn = item.rerentBean?.startOn
                val endOn = item.rerentBean?.endOn
                val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "my_rerent")
                bundle.putString("event", "click")
                bundle.putString("element", "cancel_button")
                bundle.putString("start_on", startOn)
                bundle.putString("end_on", endOn)
                // The event is sent only in a release build when FIRST_INSTALL is false. The popup
                // below opens either way.
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val fireBase: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                    fireBase.logEvent("my_rrnt_pg_rrnt_crd_cxl_btn_clk", bundle)
                }
                // The dates and rerentId come from the tapped row, while reservationId and
                // projectId come from the activity.
                CancelRerentPop(
                    activity,
                    item.rerentBean?.startOn,
                    item.rerentBean?.endOn,
                    activity.reservationId,
                    item.rerentBean?.rerentId,
                    activity.projectId
                ).apply {
                    // With both flags false, touching outside the popup or pressing back does not
                    // close it.
                    popupInfo = PopupInfo().apply {
                        this.isDismissOnTouchOutside = false
                        this.isDismissOnBackPressed = false
                    }
                }.show()
            }
        } else if (view.id == R.id.tv_start) {
            (adapter.getItem(position) as MyRerentViewBean).let { item ->
                val isRelease = PackageUtil.isRelease()
                // dateId holds projectId and is used only as the project_id value.
                val dateId = activity.projectId
                val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "my_rerent")
                bundle.putString("event", "click")
                bundle.putString("element", "start_button")
                bundle.putString("project_id", dateId)
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val fireBase: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                    fireBase.logEvent("my_rrnt_pg_rrnt_crd_start_btn_clk", bundle)
                }
                // Takes the same arguments as the cancel popup plus the "my-rerent" string.
                StartRerentPop(
                    activity,
                    item.rerentBean?.startOn,
                    item.rerentBean?.endOn,
                    activity.reservationId,
                    item.rerentBean?.rerentId,
                    activity.projectId,
                    "my-rerent"
                ).apply {
                    popupInfo = PopupInfo().apply {
                        this.isDismissOnTouchOutside = false
                        this.isDismissOnBackPressed = false
                    }
                }.show()
            }
        } else if (view.id == R.id.tv_edit) {
            // Checked before the logging step, so a tap that comes before the list has loaded
            // sends no event and opens nothing. This also keeps the calendar!! reads below from
            // throwing.
            if (activity.calendar == null) return
            val isRelease = PackageUtil.isRelease()
            val dateId = activity.projectId
            val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "my_rerent")
            bundle.putString("event", "click")
            bundle.putString("element", "edit_button")
            bundle.putString("project_id", dateId)
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val fireBase: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                fireBase.logEvent("my_rrnt_pg_rrnt_crd_edt_btn_clk", bundle)
            }
            (adapter.getItem(position) as MyRerentViewBean).let {
                // The contract dates and system date come from the last type 1 response. The
                // rerent dates and rerentId come from the tapped row and can be null.
                activity.startActivity(
                    Intent(
                        activity,
                        CreateOrEditRerentActivity::class.java
                    ).putExtra("startOn", it.rerentBean?.startOn)
                        .putExtra("endOn", it.rerentBean?.endOn)
                        .putExtra("contractStartOn", activity.calendar!!.contractStartOn)
                        .putExtra("contractEndOn", activity.calendar!!.contractEndOn)
                        .putExtra("systemDate", activity.extraData)
                        .putExtra("reservationId", activity.reservationId)
                        .putExtra("projectId", activity.projectId)
                        .putExtra("rerentId", it.rerentBean?.rerentId)
                )
            }
        } else if (view.id == R.id.tv_days || view.id == R.id.iv_more) {
            // Both the days text and the more icon open the same screen without extras.
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }
}
