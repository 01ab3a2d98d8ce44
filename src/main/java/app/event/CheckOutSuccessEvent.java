/*
 * Immutable event carrying an int position, with value equality on that position, so two events
 * for the same position compare and hash equal.
 */
package app.event;

import app.text.StringFormatter;

public final class CheckOutSuccessEvent {

    public final int position;

    public CheckOutSuccessEvent(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckOutSuccessEvent)) {
            return false;
        }
        CheckOutSuccessEvent other = (CheckOutSuccessEvent) o;
        return position == other.position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        // Text building is left to StringFormatter.wrap with the position, the class prefix and a
        // closing parenthesis.
        return StringFormatter.wrap(position, "CheckOutSuccessEvent(position=", ")");
    }
}
