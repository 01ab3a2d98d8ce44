package collection;

/** Something that can be empty. */
public interface Emptiable {
    boolean isEmpty();
}
