package callback;

import http.CacheRequest;
import okhttp3.Response;

/**
 * Callback of CacheRequest.execute: convertResponse runs on the HTTP thread, the rest on the main
 * thread. onError gets the failure (an HttpStatusException for a non-2xx answer) and the response
 * when there was one.
 */
public abstract class AbsCallback<T> {

    public void onStart(CacheRequest request) {
    }

    public abstract T convertResponse(Response response) throws Throwable;

    public abstract void onSuccess(T result, Response response);

    public void onError(Throwable error, Response response) {
    }

    public void onFinish() {
    }
}
