package app.event;

// Posted when an event's participation changed, so event lists reload; carries no state.
public final class EventListChangedEvent {
}
