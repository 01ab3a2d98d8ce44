/*
 * Authenticates a status WebSocket and relays device status messages as events. On open it builds
 * an auth payload from the current session access token and a timestamp, serializes it with
 * GsonUtil, and sends it through the connection held by the dispatcher's target. Each incoming
 * JSON object is parsed into a device status, wrapped in a WebSocketCloseState event and posted on
 * the default EventBus. Closing only logs.
 */
package app.socket;

import android.text.TextUtils;

import com.torrozo.app.entity.AuthWebSocket;
import com.torrozo.app.entity.IotDeviceStatusResponse;
import com.torrozo.app.SessionState;
import com.torrozo.app.utils.GsonUtil;

import app.event.WebSocketCloseState;

import io.crossbar.autobahn.websocket.WebSocketConnection;
import io.crossbar.autobahn.websocket.WebSocketConnectionHandler;

import app.bus.CallbackDispatcher;
import org.greenrobot.eventbus.EventBus;

import app.text.StringFormatter;

import logging.AppLogger;

public final class StatusSocketHandler extends WebSocketConnectionHandler
{

    public final String address;
    /**
     * Its target must already hold a WebSocketConnection when onOpen fires, since onOpen casts it
     * to send the auth message.
     */
    public final CallbackDispatcher connectionHolder;

    public StatusSocketHandler(CallbackDispatcher connectionHolder, String address)
    {
        this.connectionHolder = connectionHolder;
        this.address = address;
    }

    @Override
    public void onOpen()
    {
        String msg = "Status: Success connected to " + address;
        AppLogger.AppLogger.d(msg, new Object[0]);

        AuthWebSocket authWebSocket = new AuthWebSocket();
        AuthWebSocket.DataBean data = new AuthWebSocket.DataBean();
        data.setToken(SessionState.Companion.getAccess_token());
        authWebSocket.setData(data);
        authWebSocket.setTimestamp(System.currentTimeMillis() );

        String json = GsonUtil.create().toJson(authWebSocket);
        // The payload carries the session token, so it is not logged
        AppLogger.AppLogger.d("auth: [redacted]");
        ((WebSocketConnection) connectionHolder.target).sendMessage(json);
    }

    @Override
    public void onMessage(final String json)
    {
        AppLogger.AppLogger.d(StringFormatter.concat("onMessage: ", json), new Object[0]);
        try {
            // Only text starting with "{" is parsed; null, empty or any other text is dropped
            // without an event.
            if (!TextUtils.isEmpty(json) && json.startsWith("{")) {
                IotDeviceStatusResponse.Status status = (IotDeviceStatusResponse.Status) GsonUtil.create().fromJson(IotDeviceStatusResponse.Status.class, json);
                WebSocketCloseState event = new WebSocketCloseState(0);
                event.status = status;
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            // Parse or posting failures are printed and swallowed, so they never leave this
            // handler.
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason)
    {
        AppLogger.AppLogger.d("Status: Connection lost.", new Object[0]);
    }

}
