package item;

/**
 * An entry that ValueConsumer (type 0) collects into a list; its callers use no members of it.
 */
public class ListItem {
}
