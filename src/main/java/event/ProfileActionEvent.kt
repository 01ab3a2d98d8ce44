package event

/**
 * An action chosen on another user's profile ("Report" or "Block").
 */
class ProfileActionEvent(val action: String)
