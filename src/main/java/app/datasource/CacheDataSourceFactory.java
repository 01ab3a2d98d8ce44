package app.datasource;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes data sources that read local files, assets and content URIs themselves and everything
 * else through upstream; each listener is told about the transfers.
 */
public class CacheDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final DataSourceFactory upstream;
    public final List<TransferListener> listeners = new ArrayList<>();

    public CacheDataSourceFactory(Context context, DataSourceFactory upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        DataSource dataSource = new DefaultDataSourceFactory(context, upstream).createDataSource();
        for (TransferListener listener : listeners) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
