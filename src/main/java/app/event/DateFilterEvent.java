package app.event;

/**
 * A wallet transaction filter: either a transaction type (isTypeFilter) or a year and month
 * (-1 for none).
 */
public final class DateFilterEvent {
    public final boolean isTypeFilter;
    public final String type;
    public final int year;
    public final int month;

    public DateFilterEvent(boolean isTypeFilter, String type, int year, int month) {
        this.isTypeFilter = isTypeFilter;
        this.type = type;
        this.year = year;
        this.month = month;
    }
}
