package app.event;

/**
 * Posted when a comment popup was dismissed.
 */
public final class PopDismissEvent {
}
