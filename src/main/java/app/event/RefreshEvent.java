package app.event;

// Posted when the location permission prompt was cancelled, so the hotel list reloads; carries no state.
public final class RefreshEvent {
}
