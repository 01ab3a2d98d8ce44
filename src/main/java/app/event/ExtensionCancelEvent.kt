/*
 * Bundles project, contract and reservation IDs with an end date as event data.
 */
package app.event

data class ExtensionCancelEvent(
    val projectId: String,
    val contractId: String,
    val endOn: String,
    val reservationId: String
)
