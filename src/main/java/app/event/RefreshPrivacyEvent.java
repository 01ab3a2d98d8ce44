/*
 * Payload-free signal; any two instances are interchangeable in hash-based collections since
 * hashCode always returns zero.
 */
package app.event;

// Carries no state; all instances are equal
public final class RefreshPrivacyEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof RefreshPrivacyEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "RefreshPrivacyEvent(msg=null)";
    }
}
