/*
 * Turns a device switch change into a power command. It builds an IotPostRequest from the session
 * space id, the device's zone, id and power control id, and the new checked state as the text
 * "true" or "false". Mode 0 posts the request as JSON to the air-conditioner toggle endpoint, mode
 * 1 posts it to the air-purifier endpoint, and any other mode sends it through runIotCommand along
 * with the device name. Each path hands the request and the adapter to its success callback.
 */
package app.ui

import android.widget.CompoundButton
import androidx.camera.core.processing.h_2
import androidx.constraintlayout.core.state.NoOpErrorCallback
import app.api.ApiClient
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.IotAdapter
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.IotViewBean
import com.torrozo.app.utils.GsonUtil

class IotToggleListener(
    val adapter: IotAdapter,
    val bean: IotViewBean,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        val spaceId = SessionState.getSpaceId()
        // bean.device must be non-null here; otherwise !! throws NullPointerException before any
        // request is built.
        val zone = bean.device!!.zoneId
        val deviceId = bean.device!!.id
        val powerControlId = bean.device!!.getPowerControlId()
        val powerState = isChecked.toString()

        val request = IotPostRequest(
            spaceId,
            zone,
            deviceId,
            powerControlId,
            powerState
        )

        when (mode) {

            // Both posting branches send the same serialized request body and differ only in the
            // endpoint path and the number passed to IotRequestCallback.
            0 -> ApiClient(20).postRequest(
                "https://gateway.example" +
                        "/api/app" +
                        "/home/iot/toggle-air-conditioner",
                IotRequestCallback(request, adapter, 1),
                NoOpErrorCallback(22),
                DefaultEntity::class.java,
                GsonUtil.create().f(request),
                true,
                true
            )

            1 -> ApiClient(20).postRequest(
                "https://gateway.example" +
                        "/api/app" +
                        "/home/iot/toggle-air-purifier",
                IotRequestCallback(request, adapter, 0),
                NoOpErrorCallback(22),
                DefaultEntity::class.java,
                GsonUtil.create().f(request),
                true,
                true
            )

            else -> {

                val deviceName = bean.device?.nameT

                ApiClient(20).runIotCommand(
                    request,
                    h_2(
                        request,
                        adapter,
                        8,
                        deviceName
                    ),
                    NoOpErrorCallback(22)
                )
            }
        }
    }
}
