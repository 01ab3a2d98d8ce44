/*
 * Event payload pairing a step string with optional bio text and an optional flag.
 */
package app.event

data class GenBioEvent(
    val step: String,
    val bio: String?,
    val enable: Boolean?
)
