/*
 * Response carrying an uploaded avatar image's URL, nullable at both levels.
 */
package com.torrozo.app.entity

data class UploadAvatarImageResponse(
    val data: Data?
) : DefaultEntity() {

    class Data(
        val imageUrl: String?,
    )
}
