package app.event

/**
 * Asks profile screens to refresh; value (also read as tag) says what changed, null for everything.
 */
class ProfileRefreshEvent(val value: String?) {
    val tag: String?
        get() = value
}
