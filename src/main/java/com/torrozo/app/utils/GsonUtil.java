/*
 * Converts to and from JSON through a single Gson built once at class load; create returns that
 * shared instance, and f, b and c do exactly what their named twins do.
 */
package com.torrozo.app.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion through one shared Gson (f and toJson write; b, c and fromJson read).
 */
public final class GsonUtil {

    private static final GsonUtil INSTANCE = new GsonUtil(new Gson());

    private final Gson gson;

    private GsonUtil(Gson gson) {
        this.gson = gson;
    }

    public static GsonUtil create() {
        return INSTANCE;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    /**
     * Takes a Type, such as a TypeToken's, for generic targets like List<T>; the argument order is
     * the reverse of the Class overload.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public Object c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
