/*
 * Response whose nested Data holds one preview amount, typed as a string.
 */
package com.torrozo.app.entity

data class ContractExtensionPreviewResponse(
    val data: Data,
) : DefaultEntity() {
    data class Data(
        val amount: String,
    )
}
