package app.event;

/**
 * Posted when the user's events changed, so event lists reload.
 */
public final class EventListChangedEvent {
}
