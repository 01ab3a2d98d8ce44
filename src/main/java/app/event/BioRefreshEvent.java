package app.event;

/**
 * Posted when the user's bio answers changed, so the bio list reloads.
 */
public final class BioRefreshEvent {
}
