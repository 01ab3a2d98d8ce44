/*
 * Carries a single avatar string, where both data and avatar may be null.
 */
package com.torrozo.app.entity

data class GetAvatarResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val avatar: String?
    )
}
