/*
 * Response body wrapping a single flag that says whether enough inventory is available.
 */
package com.torrozo.app.entity

data class CheckInventoryResponse(val data: Data) : DefaultEntity() {
    data class Data(
        val hasEnoughInventory: Boolean
    )
}
