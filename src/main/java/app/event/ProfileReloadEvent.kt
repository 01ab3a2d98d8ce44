package app.event

/**
 * Asks profile screens to reload; target names the part that changed, null reloads all.
 */
class ProfileReloadEvent(val target: String?)
