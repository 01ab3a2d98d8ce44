/*
 * Sends a dimming command for one of two lights when the user releases a brightness column. The
 * index chosen at construction selects the light. The final brightness goes out through a new
 * ApiClient together with that light's zone, ID and control ID, under the session's space ID.
 */
package listener

import com.torrozo.app.SessionState
import com.torrozo.app.activity.MultiCallbackListener
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.ThreeRoomLightData
import com.torrozo.app.fragment.adapter.LightBannerAdapter
import com.torrozo.app.widget.ColumnBrightnessView
import app.api.ApiClient

class BrightnessChangeListener(
    adapter: LightBannerAdapter,
    private val lightData: ThreeRoomLightData?,
    private val index: Int
) : ColumnBrightnessView.OnChangeListener {

    /**
     * Runs only on touch release, so a whole drag sends one command rather than one per step.
     */
    override fun onStopTrackingTouch(brightness: Int) {
        // Index 0 targets the first dimming light and any other index targets the second, so the
        // list needs at least two entries for the latter.
        if (index == 0) {
            // Throws if lightData or its dimmingLights is null; the brightness is sent as a
            // decimal string, so 75 becomes "75".
            ApiClient(20).runIotCommand(
                IotPostRequest(
                    SessionState.spaceId,
                    lightData!!.dimmingLights!![0].zoneId,
                    lightData.dimmingLights!![0].id,
                    lightData.dimmingLights!![0].getDimmingBrightnessControlId(),
                    brightness.toString()
                ),
                MultiCallbackListener(26),
                androidx.constraintlayout.core.state.NoOpErrorCallback(22))
        } else {
            ApiClient(20).runIotCommand(
                IotPostRequest(
                    SessionState.spaceId,
                    lightData!!.dimmingLights!![1].zoneId,
                    lightData.dimmingLights!![1].id,
                    lightData.dimmingLights!![1].getDimmingBrightnessControlId(),
                    brightness.toString()
                ),
                MultiCallbackListener(26),
                androidx.constraintlayout.core.state.NoOpErrorCallback(22))
        }
    }
}
