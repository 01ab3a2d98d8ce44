package app.event;

/**
 * Posted when a buzz or event was published.
 */
public final class PublishSuccessEvent {
}
