package app.event;

// Tells the splash screen to stop waiting and hide its loading state; carries no state.
public final class CancelLoadingEvent {
}
