package app.event

/**
 * Posted when the user's profile changed. tag (read as value too) names what changed; null
 * means reload everything.
 */
class ProfileRefreshEvent(val tag: String?) {
    val value: String?
        get() = tag
}
