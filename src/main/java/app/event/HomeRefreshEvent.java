package app.event;

// Asks the home screens to reload their data; carries no state.
public final class HomeRefreshEvent {
}
