package http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request to a "*.example" host at the gateway named by the system property
 * "gateway.url" (or the environment variable GATEWAY_URL), e.g. http://127.0.0.1:8080: scheme,
 * host and port are replaced, path and query kept. Without the setting the app's hosts stay.
 */
public final class GatewayInterceptor implements Interceptor {

    /** The configured gateway, or null when none is set or it is not a valid http(s) URL. */
    public static HttpUrl gateway() {
        String value = System.getProperty("gateway.url");
        if (value == null || value.trim().isEmpty()) {
            value = System.getenv("GATEWAY_URL");
        }
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value.trim());
    }

    /** url with scheme, host and port of the gateway when its host is a "*.example" host. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl gateway = gateway();
        if (gateway == null || !(url.host().equals("example") || url.host().endsWith(".example"))) {
            return url;
        }
        return url.newBuilder().scheme(gateway.scheme()).host(gateway.host()).port(gateway.port()).build();
    }

    /**
     * A wss:// (or ws://) address of a "*.example" host pointed at the gateway's sockets, which
     * listen on the port after the gateway's: ws://host:(port + 1)/path?query. Kept without the setting.
     */
    public static String rewriteSocket(String address) {
        HttpUrl url = HttpUrl.parse(address.replaceFirst("^ws", "http"));
        HttpUrl gateway = gateway();
        if (url == null || gateway == null || rewrite(url) == url) {
            return address;
        }
        return "ws://" + gateway.host() + ":" + (gateway.port() + 1) + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
