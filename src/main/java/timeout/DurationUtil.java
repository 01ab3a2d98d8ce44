package timeout;

/**
 * Timeout of the app's HTTP calls (connect, read and write share it).
 */
public final class DurationUtil {
    public static final int TIMEOUT_MILLIS = 30_000;

    private DurationUtil() {
    }

    public static int timeoutMillis() {
        return TIMEOUT_MILLIS;
    }
}
