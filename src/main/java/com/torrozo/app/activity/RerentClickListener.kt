/*
 * Click handler for CreateOrEditRerentActivity whose mode picks the action: 0 closes the screen, 1
 * opens a calendar popup for the rerent dates, and any other mode submits the rerent. Submitting
 * shows progress and may log an analytics click event. It then posts a create or edit request
 * whose response goes to RerentDataListener with mode 2 or 3. Ids and dates are read from the
 * activity at click time, so the request carries its current values.
 */
package com.torrozo.app.activity

import android.view.View
import app.api.ApiClient
import com.google.android.gms.measurement.internal.CommonUtil
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.SessionState
import com.torrozo.app.entity.CreateRerentResponse
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.RerentCommonResponse
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.RerentCalendarPop

class RerentClickListener(
    val activity: CreateOrEditRerentActivity,
    /**
     * 点击类型
     * 0：返回
     * 1：显示日历弹窗
     * 其他：提交续租
     */
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Both contract dates are passed to the popup with non-null assertions, so the
                // click is ignored until both are set.
                if (activity.contractStartOn == null || activity.contractEndOn == null) {
                    return
                }
                // isStartEdit is false when creating. When editing, it is the isTodayOrBefore
                // result for startOn parsed in StrikeDate format.
                val isStartEdit = !activity.isCreate &&
                    SteyDateUtil.isTodayOrBefore(SteyDateUtil.dateToLong(activity.startOn, DateFormatEnum.StrikeDate))
                val popupInfo = PopupInfo().apply {
                    z = true
                }
                val popup = RerentCalendarPop(
                    activity,
                    activity.contractStartOn!!,
                    activity.contractEndOn!!,
                    activity.startOn,
                    activity.endOn,
                    activity.systemDate,
                    isStartEdit,
                    activity.selectedDays,
                    activity.calendarDays
                ).apply {
                    this.popupInfo = popupInfo
                }
                popup.show()
            }
            else -> {
                // Progress is shown before both the analytics step and the request, for create and
                // edit alike.
                UiUtils.showProgress(activity)

                // Both branches build the same bundle and differ only in the logged event name;
                // start_on and end_on hold the dates about to be sent.
                if (activity.isCreate) {
                    val release = PackageUtil.isRelease()
                    val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "edit_rerent")
                    bundle.putString("event", "click")
                    bundle.putString("element", "confirm_rerent_button")
                    bundle.putString("start_on", activity.startOn)
                    bundle.putString("end_on", activity.endOn)
                    // An event is logged only on a release build when SessionState.firstInstall is
                    // false; otherwise the bundle is built but never used.
                    if (!SessionState.firstInstall && release) {
                        val analytics = CommonUtil.analytics()
                        CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        analytics.logEvent("create_my_rrnt_pg_cfm_rrnt_clk", bundle)
                    }
                } else {
                    val release = PackageUtil.isRelease()
                    val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "edit_rerent")
                    bundle.putString("event", "click")
                    bundle.putString("element", "confirm_rerent_button")
                    bundle.putString("start_on", activity.startOn)
                    bundle.putString("end_on", activity.endOn)
                    if (!SessionState.firstInstall && release) {
                        val analytics = CommonUtil.analytics()
                        CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                        analytics.logEvent("edt_rrnt_pg_cfm_rrnt_btn_clk", bundle)
                    }
                }

                // Create sends reservationId, projectId, startOn and endOn; edit also sends
                // rerentId. The response class differs (CreateRerentResponse or
                // RerentCommonResponse), and RerentDataListener gets mode 2 for create and 3 for
                // edit. Both share ActivityInsetsAndErrorListener(2) and the same trailing flags.
                if (activity.isCreate) {
                    ApiClient(20).postRequest(
                        "https://gateway.app.example" + "/api/app" + "/me/rerent/create",
                        RerentDataListener(activity, 2),
                        ActivityInsetsAndErrorListener(2),
                        CreateRerentResponse::class.java,
                        CommonUtil.jsonBody(
                            hashMapOf(
                                "reservationId" to activity.reservationId,
                                "projectId" to activity.projectId,
                                "startOn" to activity.startOn,
                                "endOn" to activity.endOn
                            )
                        ),
                        true,
                        true
                    )
                } else {
                    ApiClient(20).postRequest(
                        "https://gateway.app.example" + "/api/app" + "/me/rerent/edit",
                        RerentDataListener(activity, 3),
                        ActivityInsetsAndErrorListener(2),
                        RerentCommonResponse::class.java,
                        CommonUtil.jsonBody(
                            hashMapOf(
                                "rerentId" to activity.rerentId,
                                "reservationId" to activity.reservationId,
                                "projectId" to activity.projectId,
                                "startOn" to activity.startOn,
                                "endOn" to activity.endOn
                            )
                        ),
                        true,
                        true
                    )
                }
            }
        }
    }
}
