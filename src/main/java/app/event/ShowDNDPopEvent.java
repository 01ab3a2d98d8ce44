/*
 * Immutable event holding one show flag, with equality and hashing by that flag alone.
 */
package app.event;

public final class ShowDNDPopEvent {

    public final boolean show;

    public ShowDNDPopEvent(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance is equal at once; otherwise only another ShowDNDPopEvent with the same
        // flag matches, and anything else, null included, falls to false.
        if (this != o) {
            if (o instanceof ShowDNDPopEvent) {
                ShowDNDPopEvent other = (ShowDNDPopEvent) o;
                if (show == other.show) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(show);
    }

    @Override
    public String toString() {
        return "ShowDNDPopEvent(show=" + show + ")";
    }

}
