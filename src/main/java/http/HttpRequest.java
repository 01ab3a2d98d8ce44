package http;

import okhttp3.Request;

/**
 * A request without body (GET); params go into the query string.
 */
public class HttpRequest extends CacheRequest {

    public HttpRequest(String url) {
        super(url);
    }

    @Override
    protected void fillRequest(Request.Builder builder) {
        builder.url(urlWithParams()).get();
    }
}
