/*
 * Contract for turning an OkHttp Response into an object; may throw IOException.
 */
package download;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseConverter {
    Object parse(final Response response) throws IOException;
}
