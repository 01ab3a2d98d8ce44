package app.helpers;

/**
 * A key with a use count, kept in CoreHelper's list. Entries are equal when their keys are equal,
 * so a probe holding only the key finds the stored entry.
 */
public final class CountedKey {
    public String key;
    public int count;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountedKey)) {
            return false;
        }
        return key == null ? ((CountedKey) other).key == null : key.equals(((CountedKey) other).key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
