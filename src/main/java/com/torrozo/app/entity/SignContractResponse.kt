/*
 * Carries an optional payload holding a nullable URL string for signing.
 */
package com.torrozo.app.entity

data class SignContractResponse(
    val data: Data?
) : DefaultEntity() {

    data class Data(
        val signUrl: String?
    )

}
