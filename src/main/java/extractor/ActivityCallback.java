// Stand-in for ExoPlayer's TS extractor internals (not reachable from the app's jobs): the state
// the program association reader updates: the readers by PID, the count of program map tables
// and the extractor mode.
package extractor;

import android.util.SparseArray;

public class ActivityCallback {
    public final SparseArray<Object> payloadReaders = new SparseArray<>();
    public int pmtCount;
    public int mode;
}
