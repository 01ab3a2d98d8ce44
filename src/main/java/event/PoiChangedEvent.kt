package event

/**
 * Posted when the user's saved places changed; poi is the changed one, if known.
 */
class PoiChangedEvent(val poi: Any?)
