/*
 * Models a template's available-field reply: nullable project and template ids plus an optional
 * list of field configs typed by the maintenance create request.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class GetTemplateAvailableFieldResponse(val data: Data?) : DefaultEntity() {

    data class Data(
        val projectId: String?,
        val templateId: String?,
        val availableFieldConfigs: ArrayList<MaintenanceCreateRequest.AvailableField>?
    )
}
