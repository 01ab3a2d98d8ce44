package app.event;

// Posted when the selected project changed, so the main screens reload; carries no state.
public final class MainMessageEvent {
}
