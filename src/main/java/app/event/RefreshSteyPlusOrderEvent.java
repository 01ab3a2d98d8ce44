/*
 * Payload-free signal type; equals accepts every instance of this final class, hashCode is a fixed
 * zero, and toString prints fixed text.
 */
package app.event;

// Carries no state; all instances are equal
public final class RefreshSteyPlusOrderEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof RefreshSteyPlusOrderEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "RefreshSteyPlusOrderEvent(msg=null)";
    }
}
