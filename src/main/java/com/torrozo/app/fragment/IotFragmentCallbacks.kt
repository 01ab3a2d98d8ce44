/*
 * Handles the results of the IoT screen's requests and the child clicks in its device list, with
 * the constructor's type choosing what onData does. Types 1 to 4 only show a toast. Type 5 takes a
 * room template, fills the fragment's zones, banners and device list, then asks for device
 * statuses. Type 7 applies those statuses and refreshes the views. Any other type reads a
 * reservation list and chooses between the re-renting, in-stay and no-order views. The in-stay
 * path chains the calls: reservations, then the socket and the template (types 5 and 6) when the
 * room changed, then statuses. All shared state lives on the fragment and SessionState.
 */
package com.torrozo.app.fragment

import app.analytics.AnalyticsTracker
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.IotDeviceStatusResponse
import com.torrozo.app.entity.IotTemplateResponse
import com.torrozo.app.entity.IotViewBean
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.fragment.adapter.NoOrderBannerAdapter
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.widget.IotACPop
import com.torrozo.app.widget.IotAPPop
import com.torrozo.app.widget.IotWPPop
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import http.HttpRequest
import io.crossbar.autobahn.websocket.WebSocketConnection
import io.crossbar.autobahn.websocket.exceptions.WebSocketException
import io.crossbar.autobahn.websocket.types.WebSocketOptions
import logging.AppLogger
import app.socket.StatusSocketHandler

/**
 * Each instance is built for one request with a fixed type. Only onData looks at the type; onError
 * and onItemChildClick behave the same for every instance.
 */
