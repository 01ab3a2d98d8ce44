/*
 * Mutable holder of one text string, set by its constructor or left null.
 */
package app.event;

public final class MessageHolder {

    public String text;

    public MessageHolder(String text) {
        this.text = text;
    }

    public MessageHolder() {
    }
}
