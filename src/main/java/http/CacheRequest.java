/*
 * Gathers the parts of one HTTP call and sends it asynchronously. The builder methods fill params
 * and headers. buildRequest copies the headers, lets the subclass set URL, method and body in
 * fillRequest, and attaches the tag. createCall builds a new client from MainHandlerHolder's
 * shared builder. execute calls onStart, then enqueue sends clones of a failed call until
 * retryCount is used up. Every outcome reaches the AbsCallback as onSuccess or onError, followed
 * by onFinish, posted on the main-thread handler.
 */
package http;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import android.os.Handler;

import callback.AbsCallback;
import config.MainHandlerHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's request builders: url, headers, params, tag, cache settings, and execute,
 * which sends the request with the client of MainHandlerHolder and reports to an AbsCallback on
 * the main thread (retrying failed connections retryCount times).
 */
public abstract class CacheRequest {
    public final String url;
    public final HttpHeaders headers = new HttpHeaders();
    /**
     * This is the same object as headers, not a copy.
     */
    public final HttpHeaders requestHeaders = headers;
    public final HttpParams params = new HttpParams();
    public Object tag;
    /**
     * The defaults are read from the global settings when the request is constructed, so later
     * global changes affect only requests built after them.
     */
    public CacheMode cacheMode = MainHandlerHolder.instance.cacheMode;
    public String cacheKey;
    public int retryCount = MainHandlerHolder.instance.retryCount;
    /** Turns a successful raw response into the body that is cached and delivered. */
    public Converter converter;

    public interface Converter {
        Object convert(Response response) throws Exception;
    }

    protected CacheRequest(String url) {
        this.url = url;
    }

    public CacheRequest param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public CacheRequest addParam(String key, Object value) {
        params.put(key, value, false);
        return this;
    }

    public CacheRequest headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return this;
    }

    /** Cache key: the given one, else the url with its params. */
    public String getKey() {
        return cacheKey != null ? cacheKey : urlWithParams().toString();
    }

    /** The url with the params as query. */
    public HttpUrl urlWithParams() {
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https URL.
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                // Each value of a repeated key becomes its own query parameter.
                builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build();
    }

    /** The OkHttp request, with the headers the caller set. */
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            // header() replaces any earlier value with the same name, so one value per header name
            // is sent.
            builder.header(e.getKey(), e.getValue());
        }
        fillRequest(builder);
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        return builder.build();
    }

    /** Sets url and method (and body) on the builder. */
    protected abstract void fillRequest(Request.Builder builder);

    public Call createCall() {
        // A new client is built for each call from the shared builder.
        return MainHandlerHolder.instance.client().newCall(buildRequest());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final AbsCallback callback) {
        final Handler main = MainHandlerHolder.instance.mainHandler;
        // onStart runs on the calling thread before sending, unlike the other callbacks, which are
        // posted.
        callback.onStart(this);
        enqueue(createCall(), callback, main, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(Call call, final AbsCallback callback, final Handler main, final int attempt) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // Only IOException failures of calls that were not cancelled are retried; with
                // retryCount 3 a request is sent at most four times. A clone is sent because an
                // OkHttp Call can be executed only once.
                if (!failed.isCanceled() && attempt < retryCount) {
                    enqueue(failed.clone(), callback, main, attempt + 1);
                    return;
                }
                main.post(() -> {
                    callback.onError(e, null);
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call done, Response response) {
                // A non-2xx status is not retried; its body is read as text for
                // HttpStatusException, and then the response is closed.
                if (!response.isSuccessful()) {
                    String body;
                    try {
                        body = response.body() != null ? response.body().string() : null;
                    } catch (IOException e) {
                        body = null;
                    }
                    response.close();
                    final HttpStatusException error = new HttpStatusException(response.code(), body);
                    main.post(() -> {
                        callback.onError(error, response);
                        callback.onFinish();
                    });
                    return;
                }
                try {
                    // Conversion runs on OkHttp's callback thread; only the delivery of the result
                    // goes to the main thread.
                    final Object result = callback.convertResponse(response);
                    main.post(() -> {
                        callback.onSuccess(result, response);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    // A conversion failure closes the response and is reported to onError along
                    // with it.
                    response.close();
                    main.post(() -> {
                        callback.onError(t, response);
                        callback.onFinish();
                    });
                }
            }
        });
    }
}
