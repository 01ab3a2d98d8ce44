package app.bus;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import io.crossbar.autobahn.websocket.WebSocketConnection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * One class behind two roles chosen by mode: mode 3 is Gson's object constructor of an empty
 * EnumSet of the element type that type names; mode 15 is the app's shared web socket holder,
 * whose target is the WebSocketConnection (SocketConfig.config, used by IotFragment).
 */
public final class CallbackDispatcher implements ObjectConstructor<Object> {
    public final Type type;
    public final int mode;
    public Object target;

    public CallbackDispatcher(int mode) {
        this.type = null;
        this.mode = mode;
        if (mode == 15) {
            target = new WebSocketConnection();
        }
    }

    public CallbackDispatcher(Type type, int mode) {
        this.type = type;
        this.mode = mode;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
