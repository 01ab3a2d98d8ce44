package app.event;

// Carries no state; all instances are equal
public final class ToCommunityEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ToCommunityEvent;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, because all instances are equal.
        return 0;
    }

    @Override
    public String toString() {
        return "ToCommunityEvent(msg=null)";
    }
}
