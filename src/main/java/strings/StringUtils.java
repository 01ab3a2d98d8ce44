/*
 * Null-safe emptiness check: null and zero-length sequences both count as empty.
 */
package strings;

/** String checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(CharSequence value) {
        return value != null && value.length() > 0;
    }
}
