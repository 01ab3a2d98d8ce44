package event

/**
 * Posted when the user cancelled the profile warning.
 */
class ProfileWarnCancelEvent
