package logging;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's logger (Timber style): every line logged through the shared tree goes to each tree
 * planted in {@link #trees} / {@link #treeArray}.
 */
public final class AppLogger {

    /** Planted trees; change only while holding its lock, then refresh treeArray. */
    public static final List<LogTree> trees = new ArrayList<>();

    /** Snapshot of {@link #trees} that logging reads. */
    public static volatile LogTree[] treeArray = new LogTree[0];

    /** The shared tree: hands each line to every planted tree. */
    public static final LogTree logger = new LogTree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            for (LogTree tree : treeArray) {
                if (tree != null) {
                    tree.receive(priority, tag, message, t);
                }
            }
        }
    };

    // The same shared tree under the names the callers use.
    public static final LogTree tree = logger;
    public static final LogTree instance = logger;
    public static final LogTree INSTANCE = logger;
    public static final LogTree LOGGER = logger;
    public static final LogTree AppLogger = logger;
    public static final LogTree Companion = logger;
    public static final LogTree a = logger;

    private AppLogger() {
    }

    public static LogTree getInstance() {
        return logger;
    }

    public static void d(String message, Object... args) {
        logger.d(message, args);
    }

    public static void i(String message, Object... args) {
        logger.i(message, args);
    }

    public static void e(String message, Object... args) {
        logger.e(message, args);
    }
}
