package app.event

/**
 * Asks profile screens to reload; target names the part that changed, null reloads all.
 */
class RefreshEvent3(val target: String?)
