package app.event;

// Posted after the user finished a survey; carries no state.
public final class SurveyCompletedEvent {
}
