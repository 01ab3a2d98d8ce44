/*
 * Allocates rawType through Gson's UnsafeAllocator, so no constructor or field initializer runs
 * and every field starts at its default value.
 */
package app.format;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/** Gson's last-resort object constructor: allocates rawType without calling a constructor. */
public final class PinyinOutputFormat implements ObjectConstructor<Object> {
    public final Type type;
    public final Class rawType;

    public PinyinOutputFormat(Type type, Class rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + type, e);
        }
    }
}
