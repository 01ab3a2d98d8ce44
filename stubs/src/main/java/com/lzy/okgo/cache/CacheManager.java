// Stand-in for OkGo's CacheManager (library not served by the registry): in-memory cache store.
package com.lzy.okgo.cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    private final ConcurrentHashMap<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public CacheEntity<?> get(String key) {
        return key == null ? null : entries.get(key);
    }

    public boolean remove(String key) {
        return key != null && entries.remove(key) != null;
    }

    public CacheEntity<?> replace(String key, CacheEntity<?> entity) {
        if (key == null || entity == null) return entity;
        entity.setKey(key);
        entries.put(key, entity);
        return entity;
    }

    public boolean clear() {
        entries.clear();
        return true;
    }
}
