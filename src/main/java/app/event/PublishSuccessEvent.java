package app.event;

// Posted after a buzz was published; carries no state.
public final class PublishSuccessEvent {
}
