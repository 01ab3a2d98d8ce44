package app.media

// Holds the player listener that DispatchTask kinds 0 and 1 hand a rendered surface or a new input format to.
class ListenerHolder(@JvmField val listener: Any?)
