// Backend stand-in (the app's gateway is not available): its two WebSockets, the chat IM and the Room tab's device status, on Java-WebSocket.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * /api/app/application/connect-im?token=Bearer+&lt;token&gt;: the resident's chat; frames in and out
 * are those of BackendStore.chatFrame. /api/app/home/iot/connect/&lt;spaceId&gt;: after the auth frame
 * ({"data":{"token"}}), every change of a device of that space as a status frame. The store hands
 * frames for a resident to send through its outbox.
 */
final class SocketServer extends WebSocketServer {

    /** What one open socket is: the chat of a resident, or the device status of one space. */
    private static final class Client {
        final String channel;
        String userId;

        Client(String channel, String userId) {
            this.channel = channel;
            this.userId = userId;
        }
    }

    private final BackendStore store;
    private final PrintStream log;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    SocketServer(BackendStore store, PrintStream log, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        this.log = log;
        setReuseAddr(true);
        store.outbox(this::send);
    }

    /** Starts listening; false when the port can't be bound. */
    boolean open() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return failure == null && started.getCount() == 0;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        int query = path.indexOf('?');
        String route = query < 0 ? path : path.substring(0, query);
        if (route.equals("/api/app/application/connect-im")) {
            String token = null;
            for (String pair : query < 0 ? new String[0] : path.substring(query + 1).split("&")) {
                if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
            String userId = token == null ? null : store.userIdForToken(token.replaceFirst("^Bearer ", "").trim());
            if (userId == null) {
                conn.close(1008, "Missing or invalid token");
                return;
            }
            conn.setAttachment(new Client("im", userId));
        } else if (route.startsWith("/api/app/home/iot/connect/")) {
            conn.setAttachment(new Client("iot:" + route.substring("/api/app/home/iot/connect/".length()), null));
        } else {
            conn.close(1008, "No socket " + route);
            return;
        }
        log.println("[backend] socket " + route + " open");
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Client client = conn.getAttachment();
        if (client == null) return;
        try {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if (client.channel.equals("im")) {
                // Another device of the same resident loses its session when this one connects.
                if ("connect".equals(BackendStore.text(frame, "_type"))) {
                    for (WebSocket other : getConnections()) {
                        Client c = other.getAttachment();
                        if (other != conn && c != null && c.channel.equals("im") && client.userId.equals(c.userId)) {
                            other.send(BackendStore.frame("disconnected", "reason", "logged_on_other_device").toString());
                            c.userId = "";
                        }
                    }
                }
                for (JsonObject reply : store.chatFrame(client.userId, frame)) conn.send(reply.toString());
            } else if (client.userId == null) {
                JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
                String token = BackendStore.text(data, "token");
                client.userId = token == null ? null : store.userIdForToken(token);
                if (client.userId == null) conn.close(1008, "Missing or invalid token");
            }
        } catch (RuntimeException e) {
            log.println("[backend] socket frame refused: " + e);
        }
    }

    /** A frame for one resident's open sockets of a channel ("im", or "iot:<spaceId>"). */
    private void send(String userId, String channel, JsonObject frame) {
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            if (c != null && c.channel.equals(channel) && userId.equals(c.userId) && conn.isOpen()) conn.send(frame.toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        if (conn == null) {
            failure = e;
            started.countDown();
        } else {
            log.println("[backend] socket error: " + e);
        }
    }
}
