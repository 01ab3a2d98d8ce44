package app.event;

// Carries no state; all instances are equal
public final class HskpCleanEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof HskpCleanEvent;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, because all instances are equal.
        return 0;
    }

    @Override
    public String toString() {
        return "HskpCleanEvent(msg=null)";
    }
}