class IotFragmentCallbacks(
    private val fragment: IotFragment,
    private val type: Int
) : BaseQuickAdapter.OnItemChildClickListener, DataCallback<Any>, ErrorCallback<Any> {

    override fun onData(data: Any?) {
        when (type) {
            // The light toasts show for 1500 and the curtain toasts for 3000. The boolean flag
            // passed also differs between the two groups.
            1 -> SteyIotToast(fragment.getString(com.torrozo.app.R.string.Room_LightsOffToast), com.torrozo.app.R.layout.toast_iot_light_off, com.torrozo.app.R.mipmap.icon_toast_light_off, false).show(1500)
            2 -> SteyIotToast(fragment.getString(com.torrozo.app.R.string.Room_ClosingCurtainsToast), com.torrozo.app.R.layout.toast_iot_light_off, com.torrozo.app.R.mipmap.icon_curtain_close, true).show(3000)
            3 -> SteyIotToast(fragment.getString(com.torrozo.app.R.string.Room_OpeningCurtainsToast), com.torrozo.app.R.layout.toast_iot_light_on, com.torrozo.app.R.mipmap.icon_curtain_open, true).show(3000)
            4 -> SteyIotToast(fragment.getString(com.torrozo.app.R.string.Room_LightsOnToast), com.torrozo.app.R.layout.toast_iot_light_on, com.torrozo.app.R.mipmap.icon_toast_light_on, false).show(1500)
            5 -> {
                val resp = data as IotTemplateResponse
                // Recording the current space id here lets the reservation branch skip reloading
                // the template while the room stays the same.
                fragment.lastRoomId = SessionAccessor.getSpaceId()
                fragment.lightZones = resp.data?.lights
                fragment.curtainZones = resp.data?.curtains
                fragment.devices = resp.data?.otherDevices
                fragment.setUpHeaderView()
                fragment.updateLightBanner()
                fragment.updateCurtainBanner()
                // Curtain controls are left out of the device list. Each remaining device is
                // wrapped with a view key chosen by typeC, and unknown types fall back to default.
                // Air conditioners also carry the list from getACDataList. A null device list
                // gives an empty list.
                val deviceList = fragment.devices?.filter { it.typeC != "curtaincontrol" }
                fragment.mAdapter.setNewData(deviceList?.map { device ->
                    when (device.typeC) {
                        "waterpurifier" -> IotViewBean("wp", device)
                        "airpurifiercontrol" -> IotViewBean("ap", device)
                        "airconditionercontrol" -> IotViewBean("ac", resp.data?.getACDataList(device), device)
                        "onekeyswitch" -> IotViewBean("onekeyswitch", device)
                        else -> IotViewBean("default", device)
                    }
                } ?: ArrayList())
                // Statuses are requested only after the new list is set, so the type-7 result has
                // a filled list to refresh.
                fragment.fetchDeviceStatus()
            }
            7 -> {
                val deviceStatusResponse = data as IotDeviceStatusResponse
                // A null status list skips the updates but still refreshes both banners and the
                // adapter.
                deviceStatusResponse.data.statuses?.forEach { status: IotDeviceStatusResponse.Status ->
                    fragment.applyDeviceStatus(status)
                }
                fragment.updateLightBanner()
                fragment.updateCurtainBanner()
                fragment.mAdapter.notifyDataSetChanged()
            }

            else -> {
                // Every type not matched above ends up here, so data must be a ReservationEntity.
                // A null or empty reservation list leads to the no-order view.
                val entity = data as ReservationEntity
                if (entity.data?.reservations != null && entity.data.reservations.isNotEmpty()) {
                    fragment.mRoomNumList = entity.data.getRoomViewList()

                    SessionState.tenantReservations = entity.data.reservations
                    val temp = SessionState.currentReservation
                    // The reservation selected before is kept when its id is still in the new
                    // list. Otherwise, or when none was selected, the first one is used. For
                    // example, a saved id missing from the list [A, B] selects A.
                    SessionState.currentReservation = if (temp != null) {
                        entity.data.reservations.firstOrNull { it.reservationId == temp.reservationId } ?: entity.data.reservations[0]
                    } else {
                        entity.data.reservations[0]
                    }

                    // The schedule is requested for every non-empty result, before the re-renting
                    // check.
                    fragment.fetchDndSchedule(null, null)

                    // A re-renting reservation shows the empty layout with the re-renting image
                    // and tip, hides the no-order and content views, and never opens the socket or
                    // loads devices.
                    if ("rerenting" == SessionState.currentReservation?.statusC) {
                        AppLogger.d("setUpRerentingView: ")
                        val params = HashMap<String, String>()
                        params["stay_status"] = "not_in_stay"
                        AnalyticsTracker().logPageView("IotFragment", params)
                        fragment.binding.layoutEmpty.visibility = View.VISIBLE
                        fragment.binding.ivEmpty.visibility = View.VISIBLE
                        fragment.binding.tvEmptyTip.visibility = View.VISIBLE
                        fragment.binding.ivEmpty.setImageResource(com.torrozo.app.R.mipmap.icon_iot_rerenting)
                        fragment.binding.tvEmptyTip.text = fragment.getString(com.torrozo.app.R.string.Room_RerentingTip)
                        fragment.binding.bannerNoOrder.visibility = View.GONE
                        fragment.binding.layoutNoOrder.visibility = View.GONE
                        fragment.binding.layoutTop.ctlHeaderTop.visibility = View.GONE
                        fragment.binding.layoutContent.visibility = View.GONE
                        fragment.updateHeaderView(true)
                    } else {
                        // The status socket is opened only when it is not already connected and a
                        // space id exists. A WebSocketException is only logged, and the template
                        // check below still runs.
                        if (!(fragment.webSocket.target as WebSocketConnection).isConnected) {
                            val webSocket = fragment.webSocket
                            if (!TextUtils.isEmpty(SessionAccessor.getSpaceId())) {
                                val socketUrl = http.GatewayInterceptor.rewriteSocket("wss://gateway.roomhub.example/api/app/home/iot/connect/${SessionAccessor.getSpaceId()}")
                                AppLogger.d("Status: Connecting to $socketUrl ........")
                                val options = WebSocketOptions()
                                options.autoPingInterval = 5
                                try {
                                    (webSocket.target as WebSocketConnection).connect(socketUrl, StatusSocketHandler(webSocket, socketUrl), options)
                                } catch (e: WebSocketException) {
                                    AppLogger.d(e.toString())
                                }
                            }
                        }
                        // A changed space id clears the light banner adapter and loads the new
                        // template, with type 5 handling the data and type 6 the error. The same
                        // room reuses the stored zones, so only the header is rebuilt and statuses
                        // are fetched.
                        if (SessionAccessor.getSpaceId() != fragment.lastRoomId) {
                            fragment.lightBannerAdapter = null
                            val apiClient = ApiClient(20)
                            val header = apiClient.headers
                            val url = "https://gateway.roomhub.example/api/app/home/iot/template/${SessionAccessor.getSpaceId()}"
                            val request = HttpRequest(url)
                            request.headers.put(header)
                            apiClient.sendRequest(request, IotFragmentCallbacks(fragment, 5), IotFragmentCallbacks(fragment, 6), IotTemplateResponse::class.java, true)
                        } else {
                            fragment.setUpHeaderView()
                            fragment.fetchDeviceStatus()
                        }
                    }
                } else {
                    // With no reservations, both session reservation fields are cleared before
                    // switching to the no-order layout.
                    SessionState.currentReservation = null
                    SessionState.reservations = null
                    AppLogger.d("setUpNoOrderView: ")
                    val params = HashMap<String, String>()
                    params["stay_status"] = "not_in_stay"
                    AnalyticsTracker().logPageView("IotFragment", params)
                    fragment.binding.layoutEmpty.visibility = View.VISIBLE
                    fragment.binding.bannerNoOrder.visibility = View.VISIBLE
                    fragment.binding.layoutNoOrder.visibility = View.VISIBLE
                    fragment.binding.layoutTop.ctlHeaderTop.visibility = View.GONE
                    fragment.binding.layoutContent.visibility = View.GONE
                    fragment.binding.ivEmpty.visibility = View.GONE
                    fragment.binding.tvEmptyTip.visibility = View.GONE
                    fragment.binding.tvStayInfo.visibility = View.GONE
                    fragment.binding.layoutStayTop.visibility = View.GONE
                    fragment.binding.layoutStayActions.visibility = View.GONE
                    fragment.binding.ivStayIcon.visibility = View.GONE
                    val banner = fragment.binding.bannerNoOrder
                    // The no-order banner is only configured once
                    if (fragment.noOrderBannerAdapter == null) {
                        val bannerAdapter = NoOrderBannerAdapter(
                            arrayListOf(
                                com.torrozo.app.R.mipmap.icon_iot_no_order1,
                                com.torrozo.app.R.mipmap.icon_iot_no_order2,
                                com.torrozo.app.R.mipmap.icon_iot_no_order3
                            )
                        )
                        fragment.noOrderBannerAdapter = bannerAdapter
                        banner.setAdapter(bannerAdapter)
                        banner.setIndicator(RectangleIndicator(fragment.context))
                        banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, ScreenUtil.dip2px(fragment.context, 13.0f)))
                        banner.setIndicatorRadius(BannerUtils.dp2px(2.0f))
                        banner.setIndicatorWidth(BannerUtils.dp2px(12.0f), BannerUtils.dp2px(20.0f))
                        banner.setIndicatorHeight(BannerUtils.dp2px(4.0f))
                        banner.setIndicatorSpace(BannerUtils.dp2px(4.0f))
                        banner.setIndicatorNormalColorRes(com.torrozo.app.R.color.color_cf)
                        banner.setIndicatorSelectedColorRes(com.torrozo.app.R.color.color_6d)
                        banner.setBannerGalleryEffect(47, 47, 30, 1.0f)
                    }
                    // The click listeners are set again on every no-order result and replace the
                    // earlier ones. The two buttons differ only in the type passed to
                    // IotClickListener.
                    fragment.binding.btnNoOrderPrimary.setOnClickListener(IotClickListener(fragment, 4))
                    fragment.binding.btnNoOrderSecondary.setOnClickListener(IotClickListener(fragment, 5))
                }
            }
        }
    }

    /**
     * Every failure, whatever the type, shows the fragment's error state. This includes the
     * template request, whose error callback is a type-6 instance.
     */
    override fun onError(error: Any?) {
        fragment.showErrorState()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap that antiShake.check reports is ignored. Items without a device are ignored too,
        // as are taps while the fragment has no context.
        if (fragment.antiShake.check(view)) return
        val bean = adapter.getItem(position) as IotViewBean
        if (bean.device == null || fragment.context == null) return

        // Only taps on the item's root view open a popup, and typeC chooses which one; other child
        // views and other device types do nothing. The air-conditioner popup takes bean.devices,
        // which must be non-null, while the purifier popups take the single device.
        if (view.id == com.torrozo.app.R.id.ctlItemView && bean.device?.typeC == "airconditionercontrol") {
            fragment.context
            val popupInfo = PopupInfo()
            popupInfo.z = true
            popupInfo.I = true
            // The earlier return on a null context is what lets requireContext be used here.
            val popupView: BasePopupView = IotACPop(fragment.requireContext(), bean.devices!!)
            popupView.popupInfo = popupInfo
            popupView.show()
        } else if (view.id == com.torrozo.app.R.id.ctlItemView && bean.device?.typeC == "airpurifiercontrol") {
            fragment.context
            val popupInfo = PopupInfo()
            popupInfo.z = true
            popupInfo.I = true
            val popupView: BasePopupView = IotAPPop(fragment.requireContext(), bean.device!!)
            popupView.popupInfo = popupInfo
            popupView.show()
        } else if (view.id == com.torrozo.app.R.id.ctlItemView && bean.device?.typeC == "waterpurifier") {
            fragment.context
            val popupInfo = PopupInfo()
            popupInfo.z = true
            popupInfo.I = true
            val popupView: BasePopupView = IotWPPop(fragment.requireContext(), bean.device!!)
            popupView.popupInfo = popupInfo
            popupView.show()
        }
    }
}
