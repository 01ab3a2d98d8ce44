package app.datasource;

import com.google.android.exoplayer2.upstream.DataSource;

/** Factory of the player's data sources (CoreHelper builds HTTP and local/cache variants). */
public interface DataSourceFactory extends DataSource.Factory {
}
