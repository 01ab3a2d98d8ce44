/*
 * Handles taps on two kinds of list and the replies to a chain of network requests for a
 * service-centre fragment, choosing its behaviour from the `kind` value it was built with. For
 * taps, kind 0 treats items as FAQ menu entries and opens the FAQ screen, while any other kind
 * treats items as service scenarios and routes on their code. For data, kind 2 takes an FAQ reply,
 * rebuilds the fragment's menu and then asks for reservations through a new handler of kind 3.
 * That handler's reply goes to the other branch, which requests the scenario list for the current
 * project, so the calls run in the order FAQ, then reservations, then scenarios.
 */
package com.torrozo.app.fragment

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.lzy.okgo.model.HttpHeaders
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.FaqActivity
import com.torrozo.app.activity.FeedbackActivity
import com.torrozo.app.activity.MaintenanceActivity
import com.torrozo.app.activity.MyRoomCleaningActivity
import com.torrozo.app.activity.TaxiCardActivity
import com.torrozo.app.entity.InfoFaqResponse
import com.torrozo.app.entity.ListScenarioResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import http.HttpRequest
import callback.DataCallback

/**
 * Besides `fragment` and `kind` the class holds no state of its own; each branch reads and writes
 * the fragment's `menuItems`, `extraItems` and `menuAdapter` instead.
 */
