/*
 * Bundles a string array with a title; the two-argument constructor sets prefix to empty, the
 * no-argument one leaves all fields null.
 */
package app.event;

public final class ItemList {
    public String [] items;
    public String prefix;
    public String title;

    public ItemList(String[] items, String title) {
        prefix = "";
        this.items = items;
        this.title = title;
    }

    public ItemList() {
    }
}
