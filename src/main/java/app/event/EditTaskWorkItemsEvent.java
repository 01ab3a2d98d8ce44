/*
 * Payload-free signal; equals accepts any instance of this final class, and the fixed zero
 * hashCode keeps hash lookups consistent with it.
 */
package app.event;

// Carries no state; all instances are equal
public final class EditTaskWorkItemsEvent {

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EditTaskWorkItemsEvent;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EditTaskWorkItemsEvent(msg=null)";
    }
}
