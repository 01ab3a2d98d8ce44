// Stand-in for ExoPlayer's TS extractor internals (not reachable from the app's jobs): the
// program map table reader registered for one PID of the extractor; it keeps both.
package extractor;

public class DismissRunnable {
    public final ActivityCallback extractor;
    public final int pid;

    public DismissRunnable(ActivityCallback extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
