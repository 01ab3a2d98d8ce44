/*
 * Builds ExoPlayer HTTP data sources. Each createDataSource call configures a new
 * DefaultHttpDataSource.Factory from the four fields fixed in the constructor, so every source it
 * returns shares the same settings.
 */
package app.datasource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

import app.holder.ObjectHolder;

/** Makes HTTP data sources with the given user agent, timeouts and request properties. */
public class HttpDataSourceFactory implements DataSourceFactory {
    public final String userAgent;
    public final int connectTimeout;
    public final int readTimeout;
    public final ObjectHolder requestProperties;

    public HttpDataSourceFactory(String userAgent, int connectTimeout, int readTimeout, ObjectHolder requestProperties) {
        this.userAgent = userAgent;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.requestProperties = requestProperties;
    }

    @Override
    public DataSource createDataSource() {
        // Both timeouts are passed through as milliseconds, unchanged.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeout)
                .setReadTimeoutMs(readTimeout);
        // A null holder means no default headers; otherwise the holder's map is cast unchecked to
        // String keys and values.
        if (requestProperties != null) {
            factory.setDefaultRequestProperties((Map<String, String>) requestProperties.getUnmodifiableMap());
        }
        return factory.createDataSource();
    }
}
