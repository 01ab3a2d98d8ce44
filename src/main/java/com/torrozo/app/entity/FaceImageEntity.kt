/*
 * Response whose Data and its imageUrl may each be null.
 */
package com.torrozo.app.entity

data class FaceImageEntity(
    val data: Data?
) : DefaultEntity() {

    data class Data(
        val imageUrl: String?
    )
}
