/*
 * Response entity holding discoverable user avatar strings and an active user count kept as text.
 */
package com.torrozo.app.entity

data class ListDiscoverableUserAvatarResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val avatars: List<String>?,
        val activeUserCount: String
    )
}
