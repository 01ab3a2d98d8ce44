/*
 * Carries an optional interest name and interest ID as one event payload.
 */
package app.event

data class AddCustomInterestEvent(
    val name: String?,
    val interestId: String?
)
