/*
 * Immutable pairing of a Calendar with a label string; the Calendar object itself remains mutable.
 */
package app.event;

import java.util.Calendar;

public final class DateLabel {
    public final Calendar date;
    public final String label;

    public DateLabel(Calendar date, String label) {
        this.date = date;
        this.label = label;
    }
}
