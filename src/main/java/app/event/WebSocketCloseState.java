/*
 * Holds an action string, preset to CLOSE_WEBSOCKET by the no-argument constructor, and a status
 * from IotDeviceStatusResponse.
 */
package app.event;

import com.torrozo.app.entity.IotDeviceStatusResponse;

public final class WebSocketCloseState {

    public String action;
    public IotDeviceStatusResponse.Status status;

    public WebSocketCloseState() {
        action = "CLOSE_WEBSOCKET";
    }

    // Leaves action unset
    public WebSocketCloseState(int marker) {
    }
}
