package app.strings;

/**
 * String helpers of the log upload. encode stands in for Alipay's obfuscated log encoding (not
 * reachable from the app's jobs), which is not available.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String encode(String s) {
        throw new UnsupportedOperationException("Alipay log encoding not available");
    }
}
