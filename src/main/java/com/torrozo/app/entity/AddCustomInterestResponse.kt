/*
 * Response whose nullable data carries an interest id, which may itself be null.
 */
package com.torrozo.app.entity

data class AddCustomInterestResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val interestId: String?
    )
}
