/*
 * Immutable holder of one text string fixed at construction.
 */
package app.event;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
