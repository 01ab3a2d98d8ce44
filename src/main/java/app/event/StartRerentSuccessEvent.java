/*
 * Immutable event carrying an int position, with value-based equals and hashCode on that position
 * alone, so equal positions mean equal events.
 */
package app.event;

import app.text.StringFormatter;

public final class StartRerentSuccessEvent {

    public final int position;

    public StartRerentSuccessEvent(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartRerentSuccessEvent)) {
            return false;
        }
        StartRerentSuccessEvent other = (StartRerentSuccessEvent) o;
        return position == other.position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        // Formatting is delegated to StringFormatter.wrap with the position, the class name prefix
        // and a closing parenthesis.
        return StringFormatter.wrap(position, "StartRerentSuccessEvent(position=", ")");
    }
}
