package androidx.collection;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The app's small map and text helpers that the minifier placed in this package.
 */
public final class a_2 {

    private a_2() {
    }

    /** The error for an element that is not of the type the caller expects (the first one left). */
    public static RuntimeException e(Iterator<?> iterator) {
        Object element = iterator.next();
        return new ClassCastException(element == null ? "null" : element.getClass().getName());
    }

    /** The number with the prefix in front, e.g. j(5, "0") is "05". */
    public static String j(long value, String prefix) {
        return prefix + value;
    }

    public static <K, V> HashMap<K, V> r(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> s(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
