/*
 * Create-maintenance response in which data wraps the new work order id.
 */
package com.torrozo.app.entity

data class MaintenanceCreateResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val workOrderId: String?
    )
}
