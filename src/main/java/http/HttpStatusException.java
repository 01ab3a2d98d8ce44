package http;

import java.io.IOException;

/**
 * A non-2xx HTTP answer, with the body text the server sent.
 */
public final class HttpStatusException extends IOException {
    public final int code;
    public final String body;

    public HttpStatusException(int code, String body) {
        super("HTTP " + code);
        this.code = code;
        this.body = body;
    }
}
