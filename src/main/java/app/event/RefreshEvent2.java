package app.event;

/**
 * Posted when the page listening for it should reload its data.
 */
public final class RefreshEvent2 {
}
