package app.event

/**
 * Posted when profile data changed. target (read as type too) is "only_profile" when only the
 * profile itself changed; null means reload everything.
 */
class RefreshEvent3(val target: String?) {
    val type: String?
        get() = target
}
