/*
 * Response whose optional data lists image objects, each carrying its own nullable URL.
 */
package com.torrozo.app.entity

data class UploadImageResponse(
        val data: Data?
) : DefaultEntity() {
        data class Data(
                val images: List<Image>?
        )
        
        data class Image(
                val url: String?
        )
}
