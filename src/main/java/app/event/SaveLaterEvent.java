/*
 * Immutable event holding an int position; equals and hashCode both use only that position, so
 * events for the same position are interchangeable.
 */
package app.event;

import app.text.StringFormatter;

public final class SaveLaterEvent {

    public final int position;

    public SaveLaterEvent(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveLaterEvent)) {
            return false;
        }
        SaveLaterEvent other = (SaveLaterEvent) o;
        return position == other.position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        // String form comes from StringFormatter.wrap given the position, the class prefix and a
        // closing parenthesis.
        return StringFormatter.wrap(position, "SaveLaterEvent(position=", ")");
    }
}
