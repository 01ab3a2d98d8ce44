package app.event;

/**
 * Posted when a loading dialog should be closed.
 */
public final class CancelLoadingEvent {
}
