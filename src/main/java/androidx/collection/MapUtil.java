package androidx.collection;

import java.util.HashMap;

/**
 * Named form of {@link a_2#s}: a map of two entries.
 */
public final class MapUtil {

    private MapUtil() {
    }

    public static <K, V> HashMap<K, V> mapOf(K key1, V value1, K key2, V value2) {
        return a_2.s(key1, value1, key2, value2);
    }
}
