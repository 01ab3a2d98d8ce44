/*
 * Request body for creating a maintenance item, with every property nullable.
 */
package com.torrozo.app.entity

data class MaintenanceCreateRequest(
    val projectId: String?,
    val scenarioId: String?,
    val description: String?,
    val replyContact: String?,
    val imagePaths: List<String>?,
    val availableFields: List<AvailableField>?,
) {
    /**
     * Only value and isRequired can be changed after construction.
     */
    data class AvailableField(
        val field: String?,
        var value: String?,
        var isRequired: Boolean?
    )
}
