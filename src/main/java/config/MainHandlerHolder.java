package config;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;

import http.GatewayInterceptor;
import okhttp3.OkHttpClient;

/**
 * The HTTP layer's global settings: the OkHttp builder every request's client is built from,
 * the default cache mode and retry count, and the main-thread handler results are posted on.
 */
public final class MainHandlerHolder {
    public static final MainHandlerHolder instance = new MainHandlerHolder();

    public final OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new GatewayInterceptor());
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    public int retryCount = 3;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;

    private MainHandlerHolder() {
    }

    /** A client with the current builder settings (clients built from one builder share its pool). */
    public OkHttpClient client() {
        return builder.build();
    }
}
