/*
 * Response entity whose nullable data may hold a nullable PDF file path.
 */
package com.torrozo.app.entity

data class InvoicePdfEntity(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val filePath: String?
    )
}
