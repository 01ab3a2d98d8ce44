package app.event;

/**
 * Posted when the current project changed, so the main tabs reload.
 */
public final class MainMessageEvent {
}
