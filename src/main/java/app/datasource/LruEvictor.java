// Stand-in for ExoPlayer's bandwidth meter internals (not reachable from the app's jobs): a
// transfer listener built with an initial bitrate estimate, a sliding window weight and a clock;
// it keeps no estimate and ignores the transfers.
package app.datasource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

public class LruEvictor implements TransferListener {
    public final long initialEstimate;
    public final int maxWeight;
    public final Clock clock;

    public LruEvictor(long initialEstimate, int maxWeight, Clock clock) {
        this.initialEstimate = initialEstimate;
        this.maxWeight = maxWeight;
        this.clock = clock;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
