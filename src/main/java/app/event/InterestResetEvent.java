package app.event;

/**
 * Posted when the user's interests were reset, so the profile pages reload them.
 */
public final class InterestResetEvent {
}
