package app.event;

/**
 * Posted when the user goes back from the booking confirmation.
 */
public final class BackPressedEvent {
}
