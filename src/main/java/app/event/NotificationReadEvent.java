/*
 * Payload-free signal whose equals matches any instance of this final class, with a constant
 * hashCode and fixed toString text.
 */
package app.event;

// Carries no state; all instances are equal
public final class NotificationReadEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof NotificationReadEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationReadEvent(msg=null)";
    }
}
