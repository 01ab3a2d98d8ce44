package logging;

import timber.log.Timber;

/**
 * A tree that {@link AppLogger} hands log lines to (a Timber tree; {@code debug} is {@code d}).
 */
public abstract class LogTree extends Timber.Tree {

    public void debug(String message, Object... args) {
        d(message, args);
    }

    /** Passes one already formatted line to this tree, if it takes that priority. */
    @SuppressWarnings("deprecation")
    final void receive(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            log(priority, tag, message, t);
        }
    }
}
