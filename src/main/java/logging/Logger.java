/*
 * Static shortcuts that pass debug, info and exception lines to the shared tree in AppLogger,
 * which forwards them to the planted trees.
 */
package logging;

/**
 * Static log calls (debug, info, exceptions) handed to {@link AppLogger}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        AppLogger.logger.d(message);
    }

    /**
     * The tag becomes a prefix of the message, so tag "Net" with "ok" logs "Net: ok".
     */
    public static void d(String tag, String message) {
        AppLogger.logger.d(tag + ": " + message);
    }

    public static void logDebug(String message) {
        AppLogger.logger.d(message);
    }

    public static void logInfo(String message) {
        AppLogger.logger.i(message);
    }

    public static void log(Throwable t) {
        AppLogger.logger.e(t);
    }

    public static void logException(Throwable t) {
        AppLogger.logger.e(t);
    }
}
