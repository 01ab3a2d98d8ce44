package event

/**
 * Asks the home screen to switch back to its home tab.
 */
class ReturnHomeEvent
