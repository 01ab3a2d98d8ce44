/*
 * Handles clicks on the contract extension screen, with one instance per action chosen by mode.
 * Mode 0 closes the activity, and mode 1 opens a calendar popup seeded with the activity's current
 * start and end dates. Any other mode posts the chosen dates, with the project and reservation IDs
 * from the intent, to the check-inventory endpoint. Results go to ContractExtendResultCallback and
 * errors to ActivityInsetsAndErrorListener, so this class only starts the work.
 */
package com.torrozo.app.activity

import android.view.View

import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.entity.CheckInventoryResponse
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ContractExtendCalendarPop

import app.api.ApiClient

internal class ContractExtendClickListener(private val activity: ContractExtendActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // mode 0: close the page; 1: open the extension calendar; otherwise: check inventory for the chosen dates
        when (mode) {
            0 -> activity.finish()
            1 -> {
                val builder = PopupInfo()
                builder.z = true
                // defaultEndOn must already be set on the activity, since it is forced non-null
                // here.
                val calendarPop =
                    ContractExtendCalendarPop(
                        activity,
                        activity.startOn, activity.defaultEndOn!!,
                        activity.startOn, activity.endOn
                    )
                calendarPop.popupInfo = builder
                calendarPop.show()
            }
            else -> {
                // The progress indicator is shown before the request, and this listener does not
                // hide it.
                UiUtils.showProgress(activity)
                val client = ApiClient(20)
                // Both IDs come from the launching intent and are null if it lacked those extras.
                val projectId = activity.intent.getStringExtra("projectId")
                val reservationId = activity.intent.getStringExtra("reservationId")
                val resultCallback =
                    ContractExtendResultCallback(activity, 0)
                val map = androidx.collection.a_2.s(
                    "projectId", projectId, "reservationId", reservationId
                )
                // The dates are read at click time, so the check uses whatever the calendar popup
                // last set on the activity.
                map.put("startOn", activity.startOn)
                map.put("endOn", activity.endOn)
                client.postRequest(
                    "https://gateway.example" + "/api/app" + "/me/contract/extension/check-inventory",
                    resultCallback,
                    ActivityInsetsAndErrorListener(1),
                    CheckInventoryResponse::class.java,
                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(map),
                    true,
                    true
                )
            }
        }
    }
}
