package app.bus;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** Gson object constructor of mode 3: an empty EnumSet of the element type that type names. */
public final class CallbackDispatcher implements ObjectConstructor<Object> {
    public final Type type;
    public final int mode;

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
