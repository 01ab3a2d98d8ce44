package app.event;

// Posted after a rerent was cancelled or started, so the rerent list reloads; carries no state.
public final class RerentCancelledEvent {
}