class SteyCenterClickHandler(val fragment: SteyCenterFragment, val kind: Int)
    : BaseQuickAdapter.OnItemClickListener, DataCallback<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // The cast throws a ClassCastException if a kind 0 handler is attached to an
                // adapter whose items are not MenuViewBean.
                val data = adapter.getItem(position) as MenuViewBean
                // An item whose `select` flag is true is not opened.
                if (!data.select) {
                    fragment.startActivity(
                        Intent(fragment.context, FaqActivity::class.java)
                            .putExtra("type", data.typeCode).putExtra("name", data.name)
                    )
                }
            }
            else -> {
                // Any kind other than 0 lands here, and a scenario code that matches none of the
                // cases below does nothing.
                val data = adapter.getItem(position) as ListScenarioResponse.Scenario
                when (data.code) {
                    "SERVICE_FEEDBACK" -> {
                        // Because the call goes through `context?.`, nothing starts once the
                        // fragment has no context; the fragment's `extraItems` go along as
                        // `reservationList`.
                        fragment.context?.startActivity(
                            Intent(fragment.context, FeedbackActivity::class.java)
                                .putExtra("projectId", data.projectId)
                                .putExtra("scenarioId", data.scenarioId)
                                .putExtra("templateId", data.associatedTemplateId)
                                .putExtra("reservationList", fragment.extraItems)
                        )
                    }
                    "SERVICE_MAINTENANCE" -> {
                        fragment.context?.startActivity(
                            Intent(fragment.context, MaintenanceActivity::class.java)
                                .putExtra("projectId", data.projectId)
                                .putExtra("scenarioId", data.scenarioId)
                                .putExtra("templateId", data.associatedTemplateId)
                                .putExtra("reservationList", fragment.extraItems)
                        )
                    }
                    "CHAT" -> {
                        // Without a service IM account, or with one that has no account id, the
                        // tap ends here and no chat opens.
                        val imAccount = SessionState.serviceImAccount ?: return
                        val imAccountId = imAccount.imAccountId ?: return
                        val userId = SessionAccessor.getUserId()
                        // chat session id: both account ids, ordered and joined with "_"
                        val sessionId = listOf(userId, SessionState.serviceImAccount?.imAccountId)
                            .sortedWith(com.google.gson.internal.c_2(21)).joinToString("_")
                        val projectId = SessionAccessor.getProjectId2()
                        // The chat page gets the joined session id, the service account id, the
                        // current project id and the account's display name; the other arguments
                        // are fixed as false or null.
                        SwitchToActivityUtil.navToChatPage(fragment.context, sessionId, imAccountId, false, null, projectId, null, SessionState.serviceImAccount?.displayName)
                    }
                    "HSKP" -> {
                        // Both the analytics event and the navigation run only while the fragment
                        // still has a context.
                        fragment.context?.let {

                            // 获取roomId
                            val roomId = fragment.extraItems?.sortedWith(com.google.gson.internal.c_2(19))?.firstOrNull { it.projectId == SessionAccessor.getProjectId2() }?.reservationId
                            // `typeC` is found with a different comparator from `roomId`, so the
                            // two can come from different reservations of the same project. Each
                            // is null when `extraItems` is null or no reservation matches the
                            // project.
                            val typeC = fragment.extraItems?.sortedWith(com.google.gson.internal.c_2(20))?.firstOrNull { it.projectId == SessionAccessor.getProjectId2() }?.typeC

                            // firebase event for hskp_btn_click
                            val isRelease = PackageUtil.isRelease()
                            // The bundle holds flow, page, event, element, reservation type and
                            // project code, and all of them are set before the logging check.
                            val param = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "hskp", "page", "service")
                            param.putString("event", "click")
                            param.putString("element",
                                "hskp_button"
                            )
                            param.putString("reservation_type", typeC)
                            param.putString("project_code", SessionAccessor.getProjectCode())
                            // The event is logged only on a release build and not on first
                            // install; in every other case the bundle is built and then dropped.
                            if (!SessionState.FIRST_INSTALL && isRelease) {
                                val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                                // User id and time are added under the keys "user_id" and
                                // "update_time" only when the event is really sent.
                                com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(param, "user_id", "update_time")
                                analytics.logEvent("svc_pg_hskp_btn_clk", param)
                            }

                            // `it` is the non-null context from the `let` above, so this start
                            // cannot be skipped the way the `?.` calls in the other branches can.
                            it.startActivity(
                                Intent(it, MyRoomCleaningActivity::class.java)
                                    .putExtra("projectId", SessionAccessor.getProjectId2())
                                    .putExtra("reservationId", roomId)
                                    .putExtra("reservationType", typeC)
                                    .putExtra("reservationList", fragment.extraItems)
                            )
                        }
                    }
                    "TAXI" -> {
                        // The taxi screen is opened with no extras.
                        fragment.context?.startActivity(
                            Intent(fragment.context, TaxiCardActivity::class.java)
                        )
                    }
                }
            }
        }
    }

    override fun onData(any: Any?) {
        when (kind) {
            2 -> {
                // The reply is cast without a check, and `response.data` is read as non-null; only
                // `faqs` may be null.
                val response = any as InfoFaqResponse
                val faqs = response.data.faqs
                val list = fragment.menuItems
                // `list` is the fragment's own `menuItems`, so it is cleared before each rebuild
                // rather than appended to. Entries follow the fixed order of the blocks below, not
                // the order of `faqs`. For example, categories [services, stey_app, services] give
                // [stey_app, services]: one entry per category however often it occurs. When
                // `faqs` is null the menu ends up empty.
                list.clear()
                faqs?.indexOfFirst { it.faqCategory == "getting_started" }?.also {
                    // Only getting_started takes its third argument from SessionAccessor.isNonGuest();
                    // the other categories pass false.
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Service_Category_Label1),
                            R.mipmap.icon_stey_center_cat1,
                            SessionAccessor.isNonGuest(),
                            "getting_started"
                        )
                    )
                }
                // `indexOfFirst` returns -1 when no FAQ has this category, so the position serves
                // only as a test of whether the category is there.
                faqs?.indexOfFirst { it.faqCategory == "stey_app" }?.also {
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Service_Category_Label2),
                            R.mipmap.icon_stey_center_cat2,
                            false,
                            "stey_app"
                        )
                    )
                }
                faqs?.indexOfFirst { it.faqCategory == "facilities" }?.also {
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Android_Service_Category_Label3),
                            R.mipmap.icon_stey_center_cat3,
                            false,
                            "facilities"
                        )
                    )
                }
                faqs?.indexOfFirst { it.faqCategory == "services" }?.also {
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Service_Category_Label4),
                            R.mipmap.icon_stey_center_cat4,
                            false,
                            "services"
                        )
                    )
                }
                faqs?.indexOfFirst { it.faqCategory == "community" }?.also {
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Service_Category_Label5),
                            R.mipmap.icon_stey_center_cat5,
                            false,
                            "community"
                        )
                    )
                }
                faqs?.indexOfFirst { it.faqCategory == "around_the_hotel" }?.also {
                    if (it != -1) list.add(
                        MenuViewBean(
                            fragment.getString(R.string.Service_Category_Label6),
                            R.mipmap.icon_stey_center_cat6,
                            false,
                            "around_the_hotel"
                        )
                    )
                }
                // The adapter gets the same list object that is kept in `fragment.menuItems`.
                fragment.menuAdapter?.setNewData(list)

                // The reservations request goes out only after the menu is shown, and its reply
                // comes back to a new handler of kind 3, which takes the `else` branch of
                // `onData`.
                ApiClient(20).listReservations(SteyCenterClickHandler(fragment, 3), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
            }
            else -> {
                // The cast allows null, so a reply with no data still goes on to request
                // scenarios, with a null entity passed along.
                val reservationEntity = any as ReservationEntity?
                // load the service scenarios of the current project
                val client = ApiClient(20)
                val projectId = SessionAccessor.getProjectId2()
                // The fragment and the reservation entity are handed to the success callback that
                // `execute` gets below.
                val onScenarios = androidx.camera.camera2.interop.e(21, fragment, reservationEntity)
                val onError = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
                val url = "https://gateway.service.example" + "/api/app" + "/service/maintenance/list-scenario"
                val request = HttpRequest(url)
                // The client's headers are copied onto the request before the project id is added
                // as a parameter.
                request.headers.put(client.headers as HttpHeaders)
                // Scenarios are listed for SessionAccessor.getProjectId2(), the same project used to pick
                // the room for housekeeping.
                request.params.put("projectId", projectId)
                // The request is sent with the scenario reply type, the success callback built
                // above and an error callback that comes from the same class used for the
                // reservations request.
                client.execute(request, onScenarios, onError, ListScenarioResponse::class.java, true)
            }
        }
    }
}
