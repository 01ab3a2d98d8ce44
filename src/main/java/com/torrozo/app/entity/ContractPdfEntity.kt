/*
 * Response whose Data, and the file path inside it, may both be null.
 */
package com.torrozo.app.entity

data class ContractPdfEntity(
    val data: Data?,
) : DefaultEntity() {

    data class Data(
        val filePath: String?
    )
}
