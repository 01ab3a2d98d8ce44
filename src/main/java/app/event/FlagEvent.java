/*
 * Immutable event carrying one boolean; it keeps Object's identity-based equals and hashCode.
 */
package app.event;

public final class FlagEvent {
    public final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
