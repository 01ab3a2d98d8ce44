// Stand-in for OkGo's CacheEntity (library not served by the registry): one cached response.
package com.lzy.okgo.cache;

import com.lzy.okgo.model.HttpHeaders;

public class CacheEntity<T> {
    private String key;
    private long localExpire;
    private HttpHeaders responseHeaders;
    private T data;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public long getLocalExpire() { return localExpire; }
    public void setLocalExpire(long localExpire) { this.localExpire = localExpire; }
    public HttpHeaders getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(HttpHeaders responseHeaders) { this.responseHeaders = responseHeaders; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    /** Expired once its expiry time has passed. */
    public boolean isExpire() {
        return localExpire < System.currentTimeMillis();
    }
}
