/*
 * Immutable pairing of a name with an int index, taken in that order by the constructor.
 */
package app.event;

public final class NamedIndex {
    public final int index;
    public final String name;

    public NamedIndex(String name, int index) {
        this.index = index;
        this.name = name;
    }
}
