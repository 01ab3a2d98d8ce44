package app.datasource;

/** Settings of the HTTP data source: user agent, timeouts in ms and the request property holder. */
public class HttpDataSourceConfig {
    public Object holder;
    public Object userAgent;
    public int connectTimeout;
    public int readTimeout;
}
