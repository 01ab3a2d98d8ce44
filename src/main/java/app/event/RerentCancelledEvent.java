package app.event;

/**
 * Posted when a rerent was cancelled.
 */
public final class RerentCancelledEvent {
}
