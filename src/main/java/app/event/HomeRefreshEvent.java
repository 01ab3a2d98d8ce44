package app.event;

/**
 * Posted when data shown on the home and invoice pages changed, so they reload.
 */
public final class HomeRefreshEvent {
}
