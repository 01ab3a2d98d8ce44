/*
 * Wraps a project phone number. Data is required, but the phone may be null.
 */
package com.torrozo.app.entity

data class GetProjectPhoneResponse(
        val data: Data
) : DefaultEntity() {

    data class Data(
            val phone: String?
    )

}
