package app.event;

// Posted when the user backs out of a booking screen; carries no state.
public final class BackPressedEvent {
}
