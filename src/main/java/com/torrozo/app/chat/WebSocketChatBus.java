/*
 * Process-wide holder of one chat WebSocket. start opens it with the session token, and the
 * handler sends a Connect message on open, posts every incoming payload to the default EventBus as
 * a WebSocketChatEvent, and may reconnect on close with a fresh connection. The sendMessage
 * overloads turn each outgoing object into a string through GsonUtil and send it on the current
 * connection. SessionState is the shared state: dexToken gates start, imConnected gates most sends
 * and is cleared on close, and the two reconnect flags stop automatic reconnection.
 */
package com.torrozo.app.chat;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.utils.GsonUtil;

import io.crossbar.autobahn.websocket.WebSocketConnection;
import io.crossbar.autobahn.websocket.WebSocketConnectionHandler;
import io.crossbar.autobahn.websocket.interfaces.IWebSocket;
import io.crossbar.autobahn.websocket.types.ConnectionResponse;
import io.crossbar.autobahn.websocket.types.WebSocketOptions;

import java.net.URLEncoder;


/**
 * 持有WebSocket连接
 */
public class WebSocketChatBus {
    /**
     * The JVM initializes this holder on first access, so the single instance is created lazily by
     * the first getInstance call, without explicit locking.
     */
    public static final class MInstanceHolder {
        static final WebSocketChatBus mInstance = new WebSocketChatBus();

        private MInstanceHolder() {
        }
    }

    private static final String TAG = "WebSocketChatBus";
    /**
     * 单例
     */
    public static WebSocketChatBus getInstance() {
        return WebSocketChatBus.MInstanceHolder.mInstance;
    }

    /**
     * Replaced by onClose on reconnect and by setConnection. Every send and every isConnected call
     * goes to whichever instance is current.
     */
    private IWebSocket mConnection = new WebSocketConnection();

     public boolean isConnected() {
        return mConnection.isConnected();
    }

    public void sendClose(final int code) {
        mConnection.sendClose(code);
    }

    public void sendMessage(final MessageSend conversation){
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            // Dropped, not queued, while SessionState.imConnected is false; the other guarded
            // overloads behave the same way.
            return;
        }

        String JSonStr = GsonUtil.create().f(conversation);
        mConnection.sendMessage(JSonStr);
    }

    public void sendMessage(final MessageSendACK im){
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            return;
        }
        String JSonStr = GsonUtil.create().f(im);
        mConnection.sendMessage(JSonStr);
    }

    public void sendMessage(final HeartbeatACK heartbeatACK){
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            return;
        }

            String JSonStr = GsonUtil.create().f(heartbeatACK);
            mConnection.sendMessage(JSonStr);

    }

    /**
     * No imConnected check here, so the Connect message goes out even while that flag is false.
     * That is the state onClose leaves before start reconnects.
     */
    public void sendMessage(final Connect connect){
        String JSonStr = GsonUtil.create().f(connect);
        mConnection.sendMessage(JSonStr);
    }

    // 发送搜索
    public void sendMessage(final MessageSendSearchConversation searchConversation){
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            return;
        }
        String JSonStr = GsonUtil.create().f(searchConversation);
        mConnection.sendMessage(JSonStr);
    }

    // 标记聊天已读
    public void sendMessage(final MessageSendMarkConversationAsRead send){
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            return;
        }
            String JSonStr = GsonUtil.create().f(send);
            mConnection.sendMessage(JSonStr);
    }

    // 更新当前状态
    public void sendMessage(final MessageGetStatus getStatus) {
        // 未连接就不用发了
        if (!SessionState.imConnected) {
            return;
        }
        String JSonStr = GsonUtil.create().f(getStatus);
        mConnection.sendMessage(JSonStr);
    }

    /**
     * 建立WebSocket连接
     */
    public void start() {
     // 没有token就不连接
        if (TextUtils.isEmpty(SessionState.dexToken)) {
            // TextUtils.isEmpty treats null and the empty string alike, so no connection is
            // attempted without a token.
            return;
        }try {
            final String baseUrl =
                    "wss://gateway.example/api/app" +
                            "/application/connect-im";
            // URLEncoder turns the space into '+', so a token abc gives the query
            // token=Bearer+abc. The token itself is appended as is.
            final String url =
                    baseUrl +
                            "?token=Bearer" +
                            URLEncoder.encode(" ", "UTF-8") +
                            SessionState.dexToken;

            // 日志中不输出token
            logging.AppLogger.a.d("Status: Connecting to " + baseUrl, new Object[0]);

            final WebSocketOptions ws = new WebSocketOptions();
            // Turns on Autobahn's automatic ping with an interval of 5 for this connection.
            ws.setAutoPingInterval(5);

            // The URL goes through GatewayInterceptor.rewriteSocket before connecting. This
            // handler belongs to this call, so each reconnect gets a new handler along with the
            // new connection.
            mConnection.connect(http.GatewayInterceptor.rewriteSocket(url), new WebSocketConnectionHandler() {

                @Override

                public void onOpen() {

                    // The Connect message is sent straight after the socket opens, carrying the
                    // current user id.
                    logging.AppLogger.a.d("Status: Success connected to " + baseUrl, new Object[0]);
                    // 发送Connect
                    WebSocketChatBus.this.sendMessage(ChatUtil.INSTANCE.generateConnect(
                            "connect",
                            SessionAccessor.getUserId()));
                }

                @Override

                public void onClose(final int code, final String reason) {
                    logging.AppLogger.a.d("Status: Connection lost." +
                            "code = " + code + "," +
                            "reason= " + reason + "," +
                            "isConnection = " + mConnection.isConnected(), new Object[0]);
                    // 更新状态
                    SessionState.imConnected = false;
                    // Close code 2 ends without reconnecting. Any other code reconnects unless
                    // reconnectDisabled or reconnectSuspended is set.
                    if (code != 2) {
                        if (SessionState.reconnectDisabled || SessionState.reconnectSuspended) {
                            return;
                        }
                        // 断线重连
                        mConnection = new WebSocketConnection();
                        WebSocketChatBus.this.start();
                    }
                }

                @Override
                public void onConnect(final ConnectionResponse response) {
                    super.onConnect(response);
                }

                @Override
                public void onMessage(final String payload) {
                    // 收到的消息投递到事件总线
                    logging.AppLogger.a.d(app.text.StringFormatter.concat("onMessage: ", payload), new Object[0]);

                    // The payload is posted as it arrived; any parsing is left to subscribers.
                    EventBus.getDefault().post(new WebSocketChatEvent(payload));

                }

                @Override
                public void onPing() {
                    super.onPing();
                }

                @Override
                public void onPong() {
                    super.onPong();
                }
            }, ws);
        } catch (final Exception e) {
            // Setup failures, including an encoding failure from URLEncoder, are only logged, and
            // nothing retries from this path.
            logging.AppLogger.a.d(e.toString(), new Object[0]);
        }
    }

    /**
     * Replaces the connection used by every send. A later reconnect in onClose overwrites it with
     * a new WebSocketConnection.
     */
    public static void setConnection(final WebSocketChatBus connection, final WebSocketConnection mConnection) {
        connection.mConnection = mConnection;
    }

    public static IWebSocket getConnection(final WebSocketChatBus connection) {
        return connection.mConnection;
    }

}
