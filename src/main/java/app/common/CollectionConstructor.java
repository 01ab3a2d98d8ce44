package app.common;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * One class behind several roles chosen by kind: kinds 2 to 6 are Gson's constructors of the
 * collection and map types that have no no-argument constructor of their own (see
 * CoreHelper.create); kind 12 is the event BirthdayPop posts when a day is picked; kind 16 is
 * LoginFlowController's task executor handed to OneLoginManager.
 */
public final class CollectionConstructor implements ObjectConstructor<Object> {

    public final int kind;

    public CollectionConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new ConcurrentHashMap<>();
            case 4:
                return new TreeSet<>();
            case 5:
                return new ArrayDeque<>();
            case 6:
                return new ConcurrentSkipListMap<>();
            default:
                return new LinkedHashMap<>();
        }
    }
}
