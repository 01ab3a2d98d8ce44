/*
 * Payload-free signal; equals accepts any instance of this final class, and hashCode stays zero to
 * match.
 */
package app.event;

// Carries no state; all instances are equal
public final class UpdateLoginMethodEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UpdateLoginMethodEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "UpdateLoginMethodEvent(msg=null)";
    }
}
