package app.event;

// Posted when a popup closed, so the comment sheets can react; carries no state.
public final class PopDismissEvent {
}
