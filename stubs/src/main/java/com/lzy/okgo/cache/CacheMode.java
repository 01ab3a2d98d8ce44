// Stand-in for OkGo's CacheMode (library not served by the registry): how a request uses the cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
