package app.event;

/**
 * Posted when the user completed a survey.
 */
public final class SurveyCompletedEvent {
}
