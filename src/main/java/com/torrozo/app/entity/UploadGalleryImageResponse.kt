/*
 * Data class response whose equality compares data, but its nested Data uses reference equality.
 */
package com.torrozo.app.entity

data class UploadGalleryImageResponse(
        val data: Data?
) : DefaultEntity() {
        class Data(
                val imageUrls: List<String>?
        )
}
