/*
 * Wraps a reflected constructor for Gson and calls it with no arguments on each construct call, so
 * every call returns a new instance.
 */
package app.location;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Gson object constructor of mode 2: calls the type's no-argument constructor. */
public final class LocationPermissionCallback implements ObjectConstructor<Object> {
    public final Constructor constructor;
    public final int mode;

    public LocationPermissionCallback(AccessibleObject constructor, int mode) {
        // The cast assumes the caller passes a Constructor; anything else throws
        // ClassCastException here.
        this.constructor = (Constructor) constructor;
        this.mode = mode;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        }
    }
}
