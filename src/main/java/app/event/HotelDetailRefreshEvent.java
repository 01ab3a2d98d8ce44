package app.event;

// Posted after a hotel booking changed, so the hotel detail reloads; carries no state.
public final class HotelDetailRefreshEvent {
}
